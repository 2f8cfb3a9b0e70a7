/*
 * Total size, an optional compressed size and checksum, and the list of uploaded parts.
 */
package com.here.platform.data.client.service.blobstore.model

private[data] case class UploadParts(
    size: Long,
    compressedSize: Option[Long],
    checksum: Option[String],
    parts: Seq[UploadPart]
)
