/*
 * Maps an environment name to a fixed portal base URL. The name can be passed directly or taken
 * from the context's partition. The table is an unmodifiable map built once at class load, and a
 * name that is not one of its four exact, case-sensitive keys yields null.
 */
package com.here.platform.cli.util;

import com.here.platform.cli.ExecutionContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PortalUtils {
  private static final Map<String, String> environmentToPortal;

  static {
    Map<String, String> map = new HashMap<>();
    map.put("here", "https://portal.example/");
    map.put("here-dev", "https://portal-dev.example/");
    map.put("here-cn", "https://portal-cn.example/");
    map.put("here-cn-dev", "https://portal-cn-dev.example/");
    environmentToPortal = Collections.unmodifiableMap(map);
  }

  public static String getPortalUrl(ExecutionContext context) {
    return getPortalUrl(context.getPartition());
  }

  public static String getPortalUrl(String environment) {
    return environmentToPortal.get(environment);
  }
}
