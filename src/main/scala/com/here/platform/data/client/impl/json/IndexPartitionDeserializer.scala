/*
 * Builds an IndexPartition from one JSON node of partition metadata. deserialize reads the handle,
 * size, checksums, metadata and timestamp, then passes the node to deserializeIndexFields. That
 * method reads one key per index definition and converts it with deserializeIndexValue according
 * to the declared index type. All extraction uses the implicit Formats imported from
 * MetadataClientJsonFormats.
 */
package com.here.platform.data.client.impl.json

import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.IndexPartition
import org.json4s._
import org.json4s.jackson.Json

private[client] class IndexPartitionDeserializer(
    layerId: String,
    useCompression: Boolean,
    indexDefinitions: Seq[IndexDefinition]) {
  import MetadataClientJsonFormats._

  def deserialize(node: JValue): IndexPartition = {
    // A missing "id" makes extract throw, so the whole partition fails; every other field is
    // optional.
    val id = (node \ "id").extract[String]
    val size = (node \ "size").extractOpt[Long]
    // The single "size" value goes to exactly one target: with compression, 1024 becomes
    // compressedDataSize Some(1024) and dataSize None.
    val dataSize = if (!useCompression) size else None
    val compressedDataSize = if (useCompression) size else None
    val checksum = (node \ "checksum").extractOpt[String]
    val crc = (node \ "crc").extractOpt[String]
    val encodedMetadata = (node \ "metadata").extractOpt[String]
    // "metadata" is itself a JSON-encoded string, so it is parsed a second time into a string map.
    val metadata = encodedMetadata.map(Json(JsonFormats).parse(_).extract[Map[String, String]])
    val timestamp = (node \ "timestamp").extractOpt[Long]
    val fields: Map[String, IndexValue] = deserializeIndexFields(node, indexDefinitions)
    IndexPartition(
      layer = layerId,
      dataHandle = id,
      timestamp = timestamp,
      checksum = checksum,
      crc = crc,
      dataSize = dataSize,
      compressedDataSize = compressedDataSize,
      metadata = metadata,
      fields = Some(fields)
    )
  }

  private def deserializeIndexFields(
      node: JValue,
      indexDefinitions: Seq[IndexDefinition]
  ): Map[String, IndexValue] = {
    indexDefinitions
      .map {
        case IndexDefinition(name, indexType, _, _) =>
          // A missing or mistyped key yields EmptyIndexValue of the declared type, so every
          // definition gets an entry; with duplicate names, the later entry wins.
          name -> deserializeIndexValue(node \ name, indexType)
            .getOrElse(EmptyIndexValue(indexType))
      }(collection.breakOut)
  }

  private def deserializeIndexValue(node: JValue, indexType: IndexType): Option[IndexValue] =
    indexType match {
      case IndexType.Int => node.extractOpt[Long].map(IntIndexValue(_))
      case IndexType.Bool => node.extractOpt[Boolean].map(BooleanIndexValue(_))
      case IndexType.String => node.extractOpt[String].map(StringIndexValue(_))
      case IndexType.TimeWindow => node.extractOpt[Long].map(TimeWindowIndexValue(_))
      case IndexType.HereTile => node.extractOpt[Long].map(HereTileIndexValue(_))
      // Unsupported types never read the node, so they always produce a value.
      case IndexType.Unsupported => Some(UnsupportedIndexValue)
    }
}
