/*
 * Proxy host, port and credential property keys; toString returns the dotted key string itself.
 */
package com.here.platform.cli.enums;

public enum ProxyProperties {
  HOST_PROPERTY("proxy.host"),

  PORT_PROPERTY("proxy.port"),

  USERNAME_PROPERTY("proxy.credentials.username"),

  PASSWORD_PROPERTY("proxy.credentials.password");

  private final String value;

  ProxyProperties(String value) {
    this.value = value;
  }

  public String toString() {
    return this.value;
  }
}
