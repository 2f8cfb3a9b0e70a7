/*
 * One listing entry with name and type strings, plus optional modification time and size.
 */
package com.here.platform.data.client.service.blobstore.model

import java.time.ZonedDateTime

private[client] case class ObjectStoreListingItemRaw(
    name: String,
    `type`: String,
    lastModified: Option[ZonedDateTime],
    size: Option[Long]
)
