/*
 * Shared config key and last-sync time record for volatile copy commands.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

private[tools] object VolatileCommands {
  final val configRoot = "here.platform.local-dataservice.copy.volatile"

  case class CopyVolatileConfig(updateTime: Long)
}
