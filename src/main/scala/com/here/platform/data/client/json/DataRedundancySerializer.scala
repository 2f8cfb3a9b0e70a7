/*
 * Maps DataRedundancy to and from JSON strings for json4s, reading through valueOfIgnoreCase and
 * writing the value's toString.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.DataRedundancy
import org.json4s._

private[client] object DataRedundancySerializer
    extends CustomSerializer[DataRedundancy](
      _ =>
        ( {
          case JString(str) => DataRedundancy.valueOfIgnoreCase(str)
        }, {
          case d: DataRedundancy => JString(d.toString)
        }
        ))
