package com.here.platform.cli.pipeline;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import feign.Feign;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

/**
 * Holds the base path, the JSON mapper and a Feign builder for the clients of this package. The
 * client factories add the HTTP client, interceptors and the encoder and decoder around the same
 * mapper when they build a client. The ApiClient of the flow, pipeline v3 and migration packages
 * extend this one with their own Api marker.
 */
public class ApiClient {

  /** Marker of every Feign client interface of this package. */
  public interface Api {
  }

  private ObjectMapper objectMapper;
  private String basePath;
  private Feign.Builder feignBuilder;

  public ApiClient() {
    objectMapper = createObjectMapper();
    feignBuilder = Feign.builder()
        .encoder(new FormEncoder(new JacksonEncoder(objectMapper)))
        .decoder(new JacksonDecoder(objectMapper));
  }

  public String getBasePath() {
    return basePath;
  }

  public ApiClient setBasePath(String basePath) {
    this.basePath = basePath;
    return this;
  }

  public Feign.Builder getFeignBuilder() {
    return feignBuilder;
  }

  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  private ObjectMapper createObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    objectMapper.registerModule(new JavaTimeModule());
    return objectMapper;
  }
}
