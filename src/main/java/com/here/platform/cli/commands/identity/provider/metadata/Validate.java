/*
 * Sends identity provider metadata to the realm's createIdpConfig endpoint with its third argument
 * set to true, and reports the entity id and SSO login URL from the validate-only response.
 * executeJson reads the template id and metadata source from two positional arguments, loads the
 * metadata as base64 through IdentityCommandUtil, and fills a SamlIdpConfigRequest under a fixed
 * name. formatJson prints the two values as a two-column table followed by a hint for the create
 * command.
 */
package com.here.platform.cli.commands.identity.provider.metadata;

import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.ENTITY_ID;
import static com.here.platform.cli.commands.identity.provider.IdentityProviderProperties.SSO_LOGIN_URL;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.ManageSamlIdentityProvidersApi;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigRequest;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigValidateOnlyResponse;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.identity.IdentityCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Takes a template id and a metadata source, validates the metadata and returns its entity id and
 * SSO login URL.
 */
@Parameters(
    separators = "=",
    commandDescription = "Validates given identity provider metadata contents")
public class Validate extends NullScopedJsonCommand {

  /**
   * Both positional values are required: the template id at index 0 and the metadata URL or path
   * at index 1, as the constants below name them.
   */
  @Parameter(
      description = "<identity provider template Id> <url or path to metadata file>",
      arity = 2,
      required = true)
  private List<String> params;

  private static final int TEMPLATE_ID_INDEX = 0;
  private static final int METADATA_SOURCE_INDEX = 1;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    ManageSamlIdentityProvidersApi samlIdentityProvidersApi =
        authenticationClientFactory.build(ManageSamlIdentityProvidersApi.class);

    String realm = context.getRealm();
    String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);

    String templateId = params.get(TEMPLATE_ID_INDEX);
    String metadataSource = params.get(METADATA_SOURCE_INDEX);

    SamlIdpConfigRequest validateRequest = new SamlIdpConfigRequest();

    // The display name is a fixed constant; the user supplies only the template id and metadata
    // source.
    validateRequest.setName("CLI-IDP-VALIDATION-CHECK");
    validateRequest.setIdentityProviderTemplateId(templateId);
    validateRequest.setMetadataSource(metadataSource);
    // The request carries both the raw source string and the metadata contents encoded as base64.
    validateRequest.metadataContent(IdentityCommandUtil.readMetadataContentsAsBase64(metadataSource));

    SamlIdpConfigValidateOnlyResponse validationResponse =
        samlIdentityProvidersApi.createIdpConfig(
            realmHrn,
            validateRequest,
            true,
            HereAccountUtil.getCorrelationId(),
            HereAccountUtil.getRequestId());

    return toJSON(authenticationClientFactory.getObjectMapper(), validationResponse);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    final int padFactor = 25;

    String entityId = jsonObject.optString(ENTITY_ID.toString());
    String ssoLoginUrl = jsonObject.optString(SSO_LOGIN_URL.toString());

    // The first column is entityId.length() + 25 wide in both the header and the value row, so the
    // SSO column starts 25 characters past the end of the entity id; a 30-character id gives width
    // 55, and an empty id gives 25.
    String header =
        bold(
            padRight(ENTITY_ID.getTitle(), entityId.length() + padFactor)
                + SSO_LOGIN_URL.getTitle());
    response
        .append(header)
        .append(System.lineSeparator())
        .append(padRight(entityId, entityId.length() + padFactor))
        .append(ssoLoginUrl)
        .append(System.lineSeparator())
        .append(System.lineSeparator())
        .append("Use ")
        .append(
            bold(
                "olp identity provider create <identity provider display name> "
                    + "<identity provider template Id> <url or path to metadata file>"))
        .append(" to create SAML identity provider");

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints an empty string, dropping both values and the hint.
    return "";
  }
}
