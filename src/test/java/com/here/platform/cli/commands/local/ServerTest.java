/*
 * Starts the local server command on a background thread, polls its lookup endpoint until it
 * answers, then interrupts that thread and checks that the command returns exit code 1 and that
 * the port no longer accepts connections. For the whole class, user.home points at a temporary
 * folder, and afterwards it is set back to its real value.
 */
package com.here.platform.cli.commands.local;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** `local server` serves the data APIs on the given port until its run ends. */
class ServerTest {

  /**
   * Read when the class loads, before useTemporaryHome changes the property, so that restore can
   * put the real home back.
   */
  private static final String HOME = System.getProperty("user.home");

  @TempDir
  static Path dir;

  @BeforeAll
  static void useTemporaryHome() {
    System.setProperty("user.home", dir.toString());
  }

  @AfterAll
  static void restore() {
    System.setProperty("user.home", HOME);
  }

  @Test
  void servesOnItsPortUntilStopped() throws Exception {
    int port;
    // Binding port 0 lets the OS pick a free port. The socket is closed right away so that the
    // server can bind the same port.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    CompletableFuture<ExecutionResult> result = new CompletableFuture<>();
    // executeCommand blocks for as long as the server runs, so it runs on its own thread and hands
    // its result over through the future.
    Thread runner = new Thread(() -> result.complete(CliRunner.executeCommand(
        new String[] {"local", "server", "--port", String.valueOf(port), "--offline-mode"})));
    runner.start();

    HttpRequest lookup = HttpRequest.newBuilder(
        URI.create("http://127.0.0.1:" + port + "/lookup/v1/platform/apis")).build();
    String apis = null;
    // Tries up to 300 times, 100 ms apart, for about 30 seconds in all. A refused connection means
    // the server is not listening yet. If every try fails, apis stays null and the assertion below
    // throws.
    for (int i = 0; i < 300 && apis == null; i++) {
      try {
        apis = HttpClient.newHttpClient().send(lookup, HttpResponse.BodyHandlers.ofString()).body();
      } catch (IOException notYet) {
        Thread.sleep(100);
      }
    }
    // The lookup answer must give the config API on this same port.
    assertTrue(apis.contains(":" + port + "/config/v1\""), apis);

    // The interrupt ends the server run. result.get() then waits for executeCommand to return.
    runner.interrupt();
    assertEquals(1, result.get().getExitCode());
    // Once the server has stopped, a connection to its port must be refused.
    assertThrows(IOException.class, () -> new Socket("127.0.0.1", port).close());
  }
}
