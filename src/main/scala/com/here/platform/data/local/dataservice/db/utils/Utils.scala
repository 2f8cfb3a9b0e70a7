/*
 * Offers a helper that closes a resource after use, and a Tokenizer that turns objects into
 * Base64-encoded JSON text and back.
 */
package com.here.platform.data.local.dataservice.db.utils

import java.util.Base64

import org.json4s.{DefaultFormats, Formats}

object Utils {

  def using[R <: AutoCloseable, T](closeable: R)(body: R => T): T =
    try {
      body(closeable)
    } finally {
      // Runs even when body throws, so the resource is closed on every exit path.
      closeable.close()
    }

  object Tokenizer {
    import org.json4s.native.Serialization.{read, write}
    private implicit val formats: Formats = DefaultFormats

    def toToken[T <: AnyRef](obj: T): String =
      new String(Base64.getEncoder.encode(write[T](obj).getBytes))

    /**
     * Reverses toToken; a string that is not valid Base64 makes the decoder throw.
     */
    def fromToken[T: Manifest](token: String): T =
      read[T](new String(Base64.getDecoder.decode(token)))
  }
}
