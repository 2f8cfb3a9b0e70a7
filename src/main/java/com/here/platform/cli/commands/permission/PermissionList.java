/*
 * Asks the authorization API which permissions the calling app holds and returns them as JSON.
 * When a filter is given, only permissions whose resource contains that text are kept. Both text
 * formatters parse that JSON again through prepareForFormat, which groups actions by resource HRN
 * and effect and keeps HRNs in first-seen order. formatJson prints an aligned table with an HRN
 * column, an allow column and, when needed, a deny column. formatJsonAsQuiet prints one line per
 * HRN listing effect:action tokens.
 */
package com.here.platform.cli.commands.permission;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;
import static java.lang.System.lineSeparator;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.app.authorization.management.api.AuthorizationManagementApi;
import com.here.platform.cli.aaa.model.AuthorizationResponse;
import com.here.platform.cli.aaa.model.PermissionsResponse;
import com.here.platform.cli.apiclient.AppAuthorizationManagementClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.SafeMath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Triple;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Displays list of permissions (granted to the current app)")
public class PermissionList extends NullScopedJsonCommand {

    /**
     * Optional positional argument; the empty default disables filtering in executeJson.
     */
    @Parameter(description = "[HRN filter]", arity = 1)
    private String hrnFilter = "";

    /**
     * Minimum width of every table column, before PAD is added.
     */
    private static final int DEFAULT_ROW_SIZE = 40;

    /**
     * Extra spaces added after the widest entry of each column.
     */
    private static final int PAD = 5;

    private static final String ALLOW_EFFECT = "allow";

    private static final String DENY_EFFECT = "deny";

    private static final String RESOURCE_KEY = "resource";

