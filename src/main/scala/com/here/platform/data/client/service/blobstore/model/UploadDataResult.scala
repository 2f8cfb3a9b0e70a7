/*
 * Same accumulator shape for upload parts: add a part to the base to get a one-part multi result,
 * add anything else to get a single result.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] object UploadDataResult {

  def apply(): UploadDataResult =
    new UploadDataResult

}

private[client] case class UploadMultiDataResult(parts: Seq[UploadPart]) extends UploadDataResult {

  /**
   * Appends in call order, and any value other than a part raises MatchError.
   */
  override def add(result: AnyRef): UploadDataResult = result match {
    case part: UploadPart => UploadMultiDataResult(parts :+ part)
  }

}

private[client] class UploadDataResult {

  def add(result: AnyRef): UploadDataResult = result match {
    case part: UploadPart => UploadMultiDataResult(Seq(part))
    case _                => new UploadSingleDataResult()
  }

}
