package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.AuditMetricsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feign client: each method becomes one HTTP call built from its RequestLine. The LocalDate
 * arguments of the positional method are expanded with toString, which gives the ISO YYYY-MM-DD
 * form the service asks for.
 */
public interface AuditMetricsApi extends ApiClient.Api {


  /**
   * Generate audit metrics report for all company’s clients
   * 
   * @param startDate Fetch records starting from this date. Format is YYYY-MM-DD. (required)
   * @param endDate Fetch records till this date. Format is YYYY-MM-DD. (required)
   * @return List&lt;AuditMetricsResponse&gt;
   */
  @RequestLine("GET /audit/metrics?start-date={startDate}&end-date={endDate}")
  @Headers({"Accept: application/json",})
  List<AuditMetricsResponse> dumpAuditMetrics(@Param("startDate") LocalDate startDate,
      @Param("endDate") LocalDate endDate);


  /**
   * Generate audit metrics report for all company’s clients
   * Note, this is equivalent to the other <code>dumpAuditMetrics</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DumpAuditMetricsQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>startDate - Fetch records starting from this date. Format is YYYY-MM-DD. (required)</li>
   * <li>endDate - Fetch records till this date. Format is YYYY-MM-DD. (required)</li>
   * </ul>
   * @return List&lt;AuditMetricsResponse&gt;
   */
  @RequestLine("GET /audit/metrics?start-date={startDate}&end-date={endDate}")
  @Headers({"Accept: application/json",})
  List<AuditMetricsResponse> dumpAuditMetrics(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A class to facilitate building up a set of query parameters for {@link AuditMetricsApi#dumpAuditMetrics}.
   */
  public class DumpAuditMetricsQueryParams extends HashMap<String, Object> {
    /**
     * Keys are the wire names start-date and end-date, not the startDate placeholder names,
     * because a query map's keys become the parameter names. Values are encoded here because the
     * map is declared encoded=true, so Feign sends them without encoding them again.
     */
    public DumpAuditMetricsQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }

    public DumpAuditMetricsQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }
}
