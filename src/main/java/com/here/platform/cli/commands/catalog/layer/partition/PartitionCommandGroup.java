/*
 * Groups the partition get, delete, put and list subcommands and passes its local flag to each, so
 * all four run in the same mode. The message templates are package-private so the sibling commands
 * can share them; most take %s placeholders.
 */
package com.here.platform.cli.commands.catalog.layer.partition;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages non-stream layers partitions")
public class PartitionCommandGroup extends CommandGroup {

  static final String MODIFIED_SINCE_MESSAGE =
      "No partitions found modified after %s timestamp";
  static final String PARTITION_WAS_DOWNLOADED_MESSAGE_TEMPLATE =
      "%s Partition %s was successfully downloaded to %s";
  static final String PARTITIONS_WERE_DOWNLOADED_MESSAGE_TEMPLATE =
      "%s Partitions: %s were successfully downloaded to %s";
  static final String NONE_PARTITION_WAS_DOWNLOADED =
      "%s None partition was downloaded";
  static final String PARTITIONS_WERE_NOT_FOUND_MESSAGE_TEMPLATE =
      "Partitions: %s were not found";
  static final String PARTITION_WAS_NOT_FOUND_MESSAGE_TEMPLATE =
      "Partition %s was not found";
  /**
   * Has no placeholders, unlike the templates above.
   */
  static final String FAILED_TO_DOWNLOAD_SOME_PARTITIONS_MESSAGE_TEMPLATE =
      "Failed to download some partitions. Possibly, partitions were deleted due to layer TTL configuration";

  private boolean local;

  public PartitionCommandGroup() {
    local = false;
  }

  public PartitionCommandGroup(boolean local) {
    this.local = local;
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Each call returns a new map with new command instances, keyed by the subcommand name typed
    // after the group.
    final Map<String, BaseCommand> commands = new HashMap<>();

    commands.put("get", new LayerPartitionGet(local));
    commands.put("delete", new LayerPartitionDelete(local));
    commands.put("put", new LayerPartitionPut(local));
    commands.put("list", new LayerPartitionList(local));

    return commands;
  }
}
