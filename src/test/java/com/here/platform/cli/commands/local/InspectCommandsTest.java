/*
 * Runs the inspect commands through CliRunner with a credentials file from the temporary folder,
 * and checks where each one stops. The first test expects both local inspect commands to end with
 * exit 1 and the same install error, and a non-local HRN to be refused. The second test starts an
 * in-memory LocalDataService and creates a catalog. It then captures standard output to read the
 * page the command prints when no browser opens, and checks that an unknown catalog is reported.
 */
package com.here.platform.cli.commands.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;
import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The inspect commands run up to what this machine lacks: the inspector bundle, which the artifact
 * service does not hold, and a browser, which a headless run has not.
 */
class InspectCommandsTest {

  @TempDir
  Path dir;

  /**
   * Copies the given words into an array two longer and appends --credentials with the path
   * dir/credentials.properties. These runs go straight to CliRunner instead of through
   * platform.run.
   */
  private ExecutionResult run(String... command) {
    String[] args = Arrays.copyOf(command, command.length + 2);
    args[command.length] = "--credentials";
    args[command.length + 1] = dir.resolve("credentials.properties").toString();
    return CliRunner.executeCommand(args);
  }

  @Test
  void localInspectionStopsWhereTheInspectorBundleCannotBeHad() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      for (String[] command : new String[][] {{"local", "inspect"},
          {"local", "catalog", "inspect", "hrn:local:data:::roads"}}) {
        // Both the whole local inspect and the per-catalog local inspect end with exit 1 and
        // exactly the same error text.
        ExecutionResult result = run(command);
        assertEquals(1, result.getExitCode(), result.getOutput());
        assertEquals("Cannot install local inspector", result.getError());
      }
      // local catalog inspect refuses an hrn:here HRN and names the HRN in the message.
      ExecutionResult remote = run("local", "catalog", "inspect", "hrn:here:data:::roads");
      assertEquals(1, remote.getExitCode());
      assertTrue(remote.getError().contains("Non-local HRN hrn:here:data:::roads"), remote.getError());
    }
  }

  @Test
  void catalogInspectionNamesThePortalPageOfAnExistingCatalog() throws Exception {
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      platform.handDataApisTo(dataService.start().toString());
      platform.run("catalog", "create", "inspected", "Inspected", "--summary", "s", "--description", "d");

      // The page is named on the console, which a caller's result does not hold.
      PrintStream console = System.out;
      // System.out is global, so it is swapped for a UTF-8 stream over a byte buffer and restored
      // in finally.
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
      ExecutionResult shown;
      try {
        shown = run("catalog", "inspect", "hrn:local:data:::inspected");
      } finally {
        System.setOut(console);
      }
      // The command exits with 0 even though no browser opens.
      assertEquals(0, shown.getExitCode(), shown.getError());
      String text = printed.toString(StandardCharsets.UTF_8);
      // The printed text must contain the fallback message and a page path that contains the
      // catalog HRN.
      assertTrue(text.contains("Cannot open browser. Manually navigate to ")
          && text.contains("data/hrn:local:data:::inspected"), text);

      // An HRN with no catalog in the service exits with 1, and the error says the catalog does
      // not exist.
      ExecutionResult missing = run("catalog", "inspect", "hrn:local:data:::missing");
      assertEquals(1, missing.getExitCode());
      assertTrue(missing.getError().contains("does not exist"), missing.getError());
    } finally {
      dataService.stop();
    }
  }
}
