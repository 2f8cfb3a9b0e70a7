/*
 * One page of listing items; a present page token marks the listing as truncated.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class ObjectStoreListingRaw(
    items: Seq[ObjectStoreListingItemRaw],
    pageToken: Option[String]
) {

  def isTruncated: Boolean =
    pageToken.isDefined
}
