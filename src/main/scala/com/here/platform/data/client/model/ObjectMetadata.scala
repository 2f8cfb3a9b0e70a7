package com.here.platform.data.client.model

import java.time.ZonedDateTime

/**
  * A minimal set of metadata of a stored object.
  *
  * @param lastModified The date and time the object was last modified.
  * @param size The size of the object, in bytes.
  * @param contentType A standard MIME type describing the format of the contents.
  * @param contentEncoding Used to indicate an additional content encoding which has been applied
  *                        to the object, and thus what decoding mechanisms must be applied to
  *                        obtain the media-type referenced by the Content-Type field.
  */
case class ObjectMetadata(lastModified: ZonedDateTime,
                          size: Long,
                          contentType: Option[String],
                          contentEncoding: Option[ContentEncoding]) {
  def getLastModified() = lastModified
  def getSize() = size
  /**
   * Returns a Scala Option, not java.util.Optional. Java callers get the Scala type, unlike the
   * getters in ListCatalogsParams.
   */
  def getContentType() = contentType
  def getContentEncoding() = contentEncoding
}
