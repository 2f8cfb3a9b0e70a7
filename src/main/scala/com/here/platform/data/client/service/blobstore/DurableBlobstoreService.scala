/*
 * Declares the asynchronous contract for durable blobs addressed by catalog, layer and data
 * handle. It offers existence checks, ranged reads, a single streamed put and a multipart upload.
 * The multipart upload starts with startUpload, which yields UploadLinks. After that, uploadPart,
 * completeUpload and getUploadStatus take ActionLink values rather than the catalog, layer and
 * handle.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.model.{AllBytes, ByteRange}
import com.here.platform.data.client.service.blobstore.model.{
  ActionLink,
  UploadLinks,
  UploadPart,
  UploadParts,
  UploadStatus
}
import com.here.platform.data.client.settings.BlobAccessType

import scala.concurrent.Future

private[client] trait DurableBlobstoreService {

  def blobExists(
      catalogId: String,
      layerId: String,
      dataHandle: String
  ): Future[Boolean]

  /**
   * The defaults read the whole blob (AllBytes) with no access type override. The content is
   * delivered as a Source that the caller must run to receive the bytes.
   */
  def getBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      range: ByteRange = AllBytes,
      accessType: Option[BlobAccessType] = None
  ): Future[Source[ByteString, NotUsed]]

  /**
   * contentLength is passed alongside the streamed data, so callers must know the total size
   * before putting.
   */
  def putBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding],
      contentLength: Long
  ): Future[Done]

  def startUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding]
  ): Future[UploadLinks]

  /*
    Uploads part of a BlobStore blob.
    Arguments:
      - 'uploadLink' the link returned by startUpload,
      - 'partNumber' is the number of the part,
      - 'part' is the data to upload
   */
  def uploadPart(
      uploadLink: ActionLink,
      partNumber: Int,
      contentType: ContentType,
      part: ByteString
  ): Future[UploadPart]

  def completeUpload(
      completeLink: ActionLink,
      parts: UploadParts
  ): Future[Done]

  def getUploadStatus(
      statusLink: ActionLink
  ): Future[UploadStatus]
}
