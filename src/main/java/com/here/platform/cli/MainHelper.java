/*
 * Helpers for the CLI entry path: printing the root cause of failures, reducing the API lookup URL
 * to scheme and authority, and locating the CLI JAR folder and the ~/.here home folder.
 */
package com.here.platform.cli;

import com.here.platform.cli.parameters.ConsolePrinter;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MainHelper {
  public static void printErrorMessage(RuntimeException e) {
    Throwable rootCause = getRootCause(e);

    // The wrapper's own message is printed first only when it differs from the root cause; then
    // comes the root message, or the root class name when that message is null.
    if (!e.equals(rootCause)) {
      if (e.getMessage() != null) {
        ConsolePrinter.printError(e.getMessage());
      }
    }
    String message = rootCause.getMessage();
    if (message != null) {
      ConsolePrinter.printError(message);
    } else {
      ConsolePrinter.printError(
          "An exception was thrown during command execution: "
              + rootCause.getClass().getCanonicalName());
    }
  }

  public static Throwable getRootCause(final Throwable e) {
    Throwable result = e;
    Throwable cause;
    // The result != cause check stops on a throwable that is its own cause.
    while (null != (cause = result.getCause()) && result != cause) {
      result = cause;
    }
    return result;
  }

  @SuppressWarnings("WeakerAccess")
  public static String extractApiLookupHostname(String lookupUrl) {
    try {
      URI uri = new URI(lookupUrl);
      // Keeps only scheme and authority (host and port), dropping path, query and fragment.
      return new URI(uri.getScheme(), uri.getAuthority(), null, null, null).toString();
    } catch (URISyntaxException e) {
      throw new RuntimeException("Invalid API Lookup service URL: " + lookupUrl);
    }
  }

  /**
   * Find path to the folder where CLI's JAR resides.
   *
   * @return current Path
   */
  public static Path findCurrentCLIFolder() {
    try {
      return Paths.get(MainHelper.class.getProtectionDomain().getCodeSource().getLocation().toURI())
          .getParent();
    } catch (URISyntaxException e) {
      throw new RuntimeException("Cannot retrieve path to the OLP CLI JAR");
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static Path findHereHomeFolder() {
    return Paths.get(System.getProperty("user.home")).resolve(".here");
  }
}
