/*
 * Builds the blobstore access point for an actor system and hands out read and write clients for
 * catalog layers. On construction it reads the data-client config, checks the upload limits, and
 * builds the shared chunking stage, byte counter, retry policy and HTTP request handler.
 * VolumeConfiguration maps a layer to a configuration class, and readBlobstore or writeBlobstore
 * match on that class to build the volume, passing this extension so the volume reaches the shared
 * values. The traits below set the contracts those volumes implement, and gzip or gunzip is
 * applied only when a layer has a content encoding.
 */
package com.here.platform.data.client.blobstore

import com.here.hrn.HRN
import com.here.platform.data.client.blobstore.durable._
import com.here.platform.data.client.blobstore.durable.index.IndexWriteVolume
import com.here.platform.data.client.blobstore.objectstore.{
  ObjectStoreReadVolume,
  ObjectStoreReadVolumeConfiguration,
  ObjectStoreWriteVolume,
  ObjectStoreWriteVolumeConfiguration
}
import com.here.platform.data.client.blobstore.volatil.{
  VolatileReadVolume,
  VolatileReadVolumeConfiguration,
  VolatileWriteVolume,
  VolatileWriteVolumeConfiguration
}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.RequestResponseHandler
import com.here.platform.data.client.model._
import com.here.platform.data.client.settings.{
  BlobAccessType,
  DataClientSettings,
  RetryPolicyType,
  Settings
}
import com.here.platform.data.client.utils.{ByteStringSizingStage, CountBytesStage}
import com.typesafe.config.Config
import org.apache.pekko.actor.{
  ActorSystem,
  ExtendedActorSystem,
  Extension,
  ExtensionId,
  ExtensionIdProvider
}
import org.apache.pekko.stream.scaladsl.{Compression, Flow, Source}
import org.apache.pekko.util.ByteString
import org.apache.pekko.{Done, NotUsed}

import scala.concurrent.Future

/** Base client interface to communicate with Data Blobstore */
private[client] object BlobstoreClient
    extends ExtensionId[BlobstoreClientExt]
    with ExtensionIdProvider {

  /**
   * Pekko's ExtensionId keeps one instance per ActorSystem, so repeated calls with the same
   * implicit system return the same extension.
   */
  def apply()(implicit system: ActorSystem): BlobstoreClientExt = super.apply(system)

  /**
   * Returning this object lets the extension be loaded through ExtensionIdProvider.
   */
  def lookup: BlobstoreClient.type = BlobstoreClient

  /**
   * Only the here.platform.data-client subtree is passed on; Typesafe Config throws if that path
   * is missing.
   */
  def createExtension(system: ExtendedActorSystem): BlobstoreClientExt =
    new BlobstoreClientExt(system.settings.config.getConfig("here.platform.data-client"))(system)
}

/** Internal Pekko extension API */

