/*
 * Shows one access filter by HRN. executeJson passes the single argument through HRN.fromString,
 * fetches the filter from the access filters API and converts it to JSON, failing if nothing comes
 * back. formatJson renders HRN, name and statements as a tree in the layout the filter list
 * command uses, but without a trailing blank node. Quiet mode prints nothing.
 */
package com.here.platform.cli.commands.permission.access.filter;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.AccessFiltersApi;
import com.here.platform.cli.aaa.project.management.model.AccessFilter;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.TrieUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of an access filter")
public class Show extends NullScopedJsonCommand {
  /**
   * Exactly one positional value is required: the filter HRN at FILTER_HRN_INDEX.
   */
  @Parameter(description = "<filter HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  private static final int FILTER_HRN_INDEX = 0;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // The argument is parsed into an HRN and turned back into text. That text is what the API
    // receives and what the error message below shows.
    String filterHrn = HRN.fromString(params.get(FILTER_HRN_INDEX)).toString();

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    AccessFiltersApi accessFiltersApi =
            projectsClientFactory.build(AccessFiltersApi.class);
    AccessFilter accessFilter = accessFiltersApi.getAccessFilter(filterHrn);

    // A null response becomes a RuntimeException naming the HRN instead of being converted to
    // JSON.
    if (accessFilter == null) {
      throw new RuntimeException(
          "No access filter information available for the given filter hrn: " + filterHrn);
    }
    return toJSON(projectsClientFactory.getObjectMapper(), accessFilter);
  }

    @Override
    protected String formatJson(JSONObject result) {
        java.util.List<TrieUtil.Trie<String, String>> accessFilterDetails = new ArrayList<>();
        // Seven and six spaces pad "HRN" and "name" to the same 10-character width, so their
        // values align.
        accessFilterDetails.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("HRN") + String.format("%-7s", "") + result.optString("hrn")));
        accessFilterDetails.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("name") + String.format("%-6s", "") + result.optString("name")));
        // A missing "statements" key yields a null array, which parseStatements turns into an
        // empty list under the statements node.
        java.util.List<TrieUtil.Trie<String, String>> statementsList = parseStatements(result.optJSONArray("statements"));
        accessFilterDetails.add(new TrieUtil.Trie<>(ConsoleFormatHelper.bold("statements"), statementsList));

        StringBuilder output = new StringBuilder();
        for (TrieUtil.Trie<String, String> item : accessFilterDetails) {
            item.formatTrie(output, item, "", true, true);
        }
        return output.toString();
    }

    private java.util.List<TrieUtil.Trie<String, String>> parseStatements(JSONArray statements) {
        java.util.List<TrieUtil.Trie<String, String>> statementsList = new ArrayList<>();
        if (statements != null) {
            for (int i = 0; i < statements.length(); i++) {
                JSONObject statement = statements.getJSONObject(i);
                java.util.List<TrieUtil.Trie<String, String>> statementDetails = new ArrayList<>();
                // Keys are bolded here before appendIfNotEmpty adds ": ", so the colon sits
                // outside the bold text. By contrast, evaluate and priority below bold the colon
                // together with the key.
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("description"), statement.optString("description"));
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("permissions"), statement.optString("permissions"));
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("service"), statement.optString("service"));
                // optString gives the actions array as its JSON text, and a key that is missing or
                // empty is left out.
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("actions"), statement.optString("actions"));
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("actionAccessLevel"), statement.optString("actionAccessLevel"));
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("resource"), statement.optString("resource"));
                appendIfNotEmpty(statementDetails, ConsoleFormatHelper.bold("scope"), statement.optString("scope"));
                // evaluate and priority are added whenever the key exists, so false and 0 are
                // still shown.
                if (statement.has("evaluate")) {
                    statementDetails.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("evaluate: ") + statement.optBoolean("evaluate")));
                }
                if (statement.has("priority")) {
                    statementDetails.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("priority: ") +  statement.optInt("priority")));
                }
                statementsList.add(new TrieUtil.Trie<>("", statementDetails));
            }
        }
        return statementsList;
    }

    private void appendIfNotEmpty(java.util.List<TrieUtil.Trie<String, String>> list, String key, String value) {
        // Empty values add no line, as with an absent scope. A present value becomes "key: value",
        // with the key already formatted by the caller.
        if (!value.isEmpty()) {
            list.add(new TrieUtil.Trie(key + ": " + value));
        }
    }


  /**
   * Quiet output is always an empty string, whatever the result holds.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return "";
  }
}
