/*
 * Builds the subcommands for managing catalog layers, keyed by the name typed after the group.
 * Each child that accepts the group's local flag receives it. The feature, notification and
 * subscription groups are registered only outside local mode, so those names are unavailable for
 * local catalogs.
 */
package com.here.platform.cli.commands.catalog.layer;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureCommandGroup;
import com.here.platform.cli.commands.catalog.layer.notification.NotificationCommandGroup;
import com.here.platform.cli.commands.catalog.layer.object.ObjectCommandGroup;
import com.here.platform.cli.commands.catalog.layer.partition.PartitionCommandGroup;
import com.here.platform.cli.commands.catalog.layer.stream.StreamCommandGroup;
import com.here.platform.cli.commands.catalog.layer.subscription.SubscriptionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages layers of a catalog")
public class LayerCommandGroup extends CommandGroup {
  /**
   * Help text for admin area options, built with embedded newlines and two-space indents so that
   * it continues under an option's description.
   */
  public static final String ADMIN_AREAS_DESCRIPTION =
      "A list of ISO 3166 two-letter codes for countries and\n"
          + "  regions optionally followed by up to three characters codes for subdivisions,\n"
          + "  such as 'DE' for Germany, 'PL' for Poland or 'CN-HK' for Hong Kong, China\n"
          + "  Codes must be separated by spaces";
  private boolean local;

  public LayerCommandGroup() {
    local = false;
  }

  public LayerCommandGroup(boolean local) {
    this.local = local;
  }

  /**
   * A new HashMap is built on each call, so the map keeps no fixed order of command names.
   */
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();

    commands.put("add", new Add(local));
    commands.put("show", new Show(local));
    commands.put("update", new Update(local));
    commands.put("delete", new Delete(local));
    commands.put("partition", new PartitionCommandGroup(local));
    commands.put("stream", new StreamCommandGroup(local));
    commands.put("object", new ObjectCommandGroup(local));

    // These three groups take no local flag and are left out entirely in local mode.
    if (!local) {
      commands.put("feature", new FeatureCommandGroup());
      commands.put("notification", new NotificationCommandGroup());
      commands.put("subscription", new SubscriptionCommandGroup());
    }

    commands.put("inspect", new Inspect(local));
    return commands;
  }
}
