/*
 * Builds request and correlation IDs from UUIDUtil.randomUUID(); only request IDs get a "REQ-"
 * prefix.
 */
package com.here.platform.cli.util;

public class HereAccountUtil {
    public static String getRequestId() {
        return "REQ-" + UUIDUtil.randomUUID();
    }
    public static String getCorrelationId()  {
        return UUIDUtil.randomUUID();
    }
}
