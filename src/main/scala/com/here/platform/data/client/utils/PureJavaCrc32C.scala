package com.here.platform.data.client.utils

import java.util.zip.CRC32C

/** CRC-32C (Castagnoli) checksum of the bytes given to update, computed by the JDK. */
private[client] class PureJavaCrc32C {
  private val crc = new CRC32C()

  def update(bytes: Array[Byte], offset: Int, length: Int): Unit = crc.update(bytes, offset, length)

  def getValue: Long = crc.getValue
}
