/*
 * Builds Feign clients typed by the group-management Api enum, with the endpoint resolved from the
 * ACCOUNT_V1_1 lookup entry. init stores the looked-up URL, and the constructor sets it as the
 * base path of the client held in apiClient. That client's builder and ObjectMapper are what the
 * base class receives.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.ApiClient;

import feign.Feign;

public class GroupManagementClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api ACCOUNT_API = Api.ACCOUNT_V1_1;

    /**
     * The client instance comes from the app authorization management package, not from the group
     * management package whose Api enum types this factory.
     */
    private com.here.platform.cli.aaa.app.authorization.management.ApiClient apiClient;

    private String endpoint;

    public GroupManagementClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new com.here.platform.cli.aaa.app.authorization.management.ApiClient();
        // Reads the endpoint that init set, so init must have run by the time super(...) returns.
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
        this.endpoint = LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), executionContext);
    }
}
