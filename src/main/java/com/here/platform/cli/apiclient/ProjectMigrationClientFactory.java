/*
 * Builds Feign clients for the pipeline migration API. The endpoint is the PIPELINE_V2 lookup
 * result with "/v2" appended, and the constructor sets it as the generated client's base path. The
 * constructor also passes that client's ObjectMapper to the base class.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.pipeline_migration.ApiClient;

import feign.Feign;

public class ProjectMigrationClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api PIPELINE_API = Api.PIPELINE_V2;

    private ApiClient apiClient;
    private String endpoint;

    public ProjectMigrationClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // The endpoint is read back here, so init must already have set it.
        apiClient.setBasePath(getEndpoint());
        setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        return apiClient.getFeignBuilder();
    }

    @Override
    protected boolean isScopeSupported() {
        return true;
    }

    @Override
    public String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public void init(ExecutionContext executionContext) {
        // The suffix is appended as it is: a lookup result B becomes B/v2, and a B ending in a
        // slash gives B//v2.
        this.endpoint = LookupUtils.lookup(PIPELINE_API.getApiKey(), PIPELINE_API.getApiVersion(), executionContext) + "/v2";
    }
}
