package com.here.platform.data.client.service.blobstore

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.model.{AllBytes, ByteRange}
import com.here.platform.data.client.service.blobstore.model.{
  ObjectStoreListingRaw,
  ObjectStoreMetadataRaw,
  ObjectStoreMultipartTokenRaw,
  ObjectStoreUploadPartRaw,
  ObjectStoreUploadPartsRaw,
  UploadStatus
}
import com.here.platform.data.client.settings.BlobAccessType

import scala.concurrent.Future

/**
 * Blobs here are addressed by layer and key only, with no catalog id; multipart uploads are
 * tracked by a multipartToken, not by action links.
 */
private[client] trait ObjectStoreService {

  def blobExists(layerId: String, key: String): Future[Boolean]

  def getBlobMetadata(layerId: String, key: String): Future[ObjectStoreMetadataRaw]

  def getBlob(
      layerId: String,
      key: String,
      range: ByteRange = AllBytes,
      accessType: Option[BlobAccessType] = None
  ): Future[Source[ByteString, NotUsed]]

  def deleteBlob(layerId: String, key: String): Future[Done]

  /*
    Provides a listing of keys in the object store.
    Arguments:
      - `parent`: Returns only objects that start with this prefix.
      - `limit`: Return at most this many object names in the response.
      - `nextToken`: Token of the page to continue the listing from.
      - `deepListEnabled` enable deep listing(list objects from sub-folders), default is false.
   */
  def listBlobs(
      layerId: String,
      parent: Option[String],
      limit: Option[Int],
      nextToken: Option[String],
      deepListEnabled: Boolean = false
  ): Future[ObjectStoreListingRaw]

  /**
   * The whole payload is one in-memory ByteString; the multipart calls take data part by part.
   */
  def putBlob(
      layerId: String,
      key: String,
      data: ByteString,
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding]
  ): Future[Done]

  /**
   * The destination key comes before sourceKey; swapping them copies the other way.
   */
  def copyBlob(layerId: String, key: String, sourceKey: String): Future[Done]

  def startUpload(
      layerId: String,
      key: String,
      contentType: ContentType,
      contentEncoding: Option[HttpEncoding]
  ): Future[ObjectStoreMultipartTokenRaw]

  def uploadPart(
      layerId: String,
      multipartToken: String,
      partNumber: Int,
      contentType: ContentType,
      data: ByteString
  ): Future[ObjectStoreUploadPartRaw]

  /**
   * uploadPart and copyPart each return one ObjectStoreUploadPartRaw; the collected parts arrive
   * here as ObjectStoreUploadPartsRaw.
   */
  def finalizeUpload(
      layerId: String,
      multipartToken: String,
      parts: ObjectStoreUploadPartsRaw
  ): Future[Done]

  def getUploadStatus(
      layerId: String,
      multipartToken: String
  ): Future[UploadStatus]

  /**
   * Unlike getBlob, range has no default here and must be given for every copied part.
   */
  def copyPart(
      layerId: String,
      multipartToken: String,
      source: String,
      partNumber: Int,
      range: ByteRange
  ): Future[ObjectStoreUploadPartRaw]
}
