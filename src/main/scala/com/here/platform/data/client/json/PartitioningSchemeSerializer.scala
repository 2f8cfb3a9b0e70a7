/*
 * Converts PartitioningType values to and from JSON keyed on a "scheme" field, with "heretile"
 * also carrying a "tileLevels" integer list; writing mirrors reading.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model._
import org.json4s._

/** A json marshalling implementation for [[com.here.platform.data.client.model.PartitioningType]] values
  */
private[client] object PartitioningSchemeSerializer
    extends CustomSerializer[PartitioningType](
      format =>
        (
          {
            case json: JValue =>
              // extractOpt and extract below need the formats in implicit scope.
              implicit val formats = format
              (json \ "scheme").extractOpt[String] match {
                // A missing or non-string scheme reads as NoPartitioning.
                case None => NoPartitioning
                case Some("generic") => GenericPartitioning
                case Some("heretile") =>
                  HereTilePartitioning((json \ "tileLevels").extract[scala.collection.immutable.Seq[Int]])
                case Some(other) =>
                  // Any other scheme name, such as "custom", fails the read.
                  throw new NoSuchElementException(s"Unsupported Partition scheme type $other")

              }
          },
          {
            case GenericPartitioning => JObject("scheme" -> JString("generic"))
            case HereTilePartitioning(tileLevels) =>
              JObject("scheme" -> JString("heretile"),
                      "tileLevels" -> Extraction.decompose(tileLevels)(format))
            // JNothing is dropped from an enclosing object, so it reads back through the None
            // case.
            case NoPartitioning => JNothing
          }
        )
    )
