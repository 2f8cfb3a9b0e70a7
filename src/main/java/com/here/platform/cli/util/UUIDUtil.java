/*
 * Creates random UUID strings and rewrites a given UUID string in canonical lowercase form.
 * Malformed input makes UUID.fromString throw IllegalArgumentException.
 */
package com.here.platform.cli.util;

import java.util.UUID;

public class UUIDUtil {
  private UUIDUtil() {}

  public static String randomUUID() {
    return UUID.randomUUID().toString();
  }

  public static String getUUID(String id) {
    return UUID.fromString(id).toString();
  }
}
