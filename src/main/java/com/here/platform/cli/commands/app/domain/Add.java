/*
 * Implements the add subcommand. It requires exactly one of --domain or --domain-list. A single
 * domain is added directly. A file's domains are trimmed, de-duplicated and checked against a 3000
 * cap that counts the app's current total, then sent in batches of nine. Each batch gets up to
 * three retries on a RetryableException, and a progress bar steps when there is more than one
 * batch. The first batch that still fails ends the loop, and Utils.formatResponse reports the
 * batches sent before it.
 */
package com.here.platform.cli.commands.app.domain;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainPageWToken;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainsRequest;
import com.here.platform.cli.commands.app.AppCommandGroup;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.validators.DomainFileValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;

import feign.RetryableException;

@Parameters(separators = "=", commandDescription = "Adds one, or many, trusted domains to an application")
public class Add extends AddDeleteBase {

    /**
     * Page size for the total-count lookup; only the page's total is read, so one item is enough.
     */
    private static final int LIST_LIMIT = 1;

    /**
     * Cap on existing plus new domains, checked before any batch is sent.
     */
    private static final int MAX_NUM_DOMAINS = 3000;

    /**
     * Counts retries after the first attempt, so a batch gets at most four attempts; it hides the
     * base class constant of the same value.
     */
    private static final int MAX_RETRIES = 3;

    private static final int RETRY_DELAY_IN_MILLIS = 550;

    @Parameter(description = "<app HRN>", arity = 1, required = true)
    String appHrn;

    @Parameter(names = "--domain", description = "The trusted domain for the application")
    String domain;

    @Parameter(names = "--domain-list",
               description = "File containing domains. The domains are separated by a comma or new-line",
               validateWith = PathToFileValidator.class)
    String fileOfDomainsList;

    /**
     * Assigned at the start of executeVerbose; the helper methods depend on it being set there
     * first.
     */
    private TrustedDomainManagementApi trustedDomainManagementApi;

    @Override
    public String executeVerbose(ExecutionContext context) {

        validate(domain, fileOfDomainsList);

        trustedDomainManagementApi = AppCommandGroup.buildTrustedDomainManagementApi(context);

        String response;
        if (domain != null) {
            new RequiredFieldValidator().validate("--domain", domain);
            trustedDomainManagementApi.addTrustedDomain(appHrn, domain);
            response = String.format("Trusted domain %s added to app %s",
                                     ConsoleFormatHelper.formatHrn(domain),
                                     ConsoleFormatHelper.formatHrn(appHrn));
        } else {
            java.util.List<String> domains = new DomainFileValidator().validateAndGetDomains(fileOfDomainsList);

            // trim the entries and drop duplicates, keeping the original order
            domains = removeDuplicates(domains);

            response = executeAdd(domains, appHrn);
        }
        return response;
    }

    private String executeAdd(java.util.List<String> domains, String app) throws RuntimeException {
        // Requests the first page (null token) with one item, only to read getTotal.
        TrustedDomainPageWToken list = trustedDomainManagementApi.listTrustedDomains(app, null, LIST_LIMIT);
        // Example: 2995 existing plus 10 new is 3005, over 3000, so nothing is sent and the
        // command fails with this message.
        if (list.getTotal() + domains.size() > MAX_NUM_DOMAINS) {
            throw new RuntimeException(String.format("The maximum of number of trusted domains (%s) is exceeded given " +
                                                             "the %s trusted domains app %s has and the additional %s trusted domains " +
                                                             "in the CSV file",
                                                     MAX_NUM_DOMAINS,
                                                     list.getTotal(),
                                                     ConsoleFormatHelper.formatHrn(app),
                                                     domains.size()));

        }

        java.util.List<java.util.List<String>> partitionedDomains = partitionDomains(domains);

        ProgressBarControl pb = null;
        // With 20 domains the batches are 9, 9 and 2, so a three-step bar is shown; a single batch
        // shows none.
        if (partitionedDomains.size() > 1) {
            pb = ProgressBar.newProgressBar(partitionedDomains.size());
        }

        String addStatus = "";
        int errorIndex = 0;
        try {
            // Stops at the first batch that returns a non-empty status; errorIndex ends one past
            // the last batch tried.
            while (errorIndex < partitionedDomains.size() && addStatus.isEmpty()) {
                addStatus = addWithProgressBar(partitionedDomains.get(errorIndex), app, pb);
                errorIndex++;
            }
        } finally {
            // Closed in finally so that an exception from a batch still releases the bar.
            if (pb != null) {
                pb.close();
            }
        }

        String successResponse = String.format("Trusted domains added to %s", ConsoleFormatHelper.formatHrn(app));
        // errorIndex - 1 is the failed batch's position, which also equals the number of batches
        // that succeeded before it; on full success the status is empty and successResponse is
        // returned.
        return Utils.formatResponse(addStatus, partitionedDomains, errorIndex - 1, successResponse);
    }

    private String addWithProgressBar(java.util.List<String> domains, String app, ProgressBarControl pb) {
        String rtnVal = addWithRetry(0, domains, app);

        if (pb != null) {
            // Steps after each batch, whether it succeeded or not.
            pb.step();
        }
        return rtnVal;
    }

    private String addWithRetry(int numRetries, java.util.List<String> domains, String app) {
        try {
            TrustedDomainsRequest trustedDomainsRequest = new TrustedDomainsRequest();
            trustedDomainsRequest.setDomains(domains);
            trustedDomainManagementApi.addManyTrustedDomains(app, trustedDomainsRequest);
            // An empty string signals success to the loop in executeAdd.
            return "";
        } catch (RetryableException e) {
            if (numRetries >= MAX_RETRIES) {
                // After the fourth failed attempt, reports a 429 status that names only the
                // batch's first domain.
                return "{\"trustedDomain\":\"" + domains.get(0) +"\",\"status\":429}";
            }

            try {
                // Waits before retrying; an interrupt is ignored and the retry still happens.
                Thread.sleep(RETRY_DELAY_IN_MILLIS);
            } catch (InterruptedException ex) {
            }
        }

        // Reached only after a retryable failure, since success returns above; any other exception
        // leaves the command.
        return addWithRetry(numRetries + 1, domains, app);
    }
}
