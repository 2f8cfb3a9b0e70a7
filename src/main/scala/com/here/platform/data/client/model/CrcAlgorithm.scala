/*
 * Sealed CRC algorithm type whose one predefined value is CRC-32C.
 */
package com.here.platform.data.client.model

sealed abstract class CrcAlgorithm {
  def name: String
  def getName = name
}

object CrcAlgorithm {
  val CRC32C: CrcAlgorithm = NamedCrcAlgorithm("CRC-32C")

  /**
   * Can be constructed only inside the client package.
   */
  private[client] case class NamedCrcAlgorithm(name: String) extends CrcAlgorithm
}
