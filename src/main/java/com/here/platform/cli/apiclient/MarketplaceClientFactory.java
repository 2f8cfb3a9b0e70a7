/*
 * Builds Feign clients for the marketplace API. init looks up the MARKETPLACE_V2 endpoint, and the
 * constructor uses it as the generated client's base path. The constructor also passes the
 * client's ObjectMapper to the base class.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.marketplace.ApiClient;

import feign.Feign;

public class MarketplaceClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api MARKETPLACE_API = Api.MARKETPLACE_V2;

    private ApiClient apiClient;

    private String endpoint;

    /**
     * isScopeSupported is not overridden here, so the base class's own answer applies.
     */
    public MarketplaceClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // Valid only if init has already stored the endpoint while super(...) ran.
        apiClient.setBasePath(getEndpoint());
        setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        return apiClient.getFeignBuilder();
    }

    @Override
    public String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public void init(ExecutionContext executionContext) {
        this.endpoint = LookupUtils.lookup(MARKETPLACE_API.getApiKey(), MARKETPLACE_API.getApiVersion(), executionContext);
    }
}
