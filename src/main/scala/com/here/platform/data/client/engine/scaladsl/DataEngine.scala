/*
 * A Pekko actor-system extension that builds read and write engines for a catalog. createExtension
 * hands DataEngineExt the "here.platform.data-client" config section. For a catalog HRN, each
 * engine fetches the catalog configuration, creates one blobstore client per layer keyed by layer
 * id, and pairs that map with a query or publish API from DataClient. Settings default to the data
 * client's default settings.
 */
package com.here.platform.data.client.engine.scaladsl

import org.apache.pekko.actor._
import com.here.hrn.HRN
import com.here.platform.data.client.blobstore.{BlobstoreClient, ReadBlobstore, WriteBlobstore}
import com.here.platform.data.client.engine.model.{BlobIdGenerator, UUIDBlobIdGenerator}
import com.here.platform.data.client.model.{CatalogConfiguration, Layer}
import com.here.platform.data.client.scaladsl.DataClient
import com.here.platform.data.client.settings.Settings
import com.here.platform.data.client.settings.DataClientSettings
import com.here.platform.data.client.context.ClientExecutionContext
import com.typesafe.config.Config

object DataEngine extends ExtensionId[DataEngineExt] with ExtensionIdProvider {
  def apply()(implicit system: ActorSystem): DataEngineExt = super.apply(system)

  def lookup: DataEngine.type = DataEngine

  def createExtension(system: ExtendedActorSystem): DataEngineExt =
    // Passing only this subtree lets relative keys such as "stream.max-embedded-data-size" resolve
    // against it.
    new DataEngineExt(system.settings.config.getConfig("here.platform.data-client"))(system)
}

trait DataEngineApi {
  def readEngine(hrn: HRN, settings: Settings = defaultSettings): ReadEngine

  /**
   * The default UUIDBlobIdGenerator gives each new blob a random id.
   */
  def writeEngine(
      hrn: HRN,
      blobIdGenerator: BlobIdGenerator = new UUIDBlobIdGenerator,
      settings: Settings = defaultSettings
  ): WriteEngine

  val defaultSettings: Settings
}

final class DataEngineExt private[client] (dataClientConfiguration: Config)(system: ActorSystem)
    extends DataEngineApi
    with Extension {

  final implicit private[client] val clientExecutionContext: ClientExecutionContext =
    DataClientSettings(system).clientExecutionContext

  /**
   * The maximum size in bytes of stream-layer partition's data that may be transferred "inlined".
   * Derived from the """here.platform.data-client.stream.max-embedded-data-size""" configuration property.
   */
  final private[client] lazy val maxEmbeddedPayloadSizeForStreamLayer: Long =
    // A value such as "1 MiB" becomes 1048576 bytes; being lazy, the key is read, and can fail,
    // only on first use.
    dataClientConfiguration.getMemorySize("stream.max-embedded-data-size").toBytes

  override val defaultSettings: Settings =
    DataClientSettings(clientExecutionContext.actorSystem).defaultSettings

  override def readEngine(hrn: HRN, settings: Settings): ReadEngine = {
    val queryApi = DataClient(system).queryApi(hrn, settings)
    new ReadEngineImpl(
      queryApi,
      blobstoreApis[ReadBlobstore](hrn, settings) { (hrn, layer, settings, _) =>
        BlobstoreClient()(clientExecutionContext.actorSystem).readBlobstore(hrn, layer, settings)
      },
      this,
      settings
    )
  }

  override def writeEngine(
      hrn: HRN,
      blobIdGenerator: BlobIdGenerator,
      settings: Settings = defaultSettings
  ): WriteEngine = {
    val publishImpl = DataClient(system).publishApiImpl(hrn, settings)
    // The publish API's catalog configuration is handed to every write blobstore, while read
    // blobstores receive None through the default argument.
    val configuration = Some(publishImpl.getConfiguration())
    val ext = BlobstoreClient()(clientExecutionContext.actorSystem)
    new WriteEngineImpl(
      hrn,
      publishImpl,
      publishImpl,
      blobstoreApis[WriteBlobstore](hrn, settings, configuration)(
        ext.writeBlobstore(_, _, _, _)
      ),
      blobIdGenerator,
      this,
      settings
    )
  }

  /**
   * Fetches the catalog configuration on every call and maps each layer id to the factory's
   * result, so layers "a" and "b" give Map("a" -> clientA, "b" -> clientB); toMap keeps the last
   * entry for a repeated id.
   */
  private def blobstoreApis[T](
      hrn: HRN,
      settings: Settings,
      configuration: Option[CatalogConfiguration] = None
  )(factory: (HRN, Layer, Settings, Option[CatalogConfiguration]) => T) = {
    val catalogConfig = DataClient(system).fetchCatalogConfiguration(hrn, settings)
    catalogConfig.layers.map { layer =>
      layer.id -> factory(hrn, layer, settings, configuration)
    }.toMap
  }

}
