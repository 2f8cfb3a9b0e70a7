/*
 * Converts between protobuf binary blobs and JSON text at runtime through DynamicMessage, using
 * descriptors from a PartitionDescriptorHolder. The main descriptor gives the message type. All
 * held descriptors go into a type registry, so that JSON printing and parsing can resolve
 * Any-typed fields.
 */
package com.here.platform.data.client.converters

import com.google.protobuf.DynamicMessage
import com.google.protobuf.util.JsonFormat
import com.google.protobuf.util.JsonFormat.TypeRegistry
import com.here.platform.data.client.converters.protobuf.PartitionDescriptorHolder

class ProtobufBlobConverter(partitionDescriptorHolder: PartitionDescriptorHolder)
    extends BlobConverter[String] {

  /**
   * Fields left at their default values are still printed, so the JSON shows them even when the
   * bytes omit them.
   */
  override def decode(bytes: Array[Byte]): String = {
    import scala.jdk.CollectionConverters._
    val descriptor = partitionDescriptorHolder.mainDescriptor
    val protobufMessage = DynamicMessage.parseFrom(descriptor, bytes)
    val typeRegistry =
      TypeRegistry.newBuilder().add(partitionDescriptorHolder.descriptors.asJava).build();

    JsonFormat
      .printer()
      .usingTypeRegistry(typeRegistry)
      .includingDefaultValueFields()
      .print(protobufMessage)
  }

  /**
   * Unknown JSON fields are skipped instead of failing the parse. Fields absent from the JSON keep
   * their protobuf defaults in the fresh builder.
   */
  override def encode(data: String): Array[Byte] = {
    import scala.jdk.CollectionConverters._
    val descriptor = partitionDescriptorHolder.mainDescriptor
    val builder = DynamicMessage.newBuilder(descriptor)
    val typeRegistry =
      TypeRegistry.newBuilder().add(partitionDescriptorHolder.descriptors.asJava).build();
    JsonFormat
      .parser()
      .usingTypeRegistry(typeRegistry)
      .ignoringUnknownFields()
      .merge(data, builder)
    builder.build().toByteArray
  }
}

object ProtobufBlobConverter extends Serializable {
  def apply(descriptorHolder: PartitionDescriptorHolder): ProtobufBlobConverter =
    new ProtobufBlobConverter(descriptorHolder)
}
