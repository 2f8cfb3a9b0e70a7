/*
 * Supplies the log4j key segments that SetLevel joins into the prefixes "log4j.rootLogger" and
 * "log4j.logger".
 */
package com.here.platform.cli.commands.pipeline.version.log;

enum Log4Properties {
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
