package com.here.platform.cli.pipeline.v3;

/** The pipeline client's mapper and Feign builder, with this package's Api marker. */
public class ApiClient extends com.here.platform.cli.pipeline.ApiClient {

  /** Marker of every Feign client interface of this package. */
  public interface Api {
  }
}
