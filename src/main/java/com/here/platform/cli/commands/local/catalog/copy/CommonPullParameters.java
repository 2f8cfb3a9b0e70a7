/*
 * Holds the stream and version options shared by the create and update copy commands, and applies
 * them to a pull builder.
 */
package com.here.platform.cli.commands.local.catalog.copy;

import com.beust.jcommander.Parameter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandBuilders;

public abstract class CommonPullParameters extends ScopedCommand {

  @Parameter(
      names = "--stream-limit",
      description = "The maximum number of partitions to be downloaded for stream layers")
  protected int streamPartitionCount = 1000;

  @Parameter(
      names = "--stream-timeout",
      description = "Timeout in seconds for the copy of stream partitions")
  protected int streamTimeWindow = 60;

  @Parameter(
      names = "--version",
      description =
          "Pulls all new catalog versions up to this version. By default all new versions are pulled "
              + "unless --configuration-only is used")
  protected Long toVersion;

  /**
   * The type bound requires a builder that takes both stream message options and a target version.
   * The stream count and time window are always set, 1000 and 60 when not given. The target
   * version is set only when --version was given.
   */
  protected <T extends CommandBuilders.StreamMessageOptionsBuilder<?> & CommandBuilders.ToVersionBuilder<?>>
      void configurePull(T pull) {
    pull.withMessageCount(streamPartitionCount);
    pull.withTimeWindow(streamTimeWindow);

    if (toVersion != null) {
      pull.withToVersion(toVersion);
    }
  }
}