final private[client] class BlobstoreClientExt(dataClientConfiguration: Config)(
    system: ActorSystem
) extends Extension {

  /**
   * Implicit, so code compiled in this class that needs a ClientExecutionContext picks it up
   * without passing it.
   */
  final implicit private[client] val clientExecutionContext: ClientExecutionContext =
    DataClientSettings()(system).clientExecutionContext

  /**
   * The require checks run in the constructor, so a bad value makes creating the extension fail
   * with IllegalArgumentException. For example, 8388608 (8 MiB) passes both checks, while 6815744
   * (6.5 MiB) passes the minimum but fails the 1 MiB multiple check.
   */
  private[client] val bufferSize = dataClientConfiguration.getBytes("blobstore.upload-buffer-size").toInt
  require(bufferSize >= 5242880, "upload-buffer-size size cannot be less than 5 MiBs")
  require(bufferSize % 1048576 == 0, "upload-buffer-size can only be multiple of 1 MiBs")

  /**
   * Allowed range is 0 to 96 MiB inclusive, in whole MiB; 0 itself passes all three checks.
   */
  private[client] val useMultiPartUploadFrom =
    dataClientConfiguration.getBytes("blobstore.use-multi-part-upload-from").toInt
  require(useMultiPartUploadFrom <= 100663296, "use-multi-part-upload-from size cannot be more than 96 MiBs")
  require(useMultiPartUploadFrom >= 0, "use-multi-part-upload-from size cannot be less than 0")
  require(
    useMultiPartUploadFrom % 1048576 == 0,
    "use-multi-part-upload-from can only be multiple of 1 MiBs"
  )

  /**
   * Both bounds are inclusive: 1 and 100 pass, while 0 and 101 fail.
   */
  private[client] val multiPartUploadParallelism =
    dataClientConfiguration.getInt("blobstore.multi-part-upload-parallelism")
  require(
    multiPartUploadParallelism > 0 && multiPartUploadParallelism <= 100,
    "multi-part-upload-parallelism size must be between 1 and 100"
  )

  private[client] val preferredBlobAccessType = BlobAccessType.fromConfig(dataClientConfiguration)
  /**
   * Both sizing arguments are the validated bufferSize, so the chunk size follows
   * upload-buffer-size.
   */
  private[client] val dataChunker = new ByteStringSizingStage(bufferSize, bufferSize)
  private[client] val countBytes = new CountBytesStage
  /**
   * Read once and shared by the request handler and every write volume except the volatile one.
   */
  private[client] val retryPolicyType: RetryPolicyType =
    RetryPolicyType.fromConfig(dataClientConfiguration)

  /**
   * The hasPath check is needed because getString throws on a missing key; an absent setting
   * becomes None.
   */
  private[client] val userAgentSuffix: Option[String] =
    if (dataClientConfiguration.hasPath("user-agent-suffix"))
      Some(dataClientConfiguration.getString("user-agent-suffix"))
    else
      None

  /**
   * Built from the blobstore subsection only, plus the retry policy and the optional user-agent
   * suffix read above.
   */
  private[client] val blobstoreRequestResponseHandler: RequestResponseHandler =
    new RequestResponseHandler(
      dataClientConfiguration.getConfig("blobstore"),
      retryPolicyType,
      userAgentSuffix
    )

  /**
    * Default settings for all clients
    */
  val defaultSettings: Settings =
    // Serves as the default settings argument of readBlobstore and writeBlobstore.
    DataClientSettings(clientExecutionContext.actorSystem).defaultSettings

  /**
    * Creates a new [[ReadBlobstore]] client
    * @param hrn [[HRN]] of the catalog
    * @param layer [[Layer]] to read
    * @param settings [[Settings]]
    * @return [[ReadBlobstore]] client instance
    */
  def readBlobstore(
      hrn: HRN,
      layer: Layer,
      settings: Settings = defaultSettings
  ): ReadBlobstore =
    // Each branch turns the public Settings into internal settings and passes this extension to
    // the volume. For example, a durable layer whose layer type is ObjectStore yields an
    // ObjectStoreReadVolumeConfiguration, so an ObjectStoreReadVolume is returned.
    VolumeConfiguration.forRead(hrn, layer) match {
      case durableConf: DurableReadVolumeConfiguration =>
        new DurableReadVolume(
          durableConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this
        )
      case volatileConf: VolatileReadVolumeConfiguration =>
        new VolatileReadVolume(
          volatileConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this
        )
      case volumeConf: ObjectStoreReadVolumeConfiguration =>
        new ObjectStoreReadVolume(
          volumeConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this
        )
      // Any other configuration class raises a plain Exception naming it.
      case unknown: VolumeConfiguration => throw new Exception(s"Unsupported volume type $unknown")
    }

  /**
    * Creates a new [[WriteBlobstore]] client
    * @param hrn [[HRN]] of the catalog
    * @param layer [[Layer]] to write
    * @param settings [[Settings]]
    * @param catalogConfig [[CatalogConfiguration]]
    * @return [[WriteBlobstore]] client instance
    */
  def writeBlobstore(
      hrn: HRN,
      layer: Layer,
      settings: Settings = defaultSettings,
      catalogConfig: Option[CatalogConfiguration] = None
  ): WriteBlobstore =
    // catalogConfig must be a Some for durable and object store layers. Volatile layers take
    // nothing from it, so a None is passed on as null.
    VolumeConfiguration.forWrite(hrn, layer, catalogConfig.orNull) match {
      // This guarded case must come before the general durable case; otherwise index layers would
      // get a DurableWriteVolume instead of an IndexWriteVolume.
      case durableConf: DurableWriteVolumeConfiguration
          if layer.layerType.layerType == LayerTypeName.Index =>
        new IndexWriteVolume(
          durableConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this,
          retryPolicyType = retryPolicyType
        )
      case durableConf: DurableWriteVolumeConfiguration =>
        new DurableWriteVolume(
          durableConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this,
          retryPolicyType = retryPolicyType
        )
      case volumeConf: ObjectStoreWriteVolumeConfiguration =>
        new ObjectStoreWriteVolume(
          volumeConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this,
          retryPolicyType = retryPolicyType
        )
      // Unlike the other write volumes, the volatile volume is built without the retry policy.
      case volatileConf: VolatileWriteVolumeConfiguration =>
        new VolatileWriteVolume(
          volatileConf,
          DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings),
          this
        )
      case unknown: VolumeConfiguration => throw new Exception(s"Unsupported volume type $unknown")
    }

  /**
   * When compression is off, the identity Flow passes bytes through unchanged.
   */
  private[blobstore] def compressIfNeeded(
      useCompression: Boolean
  ): Flow[ByteString, ByteString, NotUsed] =
    if (useCompression) Compression.gzip
    else Flow[ByteString]

  private[blobstore] def decompressIfNeeded(
      useCompression: Boolean
  ): Flow[ByteString, ByteString, NotUsed] =
    // gunzip is called with its default maximum chunk size.
    if (useCompression) Compression.gunzip()
    else Flow[ByteString]
}

