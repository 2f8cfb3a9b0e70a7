/*
 * Builds Feign clients for project management, using the endpoint looked up for ACCOUNT_V1_1. init
 * stores that URL, and the constructor sets it as the generated client's base path. The
 * constructor also gives that client's ObjectMapper to the base class.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.ApiClient;

import feign.Feign;

public class ProjectsClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api ACCOUNT_API = Api.ACCOUNT_V1_1;

    private ApiClient apiClient;
    private String endpoint;

    public ProjectsClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // Null unless init already ran within super(...).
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
        // The same key and version as GroupManagementClientFactory, so both resolve the same base
        // URL.
        this.endpoint = LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), executionContext);
    }
}
