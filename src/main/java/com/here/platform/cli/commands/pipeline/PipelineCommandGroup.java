/*
 * Registers the subcommands of the "pipeline" command: the direct pipeline commands plus the
 * nested command groups for versions, templates, environments, snapshots and profiles, each keyed
 * by the word typed on the command line.
 */
package com.here.platform.cli.commands.pipeline;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.pipeline.environment.PipelineEnvironmentCommandGroup;
import com.here.platform.cli.commands.pipeline.profile.PipelineProfileCommandGroup;
import com.here.platform.cli.commands.pipeline.snapshot.SnapshotCommandGroup;
import com.here.platform.cli.commands.pipeline.template.PipelineTemplateCommandGroup;
import com.here.platform.cli.commands.pipeline.version.PipelineVersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(
        commandDescription = "Manages pipelines, templates and versions"
)
public class PipelineCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A new map and new command instances are built on every call, and HashMap gives no fixed
        // iteration order for the names. List here is the command class from this package, since
        // java.util.List is not imported.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("create", new Create());
        m.put("list", new List());
        m.put("delete", new Delete());
        m.put("show", new Show());
        m.put("update", new Update());
        m.put("move", new Move());
        m.put("version", new PipelineVersionCommandGroup());
        m.put("template", new PipelineTemplateCommandGroup());
        m.put("environment", new PipelineEnvironmentCommandGroup());
        m.put("snapshot", new SnapshotCommandGroup());
        m.put("profile", new PipelineProfileCommandGroup());
        return m;
    }
}
