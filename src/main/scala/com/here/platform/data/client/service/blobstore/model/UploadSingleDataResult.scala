/*
 * Data upload result for a single upload; add always throws a non-retriable exception rather than
 * accumulating results.
 */
package com.here.platform.data.client.service.blobstore.model
import com.here.platform.data.client.DataClientNonRetriableException

private[client] case class UploadSingleDataResult() extends UploadDataResult {
  override def add(result: AnyRef): UploadDataResult = {
    throw new DataClientNonRetriableException("UploadSingleDataResult can not use method add")
  }
}
