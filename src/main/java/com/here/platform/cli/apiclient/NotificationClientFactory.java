/*
 * Builds Feign clients for the notification API of one resource. The HRN given to the constructor
 * goes to the base class, and init resolves the endpoint through the HRN-scoped lookup. The
 * constructor sets that endpoint as the generated client's base path.
 */
package com.here.platform.cli.apiclient;

import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.notification.ApiClient;

import feign.Feign;
import feign.codec.Encoder;

public class NotificationClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private ApiClient apiClient;
    private String endpoint;

    public NotificationClientFactory(final ExecutionContext executionContext, final HRN resourceHrn) {
        super(executionContext, resourceHrn);

        apiClient = new ApiClient();
        // Expects init(executionContext, resourceHrn) to have run during super(...); otherwise
        // this base path is null.
        apiClient.setBasePath(getEndpoint());
        this.setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    public void init(final ExecutionContext executionContext, final HRN resourceHrn) {
        // Throws RuntimeException when the lookup returns no API for this resource.
        this.endpoint = LookupUtils.lookup(Api.NOTIFICATION_V2.getApiKey(), Api.NOTIFICATION_V2.getApiVersion(), resourceHrn.toString(), executionContext);
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        // Encoder.Default replaces the generated encoder; only String and byte[] bodies can be
        // sent.
        return apiClient
                .getFeignBuilder()
                .encoder(new Encoder.Default());
    }

    @Override
    protected boolean isScopeSupported() {
        return true;
    }

}
