package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.MarketplaceCatalogListResponse;
import com.here.platform.cli.marketplace.model.MarketplaceCatalogResponse;
import com.here.platform.cli.marketplace.model.ModifyCatalogRequest;
import com.here.platform.cli.marketplace.model.SingleTaskResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feign client for Marketplace catalogs. Most operations come in asProvider and asConsumer forms,
 * and getCatalogs without a suffix is the asProvider listing. Each list query has a positional
 * form and a query-map form that send the same parameters.
 */
public interface DataCatalogApi extends ApiClient.Api {


  /**
   * Get details of a single catalog in ‘asConsumer’ mode.
   * 
   * @param resourceHrn HRN identifying the Marketplace product. (required)
   * @return MarketplaceCatalogResponse
   */
  @RequestLine("GET /catalogs/{resourceHrn}/asConsumer")
  @Headers({"Accept: application/json",})
  MarketplaceCatalogResponse getCatalogAsConsumer(@Param("resourceHrn") String resourceHrn);


  /**
   * Get details of a single catalog in ‘asProvider’ mode.
   * 
   * @param resourceHrn HRN identifying the Marketplace product. (required)
   * @return MarketplaceCatalogResponse
   */
  @RequestLine("GET /catalogs/{resourceHrn}/asProvider")
  @Headers({"Accept: application/json",})
  MarketplaceCatalogResponse getCatalogAsProvider(@Param("resourceHrn") String resourceHrn);


  /**
   * List of catalogs in ‘asProvider’ mode
   * 
   * @param marketplaceReadyOnly Filters catalogs which are market ready (optional)
   * @param q Search parameters (optional)
   * @param hrn Filters based on HRN (optional)
   * @return MarketplaceCatalogListResponse
   */
  @RequestLine("GET /catalogs?marketplaceReadyOnly={marketplaceReadyOnly}&q={q}&hrn={hrn}")
  @Headers({"Accept: application/json",})
  MarketplaceCatalogListResponse getCatalogs(@Param("marketplaceReadyOnly") Boolean marketplaceReadyOnly,
      @Param("q") List<String> q, @Param("hrn") List<String> hrn);


