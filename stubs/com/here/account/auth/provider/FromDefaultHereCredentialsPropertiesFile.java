/*
 * Stand-in for the sign-in library's FromDefaultHereCredentialsPropertiesFile: client credentials
 * read from a credentials.properties file.
 */
package com.here.account.auth.provider;

import com.here.account.util.SettableSystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

public class FromDefaultHereCredentialsPropertiesFile extends ClientCredentialsGrantRequestProvider {

  public FromDefaultHereCredentialsPropertiesFile(File file) {
    this(load(file));
  }

  private FromDefaultHereCredentialsPropertiesFile(Properties properties) {
    super(new SettableSystemClock(), properties.getProperty("here.token.endpoint.url"),
        properties.getProperty("here.access.key.id"),
        properties.getProperty("here.access.key.secret"),
        properties.getProperty("here.token.scope"));
  }

  private static Properties load(File file) {
    Properties properties = new Properties();
    try (InputStream in = Files.newInputStream(file.toPath())) {
      properties.load(in);
    } catch (IOException e) {
      throw new IllegalArgumentException("Cannot read credentials file " + file, e);
    }
    return properties;
  }
}
