package com.here.platform.cli.aaa.project.management;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import feign.Feign;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

/**
 * Holds the base path, the JSON mapper and the Feign builder that the api interfaces of this
 * package are built with.
 */
public class ApiClient {

  /** Marker type that every api interface of this package extends. */
  public interface Api {}

  private String basePath;

  // One mapper for the life of this client: callers change it in place through getObjectMapper,
  // and the builder's encoder and decoder share it.
  private final ObjectMapper objectMapper;

  private final Feign.Builder feignBuilder;

  public ApiClient() {
    objectMapper = new ObjectMapper();
    // The services add fields over time; unknown ones are skipped instead of failing the call.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
    objectMapper.configure(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE, false);
    objectMapper.registerModule(new JavaTimeModule());
    feignBuilder =
        Feign.builder()
            .encoder(new FormEncoder(new JacksonEncoder(objectMapper)))
            .decoder(new JacksonDecoder(objectMapper));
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
