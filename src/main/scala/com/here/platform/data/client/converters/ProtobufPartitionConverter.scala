/*
 * Converts partition payloads between protobuf binary and JSON text, picking descriptors per layer
 * through a supplied lookup function. Decoding turns a blob into JSON and returns the JSON's
 * bytes. Encoding turns a new partition's JSON payload into protobuf binary and copies every other
 * field unchanged. The companion builds the lookup either from a catalog HRN and settings, or from
 * one schema archive used for all layers.
 */
package com.here.platform.data.client.converters
import java.io.File

import com.here.hrn.HRN
import com.here.platform.data.client.converters.protobuf.PartitionDescriptorHolder
import com.here.platform.data.client.scaladsl.{NewPartition, Partition}
import com.here.platform.data.client.settings.Settings
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.Materializer
import org.apache.pekko.util.ByteString

import scala.concurrent.ExecutionContext
import scala.io.Source

class ProtobufPartitionConverter(
    getPartitionDescriptorHolder: String => PartitionDescriptorHolder
) extends PartitionConverter {

  override def decode(partition: Partition, data: Array[Byte]): Array[Byte] = {
    val partitionDescriptorHolder = getPartitionDescriptorHolder(partition.layer)
    val blobConverter = ProtobufBlobConverter(partitionDescriptorHolder)
    val content = blobConverter.decode(data)
    // Very long content (JSON string) is converted to bytes segment by segment
    val utf8MaxStringLength = 715827881
    val segmentLength = 536870911
    // Strings shorter than the first threshold are converted in one call. Longer ones are
    // converted in slices of the second length. For example, 1,200,000,000 chars give slices
    // ending at 536870911, 1073741822 and 1200000000.
    if (content.length < utf8MaxStringLength) {
      content.getBytes
    } else {
      getArrayBytesOfStringBasedOnSegmentLen(content, segmentLength)
    }
  }

  /**
   * Walks the string in fixed-length slices, encodes each slice with the platform default charset
   * and appends the bytes. An empty string yields an empty array.
   */
  private def getArrayBytesOfStringBasedOnSegmentLen(data: String, segmentLen: Int): Array[Byte] = {
    val totalLen = data.length
    var pos: Long = 0L
    var raw: Array[Byte] = Array[Byte]()
    while (pos < totalLen) {
      // The last slice is clipped to the string length. Because pos is a Long, pos plus the
      // segment length is summed without Int overflow before the min.
      val end_index = (pos + segmentLen).min(totalLen).toInt
      val bytes = data.substring(pos.toInt, end_index).getBytes
      raw = raw ++ bytes
      pos = end_index
    }
    raw
  }

  override def encode(partition: NewPartition): NewPartition = {
    val partitionDescriptorHolder = getPartitionDescriptorHolder(partition.layer)
    val blobConverter = ProtobufBlobConverter(partitionDescriptorHolder)
    // Buffered and stream payloads are read whole into one string and become byte-array data. A
    // source blob stays streaming, and each ByteString chunk is encoded on its own as a separate
    // JSON document.
    val data = partition.data match {
      case bufferedBlob: NewPartition.BufferedBlob =>
        NewPartition.ByteArrayData(blobConverter.encode(new String(bufferedBlob.toByteArray)))
      case inputStreamData: NewPartition.InputStreamData =>
        NewPartition.ByteArrayData(
          blobConverter.encode(Source.fromInputStream(inputStreamData.stream).mkString)
        )
      case sourceBlob: NewPartition.SourceBlob =>
        NewPartition.SourceBlob(
          sourceBlob.source.map(byteString =>
            ByteString.apply(blobConverter.encode(byteString.utf8String))
          )
        )
      // Any other payload kind passes through unchanged.
      case other => other
    }
    NewPartition(
      partition = partition.partition,
      layer = partition.layer,
      data = data,
      fields = partition.fields,
      metadata = partition.metadata,
      checksum = partition.checksum,
      crc = partition.crc,
      dataSize = partition.dataSize,
      compressedDataSize = partition.compressedDataSize,
      timestamp = partition.timestamp
    )
  }
}

object ProtobufPartitionConverter extends Serializable {

  /**
    * Creates an instance of ProtobufPartitionConverter that loads the partition descriptors
    * of each layer of the given catalog.
    *
    * @param hrn      the catalog [[HRN]]
    * @param settings settings to access the data-client
    */
  def apply(hrn: HRN, settings: Settings)(
      implicit actorSystem: ActorSystem,
      materializer: Materializer,
      executionContext: ExecutionContext
  ): ProtobufPartitionConverter =
    new ProtobufPartitionConverter(layerId => PartitionDescriptorHolder(hrn, layerId, settings))

  def apply(schemaZip: File): ProtobufPartitionConverter =
    new ProtobufPartitionConverter(_ => PartitionDescriptorHolder(schemaZip))
}
