/*
 * Reads a JSON string as a NamedCrcAlgorithm of that name, and writes any CrcAlgorithm back as a
 * JSON string of its name.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.CrcAlgorithm
import com.here.platform.data.client.model.CrcAlgorithm.NamedCrcAlgorithm
import org.json4s.{CustomSerializer, JString}

private[client] object CrcAlgorithmSerializer
    extends CustomSerializer[CrcAlgorithm](
      _ =>
        ( {
          case JString(str) => NamedCrcAlgorithm(str)
        }, {
          case c: CrcAlgorithm => JString(c.name)
        }
        ))
