/*
 * Lists the access filters returned by the access filters API. executeJson fetches the first page,
 * follows page tokens and collects all items into the first page object, which it converts to
 * JSON. executeVerbose then picks the output: the items array as indented JSON, one HRN per line
 * in quiet mode, or otherwise a text tree built by formatJson and parseStatements.
 */
package com.here.platform.cli.commands.permission.access.filter;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.aaa.project.management.api.AccessFiltersApi;
import com.here.platform.cli.aaa.project.management.model.AccessFilterPageWithToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.TrieUtil;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists the access filters available to be attached to a realm")
public class List extends NullScopedJsonCommand {
  /**
   * Number of spaces per nesting level when the items array is printed as JSON.
   */
  private static final int JSON_INDENT_FACTOR = 4;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    AccessFiltersApi accessFiltersApi = projectsClientFactory.build(AccessFiltersApi.class);

    // An empty parameter object requests the first page; every later request carries only a page
    // token.
    AccessFiltersApi.GetAccessFiltersQueryParams queryParam =
        new AccessFiltersApi.GetAccessFiltersQueryParams();

    AccessFilterPageWithToken accessFiltersWithPageToken =
        accessFiltersApi.getAccessFilters(queryParam);
    // Later pages are fetched through their page token and their items added to the first page's.
    AccessFilterPageWithToken page = accessFiltersWithPageToken;
    // The loop stops once a page comes back without a token. A page whose item list is null adds
    // nothing, but its token is still followed.
    while (page.getPageToken() != null) {
      page = accessFiltersApi.getAccessFilters(
          new AccessFiltersApi.GetAccessFiltersQueryParams().pageToken(page.getPageToken()));
      if (page.getItems() != null) {
        page.getItems().forEach(accessFiltersWithPageToken::addItemsItem);
      }
    }

    return toJSON(projectsClientFactory.getObjectMapper(), accessFiltersWithPageToken);
  }

  /**
   * Returns an empty string when there is no "items" array. Otherwise each filter adds four
   * top-level nodes: HRN, name, a statements node with one child per statement, and an empty node
   * separating it from the next filter.
   */
  @Override
  protected String formatJson(JSONObject result) {
    JSONArray jsonArray = result.optJSONArray("items");
    if (jsonArray == null) {
      return "";
    }

      java.util.List<TrieUtil.Trie<String, String>> items = new ArrayList<>();
      for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject accessFilter = jsonArray.getJSONObject(i);
          java.util.List<TrieUtil.Trie<String, String>> statementsList = parseStatements(accessFilter.optJSONArray("statements"));
          // "HRN" plus seven spaces and "name" plus six spaces both make 10 characters, so the two
          // values line up.
          items.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("HRN") + String.format("%-7s", "") + accessFilter.optString("hrn")));
          items.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("name") + String.format("%-6s", "") + accessFilter.optString("name")));
          items.add(new TrieUtil.Trie<>(ConsoleFormatHelper.bold("statements"), statementsList));
          items.add(new TrieUtil.Trie(""));
      }

      StringBuilder output = new StringBuilder();
      for (TrieUtil.Trie<String, String> item : items) {
          item.formatTrie(output, item, "", true, true);
      }
      return output.toString();
  }

  /**
   * Every field is read with opt getters or after a has check, so missing keys are skipped instead
   * of throwing. A null array gives an empty list.
   */
  private java.util.List<TrieUtil.Trie<String, String>> parseStatements(JSONArray statements) {
      java.util.List<TrieUtil.Trie<String, String>> statementsList = new ArrayList<>();
      if (statements != null) {
          for (int i = 0; i < statements.length(); i++) {
              JSONObject statement = statements.getJSONObject(i);
              java.util.List<TrieUtil.Trie<String, String>> statementDetails = new ArrayList<>();
              appendIfNotEmpty(statementDetails, "description", statement.optString("description"));
              appendIfNotEmpty(statementDetails, "permissions", statement.optString("permissions"));
              appendIfNotEmpty(statementDetails, "service", statement.optString("service"));
              // optString turns the actions array into its JSON text, for example ["read"], so it
              // prints like the string fields.
              appendIfNotEmpty(statementDetails, "actions", statement.optString("actions"));
              appendIfNotEmpty(statementDetails, "actionAccessLevel", statement.optString("actionAccessLevel"));
              appendIfNotEmpty(statementDetails, "resource", statement.optString("resource"));
              appendIfNotEmpty(statementDetails, "scope", statement.optString("scope"));
              // evaluate and priority are printed whenever their key exists, even when the value
              // is false or 0, because no emptiness check applies to them.
              if (statement.has("evaluate")) {
                  statementDetails.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("evaluate: ") + statement.optBoolean("evaluate")));
              }
              if (statement.has("priority")) {
                  statementDetails.add(new TrieUtil.Trie(ConsoleFormatHelper.bold("priority: ") + statement.optInt("priority")));
              }
              statementsList.add(new TrieUtil.Trie<>("", statementDetails));
          }
      }
      return statementsList;
  }

  /**
   * Skips empty values, so a key that is missing or holds "" produces no line. The key and colon
   * are bolded together, as in "service: " followed by the value.
   */
  private void appendIfNotEmpty(java.util.List<TrieUtil.Trie<String, String>> list, String key, String value) {
      if (!value.isEmpty()) {
          list.add(new TrieUtil.Trie(ConsoleFormatHelper.bold(key + ": ") + value));
      }
  }


  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // getCommandOutputFormat resolves the format to use from the context's default format.
    OutputFormat outputFormat = getCommandOutputFormat(context.getDefaultOutputFormat());

    JSONObject jsonResponse = executeJson(context);
      // JSON output prints only the items array, indented by JSON_INDENT_FACTOR, so the page
      // fields never appear; with no items it prints "[]".
      if (OutputFormat.JSON.equals(outputFormat)) {
          JSONArray items = jsonResponse.optJSONArray("items");
          return (items != null ? items : new JSONArray()).toString(JSON_INDENT_FACTOR);
      }
      if (OutputFormat.QUIET.equals(outputFormat)){
        return formatJsonAsQuiet(jsonResponse);
      }

      return formatJson(jsonResponse);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
      JSONArray jsonArray = result.optJSONArray("items");
      if (jsonArray == null){
          return "";
      }
      // Emits each item's HRN on its own line, joined with the platform line separator. An item
      // without "hrn" yields an empty line, and an empty array yields "".
      return IntStream.range(0, jsonArray.length())
              .mapToObj(
                      i -> {
                          JSONObject jsonObject  = jsonArray.getJSONObject(i);
                          String hrn = jsonObject.optString("hrn");
                          return String.format("%s", hrn);
                      })
              .collect(Collectors.joining(System.lineSeparator()));
  }
}
