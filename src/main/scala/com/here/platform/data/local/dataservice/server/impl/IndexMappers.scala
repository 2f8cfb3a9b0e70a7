/*
 * Implicit converters between the API and storage forms of index partitions. The inbound converter
 * is built from a layer's index definitions and a timestamp, and it types each field value through
 * its definition. The outbound converter flattens a stored partition into a key-value map for
 * query results.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.sql.Timestamp
import com.here.platform.data.local.dataservice.db.model.Index.{IndexType, IndexValue, Partition}
import com.here.platform.data.local.dataservice.server.model.index._
import com.here.platform.data.local.dataservice.server.model.index.{Index => ApiIndex}
import org.json4s.{DefaultFormats, Formats}
import org.json4s.native.Serialization.write

import scala.language.implicitConversions

object IndexMappers {

  private implicit val formats: Formats = DefaultFormats

  implicit def indexToPartitionMapper(tuple: (Map[String, IndexType], Timestamp)): (ApiIndex => Partition) =
    tuple match {
      // Each field name must have a definition in indexTypes, or the lookup throws
      // NoSuchElementException; a missing idx.id throws too.
      case (indexTypes: Map[String, IndexType], timestamp: Timestamp) =>
        (idx: ApiIndex) => {
          val fields: Map[String, IndexValue] = idx.fields.map {
            case (indexName: String, indexValue: Value) =>
              indexName -> indexTypes(indexName).valueOf(indexValue.value)
          }
          Partition(
            id = idx.id.get,
            size = idx.size,
            checksum = idx.checksum,
            crc = idx.crc,
            metadata = idx.metadata.map(write(_)),
            timestamp = timestamp,
            fields = fields
          )
        }
    }

  implicit val partitionToMapMapper: (Partition => Map[String, Any]) = (p: Partition) => {
    val builder = Map.newBuilder[String, Any]
    builder += (("id", p.id))
    // Optional attributes are added only when present, so absent ones are left out of the map
    // instead of being stored as null.
    p.size.foreach(s => builder += (("size", s)))
    p.checksum.foreach(c => builder += (("checksum", c)))
    p.crc.foreach(c => builder += (("crc", c)))
    p.metadata.foreach(m => builder += (("metadata", m)))
    // The timestamp is emitted as epoch milliseconds.
    builder += (("timestamp", p.timestamp.getTime))
    // Index fields are added last, so a field whose name matches a fixed key such as "id" replaces
    // that key's value.
    builder ++= p.fields.mapValues(_.value)
    builder.result()
  }

}
