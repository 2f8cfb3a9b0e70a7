/*
 * Mirrors the decoder factories for the encoding direction. It returns a
 * ProtobufPartitionConverter built from a schema archive or from a catalog HRN, with the given or
 * default settings. The HRN variants pair the caller's implicit actor system with the materializer
 * and execution context taken from the data-client settings' client execution context.
 */
package com.here.platform.data.client.converters
import java.io.File

import com.here.hrn.HRN
import com.here.platform.data.client.settings.{DataClientSettings, Settings}
import org.apache.pekko.actor.ActorSystem

trait PartitionEncoders {

  def protobufPartitionEncoder(schemaZip: File): PartitionEncoder

  def protobufPartitionEncoder(hrn: HRN, settings: Settings)(
      implicit actorSystem: ActorSystem
  ): PartitionEncoder

  def protobufPartitionEncoder(hrn: HRN)(implicit actorSystem: ActorSystem): PartitionEncoder
}

object DefaultPartitionEncoders extends PartitionEncoders {

  /**
   * The converter ignores the layer id here, so one schema archive serves every layer a partition
   * might name.
   */
  override def protobufPartitionEncoder(schemaZip: File): PartitionEncoder =
    ProtobufPartitionConverter(schemaZip)

  override def protobufPartitionEncoder(hrn: HRN, settings: Settings)(
      implicit actorSystem: ActorSystem
  ): PartitionEncoder = {
    val context = DataClientSettings().clientExecutionContext
    ProtobufPartitionConverter(hrn, settings)(
      actorSystem,
      context.materializer,
      context.executionContext
    )
  }

  override def protobufPartitionEncoder(hrn: HRN)(
      implicit actorSystem: ActorSystem
  ): PartitionEncoder = {
    val settings = DataClientSettings().defaultSettings
    val context = DataClientSettings().clientExecutionContext
    ProtobufPartitionConverter(hrn, settings)(
      actorSystem,
      context.materializer,
      context.executionContext
    )
  }
}
