/*
 * Compresses and decompresses gzip byte arrays in memory, and decides whether incoming bytes need
 * unzipping. decompressIfNecessary always gunzips when the force flag is set; otherwise it gunzips
 * only when looksCompressed sees the gzip magic bytes, returning the input unchanged if decoding
 * throws an IOException. The flag is read once from configuration and is false when the key is
 * missing or unreadable.
 */
package com.here.platform.data.client.utils

import java.io._
import java.util.zip.{GZIPInputStream, GZIPOutputStream}

import com.typesafe.config.ConfigFactory
import org.slf4j.LoggerFactory

import scala.util.Try

private[client] object GZip {

  private lazy val log = LoggerFactory.getLogger(this.getClass)

  lazy val forceGzipDecode: Boolean = {
    val value = Try(
      ConfigFactory.load.getBoolean("here.platform.data-client.stream.force-unzip")
    ).getOrElse(false)
    log.debug(s"force gzip decode: $value")
    value
  }

  def compress(data: Array[Byte]): Array[Byte] = {
    val outStream = new ByteArrayOutputStream()
    val zipper = new GZIPOutputStream(outStream)
    zipper.write(data)
    // Closing the gzip stream writes the trailer, so the bytes must be taken after this call.
    zipper.close()
    outStream.close()
    outStream.toByteArray
  }

  def decompress(data: Array[Byte]): Array[Byte] = {
    val inputStream = new GZIPInputStream(new ByteArrayInputStream(data))
    val out = new ByteArrayOutputStream()
    val buffer = new Array[Byte](1024)
    var len = -1
    try {
      while ({ len = inputStream.read(buffer); len > 0 })
        out.write(buffer, 0, len)
    } finally {
      inputStream.close()
    }
    out.close()
    out.toByteArray
  }

  /**
   * Inputs shorter than 18 bytes are treated as uncompressed; the first two bytes are combined
   * little-endian before comparing with the magic value.
   */
  def looksCompressed(data: Array[Byte]): Boolean = if (data.length >= 18) {
    // Look for magic gzip header - if it is there, assume compressed data
    val header = (data(1) & 0xFF) << 8 | data(0) & 0xFF
    (GZIPInputStream.GZIP_MAGIC == header)
  } else false

  def decompressIfNecessary(
      data: Array[Byte],
      forceGunzip: Boolean = forceGzipDecode
  ): Array[Byte] =
    if (forceGunzip) {
      // The forced path has no catch, so corrupt input makes the IOException propagate to the
      // caller.
      decompress(data)
    } else if (looksCompressed(data)) {
      try {
        decompress(data)
      } catch {
        case _: IOException =>
          log.warn(
            "Decompression failed. Either your data was corrupted or starts with gzip magic header. Returning original data."
          )
          data
      }
    } else {
      data
    }

}
