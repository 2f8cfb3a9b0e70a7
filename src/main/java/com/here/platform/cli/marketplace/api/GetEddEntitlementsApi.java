package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.EDDProductPageResponse;
import com.here.platform.cli.marketplace.model.FileResponse;
import com.here.platform.cli.marketplace.model.FlexeraRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface GetEddEntitlementsApi extends ApiClient.Api {


  /**
   * 
   * Get EDD entitleable products
   * List EDD entitleable products, also can be found through searching.
   * Note, this is equivalent to the other <code>getEDDProducts</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEddEntitlementsApi.GetEDDProductsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param page The page number of a search result, used for pagination. (optional)
   * @param q Filter EDD products with q parameter. (optional)
   * @param flexeraRequest FlexeraRequest (required)
   * @return EDDProductPageResponse
   */
  @RequestLine("POST /flexera/products?page={page}&q={q}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  EDDProductPageResponse getEDDProducts(FlexeraRequest flexeraRequest,  @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Get EDD entitleable products
   * List EDD entitleable products, also can be found through searching.
   * @param page The page number of a search result, used for pagination. (optional)
   * @param q Filter EDD products with q parameter. (optional)
   * @param flexeraRequest FlexeraRequest (required)
   * @return EDDProductPageResponse
   */
  @RequestLine("POST /flexera/products?page={page}&q={q}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  EDDProductPageResponse getEDDProducts(@Param("page") Integer page, @Param("q") String q, FlexeraRequest flexeraRequest);

  /**
   * 
   * Get the files related to a specific product.
   * Note, this is equivalent to the other <code>getEDDFiles</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEddEntitlementsApi.GetEDDFilesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param productId The product&#39;s ID. (required)
   * @param offset Offset of the search page. (optional)
   * @param limit Number of items on the search result page. (optional)
   * @param flexeraRequest FlexeraRequest (required)
   * @return FileResponse
   */
  @RequestLine("POST /flexera/products/{productId}/files?offset={offset}&limit={limit}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  FileResponse getEDDFiles(@Param("productId") String productId, FlexeraRequest flexeraRequest,  @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * 
   * Get the files related to a specific product.
   * 
   * @param productId The product&#39;s ID. (required)
   * @param offset Offset of the search page. (optional)
   * @param limit Number of items on the search result page. (optional)
   * @param flexeraRequest FlexeraRequest (required)
   * @return FileResponse
   */
  @RequestLine("POST /flexera/products/{productId}/files?offset={offset}&limit={limit}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  FileResponse getEDDFiles(@Param("productId") String productId, @Param("offset") Integer offset, @Param("limit") Integer limit, FlexeraRequest flexeraRequest);


  /**
   * Builds the query map for the map form of getEDDFiles. That map is declared with encoded=true,
   * so Feign sends its values without encoding them again. Each setter therefore stores the
   * EncodingUtils.encode result, not the raw value. Calling a setter twice keeps only the last
   * value, and a setter never called leaves its key out of the map.
   */
  @SuppressWarnings("serial")
  static class GetEDDFilesQueryParams extends HashMap<String, Object> {
    /**
     * The keys must match the query names in the request line exactly, here offset and limit.
     */
    public GetEDDFilesQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    
    public GetEDDFilesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Same pattern for getEDDProducts, with page and q as keys. Values are stored encoded, and the
   * last call to a setter wins. HashMap is Serializable and no serialVersionUID is declared, hence
   * the suppressed warning.
   */
  @SuppressWarnings("serial")
  static class GetEDDProductsQueryParams extends HashMap<String, Object> {
    public GetEDDProductsQueryParams page(final Integer value) {
      put("page", EncodingUtils.encode(value));
      return this;
    }
    
    public GetEDDProductsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
  }
}
