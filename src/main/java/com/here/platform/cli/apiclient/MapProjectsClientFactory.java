/*
 * Builds Feign clients for the map-making API with an endpoint found through LookupUtils. init
 * stores the looked-up URL, and the constructor uses it as the generated client's base path. The
 * constructor also adds Jackson modules to the client's own ObjectMapper before giving it to the
 * base class.
 */
package com.here.platform.cli.apiclient;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.fasterxml.jackson.module.scala.DefaultScalaModule;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.flow.RFC3339DateFormat;
import com.here.platform.cli.mapmaking.ApiClient;

import feign.Feign;

import org.openapitools.jackson.nullable.JsonNullableModule;

public class MapProjectsClientFactory extends ClientFactoryBase<ApiClient.Api> {

    /**
     * Holds Api.FLOW_V0, so the lookup uses that constant's key and version.
     */
    private static final Api MAP_MAKING_V0_API = Api.FLOW_V0;

    private ApiClient apiClient;

    private String endpoint;

    public MapProjectsClientFactory(final ExecutionContext executionContext) {
        super(executionContext);

        apiClient = new ApiClient();
        // getEndpoint returns only what init set, so init must have run within super(...) for this
        // base path to be non-null.
        apiClient.setBasePath(getEndpoint());
        // Mutated in place: Scala types, JsonNullable, RFC 3339 for java.util.Date and java.time
        // support apply both to the client and to the base class that receives this same mapper.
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
        this.endpoint = LookupUtils.lookup(MAP_MAKING_V0_API.getApiKey(), MAP_MAKING_V0_API.getApiVersion(), executionContext);
    }
}
