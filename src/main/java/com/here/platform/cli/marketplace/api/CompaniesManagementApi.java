/*
 * Declares two Feign GET calls that take no parameters and each return one paged company response,
 * requesting JSON through the Accept header.
 */
package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.PaginatedConsumerCompanyResponse;
import com.here.platform.cli.marketplace.model.PaginatedProviderCompanyResponse;

import feign.Headers;
import feign.RequestLine;

/**
 * The consumer-side call decodes into the provider company page type and the provider-side call
 * into the consumer company page type.
 */
public interface CompaniesManagementApi extends ApiClient.Api {


  /**
   * All companies for a consumer.
   * 
   * @return PaginatedProviderCompanyResponse
   */
  @RequestLine("GET /companies/asConsumer")
  @Headers({"Accept: application/json",})
  PaginatedProviderCompanyResponse getAllCompaniesForConsumers();


  /**
   * Appropriate company details for the provided user.
   * 
   * @return PaginatedConsumerCompanyResponse
   */
  @RequestLine("GET /companies/asProvider")
  @Headers({"Accept: application/json",})
  PaginatedConsumerCompanyResponse getAllCompaniesForProviders();

}
