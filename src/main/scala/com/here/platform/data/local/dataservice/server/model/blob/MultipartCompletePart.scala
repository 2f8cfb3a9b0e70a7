/*
 * Pairs an optional etag string with an optional Int part number.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class MultipartCompletePart(
    etag: Option[String],
    number: Option[Int]
)
