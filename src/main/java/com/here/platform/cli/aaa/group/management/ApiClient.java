package com.here.platform.cli.aaa.group.management;

import com.fasterxml.jackson.databind.DeserializationFeature;

/**
 * The authentication client's mapper and Feign builder, with this package's Api marker. The
 * mapper keeps the time zone that a date was read with. The project management and share clients
 * extend this one with their own Api marker.
 */
public class ApiClient extends com.here.platform.cli.aaa.authentication.ApiClient {

  /** Marker type that every api interface of this package extends. */
  public interface Api {}

  public ApiClient() {
    getObjectMapper().configure(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE, false);
  }
}
