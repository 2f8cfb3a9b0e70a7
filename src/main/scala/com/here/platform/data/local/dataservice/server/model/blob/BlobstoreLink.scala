/*
 * Pairs an optional href with an optional method, either of which may be None.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class BlobstoreLink(
    href: Option[String],
    method: Option[String]
)
