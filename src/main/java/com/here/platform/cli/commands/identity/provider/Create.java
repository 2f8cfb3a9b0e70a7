/*
 * Creates a SAML identity provider in the current realm. executeJson reads three positional
 * arguments and two optional flags into a SamlIdpConfigRequest and sends it through
 * ManageSamlIdentityProvidersApiExt. The response is turned into a JSONObject with the factory's
 * ObjectMapper. formatJson and formatJsonAsQuiet both read only the samlIdentityProviderHrn key of
 * that object: the first builds a sentence with follow-up hints, the second prints just the HRN.
 */
package com.here.platform.cli.commands.identity.provider;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigRequest;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponse;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.identity.IdentityCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import java.util.Objects;
import java.util.Optional;

import org.json.JSONObject;

@SuppressWarnings("squid:MaximumInheritanceDepth")
@Parameters(separators = "=", commandDescription = "Creates a SAML identity provider for a realm")
public class Create extends NullScopedJsonCommand {

    /**
     * The type is fully qualified because, in this package, List resolves to the list command
     * class. Arity 3 means the display name, template ID and metadata source arrive in that order,
     * which the index constants below rely on.
     */
    @SuppressWarnings("unused")
    @Parameter(
        description =
            "<identity provider display name> <identity provider template Id> <url or path to metadata file>",
        arity = 3,
        required = true)
    private java.util.List<String> params;

    @Parameter(names = "--entity-id", description = "Entity ID of the identity provider")
    private String entityId;

    @Parameter(names = "--sso-login-url", description = "Single sign on URL for the identity provider")
    private String ssoLoginUrl;

    /**
     * Positions in params; each must stay in step with the order given in the description above.
     */
    private static final int PROVIDER_NAME = 0;
    private static final int TEMPLATE_ID = 1;
    private static final int METADATA_SOURCE = 2;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        AuthenticationClientFactory authenticationClientFactory =
            new AuthenticationClientFactory(context);
        ManageSamlIdentityProvidersApiExt samlIdentityProvidersApi =
            authenticationClientFactory.build(ManageSamlIdentityProvidersApiExt.class);
        String realm = context.getRealm();
        // The context realm fills both realm arguments of buildHRN, with the REALM principal type
        // and the context partition. The result is the {realm} path value of the POST.
        String realmHrn =
            HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);

        String name = params.get(PROVIDER_NAME);
        String templateId = params.get(TEMPLATE_ID);
        String metadataSource = params.get(METADATA_SOURCE);

        SamlIdpConfigRequest samlIdpConfigRequest = new SamlIdpConfigRequest();
        samlIdpConfigRequest.setName(name);
        samlIdpConfigRequest.setIdentityProviderTemplateId(templateId);
        samlIdpConfigRequest.setMetadataSource(metadataSource);

        // Only a non-null metadata source is read. The content returned by
        // readMetadataContentsAsBase64 goes in as metadata content, while the raw source string is
        // also kept in the request.
        if (Objects.nonNull(metadataSource)) {
            samlIdpConfigRequest.setMetadataContent(
                IdentityCommandUtil.readMetadataContentsAsBase64(metadataSource));
        }

        // Each optional flag is copied only when the user gave it, so an omitted flag leaves that
        // request field unset instead of setting it to null explicitly.
        Optional.ofNullable(entityId).ifPresent(samlIdpConfigRequest::setEntityId);
        Optional.ofNullable(ssoLoginUrl).ifPresent(samlIdpConfigRequest::setSsoLoginUrl);

        // New correlation and request IDs are taken per call and sent as the X-Correlation-ID and
        // X-Request-ID headers declared on createIdentityProvider.
        SamlIdpConfigResponse samlIdpConfigResponse =
            samlIdentityProvidersApi.createIdentityProvider(
                realmHrn,
                samlIdpConfigRequest,
                HereAccountUtil.getCorrelationId(),
                HereAccountUtil.getRequestId());

        // The same factory's mapper that the client used is used to serialize the response, so
        // field names in the JSON match the API model.
        return toJSON(authenticationClientFactory.getObjectMapper(), samlIdpConfigResponse);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        final StringBuilder response = new StringBuilder();

        response.append("SAML identity provider ");
        response.append(
            ConsoleFormatHelper.formatHrn(
                jsonObject.optString(IdentityProviderProperties.IDENTITY_PROVIDER_HRN.toString())));
        response.append(" has been created").append(System.lineSeparator()).append(System.lineSeparator());
        response
            .append("Use ")
            .append(ConsoleFormatHelper.bold("olp identity provider show <provider HRN>"));
        response.append(" to show SAML identity provider details").append(System.lineSeparator());
        response
            .append("Use ")
            .append(ConsoleFormatHelper.bold("olp identity provider enable <provider HRN>"));
        response.append(" to enable SAML identity provider");

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return ConsoleFormatHelper.formatHrn(
            result.optString(IdentityProviderProperties.IDENTITY_PROVIDER_HRN.toString()));
    }
}
