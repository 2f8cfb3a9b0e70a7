/*
 * Turns a byte array into a lowercase hexadecimal string with two characters per byte, high nibble
 * first; an empty array gives an empty string.
 */
package com.here.platform.data.client.utils

private[client] object Hex {
  private val DigitsLower =
    Array('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

  def encodeHex(data: Array[Byte]): String = {
    val l = data.length
    val out = new Array[Char](l << 1)
    // two characters form the hex value.
    var j = 0
    for (i <- 0 until l) {
      // Masking with 0xF0 strips sign extension, so byte -85 (0xAB) gives index 10 ('a'), then
      // 'b'.
      out(j) = DigitsLower((0xF0 & data(i)) >>> 4)
      j += 1
      out(j) = DigitsLower(0x0F & data(i))
      j += 1
    }
    out.mkString
  }
}
