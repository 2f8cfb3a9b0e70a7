/*
 * Seeds the catalog database with a volatile copy config whose update time is zero, so the first
 * pull asks for changes since time zero.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.local.dataservice.tools.copy.{Command, CommandOptions}
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.platform.data.local.dataservice.tools.copy.impl.VolatileCommands.CopyVolatileConfig

private[tools] class VolatileInit(
  context: CommandTraits.DatabaseAccess with CommandOptions.Filters
) extends Command {
  import VolatileCommands._
  import context._

  override def execute(): Unit = {
    // Writes only when no config exists, so running init again keeps the last sync time.
    if (catalogDatabase.customProperties.getObject[CopyVolatileConfig](configRoot).isEmpty) {
      catalogDatabase.customProperties.putObject(configRoot, CopyVolatileConfig(0L))
    }
  }
}
