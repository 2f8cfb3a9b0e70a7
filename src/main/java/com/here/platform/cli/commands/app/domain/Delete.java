/*
 * Implements the delete subcommand on the same pattern as add. It requires exactly one of --domain
 * or --domain-list. A single domain is deleted directly, while a file's domains are trimmed,
 * de-duplicated and sent in batches of nine, with a progress bar when there is more than one
 * batch. There is no cap check, and each batch goes out as one comma-joined string. A non-null
 * partial-success body aborts the whole command with that body as the message. A batch that
 * exhausts its retries stops the loop and is reported through Utils.formatResponse.
 */
package com.here.platform.cli.commands.app.domain;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainPartialSuccessResponse;
import com.here.platform.cli.commands.app.AppCommandGroup;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.validators.DomainFileValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;

import feign.RetryableException;

@Parameters(separators = "=",
            commandDescription = "Deletes one, or many, trusted domains from an application")
public class Delete extends AddDeleteBase {

    @Parameter(
            description = "<app HRN>",
            arity = 1,
            required = true
    )
    String appHrn;

    @Parameter(
            names = "--domain",
            description = "The trusted domain for the application"
    )
    String domain;

    @Parameter(
            names = "--domain-list",
            description = "File containing domains. The domains are separated by a comma or new-line",
            validateWith = PathToFileValidator.class
    )
    String fileOfDomains;

    /**
     * Set in executeVerbose before deleteWithRetry uses it.
     */
    private TrustedDomainManagementApi trustedDomainManagementApi;

    @Override
    public String executeVerbose(ExecutionContext context) {
        validate(domain, fileOfDomains);

        trustedDomainManagementApi = AppCommandGroup.buildTrustedDomainManagementApi(context);

        String response;
        if (domain != null) {
            new RequiredFieldValidator().validate("--domain", domain);
            // The single-domain path has no retry; any exception from the call ends the command.
            trustedDomainManagementApi.deleteTrustedDomain(appHrn, domain);
            response = String.format("Trusted domain %s deleted from app %s",
                                     ConsoleFormatHelper.formatHrn(domain),
                                     ConsoleFormatHelper.formatHrn(appHrn));
        } else {
            java.util.List<String> domains = new DomainFileValidator().validateAndGetDomains(fileOfDomains);

            // trim the entries and drop duplicates, keeping the original order
            domains = removeDuplicates(domains);

            response = executeDelete(domains, appHrn);
        }

        return response;
    }

    private String executeDelete(java.util.List<String> domains, String app) throws RuntimeException {
        java.util.List<java.util.List<String>> partitionedDomains = partitionDomains(domains);

        ProgressBarControl pb = null;
        if (partitionedDomains.size() > 1) {
            pb = ProgressBar.newProgressBar(partitionedDomains.size());
        }

        String deleteStatus = "";
        int errorIndex = 0;
        try {
            // Stops at the first non-empty status; errorIndex then points one past the failed
            // batch.
            while (errorIndex < partitionedDomains.size() && deleteStatus.isEmpty()) {
                deleteStatus = deleteWithProgressBar(partitionedDomains.get(errorIndex), app, pb);
                errorIndex++;
            }
        } finally {
            // Runs even when a batch throws, for example on a partial-success body.
            if (pb != null) {
                pb.close();
            }
        }

        String successResponse = String.format("Trusted domains deleted from app %s", ConsoleFormatHelper.formatHrn(app));
        // errorIndex - 1 equals the number of batches that succeeded before the failing one.
        return Utils.formatResponse(deleteStatus, partitionedDomains, errorIndex - 1, successResponse);
    }

    private String deleteWithProgressBar(java.util.List<String> domains, String app, ProgressBarControl pb) {
        String rtnVal = deleteWithRetry(0, domains, app);

        if (pb != null) {
            pb.step();
        }
        return rtnVal;
    }

    private String deleteWithRetry(int numRetries, java.util.List<String> domains, String app) {
        try {
            // Example: a batch of a.com and b.com is sent as "a.com,b.com".
            String requestParam = String.join(",", domains);
            TrustedDomainPartialSuccessResponse resp =
                    trustedDomainManagementApi.deleteManyTrustedDomains(app, requestParam);
            // A non-null body counts as failure: it is pretty-printed and thrown. Because this is
            // not a RetryableException, it is not retried and leaves the command.
            if (resp != null) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    String strResp = objectMapper.writerWithDefaultPrettyPrinter()
                            .writeValueAsString(resp);
                    throw new RuntimeException(strResp);
                } catch (JsonProcessingException jpe) {
                    // If the body cannot be serialized, the Jackson error message is thrown
                    // instead.
                    throw new RuntimeException(jpe.getMessage());
                }
            }
            // An empty string means the batch was deleted.
            return "";
        } catch (RetryableException e) {
            if (numRetries >= MAX_RETRIES) {
                // Fourth failed attempt: reports 429 for the batch's first domain only.
                return "{\"trustedDomain\":\"" + domains.get(0) +"\",\"status\":429}";
            }

            try {
                // An interrupt during the pause is ignored and the retry proceeds.
                Thread.sleep(RETRY_DELAY);
            } catch (InterruptedException ex) {
            }
        }

        // Reached only after a retryable failure.
        return deleteWithRetry(numRetries + 1, domains, app);
    }
}
