package com.here.platform.cli.commands.app.scope;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.AppDefaultScope;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.app.ApplicationManagementApi;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.List;

import org.json.JSONObject;

/**
 * The {@link JCommander} command class for "app scope set" command.
 *
 * <p>The {@link Set} class extends {@link NullScopedJsonCommand} class. Call to {@link Set} will
 * use the provided application HRN and Project HRN to set the default scope for that application.
 * The first parameter is the application HRN, and the second parameter is the project HRN.
 *
 * <p>In the command, when setting the scope, the <code>--is-restricted</code> option can be used to
 * restrict the application from granting extra scopes; and when the <code>--always-project-scope
 * </code> is used, all access tokens are always scoped to the default scope.
 *
 * <p>Example CLI call:
 *
 * <p>"olp app scope set {app-hrn} {project-hrn} --is-restricted true --always-project-scope true"
 *
 * <p>Detailed behaviour:
 *
 * <p>1. By default, the is-restricted flag set to true.
 *
 * <p>2. By default, the always-project-scope flag set to false.
 *
 * <p>3. When the default scope is set successfully, the user will be notified and reminded that
 * the application has to be a member or admin of the project.
 */
@Parameters(separators = "=", commandDescription = "Sets the default scope for an application")
public class Set extends NullScopedJsonCommand {

  /**
   * Positions follow the "<app HRN> <project HRN>" order. Arity 2 guarantees both indices exist.
   */
  private static final int APP_HRN_INDEX = 0;

  private static final int PROJECT_HRN_INDEX = 1;

  @Parameter(
      description = "<app HRN> <project HRN>",
      arity = 2,
      required = true)
  private List<String> params;

  @Parameter(
      names = "--is-restricted",
      description =
          "Boolean value indicating whether or not the given application should be restricted from\n"
              + "  requesting a client token with the scope that is different from the default value. Access tokens\n"
              + "  with NO scope are allowed with this value set to true unless the 'alwaysProjectScope' setting is\n"
              + "  also true. This value has no effect on the scope of API Keys which are assigned no scope unless\n"
              + "  'alwaysProjectScope' is set to true",
      arity = 1)
  private boolean isRestricted = true;

  @Parameter(
      names = "--always-project-scope",
      description =
          "Boolean value to lock an App to the default Project scope. Set to 'true' to require that\n"
              + "  both API Keys and Access Tokens are always project-scoped to the default scope. Any attempt to\n"
              + "  get an unscoped Access Token for this App will fail. Any existing API Key attached to this App\n"
              + "  would become project-scoped. Also makes it so the App cannot be added as Member to any\n"
              + "  additional Projects or Groups",
      arity = 1)
  private boolean alwaysProjectScope = false;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Both HRNs are parsed before the client is built, so a malformed argument fails without
    // contacting the service.
    String appHrn = getAppHrn();
    String projectHrn = HRN.fromString(params.get(PROJECT_HRN_INDEX)).toString();
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    ApplicationManagementApi appManagementApi =
        authenticationClientFactory.build(ApplicationManagementApi.class);
    // The project HRN becomes the scope. Both flags are always sent, including their defaults.
    AppDefaultScope appDefaultScope = new AppDefaultScope();
    appDefaultScope.setIsRestricted(isRestricted);
    appDefaultScope.setAlwaysProjectScope(alwaysProjectScope);
    appDefaultScope.setScope(projectHrn);
    AppDefaultScope appDefaultScopeResponse =
        appManagementApi.setApplicationDefaultScope(appHrn, appDefaultScope);
    // The response is converted with the same ObjectMapper the client uses, so the JSON keys
    // follow that mapper's naming.
    return toJSON(authenticationClientFactory.getObjectMapper(), appDefaultScopeResponse);
  }

  /**
   * Parses the argument again on each call. formatJson calls it twice, after executeJson has
   * already validated it.
   */
  private String getAppHrn() {
    return HRN.fromString(params.get(APP_HRN_INDEX)).toString();
  }

  /**
   * The scope shown comes from the server response, not the argument, so the message reflects what
   * was stored. getString throws if the response has no "scope" key.
   */
  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    response
        .append(System.lineSeparator())
        .append(
            String.format(
                "The default scope for the app %s has been set to %s",
                formatHrn(bold(getAppHrn())), formatHrn(bold(jsonObject.getString("scope")))));

    response
        .append(System.lineSeparator())
        .append(System.lineSeparator())
        .append(
            String.format(
                "Make sure the application %s is member or admin of the project %s. ",
                formatHrn(bold(getAppHrn())), formatHrn(bold(jsonObject.getString("scope")))))
        .append("Use the ")
        .append(bold("olp project admin add"))
        .append(" command to grant the app with the required permissions");
    return response.toString();
  }

  /**
   * Quiet mode prints nothing on success.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return "";
  }
}
