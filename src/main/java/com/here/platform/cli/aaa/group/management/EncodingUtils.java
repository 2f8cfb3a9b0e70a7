package com.here.platform.cli.aaa.group.management;

/** The query value encoding of the authentication client, under this package's name. */
public final class EncodingUtils extends com.here.platform.cli.aaa.authentication.EncodingUtils {

  private EncodingUtils() {}
}
