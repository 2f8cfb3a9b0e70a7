package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public interface PricingReportsApi extends ApiClient.Api {


  /**
   * 
   * Get detailed poricing report
   * Get detailed poricing CSV report
   * @param startDate  (required)
   * @param endDate  (required)
   * @return File
   */
  @RequestLine("GET /reports/pricing/detailed?start-date={startDate}&end-date={endDate}")
  @Headers({
    "Accept: application/json",
  })
  File getDetailedPricingReportsCSV(@Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

  /**
   * 
   * Get detailed poricing report
   * Note, this is equivalent to the other <code>getDetailedPricingReportsCSV</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link PricingReportsApi.GetDetailedPricingReportsCSVQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param startDate  (required)
   * @param endDate  (required)
   * @return File
   */
  @RequestLine("GET /reports/pricing/detailed?start-date={startDate}&end-date={endDate}")
  @Headers({
    "Accept: application/json",
  })
  File getDetailedPricingReportsCSV(@QueryMap(encoded=true) Map<String, Object> queryParams);
  
  /**
   * 
   * Get summarized poricing report
   * Get summarized poricing CSV report
   * @param startDate  (required)
   * @param endDate  (required)
   * @param type  (required)
   * @return File
   */
  @RequestLine("GET /reports/pricing/summarized?start-date={startDate}&end-date={endDate}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  File getSummarizedPricingReportsCSV(@Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate, @Param("type") String type);

  /**
   * 
   * Get summarized poricing report
   * Note, this is equivalent to the other <code>getSummarizedPricingReportsCSV</code> method,
   * but with the query parameters collected into a single <code>Map</code> parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link PricingReportsApi.GetSummarizedPricingReportsCSVQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param startDate  (required)
   * @param endDate  (required)
   * @param type  (required)
   * @return File
   */
  @RequestLine("GET /reports/pricing/summarized?start-date={startDate}&end-date={endDate}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  File getSummarizedPricingReportsCSV(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Map keys must be the hyphenated wire names. For example, startDate(...) stores its value under
   * "start-date". A key spelt startDate would be sent as a differently named parameter. Both dates
   * are documented as required, but nothing in this map checks that either one is set.
   */
  @SuppressWarnings("serial")
  static class GetDetailedPricingReportsCSVQueryParams extends HashMap<String, Object> {
    public GetDetailedPricingReportsCSVQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }
    
    public GetDetailedPricingReportsCSVQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Same rules as the detailed report builder, plus type. All three values are documented as
   * required, yet an unset one is simply missing from the map.
   */
  @SuppressWarnings("serial")
  static class GetSummarizedPricingReportsCSVQueryParams extends HashMap<String, Object> {
    public GetSummarizedPricingReportsCSVQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }
    
    public GetSummarizedPricingReportsCSVQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
    
    public GetSummarizedPricingReportsCSVQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }
}
