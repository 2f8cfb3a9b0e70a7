/*
 * Builds Feign clients for the flow API with long timeouts. init resolves the base URL through
 * LookupUtils. The constructor reads that URL back as the generated client's base path and passes
 * the client's ObjectMapper to the base class. getFeignBuilder adds the timeouts to the generated
 * client's builder.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.flow.ApiClient;

import feign.Feign;
import feign.Request;

public class FlowClientFactory extends ClientFactoryBase<ApiClient.Api> {
    private static final Api FLOW_API = Api.FLOW_V0;

    /**
     * Expressed in milliseconds: 60 * 1000 = 60 000 ms, one minute to establish a connection.
     */
    public static final int CONNECT_TIMEOUT_MILLIS = 60 * 1000;
    /**
     * 15 * 60 * 1000 = 900 000 ms, fifteen minutes of waiting for response data before the read
     * fails.
     */
    public static final int READ_TIMEOUT_MILLIS = 15 * 60 * 1000;

    private ApiClient apiClient;

    private String endpoint;

    public FlowClientFactory(ExecutionContext executionContext) {
        super(executionContext);
        this.apiClient = new ApiClient();
        this.apiClient.setBasePath(this.getEndpoint());
        this.setObjectMapper(this.apiClient.getObjectMapper());
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        // A new Options object is attached on every call, so each builder returned here carries
        // these timeouts and replaces whatever options the generated builder had.
        final Request.Options requestOptions = new Request.Options(CONNECT_TIMEOUT_MILLIS, READ_TIMEOUT_MILLIS);

        return this.apiClient.getFeignBuilder().options(requestOptions);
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
    public void init(ExecutionContext context) {
        this.endpoint = LookupUtils.lookup(FLOW_API.getApiKey(), FLOW_API.getApiVersion(), context);
    }
}
