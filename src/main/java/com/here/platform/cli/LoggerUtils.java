/*
 * Maps the OLP_VERBOSE environment variable to a LogLevel and applies it to the Log4j root logger,
 * either turning logging off or setting DEBUG.
 */
package com.here.platform.cli;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;

public class LoggerUtils {
  private static final String OFF_LEVEL = "off";

  public static LogLevel getLogLevel(String olpVerbose) {
    // Unset or blank values mean OFF; otherwise matching is exact and case-sensitive, so "Body" or
    // " body" with a leading space throws.
    if (olpVerbose == null || olpVerbose.trim().isEmpty()) {
      return LogLevel.OFF;
    }
    switch (olpVerbose) {
      case "headers":
        return LogLevel.HEADERS;
      case "body":
        return LogLevel.BODY;
      case "startup":
        return LogLevel.STARTUP;
      case OFF_LEVEL:
        return LogLevel.OFF;
      default:
        throw new RuntimeException(
            "OLP_VERBOSE accepts values headers, body, off but \""
                + olpVerbose
                + "\" was given");
    }
  }

  public static LogLevel getLogLevelBySystemEnv() {
    String olpVerbose = System.getenv("OLP_VERBOSE");
    return getLogLevel(olpVerbose);
  }

  public static void setupLogLevel(String logLevel) {
    LoggerContext context = (LoggerContext) LogManager.getContext(false);
    Configuration config = context.getConfiguration();
    // The empty name selects the root logger configuration; updateLoggers is needed afterwards so
    // loggers that already exist pick up the new level.
    LoggerConfig loggerConfig = config.getLoggerConfig("");
    // Only the exact string "off" disables logging; any other string enables DEBUG.
    if (logLevel.equals(OFF_LEVEL)) {
      loggerConfig.setLevel(Level.OFF);
    } else {
      loggerConfig.setLevel(Level.DEBUG);
    }
    context.updateLoggers();
  }

  public static void setupLogLevel() {
    String olpLogger = System.getenv("OLP_VERBOSE");
    String logLevel = getLogLevel(olpLogger).toString();
    setupLogLevel(logLevel);
  }
}
