package com.here.platform.cli.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;
import com.here.platform.stub.PlatformServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/** Runs commands of the tool, as its callers do, against a stand-in platform server on a free port. */
public class PlatformRun implements AutoCloseable {

  private final PlatformServer server;
  private final Path credentials;

  public PlatformRun(Path folder) throws IOException {
    server = new PlatformServer(0, "local-key", "local-secret");
    server.start();
    credentials = Files.writeString(folder.resolve("credentials.properties"), String.join("\n",
        "here.user.id = HERE-local-user",
        "here.client.id = local-client",
        "here.access.key.id = local-key",
        "here.access.key.secret = local-secret",
        "here.token.endpoint.url = http://127.0.0.1:" + server.getPort() + "/oauth2/token"));
  }

  /** Hands the catalogs' data APIs of the API lookup to the local data service at this URL. */
  public void handDataApisTo(String localDataServiceUrl) {
    server.setLocalDataServiceUrl(localDataServiceUrl);
  }

  /** Runs a command with the credentials of this server and answers its output; it must succeed. */
  public String run(String... command) {
    ExecutionResult result = execute(command);
    assertEquals(0, result.getExitCode(), result.getError());
    return result.getOutput().trim();
  }

  /** Runs a command with the credentials of this server and answers its error; it must fail. */
  public String fail(String... command) {
    ExecutionResult result = execute(command);
    assertNotEquals(0, result.getExitCode(), result.getOutput());
    return result.getError();
  }

  private ExecutionResult execute(String... command) {
    String[] args = Arrays.copyOf(command, command.length + 2);
    args[command.length] = "--credentials";
    args[command.length + 1] = credentials.toString();
    return CliRunner.executeCommand(args);
  }

  /** The server's origin, such as http://127.0.0.1:8080. */
  public String origin() {
    return "http://127.0.0.1:" + server.getPort();
  }

  @Override
  public void close() {
    server.close();
  }
}
