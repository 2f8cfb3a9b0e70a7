/*
 * Implements the list subcommand. It fetches every trusted domain of an app page by page and
 * collects them into a JSON object under trustedDomains. That object is then rendered either with
 * a bold header or, in quiet mode, without one.
 */
package com.here.platform.cli.commands.app.domain;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainPageWToken;
import com.here.platform.cli.commands.app.AppCommandGroup;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Retrieves a list of trusted domains associated with an application"
)
public class List extends NullScopedJsonCommand {

    private static final String TRUSTED_DOMAINS = "trustedDomains";

    @Parameter(
            description = "<app HRN>",
            arity = 1,
            required = true
    )
    private String appHrn;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        TrustedDomainManagementApi trustedDomainManagementApi =
                AppCommandGroup.buildTrustedDomainManagementApi(context);

        // The parsed value is discarded; any exception from parsing ends the command before a page
        // is fetched.
        HRN.fromString(appHrn);

        // Each page request passes the pagination params to listTrustedDomains, toTokenizedPage
        // adapts the response, getItems supplies the items, and null items are dropped.
        Stream<String> domains = PageSpliterator
                .from(params -> trustedDomainManagementApi.listTrustedDomains(appHrn, params),
                      PaginationUtil::toTokenizedPage)
                .itemSpliterator(TrustedDomainPageWToken::getItems)
                .toStream()
                .filter(Objects::nonNull);

        JSONObject results = new JSONObject();
        // Collecting consumes the stream, so all pages are requested here.
        JSONArray domainsJson = new JSONArray(new ArrayList<String>(domains.collect(Collectors.toList())));
        results.put(TRUSTED_DOMAINS, domainsJson);

        return results;
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
       // Quiet output is the same list without the header.
       return formatVerbose(result, false);
    }

    @Override
    public String formatJson(JSONObject result) {
        return formatVerbose(result, true);
    }

    private String formatVerbose(JSONObject result, Boolean useHeader) {
        StringBuilder response = new StringBuilder();
        JSONArray data = result.getJSONArray(TRUSTED_DOMAINS);
        Iterator iterator = data.iterator();
        if (useHeader) {
            response.append(ConsoleFormatHelper.bold(TRUSTED_DOMAINS));
        }

        while (iterator.hasNext()) {
            // A line separator precedes every domain, so even quiet output begins with a line
            // break; an empty list gives only the header, or an empty string in quiet mode.
            response.append(System.lineSeparator());
            response.append(iterator.next());
        }
        return response.toString();
    }
}
