/*
 * Fetches one SAML identity provider's configuration for the current realm and prints it.
 * executeJson checks the provider HRN argument, builds the realm HRN from the execution context,
 * calls getIdpConfig through a client from AuthenticationClientFactory, and turns the response
 * into a JSONObject with that factory's ObjectMapper. formatJson lays the object out as ten
 * bold-labelled rows, while formatJsonAsQuiet reduces it to the provider name; both read keys
 * named by IdentityProviderProperties.
 */
package com.here.platform.cli.commands.identity.provider;

import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.CALLBACK;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.CREATED;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.ENABLED;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.ENTITY_ID;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.IDENTITY_PROVIDER_HRN;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.IDP_TEMPLATED_ID;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.NAME;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.SP_CERTIFICATE_URL;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.SP_METADATA_URL;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.SSO_LOGIN_URL;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.TEMPLATE_ID;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.common.collect.Sets;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.ManageSamlIdentityProvidersApi;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponse;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows SAML identity provider details")
public class Show extends NullScopedJsonCommand {

  /**
   * Required single positional argument; JCommander rejects the command line when it is missing,
   * so executeJson uses it without a null check.
   */
  @Parameter(description = "<provider HRN>", required = true, arity = 1)
  private String idpHrn;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // One factory supplies both the API client and the ObjectMapper later handed to toJSON.
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    ManageSamlIdentityProvidersApi samlIdentityProvidersApi =
        authenticationClientFactory.build(ManageSamlIdentityProvidersApi.class);

    ObjectMapper objectMapper = authenticationClientFactory.getObjectMapper();
    // With this feature off, Jackson writes dates as formatted text rather than numeric
    // timestamps, so the CREATED row is readable; the mapper is changed before toJSON uses it.
    objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

    String realm = context.getRealm();
    // The realm name fills both of the last two buildHRN arguments.
    String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);

    // Runs before getIdpConfig, so an HRN that fails parsing or the PROVIDER check stops the
    // command before any request is sent.
    HrnResourceValidator.validateHrnResource(
        HRN.fromString(idpHrn), Sets.newHashSet(PrincipalEnum.PROVIDER));
    SamlIdpConfigResponse samlIdp =
        samlIdentityProvidersApi.getIdpConfig(
            realmHrn, idpHrn, HereAccountUtil.getCorrelationId(), HereAccountUtil.getRequestId());
    return toJSON(objectMapper, samlIdp);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    // Each label goes through padRight with width 25 so the values start in one column.
    final int padFactor = 25;
    // Output starts with a blank line and each row ends with a separator. optString returns an
    // empty string for a missing key, so an absent field prints as a bare label. The HRN title is
    // qualified because the simple name HRN means the imported com.here.hrn.HRN class. The
    // template row takes its title from TEMPLATE_ID and its value from the IDP_TEMPLATED_ID key.
    response
        .append(System.lineSeparator())
        .append(bold(padRight(IdentityProviderProperties.HRN.getTitle(), padFactor)))
        .append(
            formatHrn(jsonObject.optString(IDENTITY_PROVIDER_HRN.toString())))
        .append(System.lineSeparator())
        .append(bold(padRight(NAME.getTitle(), padFactor)))
        .append(jsonObject.optString(NAME.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(TEMPLATE_ID.getTitle(), padFactor)))
        .append(jsonObject.optString(IDP_TEMPLATED_ID.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(ENTITY_ID.getTitle(), padFactor)))
        .append(jsonObject.optString(ENTITY_ID.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(SSO_LOGIN_URL.getTitle(), padFactor)))
        .append(jsonObject.optString(SSO_LOGIN_URL.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(CREATED.getTitle(), padFactor)))
        .append(jsonObject.optString(CREATED.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(ENABLED.getTitle(), padFactor)))
        .append(jsonObject.optString(ENABLED.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(CALLBACK.getTitle(), padFactor)))
        .append(jsonObject.optString(CALLBACK.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(SP_METADATA_URL.getTitle(), padFactor)))
        .append(jsonObject.optString(SP_METADATA_URL.toString()))
        .append(System.lineSeparator())
        .append(bold(padRight(SP_CERTIFICATE_URL.getTitle(), padFactor)))
        .append(jsonObject.optString(SP_CERTIFICATE_URL.toString()))
        .append(System.lineSeparator());

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Prints only the provider name, or an empty string when that key is absent.
    return result.optString(NAME.toString());
  }
}
