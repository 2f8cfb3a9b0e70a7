/*
 * Builds Feign clients for the artifact service v1 with explicit connect and read timeouts. The
 * token is scoped, or is supplied directly by the caller through the second constructor.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.artifact.ApiClient;

import feign.Feign;
import feign.Request;

public class ArtifactClientFactory extends ClientFactoryBase<ApiClient.Api> {
  private static final Api ARTIFACT_API = Api.ARTIFACT_V1;
  /**
   * These are 10 seconds to connect and 180 seconds (three minutes) to read, applied as Feign
   * request options on every builder this factory returns.
   */
  public static final int CONNECT_TIMEOUT_MILLIS = 10000;
  public static final int READ_TIMEOUT_MILLIS = 180000;

  private ApiClient apiClient = new ApiClient();
  private String endpoint;

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public void init(ExecutionContext context) {
    endpoint =
        LookupUtils.lookup(ARTIFACT_API.getApiKey(), ARTIFACT_API.getApiVersion(), context);
  }

  public ArtifactClientFactory(ExecutionContext context) {
    super(context);
    apiClient.setBasePath(getEndpoint());
    this.setObjectMapper(apiClient.getObjectMapper());
  }

  /**
   * Passes the given token through unchanged, so the base class never asks the context for a
   * token.
   */
  public ArtifactClientFactory(ExecutionContext context, String token) {
    super(context, token);
    apiClient.setBasePath(getEndpoint());
    this.setObjectMapper(apiClient.getObjectMapper());
  }

  @Override
  protected Feign.Builder getFeignBuilder() {
    return apiClient.getFeignBuilder().options(new Request.Options(CONNECT_TIMEOUT_MILLIS, READ_TIMEOUT_MILLIS));
  }

  @Override
  protected boolean isScopeSupported() {
    return true;
  }
}
