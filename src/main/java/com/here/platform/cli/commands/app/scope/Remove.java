package com.here.platform.cli.commands.app.scope;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.app.ApplicationManagementApi;
import com.here.platform.cli.parameters.NullScopedCommand;

import java.util.List;

/**
 * The {@link JCommander} command class for "app scope remove" command.
 *
 * <p>The {@link Remove} class extends {@link NullScopedCommand} class. Call to {@link Remove}
 * will use the provided application HRN and remove the default scope of this application.
 *
 * <p>Example CLI call:
 *
 * <p>"olp app scope remove {app-hrn}"
 *
 */
@Parameters(
    separators = "=",
    commandDescription = "Removes the default scope for the application identified by the provided HRN")
public class Remove extends NullScopedCommand {

  /**
   * The parameter has arity 1, so the list holds exactly one entry and index 0 is the only valid
   * position.
   */
  private static final int APP_HRN_INDEX = 0;

  @Parameter(arity = 1, required = true, description = "<app HRN>")
  private List<String> applicationHrn;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    ApplicationManagementApi applicationManagementApi =
        ScopeCommandGroup.buildApplicationManagementApi(context);
    // Parsing first makes a malformed HRN fail before any request is sent. The parsed form's
    // string is used both for the call and for the message.
    HRN hrn = HRN.fromString(applicationHrn.get(APP_HRN_INDEX));
    applicationManagementApi.deleteApplicationDefaultScope(hrn.toString());
    return String.format(
        "The default scope for app %s has been removed", formatHrn(hrn.toString()));
  }
}
