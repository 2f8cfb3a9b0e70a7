/*
 * Builds Feign clients for app authorization management, using a scoped token and a base URL
 * looked up from the account service v1 entry.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.app.authorization.management.ApiClient;

import feign.Feign;

public class AppAuthorizationManagementClientFactory extends ClientFactoryBase<ApiClient.Api> {

  private static final Api ACCOUNT_API = Api.ACCOUNT_V1;

  private ApiClient apiClient = new ApiClient();
  private String endpoint;

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public void init(ExecutionContext context) {
    // Called from the base constructor while apiClient is still null. The constructor below then
    // copies this endpoint into apiClient's base path.
    endpoint = LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), context);
  }

  public AppAuthorizationManagementClientFactory(ExecutionContext context) {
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
