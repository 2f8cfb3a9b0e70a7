/*
 * Registers the subcommands available under flow pipeline version, mapping each command word to a
 * new instance. The map mixes single commands such as activate, delete or list with nested groups
 * (log, scheduler, job, operation) that supply their own children. A HashMap keeps no insertion
 * order.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.pipeline.version.job.JobCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.version.log.LogCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.version.operation.OperationCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.version.scheduler.SchedulerCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow pipeline versions")
public class FlowPipelineVersionCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Keys are the words typed on the command line; putting a key twice would replace the earlier
    // command.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("activate", new Activate());
    m.put("cancel", new Cancel());
    m.put("deactivate", new Deactivate());
    m.put("pause", new Pause());
    m.put("resume", new Resume());
    m.put("upgrade", new Upgrade());
    m.put("show", new Show());
    m.put("create", new Create());
    m.put("delete", new Delete());
    // List here is this package's command class, which is why the other files spell out
    // java.util.List.
    m.put("list", new List());
    m.put("wait", new Wait());
    m.put("log", new LogCommandGroup());
    m.put("scheduler", new SchedulerCommandGroup());
    m.put("job", new JobCommandGroup());
    m.put("operation", new OperationCommandGroup());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
