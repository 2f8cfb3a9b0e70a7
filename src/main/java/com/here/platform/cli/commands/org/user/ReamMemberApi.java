/*
 * Declares the Feign client for listing realm members. Both methods call the same members path and
 * differ only in the fixed entityType value, user or app. The two methods return page classes from
 * different packages. Because decodeSlash is false, slashes in the expanded realm HRN stay encoded
 * instead of being decoded back into path separators.
 */
package com.here.platform.cli.commands.org.user;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.model.RealmMemberPageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.Map;

public interface ReamMemberApi extends ApiClient.Api {

  /**
   * Used by the user list command with the realm HRN, and with a query map built by the page
   * spliterator.
   */
  @RequestLine(
      value = "GET /realms/{realm}/members?pageToken={pageToken}&count={count}&entityType=user",
      decodeSlash = false)
  @Headers({"Accept: application/json"})
  RealmMemberPageWToken getRealmUsers(
      @Param("realm") String realmHRN, @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Returns the page type from the apiclient package, not the model type that getRealmUsers
   * returns.
   */
  @RequestLine(
      value = "GET /realms/{realm}/members?pageToken={pageToken}&count={count}&entityType=app",
      decodeSlash = false)
  @Headers({"Accept: application/json"})
  com.here.platform.cli.apiclient.RealmMemberPageWToken getRealmApps(
      @Param("realm") String realmHRN, @QueryMap(encoded = true) Map<String, Object> queryParams);
}
