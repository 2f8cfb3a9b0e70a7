/*
 * Wraps an optional list of parts used to complete a multipart upload.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class MultipartCompletePayload(parts: Option[List[MultipartCompletePayloadPart]])
