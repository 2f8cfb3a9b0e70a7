/*
 * Updates an app in up to three calls. It always sends a patch with whichever of name and
 * description were given. It then changes the app-creation setting if --app-creation-enabled was
 * given, and changes trusted domains if --trusted-domains was given. The App returned by the patch
 * is reused: its HRN targets the app-creation call, and its app-creation flag is set locally so
 * the serialized result shows the new value. The trusted-domain change is not reflected in the
 * result, which formatJson reduces to a confirmation line naming the HRN.
 */
package com.here.platform.cli.commands.app;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.aaa.authentication.model.App;
import com.here.platform.cli.aaa.authentication.model.PatchAppRequest;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.EnableDisableValidator;

import java.util.Objects;
import java.util.Optional;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates an application")
public class Update extends NullScopedJsonCommand {

  private static final int APP_HRN = 0;

  @Parameter(description = "<app HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(names = "--name", description = "The name of the application")
  private String name;

  @Parameter(names = "--description", description = "The description of the application")
  private String description;

  /**
   * A Boolean rather than a boolean, so null marks the option as not given and the app-creation
   * call is skipped.
   */
  @Parameter(
      names = "--app-creation-enabled",
      description = "Defines if the app should be allowed to create another apps",
      arity = 1)
  private Boolean appCreationEnabled;

  /**
   * Kept as text and turned into a TrustedDomainsStatus only when the change is applied.
   */
  @Parameter(
      names = "--trusted-domains",
      description = "The trusted domains of the application",
      validateWith = EnableDisableValidator.class,
      arity = 1)
  private String trustedDomainsEnabled;

  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {

    final ApplicationManagementApi applicationManagementApi =
        AppCommandGroup.buildApplicationManagementApi(context);
    final TrustedDomainManagementApi trustedDomainManagementApi =
        AppCommandGroup.buildTrustedDomainManagementApi(context);

    // The patch is sent even when neither --name nor --description was given, in which case the
    // request has no fields set.
    final App result = updateApplication(applicationManagementApi);

    changeAppCreation(applicationManagementApi, result);

    // Trusted domains are touched only when the option was given.
    if (Objects.nonNull(trustedDomainsEnabled)) {
      changeTrustedDomainStatus(trustedDomainManagementApi);
    }

    return AppSerializer.serializeApp(result);
  }

  private App updateApplication(final ApplicationManagementApi applicationManagementApi) {

    final String appHRN = params.get(APP_HRN);

    final PatchAppRequest request = new PatchAppRequest();
    // Fields not given are left unset on the request.
    Optional.ofNullable(name).ifPresent(request::name);
    Optional.ofNullable(description).ifPresent(request::setDescription);

    return applicationManagementApi.updateApplication(appHRN, request);
  }

  private void changeTrustedDomainStatus(final TrustedDomainManagementApi trustedDomainManagementApi) {
    final String appHRN = params.get(APP_HRN);
    // Any parsed value other than ENABLE disables; text that does not parse makes fromValue throw
    // before either call is made.
    if (TrustedDomainsStatus.fromValue(trustedDomainsEnabled) == TrustedDomainsStatus.ENABLE) {
      trustedDomainManagementApi.enableTrustedDomains(appHRN);
    } else {
      trustedDomainManagementApi.disableTrustedDomains(appHRN);
    }
  }

  private void changeAppCreation(final ApplicationManagementApi applicationManagementApi, final App app) {
    if (Objects.isNull(appCreationEnabled)) return;

    final String appHRN = app.getHrn();
    if (appCreationEnabled) {
      applicationManagementApi.enableAppCreation(appHRN);
    } else {
      applicationManagementApi.disableAppCreation(appHRN);
    }

    // Updates the local App so the output shows the new setting without fetching the app again.
    app.setAppCreationEnabled(appCreationEnabled);
  }

  @Override
  protected String formatJson(final JSONObject result) {

    // getString throws if the serialized app has no hrn field.
    final String appHrn = ConsoleFormatHelper.formatHrn(result.getString("hrn"));
    return String.format("Application %s has been updated", appHrn);
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    // Quiet mode prints nothing.
    return "";
  }
}
