/*
 * Feign client for listing the entities that hold grants on a resource, optionally including
 * cross-realm grants. The first listGrants takes each query value as its own argument; the second
 * fills the same URL from a map. ListGrantsQueryParams builds that map with chainable setters that
 * encode each value before storing it.
 */
package com.here.platform.cli.commands.group;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.EntityGrantsCrossRealm;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface CrossRealmGrantsApi extends ApiClient.Api {

  /**
   * decodeSlash = false keeps slashes that are encoded inside resourceHrn from being decoded back
   * into path separators.
   */
  @RequestLine(
      value =
          "GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&includeCrossRealmGrants={includeCrossRealmGrants}&pageToken={pageToken}&count={count}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrantsCrossRealm listGrants(
      @Param("resourceHrn") String resourceHrn,
      @Param("entityType") String entityType,
      @Param("includeCrossRealmGrants") Boolean includeCrossRealmGrants,
      @Param("pageToken") String pageToken,
      @Param("count") Integer count);

  /**
   * Same endpoint, with query values supplied by a map; encoded = true tells Feign that the values
   * are already encoded, which the setters below ensure.
   */
  @RequestLine(
      value =
          "GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&includeCrossRealmGrants={includeCrossRealmGrants}&pageToken={pageToken}&count={count}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrantsCrossRealm listGrants(
      @Param("resourceHrn") String resourceHrn,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * A builder for the map form of listGrants: each setter stores the encoded value under its query
   * name and returns this for chaining.
   */
  class ListGrantsQueryParams extends HashMap<String, Object> {
    public ListGrantsQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }

    public ListGrantsQueryParams includeCrossRealmGrants(final Boolean value) {
      put("includeCrossRealmGrants", EncodingUtils.encode(value));
      return this;
    }

    public ListGrantsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public ListGrantsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }
}
