/*
 * Runs three command lines in one JVM through CliRunner.executeCommand and checks the
 * ExecutionResult each returns. The first is a proxy setup that succeeds and writes its settings
 * below the temporary home. The second is a misspelled command that fails with a suggestion, and
 * the third is a delete that lacks a required option. user.home points at a JUnit temporary folder
 * during the test and is put back afterwards.
 */
package com.here.platform.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.config.Proxy;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Commands run for a caller: output, error text and exit code come back, the JVM goes on. */
class CliRunnerTest {

  /**
   * Captured when the instance is built, before the test changes the property, so restoreHome can
   * put the real value back.
   */
  private final String home = System.getProperty("user.home");

  @TempDir
  Path dir;

  @AfterEach
  void restoreHome() {
    System.setProperty("user.home", home);
  }

  @Test
  void returnsOutputErrorAndExitCode() {
    // Must come before the first command, because the proxy file is then read from the .here
    // folder under this directory.
    System.setProperty("user.home", dir.toString());
    ExecutionResult good = CliRunner.executeCommand(
        new String[] {"proxy", "setup", "proxy.example.org:3128", "--username", "u", "--password", "p"});
    assertEquals(0, good.getExitCode(), good.getError());
    assertEquals("Proxy has been configured", good.getOutput());
    assertEquals("", good.getError());
    Proxy proxy = Proxy.fromFile(dir.resolve(".here").resolve("olpcli.ini")).get();
    assertEquals("proxy.example.org", proxy.getHost());
    assertEquals(3128, (int) proxy.getPort());
    assertEquals("u", proxy.getUsername().get());

    ExecutionResult unknown = CliRunner.executeCommand(new String[] {"catalg", "list"});
    // Both usage errors in this test are expected to give exit code 2, with nothing on the output
    // stream.
    assertEquals(2, unknown.getExitCode());
    assertEquals("", unknown.getOutput());
    // catalg is one missing letter away from catalog, and the error text is expected to name
    // catalog list as the nearest command.
    assertTrue(unknown.getError().contains("The most similar command is \"catalog list\""),
        unknown.getError());

    ExecutionResult missing = CliRunner.executeCommand(new String[] {
        "local", "catalog", "layer", "partition", "delete", "hrn:local:data:::c", "layer"});
    assertEquals(2, missing.getExitCode());
    assertTrue(missing.getError().startsWith("The following option is required: [--filter]"),
        missing.getError());
  }
}
