/*
 * Shows one app's details by fetching the app by its HRN and making two more lookups: whether
 * trusted domains are enabled for it, and its roles as a member of a realm HRN built from the app
 * HRN's partition and account. The app, the trusted-domain flag and the roles are serialized
 * together. formatJson prints them as bold labels padded to 25 characters followed by their
 * values, while quiet mode prints only the app name.
 */
package com.here.platform.cli.commands.app;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.aaa.authentication.model.App;
import com.here.platform.cli.aaa.authentication.model.GetEnableTrustedDomainsResponse;
import com.here.platform.cli.aaa.project.management.api.RealmsApi;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HrnUtil;

import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Shows app details (such as ID, name, description, status, roles)")
public class Show extends NullScopedJsonCommand {

  /**
   * Index of the app HRN in the positional parameter list.
   */
  private static final int APP_HRN = 0;

  @Parameter(description = "<app HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {

    final ApplicationManagementApi applicationManagementApi =
        AppCommandGroup.buildApplicationManagementApi(context);
    final TrustedDomainManagementApi trustedDomainManagementApi =
        AppCommandGroup.buildTrustedDomainManagementApi(context);
    final RealmsApi realmsApi = new ProjectsClientFactory(context).build(RealmsApi.class);

    // The argument is parsed as an HRN so its partition and account can be used to build the realm
    // HRN.
    final HRN appHrn = HRN.fromString(params.get(APP_HRN));
    final String appRealmHrn =
        HrnUtil.buildHRN(
            PrincipalEnum.REALM, appHrn.partition(), appHrn.account(), appHrn.account());
    final App app = applicationManagementApi.getApplication(appHrn.toString());

    final boolean trustedDomainEnabled =
        getTrustedDomainEnabled(trustedDomainManagementApi, appHrn.toString());
    // The member is looked up by the HRN the service returned for the app, not by the command-line
    // text.
    final java.util.List<String> roles = getRealmMemberRoles(realmsApi, appRealmHrn, app.getHrn());
    return AppSerializer.serializeApp(app, trustedDomainEnabled, roles);
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    final int padFactor = 25;
    // Both statuses start as disabled and switch only when the field equals the text true; a
    // missing field gives an empty string from optString and stays disabled.
    String appCreationStatus = AppProperties.STATUS_DISABLED.toString();
    String trustedDomainsStatus = AppProperties.STATUS_DISABLED.toString();
    if (Boolean.TRUE.toString().equals(jsonObject.optString(AppProperties.APP_CREATION_ENABLED.toString())))
      appCreationStatus = AppProperties.STATUS_ENABLED.toString();

    if (Boolean.TRUE.toString().equals(jsonObject.optString(AppProperties.TRUSTED_DOMAINS_ENABLED.toString())))
      trustedDomainsStatus = AppProperties.STATUS_ENABLED.toString();

    // getJSONArray throws if the roles key is missing; non-string entries are dropped, and roles a
    // and b become the text a, b.
    final String roles = jsonObject.getJSONArray(AppProperties.ROLES.toString()).toList()
            .stream().filter(String.class::isInstance).map(String.class::cast).collect(Collectors.joining(", "));

    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.ID.toString().toUpperCase(), padFactor)))
        .append(jsonObject.optString(AppProperties.APP_ID.toString()))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.NAME.toString(), padFactor)))
        .append(jsonObject.optString(AppProperties.NAME.toString()))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.DESCRIPTION.toString(), padFactor)))
        .append(jsonObject.optString(AppProperties.DESCRIPTION.toString()))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.HRN.toString().toUpperCase(), padFactor)))
        .append(ConsoleFormatHelper.formatHrn(jsonObject.optString(AppProperties.HRN.toString())))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.APP_CREATION_STATUS.toString(), padFactor)))
        .append(appCreationStatus)
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.STATUS.toString(), padFactor)))
        .append(jsonObject.optString(AppProperties.STATUS.toString()))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.TRUSTED_DOMAINS.toString(), padFactor)))
        .append(trustedDomainsStatus)
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(AppProperties.ROLES.toString(), padFactor)))
        .append(roles)
        .append(System.lineSeparator());

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    // Prints an empty string if the name field is absent.
    return result.optString(AppProperties.NAME.toString());
  }

  private static boolean getTrustedDomainEnabled(
      TrustedDomainManagementApi trustedDomainManagementApi, String appHrn) {
    final GetEnableTrustedDomainsResponse response =
        trustedDomainManagementApi.getTrustedDomainsEnabled(appHrn);

    // A null response or a null flag counts as not enabled, so the result is false rather than a
    // NullPointerException.
    return response != null
        && response.getTrustedDomainsEnabled() != null
        && response.getTrustedDomainsEnabled();
  }

  private static java.util.List<String> getRealmMemberRoles(RealmsApi realmsApi, String realmHrn, String memberHrn) {
    // A null member, null info or null roles at any step gives an empty list.
    return Optional.ofNullable(realmsApi.getRealmMember(realmHrn, memberHrn))
            .flatMap(member -> Optional.ofNullable(member.getInfo()))
            .flatMap(info -> Optional.ofNullable(info.getRoles()))
            .orElse(Collections.emptyList());
  }
}
