package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.CrossRealmTrust;
import com.here.platform.cli.aaa.group.management.model.CrossRealmTrustListWithPageToken;
import com.here.platform.cli.aaa.group.management.model.CrossRealmTrustRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface CrossRealmTrustsApi extends ApiClient.Api {

  /**
   * Update outgoing trust to a target realm/project
   *
   * @param sourceProjectOrRealm HRN identifying the source HERE platform asset (group, project, or
   *     realm) (required)
   * @param targetProjectOrRealm HRN identifying the target HERE platform asset (group, project, or
   *     realm) (required)
   * @param xCorrelationID Correlation ID to track the request (optional)
   * @return CrossRealmTrust
   */
  @RequestLine(
      "POST /crossRealmTrusts/sources/{sourceProjectOrRealm}/targets/{targetProjectOrRealm}")
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}"
  })
  CrossRealmTrust createCrossRealmTrust(
      @Param("sourceProjectOrRealm") String sourceProjectOrRealm,
      @Param("targetProjectOrRealm") String targetProjectOrRealm,
      @Param("xCorrelationID") String xCorrelationID,
      CrossRealmTrustRequest crossRealmTrustRequest);

  /**
   * Revoke outgoing trust for a target realm/project
   *
   * @param sourceProjectOrRealm HRN identifying the source HERE platform asset (group, project, or
   *     realm) (required)
   * @param targetProjectOrRealm HRN identifying the target HERE platform asset (group, project, or
   *     realm) (required)
   * @param xCorrelationID Correlation ID to track the request (optional)
   */
  @RequestLine(
      "DELETE /crossRealmTrusts/sources/{sourceProjectOrRealm}/targets/{targetProjectOrRealm}")
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  void deleteCrossRealmTrust(
      @Param("sourceProjectOrRealm") String sourceProjectOrRealm,
      @Param("targetProjectOrRealm") String targetProjectOrRealm,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get a specific outgoing trust between the source and target realm/project
   *
   * @param sourceProjectOrRealm HRN identifying the source HERE platform asset (group, project, or
   *     realm) (required)
   * @param targetProjectOrRealm HRN identifying the target HERE platform asset (group, project, or
   *     realm) (required)
   * @param xCorrelationID Correlation ID to track the request (optional)
   * @return CrossRealmTrust
   */
  @RequestLine("GET /crossRealmTrusts/sources/{sourceProjectOrRealm}/targets/{targetProjectOrRealm}")
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  CrossRealmTrust getCrossRealmTrust(
      @Param("sourceProjectOrRealm") String sourceProjectOrRealm,
      @Param("targetProjectOrRealm") String targetProjectOrRealm,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * List all source/target realm/project pairs owned by the current project
   *
   * @param sourceRealm The realm id of the source (optional)
   * @param targetRealm The realm id of the target (optional)
   * @param sourceProject The project id of the source (optional)
   * @param targetProject The project id of the target (optional)
   * @param pageToken To get the next page (optional)
   * @param limit Maximum number of items to return in a response (optional)
   * @param xCorrelationID Correlation ID to track the request (optional)
   * @return CrossRealmTrustListWithPageToken
   */
  @RequestLine(
      "GET /crossRealmTrusts?sourceRealm={sourceRealm}&targetRealm={targetRealm}&sourceProject={sourceProject}&targetProject={targetProject}&pageToken={pageToken}&limit={limit}")
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  CrossRealmTrustListWithPageToken getCrossRealmTrusts(
      @Param("sourceRealm") String sourceRealm,
      @Param("targetRealm") String targetRealm,
      @Param("sourceProject") String sourceProject,
      @Param("targetProject") String targetProject,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * List all source/target realm/project pairs owned by the current project
   *
   * <p>Note, this is equivalent to the other <code>getCrossRealmTrusts</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetCrossRealmTrustsQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param xCorrelationID Correlation ID to track the request (optional)
   * @return CrossRealmTrustListWithPageToken
   */
  @RequestLine(
      "GET /crossRealmTrusts?sourceRealm={sourceRealm}&targetRealm={targetRealm}&sourceProject={sourceProject}&targetProject={targetProject}&pageToken={pageToken}&limit={limit}")
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  CrossRealmTrustListWithPageToken getCrossRealmTrusts(
          @Param("xCorrelationID") String xCorrelationID,
          @QueryMap(encoded=true) Map<String,Object> queryParams);


  /**
   * Builds the query map for getCrossRealmTrusts. Only filters that are set are put in the map, so
   * any filter left out is simply absent from it. Setting a key twice keeps the last value, as
   * with any HashMap.
   */
  class GetCrossRealmTrustsQueryParams extends HashMap<String, Object> {
    
    /**
     * Each value is encoded when stored because the map is declared encoded=true, and Feign sends
     * it as is. Putting an unencoded value straight into the map would skip that step.
     */
    public GetCrossRealmTrustsQueryParams sourceRealm(final String value) {
      put("sourceRealm", EncodingUtils.encode(value));
      return this;
    }
    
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
     * The page token comes from the previous page's response and asks for the next page.
     */
    public GetCrossRealmTrustsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * Like the strings, the Integer passes through EncodingUtils.encode, so the map holds what
     * that call returns rather than the number itself.
     */
    public GetCrossRealmTrustsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

}
