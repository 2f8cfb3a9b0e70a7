package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.MarketplaceDetailedMetricsReportResponse;
import com.here.platform.cli.marketplace.model.SummarizedReportResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ReportApi extends ApiClient.Api {

  /**
   * Get a detailed report of all usages for a specific subscription, in JSON format
   *
   * @param subscriptionId  (required)
   * @param startDate  (required)
   * @param endDate  (required)
   */
  @RequestLine("GET /reports/asConsumer/detailedMetrics?subscription-id={subscriptionId}&start-date={startDate}&end-date={endDate}")
  @Headers({
    "Accept: application/json",
  })
  List<MarketplaceDetailedMetricsReportResponse> getConsumerDetailedMetricsReport(@Param("subscriptionId") Integer subscriptionId, @Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

  /**
   * Get a detailed report of all usages for a specific subscription, in JSON format
   *
   * Note, this is equivalent to the other <code>getConsumerDetailedMetricsReport</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetConsumerDetailedMetricsReportQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParamMap Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:<ul>
   * <li>subscriptionId - (required)</li>
   * <li>startDate - (required)</li>
   * <li>endDate - (required)</li></ul>
   */
  @RequestLine("GET /reports/asConsumer/detailedMetrics?subscription-id={subscriptionId}&start-date={startDate}&end-date={endDate}")
  @Headers({
    "Accept: application/json",
  })
  List<MarketplaceDetailedMetricsReportResponse> getConsumerDetailedMetricsReport(@QueryMap(encoded=true) Map<String, Object> queryParamMap);

  /**
   * Get a detailed report, as a CSV file
   *
   * @param subscriptionId  (required)
   * @param providerRealm  (required)
   * @param startDate  (required)
   * @param endDate  (required)
   */
  @RequestLine("GET /reports/asConsumer/detailedMetrics/csv?subscription-id={subscriptionId}&provider-realm={providerRealm}&start-date={startDate}&end-date={endDate}")
  @Headers({
    "Accept: application/json",
  })
  File getConsumerDetailedMetricsReportsCsv(@Param("subscriptionId") Integer subscriptionId, @Param("providerRealm") Integer providerRealm, @Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

  /**
   * Get a detailed report, as a CSV file
   *
   * Note, this is equivalent to the other <code>getConsumerDetailedMetricsReportsCsv</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetConsumerDetailedMetricsReportsCsvQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParamMap Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:<ul>
   * <li>subscriptionId - (required)</li>
   * <li>providerRealm - (required)</li>
   * <li>startDate - (required)</li>
   * <li>endDate - (required)</li></ul>
   */
  @RequestLine("GET /reports/asConsumer/detailedMetrics/csv?subscription-id={subscriptionId}&provider-realm={providerRealm}&start-date={startDate}&end-date={endDate}")
  @Headers({
    "Accept: application/json",
  })
  File getConsumerDetailedMetricsReportsCsv(@QueryMap(encoded=true) Map<String, Object> queryParamMap);

  /**
   * Get summarized report for a subscription
   *
   * @param subscriptionId  (required)
   */
  @RequestLine("GET /reports/asConsumer/summarizedMetrics?subscription-id={subscriptionId}")
  @Headers("Accept: application/json")
  SummarizedReportResponse getConsumerSummarizedMetricsReports(@Param("subscriptionId") Integer subscriptionId);

  /**
   * Get summarized report for a subscription
   *
   * Note, this is equivalent to the other <code>getConsumerSummarizedMetricsReports</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetConsumerSummarizedMetricsReportsQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParamMap Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:<ul>
   * <li>subscriptionId - (required)</li></ul>
   */
  @RequestLine("GET /reports/asConsumer/summarizedMetrics?subscription-id={subscriptionId}")
  @Headers("Accept: application/json")
  SummarizedReportResponse getConsumerSummarizedMetricsReports(@QueryMap(encoded=true) Map<String, Object> queryParamMap);

  /**
   * Get summarized report as a CSV file
   *
   */
  @RequestLine("GET /reports/asConsumer/summarizedMetrics/csv")
  @Headers("Accept: application/json")
  File getConsumerSummarizedMetricsReportsCsv();

  /**
   * Get detailed country report, as a CSV file
   *
   */
  @RequestLine("GET /reports/country/detailed")
  @Headers("Accept: application/json")
  File getProviderDetailedCountryMetricsReportsCsv();

  /**
   * Get a detailed report of all usages for a specific subscription, in JSON format
   *
   * @param subscriptionId  (required)
   * @param startDate  (required)
   * @param endDate  (required)
   */
  @RequestLine("GET /reports/asProvider/detailedMetrics?subscription-id={subscriptionId}&start-date={startDate}&end-date={endDate}")
  @Headers("Accept: application/json")
  List<MarketplaceDetailedMetricsReportResponse> getProviderDetailedMetricsReport(@Param("subscriptionId") Integer subscriptionId, @Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

  /**
   * Get a detailed report of all usages for a specific subscription, in JSON format
   *
   * Note, this is equivalent to the other <code>getProviderDetailedMetricsReport</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetProviderDetailedMetricsReportQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParamMap Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:<ul>
   * <li>subscriptionId - (required)</li>
   * <li>startDate - (required)</li>
   * <li>endDate - (required)</li></ul>
   */
  @RequestLine("GET /reports/asProvider/detailedMetrics?subscription-id={subscriptionId}&start-date={startDate}&end-date={endDate}")
  @Headers("Accept: application/json")
  List<MarketplaceDetailedMetricsReportResponse> getProviderDetailedMetricsReport(@QueryMap(encoded=true) Map<String, Object> queryParamMap);

  /**
   * Get a detailed report, as a CSV file
   *
   * @param subscriptionId  (required)
   * @param consumerRealm  (required)
   * @param startDate  (required)
   * @param endDate  (required)
   */
  @RequestLine("GET /reports/asProvider/detailedMetrics/csv?subscription-id={subscriptionId}&consumer-realm={consumerRealm}&start-date={startDate}&end-date={endDate}")
  @Headers("Accept: application/json")
  File getProviderDetailedMetricsReportsCsv(@Param("subscriptionId") Integer subscriptionId, @Param("consumerRealm") Integer consumerRealm, @Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

  /**
   * Get a detailed report, as a CSV file
   *
   * Note, this is equivalent to the other <code>getProviderDetailedMetricsReportsCsv</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetProviderDetailedMetricsReportsCsvQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParamMap Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:<ul>
   * <li>subscriptionId - (required)</li>
   * <li>consumerRealm - (required)</li>
   * <li>startDate - (required)</li>
   * <li>endDate - (required)</li></ul>
   */
  @RequestLine("GET /reports/asProvider/detailedMetrics/csv?subscription-id={subscriptionId}&consumer-realm={consumerRealm}&start-date={startDate}&end-date={endDate}")
  @Headers("Accept: application/json")
  File getProviderDetailedMetricsReportsCsv(@QueryMap(encoded=true) Map<String, Object> queryParamMap);

  /**
   * Get summarized report for a subscription
   *
   * @param subscriptionId  (required)
   */
  @RequestLine("GET /reports/asProvider/summarizedMetrics?subscription-id={subscriptionId}")
  @Headers("Accept: application/json")
  SummarizedReportResponse getProviderSummarizedMetricsReports(@Param("subscriptionId") Integer subscriptionId);

  /**
   * Get summarized report for a subscription
   *
   * Note, this is equivalent to the other <code>getProviderSummarizedMetricsReports</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetProviderSummarizedMetricsReportsQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParamMap Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:<ul>
   * <li>subscriptionId - (required)</li></ul>
   */
  @RequestLine("GET /reports/asProvider/summarizedMetrics?subscription-id={subscriptionId}")
  @Headers("Accept: application/json")
  SummarizedReportResponse getProviderSummarizedMetricsReports(@QueryMap(encoded=true) Map<String, Object> queryParamMap);

  /**
   * Get summarized report as a CSV file
   *
   */
  @RequestLine("GET /reports/asProvider/summarizedMetrics/csv")
  @Headers("Accept: application/json")
  File getProviderSummarizedMetricsReportsCsv();

  /**
   * Fluent builder that is itself the query map passed to the map overload of
   * getConsumerDetailedMetricsReport. Keys are the hyphenated names as they appear on the wire,
   * not the camelCase template names listed in the interface docs.
   */
  class GetConsumerDetailedMetricsReportQueryParams extends HashMap<String, Object> {
    /**
     * Each setter returns this so calls can be chained. Calling a setter again replaces the
     * earlier value, because HashMap.put overwrites the key.
     */
    public GetConsumerDetailedMetricsReportQueryParams subscriptionId(final Integer value) {
      // The map overload is declared with encoded=true, so Feign sends values as given. Each value
      // therefore passes through EncodingUtils.encode here; a value put into the map directly
      // would go out without that encoding.
      put("subscription-id", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Dates go through the same helper, so their text form is whatever EncodingUtils.encode
     * produces for a LocalDate.
     */
    public GetConsumerDetailedMetricsReportQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }
    public GetConsumerDetailedMetricsReportQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the map overload of getConsumerDetailedMetricsReportsCsv. It adds "provider-realm"
   * to the keys used by the JSON detailed report.
   */
  class GetConsumerDetailedMetricsReportsCsvQueryParams extends HashMap<String, Object> {
    public GetConsumerDetailedMetricsReportsCsvQueryParams subscriptionId(final Integer value) {
      put("subscription-id", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key must stay "provider-realm", matching the query name in that endpoint's request line.
     */
    public GetConsumerDetailedMetricsReportsCsvQueryParams providerRealm(final Integer value) {
      put("provider-realm", EncodingUtils.encode(value));
      return this;
    }
    public GetConsumerDetailedMetricsReportsCsvQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }
    public GetConsumerDetailedMetricsReportsCsvQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getConsumerSummarizedMetricsReports. That endpoint takes only the subscription id.
   */
  class GetConsumerSummarizedMetricsReportsQueryParams extends HashMap<String, Object> {
    public GetConsumerSummarizedMetricsReportsQueryParams subscriptionId(final Integer value) {
      put("subscription-id", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getProviderDetailedMetricsReport. It uses the same keys as the consumer variant;
   * only the target path differs.
   */
  class GetProviderDetailedMetricsReportQueryParams extends HashMap<String, Object> {
    public GetProviderDetailedMetricsReportQueryParams subscriptionId(final Integer value) {
      put("subscription-id", EncodingUtils.encode(value));
      return this;
    }
    public GetProviderDetailedMetricsReportQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }
    public GetProviderDetailedMetricsReportQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getProviderDetailedMetricsReportsCsv. It takes "consumer-realm" where the
   * consumer-side CSV builder takes "provider-realm".
   */
  class GetProviderDetailedMetricsReportsCsvQueryParams extends HashMap<String, Object> {
    public GetProviderDetailedMetricsReportsCsvQueryParams subscriptionId(final Integer value) {
      put("subscription-id", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key must stay "consumer-realm", matching the query name in that endpoint's request line.
     */
    public GetProviderDetailedMetricsReportsCsvQueryParams consumerRealm(final Integer value) {
      put("consumer-realm", EncodingUtils.encode(value));
      return this;
    }
    public GetProviderDetailedMetricsReportsCsvQueryParams startDate(final LocalDate value) {
      put("start-date", EncodingUtils.encode(value));
      return this;
    }
    public GetProviderDetailedMetricsReportsCsvQueryParams endDate(final LocalDate value) {
      put("end-date", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getProviderSummarizedMetricsReports. It has a single key, "subscription-id",
   * pre-encoded like the others.
   */
  class GetProviderSummarizedMetricsReportsQueryParams extends HashMap<String, Object> {
    public GetProviderSummarizedMetricsReportsQueryParams subscriptionId(final Integer value) {
      put("subscription-id", EncodingUtils.encode(value));
      return this;
    }
  }
}
