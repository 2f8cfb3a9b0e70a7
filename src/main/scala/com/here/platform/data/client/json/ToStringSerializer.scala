/*
 * Reads and writes A as a JSON string, using parse and toString.
 */
package com.here.platform.data.client.json

import org.json4s.CustomSerializer
import org.json4s.JsonAST.JString

import scala.reflect.ClassTag

private[client] final class ToStringSerializer[A: ClassTag](parse: String => A)
    extends CustomSerializer[A](
      formats =>
        ({
          // Matches JString only, so other JSON value types are not handled here.
          case JString(string) => parse(string)
        }, {
          case a: A => JString(a.toString)
        })
    )
