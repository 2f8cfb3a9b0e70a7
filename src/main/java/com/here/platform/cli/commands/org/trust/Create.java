/*
 * Creates a cross-realm trust from the two HRNs given on the command line. It builds a
 * CrossRealmTrustsApi client from the execution context and sends a create request carrying a
 * fresh random UUID and the target-project flag. The returned trust is converted to JSON with the
 * factory's object mapper. Both formatting overrides build their text from the command-line HRNs
 * and never read the returned JSON.
 */
package com.here.platform.cli.commands.org.trust;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.CrossRealmTrustsApi;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrust;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrustRequest;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a cross-realm trust")
public class Create extends NullScopedJsonCommand {
  /**
   * Arity 2 yields exactly two values: index 0 is the source HRN and index 1 the target HRN, which
   * sourceHrn and targetHrn read by position.
   */
  @Parameter(
    description = "<source HRN> <target HRN>",
    arity = 2,
    required = true,
    validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> hrns;

  /**
   * With arity 1 the option takes an explicit value, as in --target-project-required=true; when
   * the option is omitted the field keeps Java's default of false.
   */
  @Parameter(
    names = "--target-project-required",
    description = "Indicates whether an actor in the source realm must always specify a project "
          + "in the target realm when offering a linkable resource",
    arity = 1
  )
  private boolean targetProjectRequired;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    CrossRealmTrustsApi trustsApi = projectsClientFactory.build(CrossRealmTrustsApi.class);

    // A new random UUID is generated for this one call, so a retry of the command sends a
    // different value.
    CrossRealmTrust crossRealmTrust =
          trustsApi.createCrossRealmTrust(
                sourceHrn(),
                targetHrn(),
                UUIDUtil.randomUUID(),
                new CrossRealmTrustRequest()
                      .requiresLinkableResourceWithTargetProject(targetProjectRequired));

    return toJSON(projectsClientFactory.getObjectMapper(), crossRealmTrust);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return String.format(
          "Cross-realm trust between %s and %s has been created",
          ConsoleFormatHelper.formatHrn(sourceHrn()), ConsoleFormatHelper.formatHrn(targetHrn()));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is the two HRNs joined by a comma with no spaces, e.g. "A,B" for source A and
    // target B.
    return sourceHrn() + "," + targetHrn();
  }

  private String sourceHrn() {
    return hrns.get(0);
  }

  private String targetHrn() {
    return hrns.get(1);
  }
}
