/*
 * Lists the SAML identity providers of the current realm. executeJson sends one getIdpConfigs
 * request, filtered by the optional enabled flag and capped by limit. It wraps each returned item
 * as JSON in an array under the samlIdentityProviders key. formatJson renders that array as a
 * padded three-column table with a hint line. formatJsonAsQuiet prints one provider HRN per line.
 */
package com.here.platform.cli.commands.identity.provider;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.ManageSamlIdentityProvidersApi;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponse;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponseWithPageToken;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("squid:MaximumInheritanceDepth")
@Parameters(separators = "=", commandDescription = "Lists SAML identity providers")
public class List extends NullScopedJsonCommand {
    @SuppressWarnings("common-java:DuplicatedBlocks")
    private static final int DEFAULT_LIMIT = 100;

    /**
     * Always sent as the request limit; it is 100 unless --limit overrides it.
     */
    @Parameter(
        names = "--limit",
        description =
            "Specifies the maximum number of SAML identity providers returned, the default value is 100")
    private int limit = DEFAULT_LIMIT;

    /**
     * A boxed Boolean so that leaving out the flag (null) can be told apart from false; arity 1
     * requires an explicit true or false value.
     */
    @Parameter(
        names = "--enabled",
        arity = 1,
        description =
            "Boolean option. If set to true - filters by enabled SAML identity providers. "
                + "If not specified all SAML identity providers are returned")
    private Boolean enabled;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        AuthenticationClientFactory authenticationClientFactory =
            new AuthenticationClientFactory(context);
        ManageSamlIdentityProvidersApi samlIdentityProvidersApi =
            authenticationClientFactory.build(ManageSamlIdentityProvidersApi.class);
        JSONArray idpJson = new JSONArray();
        String realm = context.getRealm();
        String realmHrn =
            HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), realm, realm);

        ObjectMapper objectMapper = authenticationClientFactory.getObjectMapper();
        // With this Jackson feature off, date fields in the converted items are written as text
        // instead of numeric timestamps.
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

        ManageSamlIdentityProvidersApi.GetIdpConfigsQueryParams queryParams =
            new ManageSamlIdentityProvidersApi.GetIdpConfigsQueryParams();
        // The enabled filter is added only when the flag was given; limit is set every time.
        Optional.ofNullable(enabled).ifPresent(queryParams::enabled);
        queryParams.limit(limit);

        // Only this single response is read; its items become the output, and no further request
        // is made.
        SamlIdpConfigResponseWithPageToken result =
            samlIdentityProvidersApi.getIdpConfigs(
                realmHrn,
                HereAccountUtil.getCorrelationId(),
                HereAccountUtil.getRequestId(),
                queryParams);

        for (SamlIdpConfigResponse idp : result.getItems()) {
            idpJson.put(toJSON(authenticationClientFactory.getObjectMapper(), idp));
        }

        // An empty items list still produces the root key with an empty array, so formatJson
        // always finds samlIdentityProviders.
        return new JSONObject().put(IdentityProviderProperties.IDP_ROOT.toString(), idpJson);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        final StringBuilder response = new StringBuilder();
        JSONArray idps = jsonObject.getJSONArray(IdentityProviderProperties.IDP_ROOT.toString());

        // Extra width added to each padded column, both to the field length and to the title
        // length.
        int defaultPadFactor = 10;
        int hrnMaxLength =
            ConsoleFormatHelper.getFieldLength(
                idps, IdentityProviderProperties.IDENTITY_PROVIDER_HRN.toString(), defaultPadFactor);

        int nameMaxLength =
            ConsoleFormatHelper.getFieldLength(
                idps, IdentityProviderProperties.NAME.toString(), defaultPadFactor);

        // Each column is at least as wide as its title plus 10. For example, the HRN title "SAML
        // identity provider HRN" has 26 characters, so the column is at least 36 wide. If
        // getFieldLength returns 60, the width is 60.
        int hrnPadFactor =
            Math.max(
                hrnMaxLength,
                IdentityProviderProperties.IDENTITY_PROVIDER_HRN.getTitle().length()
                    + defaultPadFactor);

        // The name column uses the "display name" title, which has 12 characters, so its minimum
        // width is 22.
        int namePadFactor =
            Math.max(
                nameMaxLength, IdentityProviderProperties.DISPLAY_NAME.getTitle().length() + defaultPadFactor);

        // The header pads the HRN and name titles to the same widths the rows use, so the columns
        // line up; the enabled column, being last, is not padded.
        response
            .append(
                ConsoleFormatHelper.bold(
                    ConsoleFormatHelper.padRight(
                        IdentityProviderProperties.IDENTITY_PROVIDER_HRN.getTitle(), hrnPadFactor)))
            .append(
                ConsoleFormatHelper.bold(
                    ConsoleFormatHelper.padRight(
                        IdentityProviderProperties.DISPLAY_NAME.getTitle(), namePadFactor)))
            .append(ConsoleFormatHelper.bold(IdentityProviderProperties.ENABLED.getTitle()));

        // Each row starts on a new line. The HRN is padded before formatHrn is applied, and the
        // enabled value goes unpadded as the last column. A missing field gives an empty string.
        idps.forEach(
            samlIdp -> {
                JSONObject json = (JSONObject) samlIdp;
                response
                    .append(System.lineSeparator())
                    .append(
                        ConsoleFormatHelper.formatHrn(
                            ConsoleFormatHelper.formatOutput(
                                json,
                                IdentityProviderProperties.IDENTITY_PROVIDER_HRN.toString(),
                                hrnPadFactor)))
                    .append(
                        ConsoleFormatHelper.formatOutput(
                            json, IdentityProviderProperties.NAME.toString(), namePadFactor))
                    .append(json.optString(IdentityProviderProperties.ENABLED.toString()));
            });

        response
            .append(System.lineSeparator())
            .append(System.lineSeparator())
            .append("Use ")
            .append(ConsoleFormatHelper.bold("olp identity provider show <provider HRN>"))
            .append(" to display more information about SAML identity provider");

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        ArrayList<String> response = new ArrayList<>();

        result
            .getJSONArray(IdentityProviderProperties.IDP_ROOT.toString())
            .forEach(
                jsonObject ->
                    response.add(
                        ((JSONObject) jsonObject)
                            .optString(IdentityProviderProperties.IDENTITY_PROVIDER_HRN.toString())));

        return String.join(System.lineSeparator(), response);
    }
}
