/*
 * Opens a URI in the desktop browser when the platform supports browsing, and otherwise prints a
 * warning asking the user to open it by hand.
 */
package com.here.platform.cli;

import com.here.platform.cli.parameters.ConsolePrinter;

import java.awt.Desktop;
import java.net.URI;

public class BrowserUtils {

  public static void openBrowser(String uriString) {
    try {
      URI uri = new URI(uriString);
      if (Desktop.isDesktopSupported()
          && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        ConsolePrinter.printDefault(
            "A browser page should be opened shortly. "
                + "If the browser does not show up, manually navigate to " + uri);
        Desktop.getDesktop().browse(uri);
      } else {
        ConsolePrinter.printWarning("Cannot open browser. Manually navigate to " + uri);
      }
    } catch (Exception e) {
      // Any failure, including bad URI syntax or a failed browse call, is rethrown unchecked and
      // carries only the original message.
      throw new RuntimeException(e.getMessage());
    }
  }

}
