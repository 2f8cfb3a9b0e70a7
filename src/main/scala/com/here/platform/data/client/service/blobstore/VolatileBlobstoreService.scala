/*
 * Declares asynchronous operations on volatile blobs addressed by catalog, layer and data handle:
 * existence checks, streamed put, ranged get, deletion and changing a blob's time to live. Unlike
 * the durable contract, it has no multipart upload, and getBlob takes no access type.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.model.{AllBytes, ByteRange}

import scala.concurrent.Future

private[client] trait VolatileBlobstoreService {

  /**
   * ttlSeconds is a count of seconds held in a Long.
   */
  def updateBlobTtl(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      ttlSeconds: Long
  ): Future[Done]

  def blobExists(
      catalogId: String,
      layerId: String,
      dataHandle: String
  ): Future[Boolean]

  def putBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding],
      contentLength: Long
  ): Future[Done]

  /**
   * range defaults to AllBytes, so omitting it reads the whole blob.
   */
  def getBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      range: ByteRange = AllBytes
  ): Future[Source[ByteString, NotUsed]]

  def deleteBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String
  ): Future[Done]
}
