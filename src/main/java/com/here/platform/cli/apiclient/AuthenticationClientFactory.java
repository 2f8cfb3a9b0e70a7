/*
 * Builds Feign clients for the authentication service v1.1 with a scoped token. The base URL is
 * resolved by lookup while the base constructor runs.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.ApiClient;

import feign.Feign;

public class AuthenticationClientFactory extends ClientFactoryBase<ApiClient.Api> {

  /**
   * Holds AUTHENTICATION_V1_1 despite its name, and this constant alone decides which service key
   * and version init looks up.
   */
  private static final Api ACCOUNT_API = Api.AUTHENTICATION_V1_1;

  private ApiClient apiClient = new ApiClient();
  private String endpoint;

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public void init(ExecutionContext context) {
    endpoint = LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), context);
  }

  /**
   * apiClient is created only after super returns, so its base path is set here from the endpoint
   * that init stored.
   */
  public AuthenticationClientFactory(ExecutionContext context) {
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
