/*
 * A single-field model whose only field, an optional BlobstoreLinks, may be None.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class BlobInitResponse(
    links: Option[BlobstoreLinks]
)
