package com.here.platform.cli.lookup;

/** The service clients' mapper and Feign builder, with this package's Api marker. */
public class ApiClient extends com.here.platform.cli.ols.ApiClient {

  /** Every Feign interface of the API lookup API extends this type. */
  public interface Api {
  }
}
