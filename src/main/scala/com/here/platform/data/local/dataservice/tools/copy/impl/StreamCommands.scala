/*
 * Shared tuning values, the config key and the config record used by the stream copy commands.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

private[tools] object StreamCommands {

  val chunkSize: Int = 500
  val chunkDuration: Int = 2
  val parallelism: Int = 4
  final val configRoot = "here.platform.local-dataservice.copy.stream"

  case class CopyStreamConfig(groupId: String)

}
