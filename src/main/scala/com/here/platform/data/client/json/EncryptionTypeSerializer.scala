/*
 * Maps EncryptionType to and from JSON strings for json4s, reading through valueOf and writing the
 * value's toString.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.EncryptionType
import org.json4s._

private[client] object EncryptionTypeSerializer
    extends CustomSerializer[EncryptionType](
      _ =>
        ( {
          case JString(str) => EncryptionType.valueOf(str)
        }, {
          case d: EncryptionType => JString(d.toString)
        }
        ))
