/*
 * Sets up Feign clients for the share ApiClient in the same way as the self-service factory. The
 * endpoint is looked up by the account API key and version, and the base path, object mapper and
 * Feign builder all come from one ApiClient instance.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.share.ApiClient;

import feign.Feign;

public class ShareClientFactory extends ClientFactoryBase<com.here.platform.cli.share.ApiClient.Api> {

  private static final Api ACCOUNT_API = Api.ACCOUNT_V1;

  /**
   * Instance initializers run only after super(...) returns, so this field is still null inside
   * the superclass constructor.
   */
  private ApiClient apiClient = new ApiClient();
  private String endpoint;

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public void init(ExecutionContext executionContext) {
    this.endpoint =
        LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), executionContext);
  }

  public ShareClientFactory(ExecutionContext executionContext) {
    super(executionContext);
    apiClient.setBasePath(getEndpoint());
    setObjectMapper(apiClient.getObjectMapper());
  }

  @Override
  protected Feign.Builder getFeignBuilder() {
    return apiClient.getFeignBuilder();
  }
}
