/*
 * Builds Feign clients for the internal location service registry API. It looks up the same API
 * key and version as OLSClientFactory, so both factories resolve the same base URL through
 * LookupUtils. init stores that URL, and the constructor sets it on the generated internal client.
 * Builders get a one-minute connect timeout and a five-minute read timeout.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.ols.internal.ApiClient;

import feign.Feign;
import feign.Request;

public class OLSInternalClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api OLS_API = Api.LOCATION_SERVICE_REGISTRY_V1;

    /**
     * 60 000 ms to connect.
     */
    private static final int ONE_MINUTE_CONNECT_TIMEOUT = 1000 * 60;
    /**
     * 300 000 ms to read.
     */
    private static final int FIVE_MINUTES_READ_TIMEOUT = 1000 * 60 * 5;

    private ApiClient apiClient;
    private String endpoint;

    public OLSInternalClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // The endpoint has to be set by init before this runs.
        apiClient.setBasePath(getEndpoint());
        setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    protected boolean isScopeSupported() {
        return true;
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        // New Options on every call, replacing the generated builder's defaults.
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
