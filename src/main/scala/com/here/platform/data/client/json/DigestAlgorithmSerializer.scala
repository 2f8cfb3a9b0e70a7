/*
 * Maps DigestAlgorithm to and from JSON strings for json4s; on read, any string is wrapped in
 * NamedDigestAlgorithm without checking it against known names.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.DigestAlgorithm
import com.here.platform.data.client.model.DigestAlgorithm.NamedDigestAlgorithm
import org.json4s.{CustomSerializer, JString}

private[client] object DigestAlgorithmSerializer
    extends CustomSerializer[DigestAlgorithm](
      _ =>
        ( {
          case JString(str) => NamedDigestAlgorithm(str)
        }, {
          // Writes the name field, not toString.
          case d: DigestAlgorithm => JString(d.name)
        }
        ))
