/*
 * Converts Ttl values to and from JSON strings.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.Ttl
import org.json4s.CustomSerializer
import org.json4s.JsonAST.JString

private[client] object TtlSerializer
    extends CustomSerializer[Ttl](
      formats =>
        (
          {
            // Name lookup ignores letter case, so any casing of a name is accepted on read.
            case JString(name) => Ttl.valueOfIgnoreCase(name)
          }, {
            case ttl: Ttl => JString(ttl.toString)
          }
        )
    )
