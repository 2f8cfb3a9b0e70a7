/*
 * Opens the platform portal page for a catalog, or for one of its layers, in a browser, and
 * returns without waiting. The URL is the environment's portal URL plus "data/<catalog HRN>". When
 * a layer is given, "/<layer>/inspect" is appended.
 */
package com.here.platform.cli.commands.catalog;

import com.here.hrn.HRN;
import com.here.platform.cli.BrowserUtils;
import com.here.platform.cli.util.PortalUtils;

import java.util.Optional;

public class PortalInspector implements Inspector {

    private String environment;
    private HRN catalog;
    private Optional<String> layer;

    public PortalInspector(String environment, HRN catalog, Optional<String> layer) {
        this.environment = environment;
        this.catalog = catalog;
        this.layer = layer;
    }

    @Override
    public void inspect() {
        StringBuilder builder = new StringBuilder(PortalUtils.getPortalUrl(environment));
        // This concatenates directly after the portal URL, so that URL is expected to end with its
        // own separator.
        builder.append("data/").append(catalog);
        layer.ifPresent(l -> builder.append("/").append(l).append("/inspect"));
        BrowserUtils.openBrowser(builder.toString());
    }
}
