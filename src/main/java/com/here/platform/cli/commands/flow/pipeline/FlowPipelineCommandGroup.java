/*
 * Builds the flow pipeline command tree. It holds five nested groups, for templates, versions,
 * environments, snapshots and profiles, plus the create, delete, list, show and update commands,
 * each keyed by the name typed after the group. Create and Delete here are the pipeline classes of
 * this package, not the pattern version classes with the same simple names. A new map is built on
 * each call, and it keeps no insertion order.
 */
package com.here.platform.cli.commands.flow.pipeline;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.pipeline.environment.FlowPipelineEnvironmentCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.profile.FlowPipelineProfileCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.snapshot.FlowPipelineSnapshotCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.template.FlowPipelineTemplateCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.version.FlowPipelineVersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow pipelines")
public class FlowPipelineCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("template", new FlowPipelineTemplateCommandGroup());
    m.put("version", new FlowPipelineVersionCommandGroup());
    m.put("environment", new FlowPipelineEnvironmentCommandGroup());
    m.put("snapshot", new FlowPipelineSnapshotCommandGroup());
    m.put("profile", new FlowPipelineProfileCommandGroup());
    m.put("create", new Create());
    m.put("delete", new Delete());
    m.put("list", new List());
    m.put("show", new Show());
    m.put("update", new Update());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
