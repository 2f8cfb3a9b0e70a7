/*
 * Deletes the cross-realm trust between two positional HRNs through CrossRealmTrustsApi, passing a
 * fresh random UUID, and returns a confirmation sentence as the verbose output. Quiet mode
 * replaces that sentence with the comma-joined HRN pair.
 */
package com.here.platform.cli.commands.org.trust;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.CrossRealmTrustsApi;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

@Parameters(separators = "=", commandDescription = "Deletes a cross-realm trust")
public class Delete extends NullScopedCommand {
  @Parameter(
    description = "<source HRN> <target HRN>",
    arity = 2,
    required = true,
    validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> hrns;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    CrossRealmTrustsApi trustsApi = projectsClientFactory.build(CrossRealmTrustsApi.class);

    // The delete call returns nothing that is used here; if it throws, the exception propagates
    // and no confirmation text is built.
    trustsApi.deleteCrossRealmTrust(sourceHrn(), targetHrn(), UUIDUtil.randomUUID());

    return String.format(
          "Cross-realm trust between %s and %s has been deleted",
          ConsoleFormatHelper.formatHrn(sourceHrn()), ConsoleFormatHelper.formatHrn(targetHrn()));
  }

  @Override
  public String formatVerboseAsQuiet(String verboseOutput) {
    return sourceHrn() + "," + targetHrn();
  }

  private String sourceHrn() {
    return hrns.get(0);
  }

  private String targetHrn() {
    return hrns.get(1);
  }
}
