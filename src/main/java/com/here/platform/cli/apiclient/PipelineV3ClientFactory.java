/*
 * Builds Feign clients for pipeline API version 3. init stores the URL that LookupUtils returns
 * for PIPELINE_V3, and the constructor sets it as the generated client's base path. The
 * constructor also hands that client's ObjectMapper to the base class.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.pipeline.v3.ApiClient;

import feign.Feign;

public class PipelineV3ClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api PIPELINE_API = Api.PIPELINE_V3;

    private ApiClient apiClient;
    private String endpoint;

    public PipelineV3ClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // Relies on init having stored the endpoint during super(...).
        apiClient.setBasePath(getEndpoint());
        setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    protected boolean isScopeSupported() {
        return true;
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
        // If PIPELINE_V3's key and version are "pipelines" and "v3", LookupUtils returns a fixed
        // URL for the two known lookup URLs and skips the service call.
        this.endpoint = LookupUtils.lookup(PIPELINE_API.getApiKey(), PIPELINE_API.getApiVersion(), executionContext);
    }
}
