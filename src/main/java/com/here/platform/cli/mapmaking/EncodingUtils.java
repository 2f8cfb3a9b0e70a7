package com.here.platform.cli.mapmaking;

/** The query value encoding of the service clients, under this package's name. */
public final class EncodingUtils extends com.here.platform.cli.ols.EncodingUtils {

  private EncodingUtils() {
  }
}
