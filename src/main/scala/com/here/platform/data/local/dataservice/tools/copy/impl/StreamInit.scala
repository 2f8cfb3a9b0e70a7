/*
 * Prepares a catalog database for stream copying by storing a consumer group id under the stream
 * config key, but only once.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.local.dataservice.tools.copy.Command
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions.Filters
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.DatabaseAccess
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.HrnProvider
import java.util.UUID

private[tools] class StreamInit(context: DatabaseAccess with Filters with HrnProvider) extends Command {

  import StreamCommands._

  /**
   * Nothing is written when a config already exists, so repeated runs keep the first group id. The
   * hrn plus a random UUID gives each initialized database its own consumer group, and StreamPull
   * reads that group back.
   */
  override def execute(): Unit =
    if (!context.catalogDatabase.customProperties
        .getObject[CopyStreamConfig](configRoot)
        .isDefined) {
      context.catalogDatabase.customProperties.putObject(
        configRoot,
        CopyStreamConfig(groupId = s"local-data-tools-copy-stream-${context.hrn}-${UUID.randomUUID().toString}")
      )
    }
}
