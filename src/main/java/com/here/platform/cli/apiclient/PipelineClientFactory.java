/*
 * Builds Feign clients for the pipeline API, with the endpoint looked up for PIPELINE_V2. init
 * stores the resolved URL, and the constructor reads it back through getEndpoint as the generated
 * client's base path. The constructor also hands the client's ObjectMapper to the base class.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.pipeline.ApiClient;

import feign.Feign;

public class PipelineClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api PIPELINE_API = Api.PIPELINE_V2;

    private ApiClient apiClient;
    /**
     * There is no initializer, so an assignment made by init during super(...) survives.
     */
    private String endpoint;

    public PipelineClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // Null unless init has already run.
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
        this.endpoint = LookupUtils.lookup(PIPELINE_API.getApiKey(), PIPELINE_API.getApiVersion(), executionContext);
    }
}
