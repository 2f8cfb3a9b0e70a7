/*
 * Reads and writes MaxMemoryPolicy as a plain JSON string via json4s and ignores the supplied
 * Formats.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.MaxMemoryPolicy
import org.json4s.{CustomSerializer, _}

/**
  * Custom ser-/deserializer for the MaxMemoryPolicy enumeration.
  * Reading matches the policy name case-insensitively.
  */
private[client] object MaxMemoryPolicySerializer
    extends CustomSerializer[MaxMemoryPolicy](
      _ =>
        (
          {
            // For example, "FAILONWRITE" reads as failOnWrite, while an unknown name throws
            // IllegalArgumentException naming the enumeration class.
            case JString(s) =>
              MaxMemoryPolicy
                .values()
                .find(_.name.equalsIgnoreCase(s))
                .getOrElse(
                  throw new IllegalArgumentException(
                    s"invalid value $s for ${classOf[MaxMemoryPolicy].getName}"
                  )
                )
          },
          {
            // Each written name equals its constant's name, so the output reads back through the
            // match above.
            case MaxMemoryPolicy.failOnWrite               => JString("failOnWrite")
            case MaxMemoryPolicy.replaceLessRecentlyUsedKey => JString("replaceLessRecentlyUsedKey")
          }
      )
    )
