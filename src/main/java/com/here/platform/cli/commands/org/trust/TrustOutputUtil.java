/*
 * Holds the JSON key names shared by Show and List, and builds the quiet one-line form of a trust.
 */
package com.here.platform.cli.commands.org.trust;

import org.json.JSONObject;

final class TrustOutputUtil {
  static final String SOURCE_PROJECT = "sourceProject";
  static final String TARGET_PROJECT = "targetProject";
  static final String SOURCE_REALM = "sourceRealm";
  static final String TARGET_REALM = "targetRealm";
  static final String REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT =
          "requiresLinkableResourceWithTargetProject";

  /**
   * For each side the project HRN is used when it is non-empty and the realm HRN otherwise, and
   * the two are joined by a comma. For example, project P with only realm R on the target gives
   * "P,R"; a side with neither key is left empty.
   */
  static String getQuietOutput(JSONObject item) {
    String sourceProject = item.optString(SOURCE_PROJECT);
    String targetProject = item.optString(TARGET_PROJECT);
    StringBuilder response = new StringBuilder();
    if (sourceProject.isEmpty()) {
      response.append(item.optString(SOURCE_REALM));
    } else {
      response.append(sourceProject);
    }
    response.append(",");
    if (targetProject.isEmpty()) {
      response.append(item.optString(TARGET_REALM));
    } else {
      response.append(targetProject);
    }
    return response.toString();
  }
}
