package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrust;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrustListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrustRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface CrossRealmTrustsApi extends ApiClient.Api {


  /**
   * Create trust.
   * Create a new cross-realm trust.
   * @param sourceProjectOrRealm Source project/realm identifier (required)
   * @param targetProjectOrRealm Target project/realm identifier (required)
   * @param xCorrelationID  (optional)
   * @param body  (required)
   * @return CrossRealmTrust
   */
  @RequestLine(value = "POST /crossRealmTrusts/sources/{sourceProjectOrRealm}/targets/{targetProjectOrRealm}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  CrossRealmTrust createCrossRealmTrust(@Param("sourceProjectOrRealm") String sourceProjectOrRealm, @Param("targetProjectOrRealm") String targetProjectOrRealm, @Param("xCorrelationID") String xCorrelationID, CrossRealmTrustRequest body);

  /**
   * Delete trust.
   * Delete a trust with the provided source and target projects/realms.
   * @param sourceProjectOrRealm Source project/realm identifier (required)
   * @param targetProjectOrRealm Target project/realm identifier (required)
   * @param xCorrelationID  (optional)
   */
  @RequestLine(value = "DELETE /crossRealmTrusts/sources/{sourceProjectOrRealm}/targets/{targetProjectOrRealm}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteCrossRealmTrust(@Param("sourceProjectOrRealm") String sourceProjectOrRealm, @Param("targetProjectOrRealm") String targetProjectOrRealm, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get trust.
   * Get single trust for provided source and target projects/realms.
   * @param sourceProjectOrRealm Source project/realm identifier (required)
   * @param targetProjectOrRealm Target project/realm identifier (required)
   * @param xCorrelationID  (optional)
   * @return CrossRealmTrust
   */
  @RequestLine(value = "GET /crossRealmTrusts/sources/{sourceProjectOrRealm}/targets/{targetProjectOrRealm}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  CrossRealmTrust getCrossRealmTrust(@Param("sourceProjectOrRealm") String sourceProjectOrRealm, @Param("targetProjectOrRealm") String targetProjectOrRealm, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List trusts.
   * Get all cross-realm trusts.
   * Note, this is equivalent to <code>getCrossRealmTrusts</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetCrossRealmTrustsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xCorrelationID  (optional)
   * @param queryParams The optional query parameters
   * @return CrossRealmTrustListWithPageToken
   */
  @RequestLine(value = "GET /crossRealmTrusts?sourceRealm={sourceRealm}&targetRealm={targetRealm}&sourceProject={sourceProject}&targetProject={targetProject}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  CrossRealmTrustListWithPageToken getCrossRealmTrusts(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List trusts.
   * Get all cross-realm trusts.
   * @param sourceRealm Source realm identifier (optional)
   * @param targetRealm Target realm identifier (optional)
   * @param sourceProject Source project identifier (optional)
   * @param targetProject Target project identifier (optional)
   * @param pageToken Page token (optional)
   * @param limit Maximum number of trusts to return in a single call (optional)
   * @param xCorrelationID  (optional)
   * @return CrossRealmTrustListWithPageToken
   */
  @RequestLine(value = "GET /crossRealmTrusts?sourceRealm={sourceRealm}&targetRealm={targetRealm}&sourceProject={sourceProject}&targetProject={targetProject}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  CrossRealmTrustListWithPageToken getCrossRealmTrusts(@Param("sourceRealm") String sourceRealm, @Param("targetRealm") String targetRealm, @Param("sourceProject") String sourceProject, @Param("targetProject") String targetProject, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);


  /**
   * Builder for the six optional query values of the map form of getCrossRealmTrusts. Values are
   * encoded on the way in because the map is declared encoded=true and Feign passes its entries
   * through as given. There is no setter for the correlation ID, since it travels as a header.
   */
  class GetCrossRealmTrustsQueryParams extends HashMap<String, Object> {
    /**
     * Realm and project filters use separate keys. Setting one does not clear another, so every
     * key that was set is sent.
     */
    public GetCrossRealmTrustsQueryParams sourceRealm(final String value) {
      put("sourceRealm", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stored encoded under the name used in the request line.
     */
    public GetCrossRealmTrustsQueryParams targetRealm(final String value) {
      put("targetRealm", EncodingUtils.encode(value));
      return this;
    }
    public GetCrossRealmTrustsQueryParams sourceProject(final String value) {
      put("sourceProject", EncodingUtils.encode(value));
      return this;
    }
    public GetCrossRealmTrustsQueryParams targetProject(final String value) {
      put("targetProject", EncodingUtils.encode(value));
      return this;
    }
    /**
     * A HashMap keeps one value per key, so a later token overwrites an earlier one.
     */
    public GetCrossRealmTrustsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key "limit" must match the request line. The Integer goes through the same encoder as
     * the strings.
     */
    public GetCrossRealmTrustsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
