/*
 * Builds Feign clients for the interactive map API. init resolves the base URL through
 * LookupUtils, and the constructor sets it on the generated client. The client's own ObjectMapper
 * is extended with extra Jackson modules before being handed to the base class, so the client and
 * the base class work with one shared configuration.
 */
package com.here.platform.cli.apiclient;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.scala.DefaultScalaModule;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.flow.RFC3339DateFormat;
import com.here.platform.cli.interactivemap.ApiClient;

import feign.Feign;

import org.openapitools.jackson.nullable.JsonNullableModule;

public class InteractiveMapClientFactory extends ClientFactoryBase<ApiClient.Api> {

    private ApiClient apiClient;

    private String endpoint;

    public InteractiveMapClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // Relies on init having stored the endpoint before super(...) returned.
        apiClient.setBasePath(getEndpoint());
        // The mapper is changed in place, so the client and the base class see the same modules:
        // Scala types, JsonNullable wrappers, RFC 3339 text for java.util.Date, and java.time
        // types.
        ObjectMapper objectMapper = apiClient.getObjectMapper();
        objectMapper.registerModules(new DefaultScalaModule(), new JsonNullableModule());
        objectMapper.setDateFormat(new RFC3339DateFormat());
        objectMapper.registerModule(new JavaTimeModule());
        setObjectMapper(objectMapper);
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
        // If this constant's key and version are "interactive" and "v1", LookupUtils returns a
        // fixed URL for either known lookup URL without calling the lookup service.
        this.endpoint = LookupUtils.lookup(Api.INTERACTIVE_MAP_CLIENT_V1.getApiKey(), Api.INTERACTIVE_MAP_CLIENT_V1.getApiVersion(), executionContext);
    }
}
