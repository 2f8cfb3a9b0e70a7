/*
 * Builds Feign clients for the location service registry API. init resolves the endpoint through
 * LookupUtils, and the constructor sets it as the generated client's base path. Every builder
 * returned carries a one-minute connect timeout and a five-minute read timeout.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.ols.ApiClient;

import feign.Feign;
import feign.Request;

public class OLSClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api OLS_API = Api.LOCATION_SERVICE_REGISTRY_V1;

    /**
     * 1000 * 60 = 60 000 ms.
     */
    private static final int ONE_MINUTE_CONNECT_TIMEOUT = 1000 * 60;
    /**
     * 1000 * 60 * 5 = 300 000 ms; longer responses fail with a read timeout.
     */
    private static final int FIVE_MINUTES_READ_TIMEOUT = 1000 * 60 * 5;

    private ApiClient apiClient;
    private String endpoint;

    public OLSClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // Uses the endpoint that init must already have stored.
        apiClient.setBasePath(getEndpoint());
        setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    protected boolean isScopeSupported() {
        return true;
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        // A new Options object is created per call and overrides the generated builder's defaults.
        Request.Options options = new Request.Options(ONE_MINUTE_CONNECT_TIMEOUT, FIVE_MINUTES_READ_TIMEOUT);
        return apiClient.getFeignBuilder().options(options);
    }

    @Override
    public String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public void init(ExecutionContext executionContext) {
        this.endpoint = LookupUtils.lookup(OLS_API.getApiKey(), OLS_API.getApiVersion(), executionContext);
    }
}
