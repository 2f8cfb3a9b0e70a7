/*
 * Serves object-store layer requests addressed by key: reading blobs with an optional byte range,
 * writing, copying, deleting, listing keys, and running multipart uploads. Each storage call first
 * mounts the catalog through the self-typed MountProvider and checks the layer type, then
 * delegates to the mounted database's blobByKey store and writes HTTP headers on the servlet
 * response. Multipart status lives in an in-memory TrieMap keyed by catalog, layer and token. A
 * token has to be started before parts are accepted, and it then ends as completed or cancelled,
 * neither of which can change again.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.io.InputStream
import java.time.{Instant, ZoneId, ZonedDateTime}
import java.time.format.DateTimeFormatter
import java.util.UUID

import com.here.platform.data.local.common.server.utils.{ByteRange, ServletScope}
import com.here.platform.data.local.dataservice.db.api.BlobByKeyApi.{
  MultiPartUpload,
  PageToken => DbPageToken
}
import com.here.platform.data.local.dataservice.db.model.Config.LayerType
import com.here.platform.data.local.dataservice.db.model.ObjectMetadata.{
  CommonPrefixMeta,
  ObjectMeta
}

import com.here.platform.data.local.dataservice.db.utils.Utils
import com.here.platform.data.local.dataservice.server.api.blob.v2.ByKeyApi
import com.here.platform.data.local.dataservice.server.impl.ByKeyApiImpl.MultiPartUploadStatus.{
  Cancelled,
  Completed,
  Pending
}
import com.here.platform.data.local.dataservice.server.impl.ByKeyApiImpl._
import com.here.platform.data.local.dataservice.server.model.blob.v2._
import org.apache.commons.io.IOUtils

import scala.collection.concurrent.TrieMap

/**
 * The self-type supplies mount, and ServletScope supplies the response that the header helpers
 * write to.
 */
trait ByKeyApiImpl extends ByKeyApi with ServletScope { this: MountProvider =>

  /**
   * Holds (catalogId, layerId, multipartToken), so the same token under another catalog or layer
   * is a separate entry.
   */
  type MultiPartKey = (String, String, String)

  /**
   * require throws IllegalArgumentException for any layer type other than Objectstore. Every
   * public method except getMultipartUploadStatusByKey calls this before touching storage.
   */
  private def mountAndCheckLayer(catalogId: String, layerId: String) = {
    val db = mount(catalogId)
    val layerType = db.config.getLayerType(layerId)
    require(layerType == LayerType.Objectstore, s"Invalid layer type [$layerType]")
    db
  }

  /**
   * Headers are set here, before getBlobByKey returns its stream. Last-Modified is rendered in GMT
   * in RFC 1123 form.
   */
  private def addMetaHeaders(meta: ObjectMeta, range: Option[ByteRange] = None): Unit = {
    response.setHeader("Content-Type", meta.contentType)
    meta.contentEncoding.foreach(x => response.setHeader("Content-Encoding", x))
    response.setHeader(
      "Last-Modified",
      ZonedDateTime
        .ofInstant(Instant.ofEpochMilli(meta.lastModified.getTime), ZoneId.of("GMT"))
        .format(DateTimeFormatter.RFC_1123_DATE_TIME)
    )
    range match {
      case Some(r) =>
        // An open-ended range runs to the last byte, e.g. size 100 and start 10 with no end gives
        // length 100 - 1 - 10 + 1 = 90 and Content-Range "bytes 10-99/100".
        response.setHeader("Content-Length", (r.end.getOrElse(meta.size - 1) - r.start + 1).toString)
        response.setHeader(
          "Content-Range",
          s"bytes ${r.start}-${r.end.getOrElse(meta.size - 1)}/${meta.size}"
        )
      // Without a range, the length is the whole object.
      case None => response.setHeader("Content-Length", meta.size.toString)
    }
  }

  /**
   * Shared by all requests on this instance. The shown code adds and overwrites entries but never
   * removes them.
   */
  private lazy val multiPartUploads = TrieMap.empty[MultiPartKey, MultiPartUploadStatus.Value]

