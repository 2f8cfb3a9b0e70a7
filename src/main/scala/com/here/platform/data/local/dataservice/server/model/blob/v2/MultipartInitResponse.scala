/*
 * Carries a single multipart token string as an immutable case-class value.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

case class MultipartInitResponse(multipartToken: String)
