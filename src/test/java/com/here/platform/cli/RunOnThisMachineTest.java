package com.here.platform.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;
import com.here.platform.stub.PlatformServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs commands as the program does, with a credentials file whose token endpoint is the stand-in
 * platform server on this machine, which hands the catalogs' data APIs to a local data service.
 */
class RunOnThisMachineTest {

  @TempDir
  static Path home;
  private static PlatformServer platform;
  private static LocalDataService dataService;
  private static String credentials;

  @BeforeAll
  static void start() throws IOException {
    System.setProperty("user.home", home.toString());
    dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    platform = new PlatformServer(0, "local-key", "local-secret");
    platform.setLocalDataServiceUrl(dataService.start().toString());
    platform.start();
    Path file = home.resolve("credentials.properties");
    Files.writeString(file, "here.user.id = HERE-local-user\nhere.client.id = local-client\n"
        + "here.access.key.id = local-key\nhere.access.key.secret = local-secret\n"
        + "here.token.endpoint.url = http://127.0.0.1:" + platform.getPort() + "/oauth2/token\n");
    credentials = file.toString();
  }

  @AfterAll
  static void stop() {
    platform.close();
    dataService.stop();
  }

  private static ExecutionResult run(String... command) {
    ExecutionResult result = CliRunner.executeCommand(
        Stream.concat(Arrays.stream(command), Stream.of("--credentials", credentials)).toArray(String[]::new));
    assertEquals(0, result.getExitCode(), result.getError());
    return result;
  }

  private static JSONObject json(String... command) {
    return new JSONObject(run(Stream.concat(Arrays.stream(command), Stream.of("--json")).toArray(String[]::new))
        .getOutput());
  }

  @Test
  void apisAreLookedUpOnThisMachine() {
    String origin = "http://127.0.0.1:" + platform.getPort();
    assertTrue(json("api", "token", "get").getString("accessToken").length() > 0);
    JSONArray apis = json("api", "list").getJSONArray("apis");
    assertTrue(apis.toString().contains(origin), apis.toString());
    assertTrue(apis.toString().contains(dataService.url() + "/config/v1"), apis.toString());
  }
}
