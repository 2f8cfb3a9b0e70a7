package com.here.platform.cli.flow;

/**
 * The pipeline client's mapper and Feign builder, with this package's Api marker. The mapper
 * writes and reads java.util.Date values in RFC 3339.
 */
public class ApiClient extends com.here.platform.cli.pipeline.ApiClient {

  /** Marker of every Feign client interface of this package. */
  public interface Api {
  }

  public ApiClient() {
    getObjectMapper().setDateFormat(new RFC3339DateFormat());
  }
}
