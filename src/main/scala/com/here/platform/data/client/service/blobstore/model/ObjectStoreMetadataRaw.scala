/*
 * Object metadata with required modification time and length, while content type and encoding
 * default to None.
 */
package com.here.platform.data.client.service.blobstore.model

import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import java.time.ZonedDateTime

private[client] case class ObjectStoreMetadataRaw(
    lastModified: ZonedDateTime,
    contentLength: Long,
    contentType: Option[ContentType] = None,
    contentEncoding: Option[HttpEncoding] = None
)
