/*
 * Reads a JSON string into a ZonedDateTime with ZonedDateTime.parse, and writes a ZonedDateTime as
 * the JSON string of its toString text.
 */
package com.here.platform.data.client.impl.json

import java.time.ZonedDateTime

import org.json4s.CustomSerializer
import org.json4s.JsonAST.JString

/** JSON serializer for java.time.ZonedDateTime
  */
private[client] object ZonedDateTimeSerializer
    extends CustomSerializer[ZonedDateTime](_ =>
      ( {
        case JString(dateTime) => ZonedDateTime.parse(dateTime)
      }, {
        case dateTime: ZonedDateTime => JString(dateTime.toString)
      }))
