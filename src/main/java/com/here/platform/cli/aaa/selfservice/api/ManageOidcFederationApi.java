package com.here.platform.cli.aaa.selfservice.api;

import com.here.platform.cli.aaa.selfservice.ApiClient;
import com.here.platform.cli.aaa.selfservice.EncodingUtils;
import com.here.platform.cli.aaa.selfservice.model.OidcFederationRegistrationRequest;
import com.here.platform.cli.aaa.selfservice.model.OidcFederationResponse;
import com.here.platform.cli.aaa.selfservice.model.OidcFederations;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for an application's OIDC federations. The listing pages by cursor: pass the
 * pageToken from the previous page to fetch the next one, and use count to cap the results per
 * page. clientId is a path variable, so the map form of getOidcFederations still takes it as its
 * own argument.
 */
public interface ManageOidcFederationApi extends ApiClient.Api {


  /**
   * Deregister an OIDC federation of an application
   * @param clientId Unique identifier of the resource. (required)
   * @param oidcFederationId Unique identifier of the OIDC federation. (required)
   */
  @RequestLine("DELETE /app/{clientId}/oidcFederations/{oidcFederationId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteOidcFederation(@Param("clientId") String clientId, @Param("oidcFederationId") String oidcFederationId);


  /**
   * Get an OIDC federation of an application
   * @param clientId Unique identifier of the resource. (required)
   * @param oidcFederationId Unique identifier of the OIDC federation. (required)
   * @return OidcFederationResponse
   */
  @RequestLine("GET /app/{clientId}/oidcFederations/{oidcFederationId}")
  @Headers({
    "Accept: application/json",
  })
  OidcFederationResponse getOidcFederation(@Param("clientId") String clientId, @Param("oidcFederationId") String oidcFederationId);


  /**
   * Get list of all OIDC federations of an application
   * @param clientId Unique identifier of the resource. (required)
   * @param pageToken An optional pageToken parameter to use as a cursor for the next page of results. (optional)
   * @param count The maximum number of results to return per page. (optional)
   * @return OidcFederations
   */
  @RequestLine("GET /app/{clientId}/oidcFederations?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  OidcFederations getOidcFederations(@Param("clientId") String clientId, @Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * Get list of all OIDC federations of an application
   * Note, this is equivalent to the other <code>getOidcFederations</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetOidcFederationsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams The optional query parameters, already encoded
   * <p><b>pageToken - </b>An optional pageToken parameter to use as a cursor for the next page of results.</p>
   * <p><b>count - </b>The maximum number of results to return per page.</p>
   * @return OidcFederations
   */
  @RequestLine("GET /app/{clientId}/oidcFederations?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  OidcFederations getOidcFederations(@Param("clientId") String clientId, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Register an OIDC federation to an application
   * @param clientId Unique identifier of the resource. (required)
   * @param body  (optional)
   * @return OidcFederationResponse
   */
  @RequestLine("POST /app/{clientId}/oidcFederations")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  OidcFederationResponse registerOidcFederation(@Param("clientId") String clientId, OidcFederationRegistrationRequest  body);

  /**
   * Fluent builder for the query map. Keys must match the names in the request line. Values are
   * encoded here because the map is passed with encoded=true. Setting a key twice keeps only the
   * last value.
   */
  class GetOidcFederationsQueryParams extends HashMap<String, Object>{
    public GetOidcFederationsQueryParams pageToken(final String value) {
        // The token comes from a previous page and is sent exactly as given, apart from encoding.
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetOidcFederationsQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
}
}
