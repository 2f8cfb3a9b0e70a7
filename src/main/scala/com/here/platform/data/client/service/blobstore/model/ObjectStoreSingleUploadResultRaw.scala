/*
 * Object-store upload result for a single upload, whose add always throws a non-retriable
 * exception instead of combining results.
 */
package com.here.platform.data.client.service.blobstore.model
import com.here.platform.data.client.DataClientNonRetriableException

private[client] case class ObjectStoreSingleUploadResultRaw() extends ObjectStoreUploadResultRaw {
  override def add(result: AnyRef): ObjectStoreUploadResultRaw = {
    throw new DataClientNonRetriableException(
      "ObjectStoreSingleUploadResult can not use method add"
    )
  }
}