  /**
   * List of catalogs in ‘asProvider’ mode
   * Note, this is equivalent to the other <code>getCatalogs</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetCatalogsQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>marketplaceReadyOnly - Filters catalogs which are market ready (optional)</li>
   * <li>q - Search parameters (optional)</li>
   * <li>hrn - Filters based on HRN (optional)</li>
   * </ul>
   * @return MarketplaceCatalogListResponse
   */
  @RequestLine("GET /catalogs?marketplaceReadyOnly={marketplaceReadyOnly}&q={q}&hrn={hrn}")
  @Headers({"Accept: application/json",})
  MarketplaceCatalogListResponse getCatalogs(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A class to facilitate building up a set of query parameters for {@link DataCatalogApi#getCatalogs}.
   */
  public class GetCatalogsQueryParams extends HashMap<String, Object> {
    /**
     * The Boolean is encoded before storage because the map is sent with encoded=true. If this is
     * never called, the key is simply absent from the map.
     */
    public GetCatalogsQueryParams marketplaceReadyOnly(final Boolean value) {
      put("marketplaceReadyOnly", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The "multi" format is the OpenAPI repeated-parameter style, so a list of two terms becomes
     * q=a&q=b instead of one joined value.
     */
    public GetCatalogsQueryParams q(final List<String> value) {
      put("q", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }

    /**
     * Each HRN in the list becomes its own hrn parameter, the same way as q.
     */
    public GetCatalogsQueryParams hrn(final List<String> value) {
      put("hrn", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }

  /**
   * List of catalogs in ‘asConsumer’ mode
   * 
   * @param marketplaceReadyOnly Filters catalogs which are market ready (optional)
   * @param q Search parameters (optional)
   * @param hrn Filters based on HRN (optional)
   * @return MarketplaceCatalogListResponse
   */
  @RequestLine("GET /catalogs/asConsumer?marketplaceReadyOnly={marketplaceReadyOnly}&q={q}&hrn={hrn}")
  @Headers({"Accept: application/json",})
  MarketplaceCatalogListResponse getCatalogsAsConsumer(@Param("marketplaceReadyOnly") Boolean marketplaceReadyOnly,
      @Param("q") List<String> q, @Param("hrn") List<String> hrn);


  /**
   * List of catalogs in ‘asConsumer’ mode
   * Note, this is equivalent to the other <code>getCatalogsAsConsumer</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetCatalogsAsConsumerQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>marketplaceReadyOnly - Filters catalogs which are market ready (optional)</li>
   * <li>q - Search parameters (optional)</li>
   * <li>hrn - Filters based on HRN (optional)</li>
   * </ul>
   * @return MarketplaceCatalogListResponse
   */
  @RequestLine("GET /catalogs/asConsumer?marketplaceReadyOnly={marketplaceReadyOnly}&q={q}&hrn={hrn}")
  @Headers({"Accept: application/json",})
  MarketplaceCatalogListResponse getCatalogsAsConsumer(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A class to facilitate building up a set of query parameters for {@link DataCatalogApi#getCatalogsAsConsumer}.
   */
  public class GetCatalogsAsConsumerQueryParams extends HashMap<String, Object> {
    /**
     * Uses the same keys and encodings as GetCatalogsQueryParams. Both builders are plain HashMap
     * subclasses, so either one fits a Map parameter.
     */
    public GetCatalogsAsConsumerQueryParams marketplaceReadyOnly(final Boolean value) {
      put("marketplaceReadyOnly", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Repeated q parameters, as in the asProvider builder.
     */
    public GetCatalogsAsConsumerQueryParams q(final List<String> value) {
      put("q", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }

    public GetCatalogsAsConsumerQueryParams hrn(final List<String> value) {
      put("hrn", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }

  /**
   * Update the catalog for publishing on Marketplace.
   * 
   * @param resourceHrn HRN identifying the Marketplace product. (required)
   * @param modifyCatalogRequest The details of the catalog to be updated. (required)
   * @return SingleTaskResponse
   */
  @RequestLine("PUT /catalogs/{resourceHrn}")
  @Headers({"Content-Type: application/json","Accept: application/json",})
  SingleTaskResponse putCatalog(@Param("resourceHrn") String resourceHrn,
      ModifyCatalogRequest modifyCatalogRequest);


  /**
   * Verify if catalog is ready for publishing.
   * 
   * @param resourceHrn HRN identifying the Marketplace product. (required)
   * @return List&lt;String&gt;
   */
  @RequestLine("GET /catalogs/verifyMarketplaceReady?resourceHrn={resourceHrn}")
  @Headers({"Accept: application/json",})
  List<String> verifyMarketplaceReady(@Param("resourceHrn") String resourceHrn);


  /**
   * Verify if catalog is ready for publishing.
   * Note, this is equivalent to the other <code>verifyMarketplaceReady</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link VerifyMarketplaceReadyQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>resourceHrn - HRN identifying the Marketplace product. (required)</li>
   * </ul>
   * @return List&lt;String&gt;
   */
  @RequestLine("GET /catalogs/verifyMarketplaceReady?resourceHrn={resourceHrn}")
  @Headers({"Accept: application/json",})
  List<String> verifyMarketplaceReady(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A class to facilitate building up a set of query parameters for {@link DataCatalogApi#verifyMarketplaceReady}.
   */
  public class VerifyMarketplaceReadyQueryParams extends HashMap<String, Object> {
    /**
     * resourceHrn is a query parameter here, unlike the path segment in getCatalogAsProvider and
     * putCatalog. It is therefore encoded as a query value before it enters the encoded=true map.
     */
    public VerifyMarketplaceReadyQueryParams resourceHrn(final String value) {
      put("resourceHrn", EncodingUtils.encode(value));
      return this;
    }
  }
}
