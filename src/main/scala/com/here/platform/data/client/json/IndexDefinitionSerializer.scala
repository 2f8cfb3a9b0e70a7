/*
 * Converts IndexDefinition values to and from JSON objects for json4s. Reading requires string
 * name and type fields and throws NoSuchElementException when either is missing or is not a
 * string. The duration and zoomLevel fields are optional integers. Writing emits the type through
 * toString and leaves empty optional fields out.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.{IndexDefinition, IndexType}
import org.json4s.{CustomSerializer, _}

private[client] object IndexDefinitionSerializer
    extends CustomSerializer[IndexDefinition](
      formats =>
        (
          {
            case jsonObj: JObject =>
              // Puts the surrounding Formats in implicit scope so that the extract calls below can
              // run.
              implicit val format = formats

              val name = (jsonObj \ "name") match {
                case extractedName: JString => extractedName.extract[String]
                case _ =>
                  throw new NoSuchElementException(
                    s"Unsupported IndexDefinition for name field $jsonObj"
                  )
              }

              val indexType = (jsonObj \ "type") match {
                case extractedIndexType: JString =>
                  IndexType.valueOfIgnoreCase(extractedIndexType.extract[String])
                case _ =>
                  throw new NoSuchElementException(
                    s"Unsupported IndexDefinition for type field $jsonObj"
                  )
              }

              val duration = (jsonObj \ "duration") match {
                // A duration that is missing or is not a JSON integer, such as "60" as a string or
                // 60.5, becomes None rather than an error.
                case extractedDuration: JInt => Some(extractedDuration.extract[Long])
                case _                       => None
              }

              val zoomLevel = (jsonObj \ "zoomLevel") match {
                case extractedZoomLevel: JInt => Some(extractedZoomLevel.extract[Int])
                case _                        => None
              }

              IndexDefinition(
                name = name,
                indexType = indexType,
                duration = duration,
                zoomLevel = zoomLevel
              )
          },
          {
            case indexDefinition: IndexDefinition =>
              // An empty optional field maps to JNothing, which json4s drops when rendering, so a
              // definition with no duration or zoomLevel writes only name and type.
              JObject(
                "name" -> JString(indexDefinition.name),
                "type" -> JString(indexDefinition.indexType.toString),
                "duration" -> indexDefinition.duration
                  .map(duration => JInt(duration))
                  .getOrElse(JNothing),
                "zoomLevel" -> indexDefinition.zoomLevel
                  .map(zoomLevel => JInt(zoomLevel))
                  .getOrElse(JNothing)
              )
          }
        )
    )
