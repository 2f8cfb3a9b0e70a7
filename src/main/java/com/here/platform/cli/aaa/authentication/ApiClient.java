package com.here.platform.cli.aaa.authentication;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import feign.Feign;
import feign.form.FormEncoder;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

/**
 * Holds the object mapper and the Feign builder that the client factories start from. Both are
 * created once, so changes that a caller makes to them in place stay in effect. The other aaa
 * clients' ApiClient extend this one with their own Api marker.
 */
public class ApiClient {

  /** Every api interface of this package extends this marker. */
  public interface Api {}

  private String basePath = "";
  private final ObjectMapper objectMapper;
  private final Feign.Builder feignBuilder;

  public ApiClient() {
    objectMapper = new ObjectMapper();
    // Fields that the models do not know are skipped, and dates are read and written as ISO text.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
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
