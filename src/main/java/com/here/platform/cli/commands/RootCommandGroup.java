/*
 * Defines the first word of every CLI command. createChildCommands maps 22 fixed names, such as
 * "catalog" or "pipeline", to the command group that handles the rest of the command line.
 */
package com.here.platform.cli.commands;

import com.here.platform.cli.commands.api.ApiCommandGroup;
import com.here.platform.cli.commands.app.AppCommandGroup;
import com.here.platform.cli.commands.artifact.ArtifactCommandGroup;
import com.here.platform.cli.commands.catalog.CatalogCommandGroup;
import com.here.platform.cli.commands.credentials.CredentialsCommandGroup;
import com.here.platform.cli.commands.device.DeviceCommandGroup;
import com.here.platform.cli.commands.flow.FlowCommandGroup;
import com.here.platform.cli.commands.group.GroupCommandGroup;
import com.here.platform.cli.commands.identity.IdentityCommandGroup;
import com.here.platform.cli.commands.local.LocalCommandGroup;
import com.here.platform.cli.commands.map.MapCommandGroup;
import com.here.platform.cli.commands.org.OrgCommandGroup;
import com.here.platform.cli.commands.permission.PermissionCommandGroup;
import com.here.platform.cli.commands.pipeline.PipelineCommandGroup;
import com.here.platform.cli.commands.project.ProjectCommandGroup;
import com.here.platform.cli.commands.proxy.ProxyCommandGroup;
import com.here.platform.cli.commands.resource.ResourceCommandGroup;
import com.here.platform.cli.commands.role.RoleCommandGroup;
import com.here.platform.cli.commands.schema.SchemaCommandGroup;
import com.here.platform.cli.commands.secret.SecretCommandGroup;
import com.here.platform.cli.commands.service.ServiceCommandGroup;
import com.here.platform.cli.commands.version.VersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Top-level command group holding all command groups of the CLI.
 */
public class RootCommandGroup extends CommandGroup {

  /**
   * Each call builds a new map and new group instances, so no command object is shared between two
   * calls.
   */
  @Override
  public Map<String, BaseCommand> createChildCommands() {

    // A HashMap keeps no insertion order, so code iterating these entries sees them in hash order,
    // not in the order listed here.
    Map<String, BaseCommand> m = new HashMap<>();
    // Each key is the exact word a user types. Renaming a key changes the command line, and
    // reusing a key would silently replace the earlier group.
    m.put("api", new ApiCommandGroup());
    m.put("app", new AppCommandGroup());
    m.put("artifact", new ArtifactCommandGroup());
    m.put("catalog", new CatalogCommandGroup());
    m.put("group", new GroupCommandGroup());
    m.put("credentials", new CredentialsCommandGroup());
    m.put("proxy", new ProxyCommandGroup());
    m.put("pipeline", new PipelineCommandGroup());
    m.put("version", new VersionCommandGroup());
    m.put("service", new ServiceCommandGroup());
    m.put("schema", new SchemaCommandGroup());
    m.put("permission", new PermissionCommandGroup());
    m.put("project", new ProjectCommandGroup());
    m.put("secret", new SecretCommandGroup());
    m.put("local", new LocalCommandGroup());
    m.put("resource", new ResourceCommandGroup());
    m.put("org", new OrgCommandGroup());
    m.put("flow", new FlowCommandGroup());
    m.put("device", new DeviceCommandGroup());
    m.put("map", new MapCommandGroup());
    m.put("role", new RoleCommandGroup());
    m.put("identity", new IdentityCommandGroup());
    // The caller receives the map itself, so later changes to it change the set of top-level
    // commands.
    return m;
  }

}
