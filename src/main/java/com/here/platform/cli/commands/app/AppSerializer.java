/*
 * Turns app models into org.json objects, using key names from AppProperties. Two overloads take
 * the full App and the AppInfo list item and write the same six keys. A third overload adds
 * trusted-domain status and roles on top of the App form, and serializeApps wraps a list under
 * apps.
 */
package com.here.platform.cli.commands.app;

import com.here.platform.cli.aaa.authentication.model.App;
import com.here.platform.cli.aaa.authentication.model.AppInfo;

import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppSerializer {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AppSerializer() {

    }

    @NotNull
    static JSONObject serializeApp(App result) {
        JSONObject results = new JSONObject();
        // The App's client ID is stored under appId, and the status enum is reduced to its value.
        // org.json drops a key when put is given null, so missing fields vanish from the output
        // instead of appearing as null.
        results.put(AppProperties.APP_ID.toString(), result.getClientId());
        results.put(AppProperties.HRN.toString(), result.getHrn());
        results.put(AppProperties.NAME.toString(), result.getName());
        results.put(AppProperties.DESCRIPTION.toString(), result.getDescription());
        results.put(AppProperties.STATUS.toString(), result.getStatus().getValue());
        results.put(AppProperties.APP_CREATION_ENABLED.toString(), result.getAppCreationEnabled());
        return results;
    }

    @NotNull
    static JSONObject serializeApp(App app, boolean trustedDomainsEnabledStatus, java.util.List<String> roles) {
        return serializeApp(app)
                .put(AppProperties.TRUSTED_DOMAINS_ENABLED.toString(),
                        trustedDomainsEnabledStatus)
                .put(AppProperties.ROLES.toString(), roles);
    }

    @NotNull
    static JSONObject serializeApp(AppInfo result) {
        JSONObject results = new JSONObject();
        // For AppInfo, the ID comes from getId and the status object is put as it is.
        results.put(AppProperties.APP_ID.toString(), result.getId());
        results.put(AppProperties.HRN.toString(), result.getHrn());
        results.put(AppProperties.NAME.toString(), result.getName());
        results.put(AppProperties.DESCRIPTION.toString(), result.getDescription());
        results.put(AppProperties.STATUS.toString(), result.getStatus());
        results.put(AppProperties.APP_CREATION_ENABLED.toString(), result.getAppCreationEnabled());
        return results;
    }

    @NotNull
    static JSONObject serializeApps(java.util.List<AppInfo> appInfoList) {
        JSONObject results = new JSONObject();
        JSONArray apps = new JSONArray(appInfoList.stream().map(AppSerializer::serializeApp).collect(Collectors.toList()));
        results.put("apps", apps);
        return results;
    }
}
