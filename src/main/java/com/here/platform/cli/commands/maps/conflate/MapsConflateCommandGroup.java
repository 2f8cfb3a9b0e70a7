package com.here.platform.cli.commands.maps.conflate;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups child commands which will allow to conflate catalog (maps input data) with live map.
 */
@Parameters(commandDescription = "Conflates input catalog data into livemap in the on-demand or automatic modes")
public class MapsConflateCommandGroup extends CommandGroup {

    @Override
    @SuppressWarnings("UnstableApiUsage")
    public Map<String, BaseCommand> createChildCommands() {
        // Keys are the child command names. Each call builds new command instances.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("once", new Once());
        // "automatic" runs conflateOnTheFly and "once" runs conflateOnDemand.
        m.put("automatic", new Automatic());
        return m;
    }
}
