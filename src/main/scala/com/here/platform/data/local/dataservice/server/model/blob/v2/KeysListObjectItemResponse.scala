/*
 * Describes one listed entry: its name and type, plus optional size and last-modified time.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2

import java.time.ZonedDateTime

case class KeysListObjectItemResponse(
    name: String,
    size: Option[Long],
    lastModified: Option[ZonedDateTime],
    `type`: String
)
