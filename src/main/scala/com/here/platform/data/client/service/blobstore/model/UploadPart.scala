/*
 * One uploaded part, identified by its number and etag string.
 */
package com.here.platform.data.client.service.blobstore.model

private[data] case class UploadPart(number: Int, etag: String)
