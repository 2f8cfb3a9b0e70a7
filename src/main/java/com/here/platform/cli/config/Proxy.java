/*
 * Holds proxy connection settings and moves them to and from the "proxy" section of an INI file
 * through ConfigLoader and ini4j's Wini. fromFile returns empty when the file is absent or the
 * section lacks a host or port. toFile creates parent directories and the file, replaces the whole
 * section, and stores it. Instances come from ProxyBuilder; username and password are optional and
 * exposed as Optional.
 */
package com.here.platform.cli.config;

import com.here.platform.cli.enums.ProxyProperties;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.ini4j.Wini;

public class Proxy {

  private String host;
  private Integer port;
  private String username;
  private String password;

  /**
   * Copies the builder's fields without validation, so any of them, including host and port, may
   * be null.
   */
  public Proxy(ProxyBuilder builder) {
    this.host = builder.host;
    this.port = builder.port;
    this.username = builder.username;
    this.password = builder.password;
  }

  /**
   * The port text goes through Integer.valueOf, so a non-numeric port throws NumberFormatException
   * instead of returning empty.
   */
  public static Optional<Proxy> fromFile(Path configFile) {
    if (!Files.exists(configFile)) {
      return Optional.empty();
    }
    String section = getSectionName();

    Wini ini = ConfigLoader.load(configFile);
    String host = ini.get(section, ProxyProperties.HOST_PROPERTY.toString());
    String port = ini.get(section, ProxyProperties.PORT_PROPERTY.toString());
    String username = ini.get(section, ProxyProperties.USERNAME_PROPERTY.toString());
    String password = ini.get(section, ProxyProperties.PASSWORD_PROPERTY.toString());

    if (host == null || port == null) {
      return Optional.empty();
    }
    return Optional.of(
        new Proxy.ProxyBuilder()
            .withHost(host)
            .withPort(Integer.valueOf(port))
            .withUsername(username)
            .withPassword(password)
            .build());
  }

  /**
   * Parent directories are created first so createNewFile does not fail for a nested path;
   * createNewFile does nothing when the file already exists.
   */
  public void toFile(Path configFile) throws IOException {
    String section = getSectionName();
    File file = configFile.toFile();
    Path parent = file.toPath().getParent();
    if (parent != null) {
      Files.createDirectories(parent);
    }
    file.createNewFile();
    Wini ini = ConfigLoader.load(configFile);
    // Removing the section before re-adding it drops stale keys, for example a username left from
    // an earlier save when this proxy has none.
    ini.remove(section);
    ini.add(section);
    ini.put(section, ProxyProperties.HOST_PROPERTY.toString(), this.getHost());
    ini.put(section, ProxyProperties.PORT_PROPERTY.toString(), this.getPort());

    getUsername().ifPresent(v -> ini.put(section, ProxyProperties.USERNAME_PROPERTY.toString(), v));
    getPassword().ifPresent(v -> ini.put(section, ProxyProperties.PASSWORD_PROPERTY.toString(), v));

    ini.store();
  }

  /**
   * One name serves both reading and writing, so the two stay in the same section.
   */
  private static String getSectionName() {
    return "proxy";
  }

  public String getHost() {
    return host;
  }

  public Integer getPort() {
    return port;
  }

  public Optional<String> getUsername() {
    return Optional.ofNullable(username);
  }

  public Optional<String> getPassword() {
    return Optional.ofNullable(password);
  }

  /**
   * Each setter returns the builder for chaining; build may be called without any setter and
   * yields a Proxy with null fields.
   */
  public static class ProxyBuilder {
    private String host;
    private Integer port;
    private String username;
    private String password;

    public Proxy build() {
      return new Proxy(this);
    }

    public ProxyBuilder withHost(String host) {
      this.host = host;
      return this;
    }

    public ProxyBuilder withPort(Integer port) {
      this.port = port;
      return this;
    }

    public ProxyBuilder withUsername(String username) {
      this.username = username;
      return this;
    }

    public ProxyBuilder withPassword(String password) {
      this.password = password;
      return this;
    }
  }
}
