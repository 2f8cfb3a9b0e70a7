package com.here.platform.data.client.converters

/**
 * Implementations turn T into bytes and back. Both traits are Serializable, so instances and their
 * fields must serialize too.
 */
trait BlobConverter[T] extends BlobEncoder[T] with BlobDecoder[T]

trait BlobDecoder[T] extends Serializable {

  /**
    * Decodes a blob into a form suitable for processing
    *
    * @param bytes the array of bytes to decode
    * @return a processing friendly data form
    */
  def decode(bytes: Array[Byte]): T
}

trait BlobEncoder[T] extends Serializable {

  /**
    * Encodes a blob into a form suitable for publishing.
    *
    * @param data the processing friendly data
    * @return the array of bytes for publishing
    */
  def encode(data: T): Array[Byte]
}
