/*
 * Opens the local data service's inspector page in a browser and then blocks. The URL is the
 * service URL plus "/inspector/?environment=<env>", followed by "&hrn0=<catalog>" and
 * "&layer0=<layer>" for each value present. For example, a catalog with no layer produces
 * ".../inspector/?environment=X&hrn0=<hrn>". The call waits on join(), so it returns only when the
 * service stops.
 */
package com.here.platform.cli.commands.catalog;

import com.here.hrn.HRN;
import com.here.platform.cli.BrowserUtils;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.data.local.dataservice.server.LocalDataService;

import java.util.Optional;

public class LocalInspector implements Inspector {

  private LocalDataService service;
  private String environment;
  private Optional<HRN> catalog;
  private Optional<String> layer;

  public LocalInspector(LocalDataService service, String environment, Optional<HRN> catalog, Optional<String> layer) {
    this.service = service;
    this.environment = environment;
    this.catalog = catalog;
    this.layer = layer;
  }

  @Override
  public void inspect() {
    StringBuilder builder = new StringBuilder(service.url().toString() + "/inspector/");
    builder.append("?environment=").append(environment);
    catalog.ifPresent(c -> builder.append("&hrn0=").append(c));
    layer.ifPresent(l -> builder.append("&layer0=").append(l));
    BrowserUtils.openBrowser(builder.toString());
    ConsolePrinter.printDefault("Press CTRL-C to stop the local inspector...");
    // Blocks the calling thread so the local service stays up while the user works in the browser.
    service.join();
  }
}
