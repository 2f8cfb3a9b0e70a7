/*
 * Checks how Credentials reads a properties file and a profile ini file. A token endpoint on a
 * local address gives the production environment and a lookup URL on the same host and port. A
 * staging endpoint maps to the staging environment and its own lookup URL. A missing file or a
 * missing property throws, and profiles written with addToConfigFile read back by name.
 */
package com.here.platform.cli.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.enums.Environment;
import com.here.platform.cli.exception.ConfigFileException;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CredentialsTest {

  private static final String LOCAL_FILE = "here.user.id = HERE-user\n"
      + "here.client.id = client\n"
      + "here.access.key.id = key-id\n"
      + "here.access.key.secret = secret\n"
      + "here.token.endpoint.url = http://127.0.0.1:8080/oauth2/token\n";

  @TempDir
  Path dir;

  @Test
  void readsPropertiesFileAndDerivesLocalLookup() throws Exception {
    Path file = Files.writeString(dir.resolve("credentials.properties"), LOCAL_FILE);
    Credentials credentials = Credentials.fromCredentialsFile(file);
    assertEquals("key-id", credentials.getAccessKey());
    assertEquals("secret", credentials.getSecretKey());
    assertEquals("HERE-user", credentials.getUserId());
    // The properties file has no scope entry.
    assertNull(credentials.getScope());
    assertEquals(Environment.PRODUCTION, credentials.getEnvironment());
    assertEquals("http://127.0.0.1:8080/lookup/v1", credentials.getApiLookupUrl());

    String staging = "https://stg.account.api.here.com/oauth2/token";
    assertEquals(Environment.STAGING, Credentials.getEnvironment(staging));
    assertEquals("https://api-lookup.data.api.platform.sit.here.com/lookup/v1",
        Credentials.getApiLookupUrl(staging));

    assertThrows(FileNotFoundException.class,
        () -> Credentials.fromCredentialsFile(dir.resolve("missing.properties")));
    Path incomplete = Files.writeString(dir.resolve("incomplete.properties"),
        LOCAL_FILE.replace("here.access.key.secret = secret\n", ""));
    // If the secret line is removed, the exception names the missing property.
    assertTrue(assertThrows(ConfigFileException.class,
        () -> Credentials.fromCredentialsFile(incomplete)).getMessage()
        .contains("\"here.access.key.secret\" property is missing"));
  }

  @Test
  void profilesAreAddedToAndReadFromConfigFile() throws Exception {
    // The builder copies the credentials read from the file and adds a project scope.
    Credentials credentials = new Credentials.CredentialsBuilder().newCredentialsWithGivenScope(
        Credentials.fromCredentialsFile(
            Files.writeString(dir.resolve("credentials.properties"), LOCAL_FILE)),
        "hrn:here:authorization::org:project/p").build();
    // The .here folder under the temporary dir does not exist yet when the first write happens.
    Path ini = dir.resolve(".here").resolve("olpcli.ini");

    // The first write returns true and a second profile name returns false. Writing the name local
    // again throws.
    assertTrue(credentials.addToConfigFile(ini, "local", false));
    assertFalse(credentials.addToConfigFile(ini, "other", false));
    assertThrows(ConfigFileException.class, () -> credentials.addToConfigFile(ini, "local", false));

    // The first write is also readable as default, with the client, scope and endpoint kept.
    for (String profile : new String[] {"local", "default"}) {
      Credentials read = Credentials.fromConfigFile(ini, profile);
      assertEquals("client", read.getClientId());
      assertEquals("hrn:here:authorization::org:project/p", read.getScope());
      assertEquals("http://127.0.0.1:8080/oauth2/token", read.getEndpointUrl());
    }
    // An unknown profile fails with a message that starts with its section name.
    assertTrue(assertThrows(ConfigFileException.class,
        () -> Credentials.fromConfigFile(ini, "none")).getMessage()
        .startsWith("Credentials section [profile none]"));
  }
}