/**
 * Common fields that every read and write configuration class exposes.
 */
private[client] trait VolumeConfiguration {
  def hrn: HRN
  def layerId: String
}

private[client] object VolumeConfiguration {

  /**
   * The ObjectStore guard must come before the plain Durable case, or object store layers would
   * get a durable configuration. A defined contentEncoding becomes the compression flag. A volume
   * type matched by none of the cases raises a MatchError.
   */
  def forRead(hrn: HRN, layer: Layer): VolumeConfiguration = {
    layer.volume.volumeType match {
      case VolumeType.Durable if layer.layerType.layerType == LayerTypeName.ObjectStore =>
        ObjectStoreReadVolumeConfiguration(hrn, hrn.resource, layer.id)
      case VolumeType.Durable =>
        DurableReadVolumeConfiguration(
          hrn,
          hrn.resource,
          layer.id,
          layer.contentEncoding.isDefined
        )
      case VolumeType.Volatile =>
        VolatileReadVolumeConfiguration(
          hrn,
          hrn.resource,
          layer.id,
          layer.contentEncoding.isDefined
        )
    }
  }

  /**
   * The durable and object store branches read replication regions from catalogConfiguration,
   * while the volatile branch never touches it. Durable and volatile configurations carry content
   * type, the compression flag, digest and crc; the object store one carries only ids and regions.
   */
  def forWrite(hrn: HRN, layer: Layer, catalogConfiguration: CatalogConfiguration): VolumeConfiguration = {
    layer.volume.volumeType match {
      case VolumeType.Durable if layer.layerType.layerType == LayerTypeName.ObjectStore =>
        ObjectStoreWriteVolumeConfiguration(
          hrn,
          hrn.resource,
          layer.id,
          catalogConfiguration.replication.regions
        )
      case VolumeType.Durable =>
        DurableWriteVolumeConfiguration(
          hrn,
          hrn.resource,
          layer.id,
          layer.contentType,
          layer.contentEncoding.isDefined,
          layer.digest,
          layer.crc,
          catalogConfiguration.replication.regions
        )
      case VolumeType.Volatile =>
        VolatileWriteVolumeConfiguration(
          hrn,
          hrn.resource,
          layer.id,
          layer.contentType,
          layer.contentEncoding.isDefined,
          layer.digest,
          layer.crc
        )
    }
  }
}

/**
 * Wraps the blob bytes as a stream that can be materialized by the caller.
 */
final protected[client] case class Blob(source: Source[ByteString, NotUsed])

