package com.here.platform.cli.aaa.app.authorization.management;

/** The authentication client's mapper and Feign builder, with this package's Api marker. */
public class ApiClient extends com.here.platform.cli.aaa.authentication.ApiClient {

  /** Every api interface of this package extends this marker. */
  public interface Api {}
}
