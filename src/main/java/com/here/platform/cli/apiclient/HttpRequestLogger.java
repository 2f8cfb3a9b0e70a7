/*
 * Feign logger that writes each request and response log line to standard error with a millisecond
 * timestamp.
 */
package com.here.platform.cli.apiclient;

import feign.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpRequestLogger extends Logger {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    @Override
    protected void log(String configKey, String format, Object... args) {
        // The method tag and caller format are joined into one format string, and args fill its
        // placeholders.
        System.err.printf("[DEBUG] [" + sdf.format(new Date()) + "] " + methodTag(configKey) + format + "%n", args);
    }

}
