/*
 * Drives the credentials commands through CliRunner with user.home pointed at a temporary folder,
 * so profiles are written there instead of the real home. A properties file is imported under two
 * names and a duplicate import is refused. One profile is renamed, given a scope and deleted, and
 * an update of default finally writes its scope into the properties file. The user.home value read
 * when the instance is created is restored after each test.
 */
package com.here.platform.cli.commands.credentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Profiles imported into, listed from, updated in and deleted from ~/.here/olpcli.ini. */
class CredentialsCommandsTest {

  /**
   * Read when the test instance is created, before the test changes the property.
   */
  private final String home = System.getProperty("user.home");

  @TempDir
  Path dir;

  @AfterEach
  void restoreHome() {
    System.setProperty("user.home", home);
  }

  private static ExecutionResult execute(String... command) {
    return CliRunner.executeCommand(command);
  }

  /**
   * Fails the test with the error text when the exit code is not 0, and otherwise returns the
   * standard output.
   */
  private static String run(String... command) {
    ExecutionResult result = execute(command);
    assertEquals(0, result.getExitCode(), result.getError());
    return result.getOutput();
  }

  @Test
  void profilesAreImportedListedUpdatedAndDeleted() throws Exception {
    System.setProperty("user.home", dir.toString());
    String file = Files.writeString(dir.resolve("credentials.properties"), String.join("\n",
        "here.user.id = HERE-user", "here.client.id = client-a", "here.access.key.id = key",
        "here.access.key.secret = secret",
        "here.token.endpoint.url = http://127.0.0.1:8080/oauth2/token")).toString();

    // The first imported profile is also made the default, as its output says, so the later list
    // shows both default and first.
    assertTrue(run("credentials", "import", "first", file).contains("also added as default"));
    run("credentials", "import", "second", file);
    // Importing under a name that already exists gives exit code 1, and the error names the
    // profile.
    ExecutionResult again = execute("credentials", "import", "second", file);
    assertEquals(1, again.getExitCode());
    assertTrue(again.getError().contains("[profile second] already exists"), again.getError());

    run("credentials", "update", "second", "--name", "renamed", "--scope", "hrn:here:authorization::org:project/p");
    String list = run("credentials", "list");
    // The list shows client id, profile name and scope in columns, and the regex allows any run of
    // spaces between them.
    assertTrue(list.matches("(?s).*client-a +renamed +hrn:here:authorization::org:project/p .*"), list);
    assertTrue(list.contains("default") && list.contains("first") && !list.contains("second"), list);

    run("credentials", "delete", "renamed");
    assertFalse(run("credentials", "list").contains("renamed"));
    // Deleting the same profile again exits with 1 because it is gone.
    assertEquals(1, execute("credentials", "delete", "renamed").getExitCode());

    // Updating default with --credentials writes the scope as here.token.scope into that file,
    // which the assertion reads back.
    run("credentials", "update", "default", "--credentials", file, "--scope", "hrn:here:authorization::org:project/q");
    assertTrue(Files.readString(Path.of(file)).contains("here.token.scope = hrn:here:authorization::org:project/q"));
  }
}
