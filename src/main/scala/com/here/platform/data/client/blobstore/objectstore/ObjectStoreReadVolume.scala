/*
 * Gives read access to one layer of an object-store catalog. It streams blobs, with optional gzip
 * decompression, checks whether keys exist, lists keys page by page and reads object metadata.
 * Each call goes to an ObjectStoreService; by default that service is built from the catalog HRN,
 * the settings and the extension's request handler. All Future work runs on the extension's client
 * execution context. getBlob looks at the first stream chunks to choose whether to decompress, and
 * list chains page requests through page tokens into one flat stream.
 */
package com.here.platform.data.client.blobstore.objectstore

import org.apache.pekko.NotUsed
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.http.scaladsl.model.headers.HttpEncodings
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.blobstore._
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.model.{
  ByteRange,
  ContentEncoding,
  ObjectMetadata,
  ObjectStoreKeyType,
  ObjectStoreListItem
}
import com.here.platform.data.client.service.blobstore.{DefaultObjectStoreService, ObjectStoreService}
import com.here.platform.data.client.service.blobstore.model.{ObjectStoreListingItemRaw, ObjectStoreListingRaw}
import com.here.platform.data.client.settings.InternalSettings
import scala.concurrent.Future
import scala.util.Success

private[client] case class ObjectStoreReadVolumeConfiguration(hrn: HRN,
                                                              catalogId: String,
                                                              layerId: String)
    extends VolumeConfiguration

private[client] object ObjectStoreReadVolume {
  def defaultObjectStoreService(
      config: ObjectStoreReadVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ) =
    // The request handler is passed explicitly and the execution context implicitly, both taken
    // from the same extension instance.
    new DefaultObjectStoreService(
      config.hrn,
      settings,
      blobstoreExt.blobstoreRequestResponseHandler
    )(blobstoreExt.clientExecutionContext)
}

private[client] class ObjectStoreReadVolume(
    val config: ObjectStoreReadVolumeConfiguration,
    settings: InternalSettings,
    blobstoreExt: BlobstoreClientExt,
    blobStoreService: ObjectStoreService
) extends ReadBlobstore
    with ExistSupport
    with ReadObjectStoreSupport {

  /**
   * Used when no service is injected; the primary constructor lets a different ObjectStoreService
   * be supplied instead.
   */
  def this(
      config: ObjectStoreReadVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ) = {
    this(
      config,
      settings,
      blobstoreExt,
      ObjectStoreReadVolume.defaultObjectStoreService(config, settings, blobstoreExt)
    )
  }

  /**
   * Implicit so that the map and andThen calls on service Futures below run on the client's own
   * context.
   */
  private implicit val clientExecutionContext: ClientExecutionContext =
    blobstoreExt.clientExecutionContext

  import clientExecutionContext.executionContext

  private implicit val log: LoggingAdapter =
    Logging.getLogger(blobstoreExt.clientExecutionContext.actorSystem, this.getClass)

  override def getBlob(
      key: String,
      range: ByteRange,
      applyDecompression: Boolean
  ): Future[Blob] =
    blobStoreService
      .getBlob(config.layerId, key, range, blobstoreExt.preferredBlobAccessType)
      .map { source =>
        val resultSource = if (applyDecompression) {
          // Up to two chunks are taken because the two gzip magic bytes may be split across
          // chunks, e.g. chunks [0x1f] and [0x8b, ...].
          source
            .prefixAndTail(2)
            .flatMapConcat {
              case (head, tail) =>
                // The peeked head is put back in front of the tail, so no bytes are lost before
                // the optional decompression stage.
                Source(head).concat(tail).via(blobstoreExt.decompressIfNeeded(isGzipped(head)))
            }
        } else {
          source
        }
        Blob(resultSource)
      }
      .andThen {
        // Only success is logged; a failed Future passes through andThen unchanged.
        case Success(_) =>
          log.debug("get blob success {}/{}/{}", config.hrn, config.layerId, key)
      }

  // gzip streams start with the magic bytes 0x1f 0x8b
  private def isGzipped(head: Seq[ByteString]): Boolean = {
    val gzipMagicNumbers = ByteString(0x1f, 0x8b)
    // Joining the head chunks first lets split magic bytes match. An empty stream gives an empty
    // ByteString, so it is treated as not gzipped.
    head.fold(ByteString.empty)(_ ++ _).take(2) == gzipMagicNumbers
  }

  override def exists(key: String): Future[Boolean] = blobStoreService.blobExists(config.layerId, key)

  override def list(
      parent: Option[String],
      limit: Option[Int] = None,
      recursive: Boolean = false
  ): Source[ObjectStoreListItem, NotUsed] = {

    // Every page request reuses the same parent, limit and recursive flag; only the page token
    // changes.
    def fetchPage(token: Option[String] = None): Future[ObjectStoreListingRaw] =
      blobStoreService.listBlobs(config.layerId, parent, limit, token, recursive)

    // pages are fetched one after another until no page token is returned
    Source
      .unfoldAsync[Option[Future[ObjectStoreListingRaw]], Source[ObjectStoreListItem, NotUsed]](
        Some(fetchPage())
      ) {
        // The unfold state is the pending request for the next page, and None means no page is
        // left.
        case Some(objectStoreListing) =>
          objectStoreListing.map { listingResult =>
            val items = listingResult.items.map {
              case ObjectStoreListingItemRaw(name, keyType, lastModified, size)
                  if keyType == ObjectStoreKeyType.Object.toString =>
                ObjectStoreListItem(name, ObjectStoreKeyType.Object, lastModified, size)
              case ObjectStoreListingItemRaw(name, keyType, lastModified, size)
                  if keyType == ObjectStoreKeyType.CommonPrefix.toString =>
                ObjectStoreListItem(name, ObjectStoreKeyType.CommonPrefix, lastModified, size)
              // An unknown key type throws inside the Future, which fails the listing stream.
              case ObjectStoreListingItemRaw(_, keyType, _, _) =>
                throw new RuntimeException(
                  "Unexpected key type returned from objectStore, allowed values: [object, commonPrefix] received: [" + keyType + "]"
                )

            }
            val cont = listingResult.pageToken match {
              case None => None
              // This matches any Some token. The next page is requested at once, before the
              // current page's items are taken downstream.
              case token =>
                Some(fetchPage(token = token))
            }
            Some((cont, Source.fromIterator(() => items.iterator)))
          }

        // A None state emits nothing more and completes the stream.
        case None =>
          Future.successful(None)
      }
      .flatMapConcat(listItem => listItem)
  }

  override def getMetadata(key: String): Future[ObjectMetadata] =
    blobStoreService.getBlobMetadata(config.layerId, key).map { raw =>
      val contentEncoding = raw.contentEncoding match {
        // Only gzip is recognised. Any other encoding, or a missing one, becomes None.
        case Some(encoding) if encoding == HttpEncodings.gzip => Some(ContentEncoding.gzip)
        case _ => None
      }
      ObjectMetadata(
        raw.lastModified,
        raw.contentLength,
        raw.contentType.map(_.toString),
        contentEncoding
      )
    }

}