    @Override
    public String getExtendedHelp() {
        return ConsoleFormatHelper.formatNoteMessage(
                "An app can receive access to resources also through a membership in a group or a realm-wide policy");
    }

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        AppAuthorizationManagementClientFactory aaaClientFactory = new AppAuthorizationManagementClientFactory(context);
        AuthorizationManagementApi api = aaaClientFactory.build(AuthorizationManagementApi.class);
        AuthorizationResponse response = api.introspectApplicationAuthorization(true);
        // The filter is a substring match, so "catalog" keeps every resource HRN containing that
        // word anywhere. Permissions without a resource are dropped here but stay in the
        // unfiltered response.
        if (!this.hrnFilter.isEmpty()) {
            // Only the app and the filtered permissions are set on the new response; the original
            // response is not modified.
            AuthorizationResponse filteredResponse = new AuthorizationResponse();
            filteredResponse.setApp(response.getApp());
            List<PermissionsResponse> permissions = response.getPermissions().stream().
                    filter(p -> {
                        return p.getResource() != null && p.getResource().contains(this.hrnFilter);
                    }).collect(Collectors.toList());
            filteredResponse.setPermissions(permissions);
            return toJSON(aaaClientFactory.getObjectMapper(), filteredResponse);
        }
        return toJSON(aaaClientFactory.getObjectMapper(), response);
    }

    /**
     * @param jsonObject The object with permissions
     * @return A triplet consisting of: (all unique HRN's,
     * {HRN: [ALLOW actions]}, {HRN: [DENY actions]})
     */
    private Triple<Set<String>, Map<String, List<String>>, Map<String, List<String>>>
            prepareForFormat(JSONObject jsonObject) {
        // Action lists keep duplicates and the order in which the permissions arrived.
        Map<String, List<String>> allowPermissions = new HashMap<>();
        Map<String, List<String>> denyPermissions = new HashMap<>();
        Set<String> hrns = new LinkedHashSet<>();
        for (Object permissionObject : jsonObject.getJSONArray("permissions")) {
            JSONObject permissionJson = (JSONObject)permissionObject;
            // Permissions without a resource are skipped, so they never appear in either text
            // format, even when the JSON contains them.
            if (!permissionJson.has(RESOURCE_KEY)) {
                continue;
            }
            String hrn = permissionJson.getString(RESOURCE_KEY);
            hrns.add(hrn);
            // org.json's getString throws a JSONException when effect or action is missing.
            String effect = permissionJson.getString("effect");
            String action = permissionJson.getString("action");
            // Effects other than allow and deny add no actions, but their HRN is already recorded,
            // so it still gets a row with empty cells.
            if (effect.equals(ALLOW_EFFECT)) {
                allowPermissions.computeIfAbsent(hrn, k -> new ArrayList<>()).add(action);
            } else if (effect.equals(DENY_EFFECT)) {
                denyPermissions.computeIfAbsent(hrn, k -> new ArrayList<>()).add(action);
            }
        }
        return Triple.of(hrns, allowPermissions, denyPermissions);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        Triple<Set<String>, Map<String, List<String>>, Map<String, List<String>>> prepared =
                prepareForFormat(jsonObject);
        Set<String> hrns = prepared.getLeft();
        Map<String, List<String>> allowPermissions = prepared.getMiddle();
        Map<String, List<String>> denyPermissions = prepared.getRight();
        // Starting every maximum at DEFAULT_ROW_SIZE means no column is narrower than 40 before
        // padding.
        int maxHrnLength = DEFAULT_ROW_SIZE;
        for (String hrn : hrns) {
            maxHrnLength = Math.max(maxHrnLength, hrn.length());
        }
        int maxAllowLength = DEFAULT_ROW_SIZE;
        for (List<String> actions : allowPermissions.values()) {
            // The width is the sum of the action lengths plus one per action, which is one more
            // than the comma-joined text: ["read","write"] gives 4+5+2=11, while "read,write" is
            // 10 characters.
            int length = actions.stream().map(String::length).reduce(0, Integer::sum) + actions.size();
            maxAllowLength = Math.max(maxAllowLength, length);
        }
        int maxDenyLength = DEFAULT_ROW_SIZE;
        for (List<String> actions : denyPermissions.values()) {
            int length = actions.stream().map(String::length).reduce(0, Integer::sum) + actions.size();
            maxDenyLength = Math.max(maxDenyLength, length);
        }
        // Column width is the widest entry plus PAD, so a 52-character HRN gives a 57-wide HRN
        // column, and short HRNs give 45.
        int hrnPad = SafeMath.addExact(maxHrnLength, PAD);
        int allowPad = SafeMath.addExact(maxAllowLength, PAD);
        int denyPad = SafeMath.addExact(maxDenyLength, PAD);
        StringBuilder response = new StringBuilder();
        response.append(bold(padRight("HRN", hrnPad)))
                .append(bold(padRight(ALLOW_EFFECT, allowPad)));
        // The deny header is printed only when at least one HRN has deny actions; the same check
        // in each row keeps the rows aligned with the header.
        if (!denyPermissions.isEmpty()) {
            response.append(bold(padRight(DENY_EFFECT, denyPad)));
        }
        for (String hrn : hrns) {
            // The separator is written before each row rather than after it, so the output has no
            // trailing newline.
            response.append(lineSeparator());
            // Padding is applied before formatHrn, so the width counts only the raw HRN text.
            response.append(formatHrn(padRight(hrn, hrnPad)));
            String allowString = "";
            // An HRN that has only deny actions or unrecognised effects still gets an empty padded
            // allow cell, which keeps the deny column aligned.
            if (allowPermissions.containsKey(hrn)) {
                allowString = String.join(",", allowPermissions.get(hrn));
            }
            response.append(padRight(allowString, allowPad));
            if (!denyPermissions.isEmpty()) {
                String denyString = "";
                if (denyPermissions.containsKey(hrn)) {
                    denyString = String.join(",", denyPermissions.get(hrn));
                }
                response.append(padRight(denyString, denyPad));
            }
        }
        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        Triple<Set<String>, Map<String, List<String>>, Map<String, List<String>>> prepared =
                prepareForFormat(result);
        Set<String> hrns = prepared.getLeft();
        Map<String, List<String>> allowPermissions = prepared.getMiddle();
        Map<String, List<String>> denyPermissions = prepared.getRight();
        StringBuilder response = new StringBuilder();
        // The explicit iterator lets the loop put a line separator only between lines. Each line
        // ends with a space, for example "hrnA allow:read deny:write ".
        for (Iterator<String> hrnIterator = hrns.iterator(); hrnIterator.hasNext();) {
            String hrn = hrnIterator.next();
            response.append(hrn).append(" ");
            if (allowPermissions.containsKey(hrn)) {
                for (String action : allowPermissions.get(hrn)) {
                    response.append(ALLOW_EFFECT).append(":").append(action).append(" ");
                }
            }
            // Deny tokens always follow all of that HRN's allow tokens, whatever the order of the
            // original permissions.
            if (denyPermissions.containsKey(hrn)) {
                for (String action : denyPermissions.get(hrn)) {
                    response.append(DENY_EFFECT).append(":").append(action).append(" ");
                }
            }
            if (hrnIterator.hasNext()) {
                response.append(lineSeparator());
            }
        }
        return response.toString();
    }
}
