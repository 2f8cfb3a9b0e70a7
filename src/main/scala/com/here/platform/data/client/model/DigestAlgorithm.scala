package com.here.platform.data.client.model

/**
  * Representation of digest algorithms used for calculation of checksum of the content of a blob.
  */
sealed abstract class DigestAlgorithm { def name: String; def getName = name }

object DigestAlgorithm {

  /**
    * Use MD5 algorithm in order to calculate checksum of the content.
    */
  val MD5: DigestAlgorithm = NamedDigestAlgorithm("MD5")

  /**
    * Use SHA-1 algorithm in order to calculate checksum of the content.
    */
  val SHA1: DigestAlgorithm = NamedDigestAlgorithm("SHA-1")

  /**
    * Use SHA-256 algorithm in order to calculate checksum of the content.
    */
  val SHA256: DigestAlgorithm = NamedDigestAlgorithm("SHA-256")

  /**
   * Restricted to the client package, so outside code can only use the three values above.
   * Equality compares the name.
   */
  private[client] case class NamedDigestAlgorithm(override val name: String) extends DigestAlgorithm
}
