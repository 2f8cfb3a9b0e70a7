/*
 * Declares three ways to get a protobuf partition decoder and gives a default implementation of
 * each. The decoder can come from a local schema archive, or from a catalog HRN with explicit or
 * default settings. Every variant returns a ProtobufPartitionConverter. The HRN variants take the
 * materializer and execution context from the data-client settings' client execution context, and
 * take the actor system from the caller's implicit.
 */
package com.here.platform.data.client.converters
import java.io.File

import com.here.hrn.HRN
import com.here.platform.data.client.settings.{DataClientSettings, Settings}
import org.apache.pekko.actor.ActorSystem

trait PartitionDecoders {

  def protobufPartitionDecoder(schemaZip: File): PartitionDecoder

  def protobufPartitionDecoder(hrn: HRN, settings: Settings)(
      implicit actorSystem: ActorSystem
  ): PartitionDecoder

  def protobufPartitionDecoder(hrn: HRN)(implicit actorSystem: ActorSystem): PartitionDecoder
}

object DefaultPartitionDecoders extends PartitionDecoders {

  def protobufPartitionDecoder(schemaZip: File): PartitionDecoder =
    ProtobufPartitionConverter(schemaZip)

  def protobufPartitionDecoder(hrn: HRN, settings: Settings)(
      implicit actorSystem: ActorSystem
  ): PartitionDecoder = {
    val context = DataClientSettings().clientExecutionContext
    ProtobufPartitionConverter(hrn, settings)(
      actorSystem,
      context.materializer,
      context.executionContext
    )
  }

  def protobufPartitionDecoder(hrn: HRN)(
      implicit actorSystem: ActorSystem
  ): PartitionDecoder = {
    // Without explicit settings, the data-client defaults are used for the descriptor lookup.
    val settings = DataClientSettings().defaultSettings
    val context = DataClientSettings().clientExecutionContext
    ProtobufPartitionConverter(hrn, settings)(
      actorSystem,
      context.materializer,
      context.executionContext
    )
  }
}
