package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.AuditRecordsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feign client for audit records. The delete and the full listing use the providerReport path,
 * while the dated query uses clientReport. The delete returns nothing, so a failed response shows
 * up only as an exception from Feign's error decoder.
 */
public interface AuditRecordsApi extends ApiClient.Api {


  /**
   * Deleting audit record of the customer related to the user_id belonging to the company
   * 
   * @param userId Id of the user whose audit records will be deleted. (required)
   */
  @RequestLine("DELETE /audit/providerReport/{userId}")
  @Headers({"Accept: application/json",})
  void deleteAuditRecordsByProvider(@Param("userId") String userId);


  /**
   * Get audit events for provider, downloaded as JSON file.
   * 
   * @param startDate Fetch records starting from this date. Format is YYYY-MM-DD. (required)
   * @param endDate Fetch records till this date. Format is YYYY-MM-DD. (required)
   * @return List&lt;AuditRecordsResponse&gt;
   */
  @RequestLine("GET /audit/clientReport?start-date={startDate}&end-date={endDate}")
  @Headers({"Accept: application/json",})
  List<AuditRecordsResponse> getAppAuditRecordsJson(@Param("startDate") LocalDate startDate,
      @Param("endDate") LocalDate endDate);


  /**
   * Get audit events for provider, downloaded as JSON file.
   * Note, this is equivalent to the other <code>getAppAuditRecordsJson</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetAppAuditRecordsJsonQueryParams} class that allows for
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
   * @return List&lt;AuditRecordsResponse&gt;
   */
  @RequestLine("GET /audit/clientReport?start-date={startDate}&end-date={endDate}")
  @Headers({"Accept: application/json",})
  List<AuditRecordsResponse> getAppAuditRecordsJson(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A class to facilitate building up a set of query parameters for {@link AuditRecordsApi#getAppAuditRecordsJson}.
   */
  public class GetAppAuditRecordsJsonQueryParams extends HashMap<String, Object> {
    /**
     * Keys are the wire names start-date and end-date, which the query map sends as parameter
     * names. Each date is encoded before storage because the map is declared encoded=true.
     */
    public GetAppAuditRecordsJsonQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Both dates are marked required, yet nothing in this builder makes the caller set both.
     */
    public GetAppAuditRecordsJsonQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get all audit events for provider
   * 
   * @return List&lt;AuditRecordsResponse&gt;
   */
  @RequestLine("GET /audit/providerReport")
  @Headers({"Accept: application/json",})
  List<AuditRecordsResponse> getAuditRecords();

}
