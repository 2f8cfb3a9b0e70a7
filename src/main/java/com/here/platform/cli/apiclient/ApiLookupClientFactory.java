/*
 * Builds Feign clients for the API lookup service itself. Its endpoint comes straight from the
 * context's lookup URL, with no lookup call and an unscoped token by default.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.lookup.ApiClient;

import feign.Feign;

public class ApiLookupClientFactory extends ClientFactoryBase<ApiClient.Api> {

  private ApiClient apiClient = new ApiClient();
  private String endpoint;

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public void init(ExecutionContext context) {
    // Runs inside the base constructor, before apiClient exists. The endpoint field must keep no
    // initializer, or that initializer would overwrite this value after super returns.
    endpoint = context.getApiLookupUrl();
  }

  public ApiLookupClientFactory(ExecutionContext context) {
    super(context);
    apiClient.setBasePath(getEndpoint());
    this.setObjectMapper(apiClient.getObjectMapper());
  }

  public ApiLookupClientFactory(ExecutionContext context, boolean isScoped) {
    super(context, isScoped);
    apiClient.setBasePath(getEndpoint());
    this.setObjectMapper(apiClient.getObjectMapper());
  }

  @Override
  protected Feign.Builder getFeignBuilder() {
    return apiClient.getFeignBuilder();
  }
}
