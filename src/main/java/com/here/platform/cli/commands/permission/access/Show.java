/*
 * Reports the access filter attached to a realm or role. executeJson parses the single HRN and
 * tries it first as a realm, then as a role. It fetches the filter from the matching API and
 * converts it to JSON with the factory's object mapper. formatJson renders that JSON as a tree of
 * HRN, name and per-statement details built by prepareStatements, and formatJsonAsQuiet returns
 * only the filter HRN.
 */
package com.here.platform.cli.commands.permission.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.RealmsApi;
import com.here.platform.cli.aaa.project.management.api.RolesApi;
import com.here.platform.cli.aaa.project.management.model.AccessFilter;
import com.here.platform.cli.apiclient.AuthorizationClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.TrieUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Shows the access filter attached to the realm or role")
public class Show extends NullScopedJsonCommand {

  @Parameter(description = "<entity HRN>", arity = 1, required = true)
  private List<String> hrns;

  private static final int ENTITY_HRN_INDEX = 0;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    HRN entityHRN = HRN.fromString(hrns.get(ENTITY_HRN_INDEX));

    // Realm is checked before role, so any HRN the realm check accepts goes to the realms API. If
    // neither check accepts it, no request is made and IllegalArgumentException is thrown.
    if (HrnResourceValidator.validateHrnResource(entityHRN, PrincipalEnum.REALM)) {
      RealmsApi api = buildRealmsApi(context);
      AccessFilter accessFilter = api.getRealmAccessFilter(entityHRN.toString());
      return toJSON(getAuthorizationClientFactory(context).getObjectMapper(), accessFilter);
    }
    if (HrnResourceValidator.validateHrnResource(entityHRN, PrincipalEnum.ROLE)) {
      RolesApi api = buildRolesApi(context);
      AccessFilter accessFilter = api.getRoleAccessFilter(entityHRN.toString());
      return toJSON(getAuthorizationClientFactory(context).getObjectMapper(), accessFilter);
    }
    throw new IllegalArgumentException("Invalid realm/role HRN.");
  }

  @Override
  protected String formatJson(JSONObject result) {
    List<TrieUtil.Trie<String, String>> accessFilterDetails = new ArrayList<>();
    // "%-7s" applied to an empty string yields seven spaces, so the 3-letter "HRN" label plus
    // padding spans 10 characters. This matches "name" plus six spaces below, so both values start
    // at the same column in the plain label text.
    accessFilterDetails.add(
        new TrieUtil.Trie(
            ConsoleFormatHelper.bold("HRN")
                + String.format("%-7s", "")
                + result.optString("hrn")));

    accessFilterDetails.add(
        new TrieUtil.Trie(
            ConsoleFormatHelper.bold("name")
                + String.format("%-6s", "")
                + result.optString("name")));

    List<TrieUtil.Trie<String, String>> statementsList =
        prepareStatements(result.optJSONArray("statements"));

    // The statements node is added even when prepareStatements returns an empty list, as happens
    // for a filter without statements.
    accessFilterDetails.add(new TrieUtil.Trie<>(ConsoleFormatHelper.bold("statements"), statementsList));

    StringBuilder output = new StringBuilder();
    // Each top-level entry is formatted into one shared builder, so the output follows the order
    // in which the entries were added.
    for (TrieUtil.Trie<String, String> item : accessFilterDetails) {
      item.formatTrie(output, item, "", true, true);
    }
    return output.toString();
  }

  /**
   * Builds one child node per statement, labelled with an empty string, whose children are that
   * statement's "key: value" lines. A null array, meaning no "statements" key, gives an empty
   * list.
   */
  private List<TrieUtil.Trie<String, String>> prepareStatements(JSONArray statements) {
    List<TrieUtil.Trie<String, String>> statementsList = new ArrayList<>();
      if (statements == null) {
          return statementsList;
      }

      statements.forEach(
              st -> {
                  // The cast assumes every array element is a JSON object; any other element type
                  // raises ClassCastException.
                  JSONObject statement = (JSONObject) st;
                  List<TrieUtil.Trie<String, String>> statementTrie = new ArrayList<>();

                  // description, permissions, service, evaluate and priority are read with
                  // getString, getBoolean and getInt. These throw JSONException when the key is
                  // missing or of the wrong type, so the five fields are effectively required.
                  statementTrie.add(
                    new TrieUtil.Trie(ConsoleFormatHelper.bold("description: ") + statement.getString("description")));
                  statementTrie.add(
                    new TrieUtil.Trie(ConsoleFormatHelper.bold("permissions: ") + statement.getString("permissions")));
                  statementTrie.add(
                    new TrieUtil.Trie(ConsoleFormatHelper.bold("service: ") + statement.getString("service")));
                    // actions, actionAccessLevel, resource and scope are optional, and each line
                    // is added only when its key is present. actions is appended as the
                    // JSONArray's text, for example ["read","write"].
                    if(statement.has("actions")) {
                        statementTrie.add(
                                new TrieUtil.Trie(ConsoleFormatHelper.bold("actions: ") + statement.getJSONArray("actions")));
                    }
                    if (statement.has("actionAccessLevel")) {
                        statementTrie.add(
                                new TrieUtil.Trie(ConsoleFormatHelper.bold("actionAccessLevel: ") + statement.getString("actionAccessLevel")));
                    }
                    if (statement.has("resource")) {
                        statementTrie.add(
                                new TrieUtil.Trie(ConsoleFormatHelper.bold("resource: ") + statement.getString("resource")));
                    }
                    if (statement.has("scope")){
                      statementTrie.add(
                              new TrieUtil.Trie(ConsoleFormatHelper.bold("scope: ") + statement.getString("scope")));
                    }
                  statementTrie.add(
                    new TrieUtil.Trie(ConsoleFormatHelper.bold("evaluate: ") + statement.getBoolean("evaluate")));
                  statementTrie.add(
                    new TrieUtil.Trie(ConsoleFormatHelper.bold("priority: ") + statement.getInt("priority")));

                  statementsList.add(new TrieUtil.Trie<>("", statementTrie));
              }
      );
      return statementsList;
  }

  /**
   * Uses getString, so a result without "hrn" throws JSONException instead of printing an empty
   * line.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString("hrn");
  }

  @SuppressWarnings("WeakerAccess")
  RealmsApi buildRealmsApi(ExecutionContext context) {
    return getAuthorizationClientFactory(context).build(RealmsApi.class);
  }

  /**
   * Like buildRealmsApi, this builds the client from a new AuthorizationClientFactory on every
   * call.
   */
  @SuppressWarnings("WeakerAccess")
  RolesApi buildRolesApi(ExecutionContext context) {
    return getAuthorizationClientFactory(context).build(RolesApi.class);
  }

  @SuppressWarnings("WeakerAccess")
  AuthorizationClientFactory getAuthorizationClientFactory(ExecutionContext context) {
    return new AuthorizationClientFactory(context);
  }
}
