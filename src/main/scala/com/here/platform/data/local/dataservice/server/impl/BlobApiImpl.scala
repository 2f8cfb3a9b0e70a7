/*
 * Serves blob requests for mounted catalogs: single-shot uploads, reads, deletes on index layers
 * only, and a multipart upload flow. Multipart state lives in three in-memory maps keyed by
 * catalog, layer and token. Start adds a new collector to the pending map, and uploadPart adds
 * bytes to it. Complete builds the joined bytes, writes them once and marks the key completed.
 * Cancel moves a pending key to the cancelled map, so calls must go start, then parts, then
 * complete or cancel.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import com.here.platform.data.local.common.server.utils.ServletScope
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.db.model.Config.LayerType
import com.here.platform.data.local.dataservice.server.api.BlobConflictException
import com.here.platform.data.local.dataservice.server.api.blob.BlobApi
import com.here.platform.data.local.dataservice.server.model.blob.{
  BlobInitResponse,
  BlobstoreLink,
  BlobstoreLinks,
  BlobstoreStatus,
  MultipartCompleteRequest,
  MultipartUploadMetadata
}
import scala.collection.concurrent.TrieMap

trait BlobApiImpl extends BlobApi with ServletScope with MissingFeatures { this: MountProvider =>

  // (catalogId, layerId, multiPartToken)
  type MultiPartKey = (String, String, String)

  private lazy val pendingMultiParts   = TrieMap[MultiPartKey, MultipartCollector]()
  private lazy val cancelledMultiParts = TrieMap[MultiPartKey, Unit]()
  private lazy val completedMultiParts = TrieMap[MultiPartKey, Unit]()
  private lazy val validLayerTypes     = Set(LayerType.Versioned, LayerType.Index, LayerType.Stream)

  /**
   * The require throws IllegalArgumentException unless the layer is versioned, index or stream,
   * and it runs before any write.
   */
  private def checkValidLayer(catalogId: String, layerId: String): Unit = {
    val layerType = mount(catalogId).config.getLayerType(layerId)
    require(
      validLayerTypes.contains(layerType),
      s"Invalid layer type [${layerType}]. Must be any of [${validLayerTypes.mkString(",")}]")
  }

  override def cancelMultipartUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      billingTag: Option[String]): Unit = {
    val key = (catalogId, layerId, multiPartToken)
    // Cancelling twice is a no-op, but cancelling after completion is rejected.
    if (cancelledMultiParts.contains(key)) {
      // Already cancelled, nothing to do
    } else if (completedMultiParts.contains(key)) {
      // It's an illegal transition. From Completed to Cancelled
      throw new IllegalArgumentException("Cannot cancel completed upload")
    } else {
      // remove yields Some only for a pending key, so only then is the cancellation recorded; an
      // unknown token, or one never started, throws.
      pendingMultiParts
        .remove(key)
        // If part of pending multiparts remove
        .map(_ => cancelledMultiParts.put(key, ()))
        // Otherwise token does not exist
        .getOrElse(throw new NoSuchElementException(s"Multipart token $multiPartToken does not exist"))
    }
  }

  override def checkHandleExists(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]): Unit = {
    if (!mount(catalogId).blob.exists(layerId, dataHandle)) {
      throw new NoSuchElementException(
        s"dataHandle: $dataHandle does not exist in catalog: $catalogId layer: $layerId")
    }
  }

  override def completeMultipartUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      parts: MultipartCompleteRequest,
      billingTag: Option[String]): Unit = {
    val key = (catalogId, layerId, multiPartToken)
    // Completing an already completed key again does nothing, so the same completion may be sent
    // twice.
    if (completedMultiParts.contains(key)) {
      // Do nothing
    } else {
      val db = mount(catalogId)
      // pendingMultiParts(key) throws NoSuchElementException for an unknown or cancelled token;
      // when put returns false, the conflict carries the length of the blob already stored.
      if (!db.blob.put(layerId, dataHandle, pendingMultiParts(key).build())) {
        throw new BlobConflictException(db.blob.get(layerId, dataHandle).length)
      }
      completedMultiParts.put(key, ())
    }
  }

  override def deleteBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]): Unit = {
    val db = mount(catalogId)
    db.config.getLayerType(layerId) match {
      // Only index layers allow deletion; every other layer type throws.
      case LayerType.Index =>
        db.blob.delete(layerId, dataHandle)
      case _ =>
        throw new UnsupportedOperationException("Deletion is supported for index layers only.")
    }
  }

  override def getBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]): Array[Byte] = {
    val db          = mount(catalogId)
    val layerConfig = db.config.getLayer(layerId)
    // Headers are set before the body is returned; Content-Encoding is added only when the layer
    // config has one.
    layerConfig.contentEncoding.foreach(response.addHeader("Content-Encoding", _))
    response.addHeader("Content-Type", layerConfig.contentType)
    val bytes = db.blob.get(layerId, dataHandle)
    response.setContentLength(bytes.length)
    bytes
  }

  override def getMultipartUploadStatus(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      billingTag: Option[String]): BlobstoreStatus = {
    val key = (catalogId, layerId, multiPartToken)
    // Completed is checked first because completion leaves the key in the pending map, so a
    // finished upload reports completed rather than pending.
    if (completedMultiParts.contains(key)) {
      BlobstoreStatus(Some("completed"))
    } else if (pendingMultiParts.contains(key)) {
      BlobstoreStatus(Some("pending"))
    } else if (cancelledMultiParts.contains(key)) {
      BlobstoreStatus(Some("cancelled"))
    } else {
      throw new NoSuchElementException(s"Multipart token $multiPartToken does not exist")
    }
  }

  override def putBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      body: Array[Byte],
      billingTag: Option[String]): Unit = {
    checkValidLayer(catalogId, layerId)
    val db = mount(catalogId)
    if (!db.blob.put(layerId, dataHandle, body)) {
      throw new BlobConflictException(db.blob.get(layerId, dataHandle).length)
    }
  }

  override def startMultipartUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      body: MultipartUploadMetadata,
      billingTag: Option[String]): BlobInitResponse = {
    checkValidLayer(catalogId, layerId)
    val db = mount(catalogId)
    // An existing data handle rejects the start with a conflict; otherwise a random UUID becomes
    // the token.
    db.blob.getOption(layerId, dataHandle) match {
      case Some(data) =>
        val length = data.length
        throw new BlobConflictException(length)
      case None =>
        val token = UUID.randomUUID().toString()
        pendingMultiParts.put((catalogId, layerId, token), new MultipartCollector)
        val href =
          // The PUT, DELETE and GET links share this URL, and parts are POSTed to its /parts
          // suffix.
          s"${baseUrl}/blobstore/v1/catalogs/${catalogId}/layers/${layerId}/data/${dataHandle}/multiparts/${token}"
        BlobInitResponse(
          Some(
            BlobstoreLinks(
              Some(BlobstoreLink(Some(href), Some("PUT"))),
              Some(BlobstoreLink(Some(href), Some("DELETE"))),
              Some(BlobstoreLink(Some(href), Some("GET"))),
              Some(BlobstoreLink(Some(s"${href}/parts"), Some("POST"))))))
    }
  }

  override def uploadPart(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      partNumber: Option[String],
      body: Array[Byte],
      billingTag: Option[String]): Unit = {
    // partNumber must be present and numeric: None.get throws NoSuchElementException and
    // non-digits throw NumberFormatException. Reusing a number replaces that part.
    pendingMultiParts((catalogId, layerId, multiPartToken)).put(partNumber.map(_.toInt).get, body)
  }
}

// Collects uploaded parts and concatenates them in part-number order
class MultipartCollector {
  /**
   * Parts are keyed by number, so they may arrive in any order and are only ordered at build time.
   */
  private val parts = TrieMap[Int, Array[Byte]]()
  private val built = new AtomicBoolean(false)
  def put(partNumber: Int, part: Array[Byte]): Unit = {
    // The cap is 10000 with no lower bound, so zero or negative numbers are accepted and sort
    // first.
    require(!built.get() && partNumber <= 10000)
    parts.put(partNumber, part)
  }
  def build(): Array[Byte] = {
    require(!built.get())
    // Example: parts 2→"cd" and 1→"ab" sort to ab, cd; the buffer has length 4 and the fold copies
    // at offsets 0 then 2.
    val sorted = parts.toSeq.sortBy(_._1).map(_._2)
    val buffer = new Array[Byte](sorted.map(_.length).sum)
    sorted.foldLeft(0) {
      case (index, array) =>
        Array.copy(array, 0, buffer, index, array.length)
        index + array.length
    }
    // Setting the flag and clearing the parts makes the collector single-use: any later put or
    // build fails its require.
    built.set(true)
    parts.clear()
    buffer
  }
}
