/*
 * Holds a required content type and an optional content encoding for multipart uploads.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class MultipartUploadByKeyMetadata(contentType: String, contentEncoding: Option[String])
