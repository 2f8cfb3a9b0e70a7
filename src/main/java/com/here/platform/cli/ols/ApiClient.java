package com.here.platform.cli.ols;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import feign.Feign;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

import org.openapitools.jackson.nullable.JsonNullableModule;

/**
 * Base path, Jackson mapper and Feign builder of the service clients. The client factories in
 * apiclient take the mapper and the builder from here; ApiClientHelper then sets the HTTP client,
 * codecs, interceptors and the target URL on the builder. The ApiClient of the other service
 * client packages extend this one with their own Api marker.
 */
public class ApiClient {

  /** Every Feign interface of the service API extends this type. */
  public interface Api {
  }

  private String basePath = "";
  private final ObjectMapper objectMapper;
  private final Feign.Builder feignBuilder;

  public ApiClient() {
    objectMapper = createObjectMapper();
    feignBuilder = Feign.builder()
        .encoder(new FormEncoder(new JacksonEncoder(objectMapper)))
        .decoder(new JacksonDecoder(objectMapper));
  }

  private static ObjectMapper createObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false);
    objectMapper.disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE);
    objectMapper.registerModule(new JavaTimeModule());
    objectMapper.registerModule(new JsonNullableModule());
    return objectMapper;
  }

  public ApiClient setBasePath(String basePath) {
    this.basePath = basePath;
    return this;
  }

  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  public Feign.Builder getFeignBuilder() {
    return feignBuilder;
  }
}
