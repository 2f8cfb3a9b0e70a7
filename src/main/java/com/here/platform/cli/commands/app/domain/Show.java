/*
 * Implements the show subcommand. It takes the app HRN and the domain as two positional values and
 * asks the API for that domain. The lookup's result is not inspected, so the success message
 * depends only on the call returning without an exception.
 */
package com.here.platform.cli.commands.app.domain;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.commands.app.AppCommandGroup;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

@Parameters(separators = "=",
            commandDescription = "Shows if a trusted domain is associated with an application")
public class Show extends NullScopedCommand {

    /**
     * Positions within params, which arity 2 fills in command-line order.
     */
    private static final int APP_HRN = 0;
    private static final int DOMAIN_URI = 1;

    @Parameter(
            description = "<app HRN> <trusted domain URI>",
            arity = 2,
            required = true
    )
    private java.util.List<String> params;

    private TrustedDomainManagementApi trustedDomainManagementApi;

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {

        trustedDomainManagementApi = AppCommandGroup.buildTrustedDomainManagementApi(context);

        String appHRN = this.params.get(APP_HRN);
        String domainURI = this.params.get(DOMAIN_URI);

        trustedDomainManagementApi.getTrustedDomain(appHRN, domainURI);

        return String.format("App %s has trusted domain %s",
                             ConsoleFormatHelper.formatHrn(appHRN),
                             ConsoleFormatHelper.formatHrn(domainURI));

    }
}