/**
 * Every field is optional, so a volume can leave out values it did not compute.
 */
final protected[client] case class BlobMetadata(
    size: Option[Long],
    compressedSize: Option[Long],
    checksum: Option[String],
    crc: Option[String]
)

/**
  * Internal API
  */
protected[client] trait ReadBlobstore {

  /**
    * Download blob bytes source
    * @param dataHandle data handle representing blob id
    * @param range Byte range to retrieve
    * @param applyDecompression Apply decompression
    * @return Future of blob bytes source
    */
  def getBlob(
      dataHandle: String,
      range: ByteRange = AllBytes,
      applyDecompression: Boolean = true
  ): Future[Blob]
}

/**
  * Internal API
  */
protected[client] trait WriteBlobstore {

  /**
    *
    * Uploads blob to blobstore
    *
    * {{{
    *   val byteSource: Source[ByteString, NotUsed] = ???
    *   val response: Future[BlobMetadata] =
    *     blobstoreEngine.putBlob(dataHandle, byteSource)
    *
    *   val result = scala.concurrent.Await.result(response, scala.concurrent.duration.Duration.Inf)
    * }}}
    * @param dataHandle data handle representing blob id
    * @param data Blob byte stream
    * @param applyCompression Apply compression
    * @return [[BlobMetadata]]
    */
  def putBlob(
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      applyCompression: Boolean = true
  ): Future[BlobMetadata]

  /** Digest algorithm used to compute hash of content */
  def digest: Option[DigestAlgorithm]

  /** Crc algorithm for validation of content */
  def crc: Option[CrcAlgorithm]
}

/** Delete/Exist support */
protected[client] trait DeleteSupport {
  /**
   * Completes with Done once the blob named by the data handle is removed.
   */
  def deleteBlob(dataHandle: String): Future[Done]
}

protected[client] trait ExistSupport {
  /**
   * Completes with whether a blob exists for the data handle.
   */
  def exists(dataHandle: String): Future[Boolean]
}

/** Support operations with volatile layers in blobstore */
protected[client] trait VolatileWriteBlobstore extends WriteBlobstore {

  /** Updates TTL of a blob */
  def updateBlobTtl(dataHandle: String, ttlSeconds: Long): Future[Done]

}

/** Support operations with object store volumes in blobstore */
protected[client] trait ReadObjectStoreSupport {

  /**
   * Lists items as a stream, optionally under a parent and up to a limit; it is not recursive
   * unless recursive is set.
   */
  def list(
      parent: Option[String],
      limit: Option[Int],
      recursive: Boolean = false
  ): Source[ObjectStoreListItem, NotUsed]

  /**
   * Looks up an object's metadata by key without streaming its bytes.
   */
  def getMetadata(key: String): Future[ObjectMetadata]
}

protected[client] trait WriteObjectStoreSupport {

  /**
   * Uploads a streamed object under key, with optional content type and encoding.
   */
  def putObjectStoreBlob(
      key: String,
      data: Source[ByteString, NotUsed],
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[Done]

  /**
   * Copies the object at sourceKey to key.
   */
  def copyObjectStoreBlob(key: String, sourceKey: String): Future[Done]

  def deleteObjectStoreBlob(key: String): Future[Done]

  // Multipart upload
  def startMultipartUploadObjectStore(
      layerId: String,
      key: String,
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[ObjectMultipartToken]

  /**
   * Multipart uploads go in order: startMultipartUploadObjectStore returns the token, each part is
   * sent here with that token and an index, then completeObjectStoreUpload finishes the upload.
   */
  def uploadObjectStorePart(
      multipartToken: String,
      partIndex: Int,
      data: ByteString
  ): Future[ObjectUploadPart]

  /**
   * Takes the same layer, key and token used to start the upload, together with the result built
   * from the uploaded parts.
   */
  def completeObjectStoreUpload(
      layerId: String,
      key: String,
      multipartToken: String,
      uploadResult: ObjectStoreUploadResult
  ): Future[Done]

  /**
   * Takes the whole payload as one in-memory ByteString rather than a stream.
   */
  def simplePutObjectStoreBlob(
      layerId: String,
      key: String,
      data: ByteString,
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[Done]
}
