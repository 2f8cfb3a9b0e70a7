/*
 * Resolves the authentication API's base URL through the platform lookup and uses it to configure
 * a generated device-management client. init stores the looked-up URL. The constructor then reads
 * it back through getEndpoint as the client's base path. The Feign builder and ObjectMapper handed
 * to the base class both come from that same client instance.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.device.management.ApiClient;

import feign.Feign;

public class DeviceManagementClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private static final Api ACCOUNT_API = Api.AUTHENTICATION_V1_1;

    private ApiClient apiClient;
    /**
     * There is no initializer, so a value that init assigns while super(...) is running is not
     * reset when this subclass's field initialization runs.
     */
    private String endpoint;

    public DeviceManagementClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // getEndpoint only returns what init stored, so init has to have run by this point;
        // otherwise the base path is null.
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
        return endpoint;
    }

    @Override
    public void init(final ExecutionContext executionContext) {
        endpoint = LookupUtils.lookup(ACCOUNT_API.getApiKey(), ACCOUNT_API.getApiVersion(), executionContext);
    }
}
