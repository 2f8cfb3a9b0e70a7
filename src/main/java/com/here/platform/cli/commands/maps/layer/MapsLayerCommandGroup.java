/*
 * Exposes a hidden command group whose only child, tag, leads to the layer tag commands.
 */
package com.here.platform.cli.commands.maps.layer;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.maps.layer.tag.MapsLayerTagCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages layer tags")

public class MapsLayerCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();
        // The tag entry is itself a command group, so layer commands are reached one level deeper,
        // through tag.
        commands.put("tag", new MapsLayerTagCommandGroup());
        return commands;
    }

    /**
     * Marks this group as hidden, as the tag group and each of its commands also are.
     */
    @Override
    public boolean hidden() {
        return true;
    }
}
