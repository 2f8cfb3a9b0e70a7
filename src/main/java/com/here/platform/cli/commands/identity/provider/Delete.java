/*
 * Deletes one SAML identity provider, named by its HRN, from the current realm. executeVerbose
 * parses and validates the HRN as a PROVIDER resource. Only then does it build the realm HRN and
 * the API client and call deleteIdpConfig. A confirmation sentence is returned; quiet output is
 * empty.
 */
package com.here.platform.cli.commands.identity.provider;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.collect.Sets;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.ManageSamlIdentityProvidersApi;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import org.json.JSONObject;

@SuppressWarnings("squid:MaximumInheritanceDepth")
@Parameters(separators = "=", commandDescription = "Deletes a SAML identity provider")
public class Delete extends NullScopedCommand {

    private static final int PROVIDER_HRN_INDEX = 0;

    /**
     * Exactly one positional value is required; PROVIDER_HRN_INDEX points at it.
     */
    @Parameter(description = "<provider HRN>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {

        String providerHrn = params.get(PROVIDER_HRN_INDEX);

        // HRN.fromString parses the text first and validation follows, both before any client is
        // built or request sent. The allowed set holds only PROVIDER.
        HrnResourceValidator.validateHrnResource(
            HRN.fromString(providerHrn), Sets.newHashSet(PrincipalEnum.PROVIDER));

        String realmHrn =
            HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), context.getRealm(), context.getRealm());

        AuthenticationClientFactory clientFactory = new AuthenticationClientFactory(context);
        ManageSamlIdentityProvidersApi providerApi =
            clientFactory.build(ManageSamlIdentityProvidersApi.class);

        // The realm HRN scopes the call and the provider HRN picks the target. Fresh correlation
        // and request IDs go with each request.
        providerApi.deleteIdpConfig(
            realmHrn,
            providerHrn,
            HereAccountUtil.getCorrelationId(),
            HereAccountUtil.getRequestId());

        return String.format(
            "SAML identity provider %s has been deleted", ConsoleFormatHelper.formatHrn(providerHrn));
    }

    /**
     * Nothing is printed in quiet mode.
     */
    protected String formatJsonAsQuiet(JSONObject result) {
        return "";
    }
}
