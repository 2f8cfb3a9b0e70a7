/*
 * Converts JSON object keys to A with parse, and A back to keys with toString.
 */
package com.here.platform.data.client.json

import org.json4s.CustomKeySerializer

import scala.reflect.ClassTag

private[client] final class ToStringKeySerializer[A: ClassTag](parse: String => A)
    extends CustomKeySerializer[A](
      formats =>
        ({
          case string => parse(string)
        }, {
          // The ClassTag context bound makes this runtime type test on A possible despite erasure.
          case a: A => a.toString
        })
    )
