package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.model.ByteRange
import org.apache.pekko.http.scaladsl.model.{StatusCode, StatusCodes}

/**
  * Rest call that will return data binary from a blobstore.
  */
private[client] final case class GetVolatileBlob(
    catalogId: String,
    layerId: String,
    dataHandle: String,
    range: ByteRange
) extends BlobstoreRestEndpoint
    with VolatileBlobstoreEndpoint {

  /**
   * NotFound is the only non-success status this read accepts; every other non-success code is
   * left out of the set.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(StatusCodes.NotFound)
}
