/*
 * Finished only for the exact, case-sensitive strings "completed" or "failed"; any other status is
 * unfinished.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class UploadStatus(status: String) {
  val isComplete: Boolean = status == "completed"
  val isFailure: Boolean = status == "failed"
  val isFinish: Boolean = isComplete || isFailure
}
