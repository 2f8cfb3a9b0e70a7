/*
 * Declares the blob operations that the servlet routes call. Each one is addressed by a catalog id
 * and a layer id, plus either a key or a multipart token. A multipart upload starts from a key and
 * its metadata and returns an init response. Later part uploads, status queries, completion and
 * cancellation refer to that upload by its token rather than by the key.
 */
package com.here.platform.data.local.dataservice.server.api.blob.v2

import java.io.InputStream

import com.here.platform.data.local.dataservice.server.model.blob.v2._

trait ByKeyApi {

  def cancelMultipartUploadByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String
  ): Unit

  def completeMultipartUploadByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String,
      parts: MultipartCompletePayload
  ): Unit

  def deleteBlobByKey(catalogId: String, layerId: String, key: String): Unit

  /**
   * range carries the raw Range header text, if there is one, and the returned stream becomes the
   * response body.
   */
  def getBlobByKey(
      catalogId: String,
      layerId: String,
      key: String,
      range: Option[String]
  ): InputStream

  def getBlobMetadataByKey(catalogId: String, layerId: String, key: String): Unit

  def getMultipartUploadStatusByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String
  ): MultipartKeyUploadStatus

  def listKeys(
      catalogId: String,
      layerId: String,
      parent: Option[String],
      pageToken: Option[String],
      limit: Option[Int],
      deep: Option[Boolean]
  ): KeysListResponse

  def putBlobByKey(
      catalogId: String,
      layerId: String,
      key: String,
      source: Option[String],
      contentLength: Option[Long],
      contentType: String,
      contentEncoding: Option[String],
      body: Array[Byte]
  ): Unit

  def startMultipartUploadByKey(
      catalogId: String,
      layerId: String,
      key: String,
      multipartUploadByKeyMetadata: MultipartUploadByKeyMetadata
  ): MultipartInitResponse

  /**
   * Each call stores one numbered part of the upload named by the token, and the returned PartId
   * is sent back to the client as-is.
   */
  def uploadPartByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String,
      partNumber: Int,
      source: Option[String],
      range: Option[String],
      body: Array[Byte]
  ): PartId

}
