/*
 * Registers the subcommands under pipeline version by mapping each command word to a new command
 * instance. The "job", "log" and "operation" entries are groups with their own children.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.pipeline.version.job.VersionJobCommandGroup;
import com.here.platform.cli.commands.pipeline.version.log.LogCommandGroup;
import com.here.platform.cli.commands.pipeline.version.operation.OperationCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(
        commandDescription = "Manages pipeline versions"
)
public class PipelineVersionCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A HashMap keeps no insertion order, so nothing here fixes the order of the children.
        // Each key must be unique, because a repeated put would replace the earlier command.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("copy", new Copy());
        m.put("create", new Create());
        // List is this package's own command class, which is why the commands in this package
        // write out java.util.List.
        m.put("list", new List());
        m.put("delete", new Delete());
        m.put("activate", new Activate());
        m.put("deactivate", new Deactivate());
        m.put("show", new Show());
        m.put("cancel", new Cancel());
        m.put("upgrade", new Upgrade());
        m.put("job", new VersionJobCommandGroup());
        m.put("pause", new Pause());
        m.put("resume", new Resume());
        m.put("wait", new Wait());
        m.put("log", new LogCommandGroup());
        m.put("operation", new OperationCommandGroup());
        return m;
    }

}
