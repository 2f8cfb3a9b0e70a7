package com.here.platform.cli.share;

/** The group management client's mapper and Feign builder, with this package's Api marker. */
public class ApiClient extends com.here.platform.cli.aaa.group.management.ApiClient {

  /** Marker type that every api interface of this package extends. */
  public interface Api {}
}
