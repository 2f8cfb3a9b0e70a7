/*
 * Pairs an optional content encoding with an optional content type, and either may be absent
 * independently.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class MultipartUploadMetadata(contentEncoding: Option[String], contentType: Option[String])
