/*
 * Defines a write-only json4s serializer for IndexValue that turns int, time-window and tile
 * values into JInt, booleans into JBool and strings into JString. Reading always throws, because
 * decoding needs the index type, which IndexPartitionDeserializer supplies.
 */
package com.here.platform.data.client.impl.json

import com.here.platform.data.client.model._
import org.json4s._

private[client] object IndexValueSerializer
    extends CustomSerializer[IndexValue](
      _ =>
        (
          {
            case _ =>
              throw new NotImplementedError(
                "Not enough information to deserialize the IndexValue from JSON value. " +
                  "Deserialization is implemented in upper object that " +
                  "contains the meta information about index value types."
              )
          }, {
            case IntIndexValue(value) => JInt(value)
            case BooleanIndexValue(value) => JBool(value)
            case StringIndexValue(value) => JString(value)
            case TimeWindowIndexValue(time) => JInt(time)
            case HereTileIndexValue(tile) => JInt(tile)
          }
      )
    )
