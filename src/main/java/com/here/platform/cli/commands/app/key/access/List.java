/*
 * Lists the access keys of one application, optionally keeping only those whose enabled flag
 * matches --enabled. executeJson checks the app HRN, fetches one page of keys, filters them into a
 * keys array and records the longest HRN in maxKeyLength. formatJson reads that field to size its
 * table columns, so it relies on executeJson having run on the same instance. Quiet output prints
 * just the HRNs, one per line.
 */
package com.here.platform.cli.commands.app.key.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.AccessKey;
import com.here.platform.cli.aaa.authentication.model.AccessKeyPageWithToken;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.SafeMath;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists access keys for an application")
public class List extends NullScopedJsonCommand {
    private static String DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm";
    /**
     * One static SimpleDateFormat is shared by all instances; it formats in the default time zone
     * to minute precision.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);

    /**
     * Spacing added after the widest key, and doubled to give the width of the enabled column.
     */
    private static final int PAD = 5;

    @Parameter(description = "<app HRN>", arity = 1, required = true)
    private java.util.List<String> params;

    @Parameter(names = "--enabled", arity = 1, description = "Boolean option. If set to true - filters by enabled access keys. If not specified all keys are returned")
    private Boolean enabled;

    /**
     * Starts at 0 and only grows; with no matching keys, the key column is just PAD wide.
     */
    private int maxKeyLength;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        String appHrn = params.get(0);
        HRN.fromString(appHrn);

        AuthenticationClientFactory authenticationClientFactory =
                new AuthenticationClientFactory(context);
        ApplicationAccessKeyManagementApi applicationAccessKeyManagementApi =
                authenticationClientFactory.build(ApplicationAccessKeyManagementApi.class);

        // An empty query map sends no limit or pageToken, so one request is made and the page's
        // next token is not followed.
        AccessKeyPageWithToken page = applicationAccessKeyManagementApi.getAccessKeys(
                appHrn, null, null, Collections.<String,Object>emptyMap());

        JSONObject results = new JSONObject();
        JSONArray keys = new JSONArray();

        for (AccessKey accessKey : page.getItems()) {
            // A null enabled keeps every key; otherwise, for example, --enabled=false keeps only
            // keys whose getEnabled() equals false.
            if (enabled == null || accessKey.getEnabled().equals(enabled)) {
                maxKeyLength = Math.max(maxKeyLength, accessKey.getAccessKeyHrn().length());
                keys.put(toJSON(authenticationClientFactory.getObjectMapper(), accessKey));
            }
        }

        results.put("keys", keys);

        return results;
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        ArrayList<String> response = new ArrayList<>();

        for (Object hrnObj : result.getJSONArray("keys")) {
            JSONObject key = (JSONObject) hrnObj;
            response.add(key.getString("accessKeyHrn"));
        }

        // With no keys, this joins an empty list and returns an empty string.
        return String.join(System.lineSeparator(), response);
    }

    @Override
    protected String formatJson(JSONObject result) {
        StringBuilder response = new StringBuilder();
        JSONArray data = result.getJSONArray("keys");
        // For a widest HRN of 40 characters, keyPad is 45 and enabledPad is 10.
        int keyPad = SafeMath.addExact(maxKeyLength, PAD);
        int enabledPad = SafeMath.addExact(PAD, PAD);

        response
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("key", keyPad)))
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("enabled", enabledPad)))
            .append(ConsoleFormatHelper.bold("created"));

        for (Iterator iterator = data.iterator(); iterator.hasNext();) {
            // The separator is written before each row, so the header stays the first line and the
            // output has no trailing separator.
            response.append(System.lineSeparator());
            JSONObject key = (JSONObject) iterator.next();

            String accessKey = key.getString("accessKeyHrn");
            Boolean enabled = key.getBoolean("enabled");
            // The Date constructor below reads createdTime as epoch milliseconds.
            Long createdTimestamp = key.getLong("createdTime");

            response
                    .append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(accessKey, keyPad)))
                    .append(ConsoleFormatHelper.padRight(enabled.toString(), enabledPad))
                    .append(DATE_FORMAT.format(new Date(createdTimestamp)));

            if (!iterator.hasNext()) {
                break;
            }
        }

        return response.toString();
    }
}
