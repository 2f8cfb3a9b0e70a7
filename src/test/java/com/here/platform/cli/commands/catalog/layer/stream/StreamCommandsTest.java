/*
 * Checks that a message ingested into a stream layer comes back from the stream. An in-memory
 * LocalDataService is started, a catalog with a stream layer is created, one file is ingested, and
 * a get writes what it reads into an output folder. The service is stopped in finally, so a failed
 * assertion does not leave it running.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Messages ingested into a stream layer of a catalog in the local data service, read back. */
class StreamCommandsTest {

  @TempDir
  Path dir;

  @Test
  void ingestedMessagesAreReadFromTheStream() throws Exception {
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      platform.handDataApisTo(dataService.start().toString());
      String catalog = platform.run("catalog", "create", "events", "Events", "--summary", "s",
          "--description", "d", "--quiet");
      platform.run("catalog", "layer", "add", catalog, "clicks", "Clicks", "--stream",
          "--summary", "s", "--description", "d");
      // Each file in the input folder is ingested as one message; here that is a single message
      // holding left button.
      Path input = Files.createDirectories(dir.resolve("in"));
      Files.writeString(input.resolve("first"), "left button");
      platform.run("catalog", "layer", "stream", "ingest", catalog, "clicks", "--input", input.toString());
      Path output = dir.resolve("out");
      // Asks for a single message with a timeout of 20 and writes the result into the out folder.
      platform.run("catalog", "layer", "stream", "get", catalog, "clicks", "--limit", "1",
          "--timeout", "20", "--output", output.toString());
      // The test does not fix the output file name, so the first listed file is read. Files.list
      // holds a directory handle, so try-with-resources closes it.
      try (var files = Files.list(output)) {
        assertEquals("left button", Files.readString(files.findFirst().orElseThrow()));
      }
    } finally {
      dataService.stop();
    }
  }
}
