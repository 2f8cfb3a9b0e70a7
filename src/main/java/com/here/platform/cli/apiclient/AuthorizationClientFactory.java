/*
 * Builds Feign clients for the project management API with a scoped token. The base URL comes from
 * looking up the authorization service v1.1 entry.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.ApiClient;

import feign.Feign;

public class AuthorizationClientFactory extends ClientFactoryBase<ApiClient.Api> {

  private static final Api ACCOUNT_API = Api.AUTHORIZATION_V1_1;

  private ApiClient apiClient = new ApiClient();
  private String endpoint;

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public void init(ExecutionContext context) {
    // Runs during the base constructor, so it may only write endpoint and must not touch
    // apiClient, which is still null at that point.
    endpoint = LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), context);
  }

  public AuthorizationClientFactory(ExecutionContext context) {
    super(context);
    apiClient.setBasePath(getEndpoint());
    this.setObjectMapper(apiClient.getObjectMapper());
  }

  @Override
  protected Feign.Builder getFeignBuilder() {
    return apiClient.getFeignBuilder();
  }

  @Override
  protected boolean isScopeSupported() {
    return true;
  }
}
