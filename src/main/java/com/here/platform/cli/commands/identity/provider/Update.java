/*
 * Changes selected fields of an existing SAML identity provider in the current realm. executeJson
 * takes the provider HRN from the single positional argument, validates it, derives the realm HRN
 * from the context, and requires at least one of four options before building a
 * SamlIdpUpdateRequest holding only the options given. The request goes through updateIdpConfig,
 * and the response becomes a JSONObject that formatJson turns into a confirmation sentence, while
 * quiet mode prints an empty string.
 */
package com.here.platform.cli.commands.identity.provider;

import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.IDENTITY_PROVIDER_HRN;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.google.common.collect.Sets;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.ManageSamlIdentityProvidersApi;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponse;
import com.here.platform.cli.aaa.authentication.model.SamlIdpUpdateRequest;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.identity.IdentityCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates a SAML identity provider for a realm")
public class Update extends NullScopedJsonCommand {
  /**
   * Position of the provider HRN within params, the main positional argument list.
   */
  private static final int PROVIDER_HRN_INDEX = 0;

  @Parameter(description = "<provider HRN>", arity = 1, required = true)
  private List<String> params;

  @Parameter(names = "--name", description = "The display name of the SAML identity provider")
  private String name;

  @Parameter(
      names = "--metadata-source",
      description =
          "The URL or file path to the identity provider metadata XML contents")
  private String metadataSource;

  @Parameter(
      names = "--sso-login-url",
      description = "The single sign on URL for the identity provider")
  private String ssoLoginUrl;

  @Parameter(names = "--entity-id", description = "The entity ID of the identity provider")
  private String entityId;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final String providerHrn = params.get(PROVIDER_HRN_INDEX);
    // Validate the HRN is in correct format
    HrnResourceValidator.validateHrnResource(
        HRN.fromString(providerHrn), Sets.newHashSet(PrincipalEnum.PROVIDER));
    String realmHrn =
        HrnUtil.buildHRN(
            PrincipalEnum.REALM, context.getPartition(), context.getRealm(), context.getRealm());

    // At least one of the optional update parameters must be given
    if (name == null && metadataSource == null && ssoLoginUrl == null && entityId == null) {
      // This check runs before any request or client is built, so a call with no options fails
      // without contacting the service.
      throw new ParameterException(
          "You must specify at least one of the parameters --name, --metadata-source, --sso-login-url, --entity-id");
    }

    SamlIdpUpdateRequest updateRequest = new SamlIdpUpdateRequest();
    // Only options given on the command line are set, and the rest stay unset; for metadata, the
    // source string is recorded here and its contents are added below.
    Optional.ofNullable(name).ifPresent(updateRequest::setName);
    Optional.ofNullable(entityId).ifPresent(updateRequest::setEntityId);
    Optional.ofNullable(ssoLoginUrl).ifPresent(updateRequest::setSsoLoginUrl);
    Optional.ofNullable(metadataSource).ifPresent(updateRequest::metadataSource);

    // Convert content of the metadata to base64
    if (metadataSource != null) {
      String content = IdentityCommandUtil.readMetadataContentsAsBase64(metadataSource);
      updateRequest.setMetadataContent(content);
    }

    // The client is created only after every input check has passed, and the same factory provides
    // the mapper passed to toJSON.
    AuthenticationClientFactory clientFactory = new AuthenticationClientFactory(context);
    ManageSamlIdentityProvidersApi providerApi =
        clientFactory.build(ManageSamlIdentityProvidersApi.class);

    SamlIdpConfigResponse updateResponse =
        providerApi.updateIdpConfig(
            realmHrn,
            providerHrn,
            updateRequest,
            HereAccountUtil.getCorrelationId(),
            HereAccountUtil.getRequestId());
    return toJSON(clientFactory.getObjectMapper(), updateResponse);
  }

  @Override
  protected String formatJson(JSONObject result) {
    // getString, unlike optString, throws JSONException when the key is absent, so a response
    // lacking the provider HRN makes formatting fail.
    return String.format(
        "SAML identity provider %s has been updated",
        formatHrn(result.getString(IDENTITY_PROVIDER_HRN.toString())));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode yields an empty string after a successful update.
    return "";
  }
}
