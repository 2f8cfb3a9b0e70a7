/*
 * Extends the durable blob contract with deletion of a blob by catalog, layer and data handle.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.Done

import scala.concurrent.Future

private[client] trait IndexBlobstoreService extends DurableBlobstoreService {
  def deleteBlob(catalogId: String, layerId: String, dataHandle: String): Future[Done]
}
