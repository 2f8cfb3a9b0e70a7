/*
 * Turns an AppDefaultScope response into a JSONObject keyed by the AppDefaultScopeProperties
 * names.
 */
package com.here.platform.cli.commands.app.scope;

import static com.here.platform.cli.commands.app.scope.AppDefaultScopeProperties.ALWAYS_PROJECT_SCOPE;
import static com.here.platform.cli.commands.app.scope.AppDefaultScopeProperties.IS_RESTRICTED;
import static com.here.platform.cli.commands.app.scope.AppDefaultScopeProperties.SCOPE;

import com.here.platform.cli.aaa.authentication.model.AppDefaultScope;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AppDefaultScopeUtil {

  @NotNull
  static JSONObject serializeAppDefaultScope(AppDefaultScope result) {
    final JSONObject results = new JSONObject();
    // With org.json, putting a null value leaves the key absent, so Show's optString readers then
    // print an empty string for it.
    results.put(SCOPE.toString(), result.getScope());
    results.put(IS_RESTRICTED.toString(), result.getIsRestricted());
    results.put(ALWAYS_PROJECT_SCOPE.toString(), result.getAlwaysProjectScope());
    return results;
  }
}
