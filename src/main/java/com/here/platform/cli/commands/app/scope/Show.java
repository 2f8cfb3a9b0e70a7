package com.here.platform.cli.commands.app.scope;

import static com.here.platform.cli.commands.app.scope.AppDefaultScopeProperties.ALWAYS_PROJECT_SCOPE;
import static com.here.platform.cli.commands.app.scope.AppDefaultScopeProperties.IS_RESTRICTED;
import static com.here.platform.cli.commands.app.scope.AppDefaultScopeProperties.SCOPE;
import static com.here.platform.cli.commands.app.scope.AppDefaultScopeUtil.serializeAppDefaultScope;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.app.ApplicationManagementApi;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.List;

import org.json.JSONObject;

/**
 * The {@link JCommander} command class for "app scope show" command.
 *
 * <p>The {@link Show} class extends {@link NullScopedJsonCommand} class. Call to {@link Show} will
 * use the provided application HRN to get the default scope of that application.
 *
 * <p>The output for the response should look like the following:
 *
 * <p>scope                    hrn:{partition}:authentication::{realm}:group:{project-hrn}
 *
 * <p>isRestricted             true
 *
 * <p>alwaysProjectScope       false
 *
 * <p>Example CLI call:
 *
 * <p>"olp app scope show {app-hrn}"
 *
 */
@Parameters(
    separators = "=",
    commandDescription = "Shows the default scope for the application identified by the provided HRN")
public class Show extends NullScopedJsonCommand {

  private static final int APP_HRN_INDEX = 0;

  @Parameter(arity = 1, required = true, description = "<app HRN>")
  private List<String> applicationHrn;

  /**
   * Returns an object with the three keys named in AppDefaultScopeProperties.
   */
  @Override
  public JSONObject executeJson(ExecutionContext context) {
    ApplicationManagementApi applicationManagementApi =
        ScopeCommandGroup.buildApplicationManagementApi(context);
    HRN hrn = HRN.fromString(applicationHrn.get(APP_HRN_INDEX));
    return serializeAppDefaultScope(applicationManagementApi.getApplicationDefaultScope(hrn.toString()));
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // Labels are padded to 25 columns so the values line up. The longest label,
    // "alwaysProjectScope", has 18 characters, which leaves at least 7 spaces before its value.
    final int padFactor = 25;
    // optString yields an empty string for an absent key, so a missing property prints as an empty
    // value instead of failing.
    response
        .append(System.lineSeparator())
        .append(bold(padRight(SCOPE.toString(), padFactor)))
        .append(formatHrn(jsonObject.optString(SCOPE.toString())))
        .append(System.lineSeparator())
        .append(bold(padRight(IS_RESTRICTED.toString(), padFactor)))
        .append(jsonObject.optString(IS_RESTRICTED.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(ALWAYS_PROJECT_SCOPE.toString(), padFactor)))
        .append(jsonObject.optString(ALWAYS_PROJECT_SCOPE.toString()))
        .append(System.lineSeparator());
    return response.toString();
  }

  /**
   * Prints only the scope HRN, or an empty string when the response has none.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return jsonObject.optString(SCOPE.toString());
  }
}
