/*
 * Builds a ReferencePartition from a JSON object by extracting its fields with the formats given
 * to the serializer. The version, partition, layer and dataHandle fields are required. The
 * checksum, crc and both size fields become options, where absent, empty or non-positive values
 * map to None.
 */
package com.here.platform.data.client.impl.json
import com.here.platform.data.client.scaladsl.ReferencePartition
import org.json4s.CustomSerializer
import org.json4s.Formats
import org.json4s.JValue
import org.json4s.JsonAST.JNothing
import org.json4s.jvalue2extractable
import org.json4s.jvalue2monadic

private[client] object ReferencePartitionSerializer
    extends CustomSerializer[ReferencePartition](format =>
      ( {
        case jsonObj: JValue =>
          // The serializer's formats are made implicit so that each extract call can find them.
          implicit val formats: Formats = format
          val version = (jsonObj \ "version").extract[Long]
          val partition = (jsonObj \ "partition").extract[String]
          val layer = (jsonObj \ "layer").extract[String]
          val dataHandle = (jsonObj \ "dataHandle").extract[String]
          // An absent key gives JNothing and maps to None, and so does an empty string: "abc"
          // gives Some("abc") and "" gives None.
          val checksum = jsonObj \ "checksum" match {
            case JNothing => None
            case value => value.extract[String] match {
              case "" => None
              case str => Some(str)
            }
          }
          val crc = jsonObj \ "crc" match {
            case JNothing => None
            case value => value.extract[String] match {
              case "" => None
              case checksum => Some(checksum)
            }
          }
          // Zero or negative sizes count as unknown: 0 and -1 give None, while 1024 gives
          // Some(1024).
          val dataSize = jsonObj \ "dataSize" match {
            case JNothing => None
            case value => value.extract[Long] match {
              case l if l <= 0 => None
              case size => Some(size)
            }
          }
          val compressedDataSize = jsonObj \ "compressedDataSize" match {
            case JNothing => None
            case value => value.extract[Long] match {
              case l if l <= 0 => None
              case size => Some(size)
            }
          }
          ReferencePartition(
            version,
            partition,
            layer,
            dataHandle,
            checksum,
            crc,
            dataSize,
            compressedDataSize)
      }, {
        case _: ReferencePartition => ???
      })
    )
