/*
 * Builds Feign clients for ingestion against an endpoint that the caller supplies, with no lookup.
 * The same URL is given to the base class and set as the generated client's base path.
 */
package com.here.platform.cli.apiclient;

import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.ingestion.ApiClient;

import feign.Feign;
import feign.codec.Encoder;

public class IngestionClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private ApiClient apiClient;

    public IngestionClientFactory(final ExecutionContext executionContext, final String hrnEncodedEndpoint) {
        super(hrnEncodedEndpoint, executionContext);

        apiClient = new ApiClient();
        apiClient.setBasePath(hrnEncodedEndpoint);
        this.setObjectMapper(apiClient.getObjectMapper());
    }

    @Override
    public String getEndpoint() {
        // Every call throws, so code that needs the URL has to use the constructor argument.
        throw new RuntimeException("This method should not be invoked. The endpoint is HRN based and it's formed dynamically");
    }

    @Override
    protected Feign.Builder getFeignBuilder() {
        // Encoder.Default replaces the generated encoder; it sends String and byte[] bodies as
        // they are and fails for any other body type.
        return apiClient
                .getFeignBuilder()
                .encoder(new Encoder.Default());
    }

    @Override
    protected boolean isScopeSupported() {
        return true;
    }

}
