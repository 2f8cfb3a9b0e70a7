/*
 * Holds the name parts that Set joins with dots to recognize log4j 1.x property keys.
 */
package com.here.platform.cli.commands.flow.pipeline.version.log.level;

public enum Log4Properties {
  LOG4J("log4j"),
  ROOT("rootLogger"),
  LOGGER("logger");

  String value;

  Log4Properties(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