  /**
   * Cancelling an already-cancelled upload returns quietly. A completed upload is rejected with
   * IllegalArgumentException. Only a pending one reaches the store.
   */
  override def cancelMultipartUploadByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String
  ): Unit = {
    val key = (catalogId, layerId, multipartToken)
    multiPartUploads.get(key) match {
      case None =>
        throw new NoSuchElementException(s"Multipart token $multipartToken does not exist")
      case Some(Cancelled) =>
      case Some(Completed) =>
        throw new IllegalArgumentException("Cannot cancel completed upload")
      case Some(Pending) =>
        mountAndCheckLayer(catalogId, layerId).blobByKey
          .cancelMultiPartUpload(MultiPartUpload(multipartToken))
        multiPartUploads.put(key, Cancelled)
    }
  }

  /**
   * Completing twice returns quietly. A cancelled upload cannot be completed.
   */
  override def completeMultipartUploadByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String,
      parts: MultipartCompletePayload
  ): Unit = {
    val key = (catalogId, layerId, multipartToken)
    multiPartUploads.get(key) match {
      case None =>
        throw new NoSuchElementException(s"Multipart token $multipartToken does not exist")
      case Some(Completed) =>
      case Some(Cancelled) =>
        throw new IllegalArgumentException("Cannot complete canceled upload")
      case Some(Pending) =>
        // parts.parts is optional, and its part numbers are collapsed to a set, so numbers 1, 2, 2
        // become Set(1, 2). None is passed through unchanged.
        val partNumbers = parts.parts.map(_.iterator.map(_.number).toSet)
        val db = mountAndCheckLayer(catalogId, layerId)
        val mp = MultiPartUpload(multipartToken)
        db.blobByKey.completeMultiPartUpload(mp, partNumbers)
        multiPartUploads.put(key, Completed)
    }
  }

  override def deleteBlobByKey(catalogId: String, layerId: String, key: String): Unit =
    mountAndCheckLayer(catalogId, layerId).blobByKey.delete(layerId, key)

  /**
   * The range text is parsed by ByteRange.apply. An end left open reaches the store as None.
   */
  override def getBlobByKey(
      catalogId: String,
      layerId: String,
      key: String,
      range: Option[String]
  ): InputStream = {
    val db = mountAndCheckLayer(catalogId, layerId)
    val meta = db.blobByKey.getMetadata(layerId, key)
    val maybeRange = range.map(ByteRange.apply)
    addMetaHeaders(meta, maybeRange)
    maybeRange
      .map(r => db.blobByKey.byId.get(layerId, meta.blobId, r.start, r.end))
      .getOrElse(db.blobByKey.byId.get(layerId, meta.blobId))
  }

  /**
   * Writes only the headers and no body.
   */
  override def getBlobMetadataByKey(catalogId: String, layerId: String, key: String): Unit =
    addMetaHeaders(mountAndCheckLayer(catalogId, layerId).blobByKey.getMetadata(layerId, key))

  /**
   * Reads only the in-memory map with no mount or layer check. It reports the status name, such as
   * "pending".
   */
  override def getMultipartUploadStatusByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String
  ): MultipartKeyUploadStatus =
    multiPartUploads
      .get((catalogId, layerId, multipartToken))
      .map(v => MultipartKeyUploadStatus(v.name))
      .getOrElse(throw new NoSuchElementException(s"Multipart token $multipartToken does not exist"))

  /**
   * parent defaults to the empty string and deep defaults to false. The store's page token is
   * returned as its string form.
   */
  override def listKeys(
      catalogId: String,
      layerId: String,
      parent: Option[String],
      pageToken: Option[String],
      limit: Option[Int],
      deep: Option[Boolean]
  ): KeysListResponse = {
    val db = mountAndCheckLayer(catalogId, layerId)
    val (list, nextToken) = db.blobByKey.list(
      layerId,
      parent.getOrElse(""),
      deep.getOrElse(false),
      limit,
      pageToken.map(DbPageToken.apply)
    )

    KeysListResponse(
      nextToken.map(_.stringToken),
      list.iterator.map {
        // The time here uses the system default zone, unlike the GMT Last-Modified header.
        case ObjectMeta(_, key, _, _, _, lastModified, size) =>
          KeysListObjectItemResponse(
            key,
            Some(size),
            Some(ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastModified.getTime),
                                         ZoneId.systemDefault())),
            "object"
          )
        // Common prefixes carry no size or time.
        case CommonPrefixMeta(_, key) =>
          KeysListObjectItemResponse(key, None, None, "commonPrefix")
      }.toList
    )
  }

  /**
   * When source names a key, the body, contentType and contentEncoding arguments are ignored, and
   * the copy takes the source's data, type and encoding.
   */
  override def putBlobByKey(
      catalogId: String,
      layerId: String,
      key: String,
      source: Option[String],
      contentLength: Option[Long],
      contentType: String,
      contentEncoding: Option[String],
      body: Array[Byte]
  ): Unit = {
    val db = mountAndCheckLayer(catalogId, layerId)
    val (data, theContentType, theContentEncoding) = source
      .map { key =>
        val meta = db.blobByKey.getMetadata(layerId, key)
        val is = db.blobByKey.byId.get(layerId, meta.blobId)
        // Sources up to CopyMaxPartSize are read into memory (Right). Larger ones stay as a stream
        // with their size (Left).
        val blob = if (meta.size <= CopyMaxPartSize) {
          Right(IOUtils.toByteArray(is, meta.size))
        } else {
          Left((is, meta.size))
        }
        (blob, meta.contentType, meta.contentEncoding)
      }
      .getOrElse((Right(body), contentType, contentEncoding))

    data match {
      case Left((is, size)) =>
        // large sources are copied part by part
        val mp = db.blobByKey.startMultiPartUpload(layerId, key, theContentType, theContentEncoding)
        val buffer = new Array[Byte](CopyMaxPartSize)
        // The part count rounds up. A 25 MiB source gives (25 + 10 - 1) / 10 = 3 parts of 10, 10
        // and 5 MiB. This internal upload is not recorded in multiPartUploads.
        for { pn <- 1 to ((size + CopyMaxPartSize - 1) / CopyMaxPartSize).toInt } {
          // IOUtils.read fills the buffer unless the stream ends first, so only the last part can
          // be short. copyOf trims that part to the bytes actually read.
          val read = IOUtils.read(is, buffer)
          db.blobByKey.uploadPart(mp, pn, java.util.Arrays.copyOf(buffer, read))
        }
        db.blobByKey.completeMultiPartUpload(mp)
      case Right(body) => db.blobByKey.put(layerId, key, body, theContentType, theContentEncoding)
    }
  }

  override def startMultipartUploadByKey(
      catalogId: String,
      layerId: String,
      key: String,
      multipartUploadByKeyMetadata: MultipartUploadByKeyMetadata
  ): MultipartInitResponse = {
    // The token issued by the store is recorded as Pending. Without that entry, uploadPartByKey
    // and completeMultipartUploadByKey would reject it. The single-case match only binds the
    // token.
    mountAndCheckLayer(catalogId, layerId).blobByKey
      .startMultiPartUpload(
        layerId,
        key,
        multipartUploadByKeyMetadata.contentType,
        multipartUploadByKeyMetadata.contentEncoding
      )
      .stringToken match {
      case token =>
        multiPartUploads.put((catalogId, layerId, token), Pending)
        MultipartInitResponse(token)
    }
  }

  /**
   * Parts are accepted only while the upload is Pending.
   */
  override def uploadPartByKey(
      catalogId: String,
      layerId: String,
      multipartToken: String,
      partNumber: Int,
      source: Option[String],
      range: Option[String],
      body: Array[Byte]
  ): PartId = {
    val key = (catalogId, layerId, multipartToken)
    multiPartUploads.get(key) match {
      case None =>
        throw new NoSuchElementException(s"Multipart token $multipartToken does not exist")
      case Some(Completed) => throw new IllegalArgumentException("Multipart upload is completed")
      case Some(Cancelled) => throw new IllegalArgumentException("Multipart upload is canceled")
      case Some(Pending) =>
        val db = mountAndCheckLayer(catalogId, layerId)
        val data = source match {
          // A source key, or the given range of it, is read fully into memory. Utils.using is
          // given the stream together with the read.
          case Some(key) =>
            val range1 = range.map(ByteRange.apply)
            Utils.using(
              range1.map(r => db.blobByKey.get(layerId, key, r.start, r.end)).getOrElse(db.blobByKey.get(layerId, key))
            )(IOUtils.toByteArray(_))
          case None => body
        }
        db.blobByKey.uploadPart(MultiPartUpload(multipartToken), partNumber, data)
        // The returned id is a fresh random UUID, not a value derived from the stored part.
        PartId(UUID.randomUUID().toString)
    }
  }

}

object ByKeyApiImpl {

  /**
   * 10 MiB, that is 10,485,760 bytes. This is both the in-memory copy threshold and the part size
   * for large copies.
   */
  private val CopyMaxPartSize = 10 * 1024 * 1024

  object MultiPartUploadStatus {

    /**
     * name is the text reported by getMultipartUploadStatusByKey.
     */
    sealed abstract class Value(val name: String)

    case object Pending extends Value("pending")

    case object Completed extends Value("completed")

    case object Cancelled extends Value("cancelled")

  }

}
