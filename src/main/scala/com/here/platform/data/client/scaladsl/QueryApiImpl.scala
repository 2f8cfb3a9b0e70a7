/*
 * Implements the catalog read API by checking each request's layer id, layer type, versions or
 * part ids, then handing it to the metadata, query, index, stream or interactive map service,
 * always scoped to this catalog's HRN and internal settings. Version, partition, change and index
 * reads come back as Futures of Pekko Sources or iterators built from them. Lookups by partition
 * id run through one batching helper that fetches up to 100 ids per request and merges the
 * results. Stream subscriptions pick Kafka or HTTP at call time and pre-materialize the stream so
 * the caller gets its control handle before consuming anything. Notification subscriptions drop
 * every notification whose version is not above the latest catalog version read when the
 * subscription starts.
 */
package com.here.platform.data.client.scaladsl
import com.here.hrn.HRN
import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.common.VolatilePartitionsFilter
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.impl.LayerDetailsExtractor.CatalogConfigurationOps
import com.here.platform.data.client.model._
import com.here.platform.data.client.model.InteractiveMapOptions.ClusteringType
import com.here.platform.data.client.model.geojson.{
  BoundingBox,
  Changeset,
  ChangesetStatistics,
  FeatureCollection,
  Geometry,
  SearchParam,
  Statistics
}
import com.here.platform.data.client.service.index.IndexService
import com.here.platform.data.client.service.interactiveMap.{
  InteractiveMapService,
  InteractiveMapTileSource,
  Tile
}
import com.here.platform.data.client.service.metadata.MetadataService
import com.here.platform.data.client.service.query.QueryService
import com.here.platform.data.client.service.stream.{DirectKafka, _}
import com.here.platform.data.client.settings._
import com.here.platform.data.client.utils.IteratorUtils._
import org.apache.pekko.NotUsed
import org.apache.pekko.event.Logging
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.{Keep, Sink, Source}

import scala.collection.immutable
import scala.concurrent.Future
import scala.concurrent.duration.{FiniteDuration, _}
import scala.util.{Failure, Success, Try}

/**
 * Every call made from this class is bound to the one catalog HRN and its configuration. The
 * configuration decides layer types and compression. The members of clientExecutionContext are
 * imported into the class body, so the Future combinators, stream runs and logger below find them
 * in scope.
 */
private[client] final class QueryApiImpl private[client] (
    hrn: HRN,
    configuration: CatalogConfiguration,
    internalSettings: InternalSettings,
    metadataService: MetadataService,
    queryService: QueryService,
    streamService: StreamService,
    indexService: IndexService,
    interactiveMapService: InteractiveMapService,
    clientExt: DataClientExt
)(implicit clientExecutionContext: ClientExecutionContext)
    extends QueryApi {

  import clientExecutionContext._

  /**
   * Exposes internalSettings as an implicit for callees that take it implicitly; queryIndex also
   * passes it by this name when asking the index service for parts.
   */
  implicit private val settings: InternalSettings = internalSettings

  // feature flag for using catalog parts. If "query-by-parts", i.e. configuration parameter equals true
  // (the default), then index queries without a part id are made in parts, passing the part to each query.
  private lazy val queryByParts =
    // Evaluated once, on the first queryIndex call without a part id. A null client configuration
    // or a missing key yields true, so queryIndex(layer, q, None) is then split into one query per
    // index part; only an explicit false keeps the single unsplit query.
    if (clientExt.dataClientConfiguration != null &&
        clientExt.dataClientConfiguration.hasPath("query.query-by-parts"))
      clientExt.dataClientConfiguration.getBoolean("query.query-by-parts")
    else true

  /**
   * Logger attached to the actor system; used for the error when a single-version lookup comes
   * back empty and for warnings when a stream message cannot be interpreted.
   */
  private val log = Logging.getLogger(actorSystem, this.getClass)

  /**
    * @inheritdoc
    */
  override def getLatestVersion(startVersion: Option[Long] = None): Future[Option[Long]] = {
    // Validation runs synchronously on the caller's thread before any request is made, so an
    // invalid startVersion never reaches the metadata service.
    ApiValidator.validateVersionFromMinusOne(startVersion)
    metadataService.getLatestVersion(hrn, internalSettings, startVersion)
  }

  /**
    * @inheritdoc
    */
  override def getMinimumVersion(): Future[Option[Long]] =
    metadataService.getMinimumVersion(hrn, internalSettings)

  /**
    * @inheritdoc
    */
  override def getCompatibleVersionsAsIterator(
      dependencies: Set[CatalogVersion]
  ): Future[Iterator[CompatibleVersion]] =
    // The whole compatible-version collection is fetched before the iterator is handed out; the
    // iterator only walks results already in memory.
    metadataService
      .getCompatibleVersions(hrn, internalSettings, dependencies)
      .map(_.toIterator)

  /**
    * @inheritdoc
    */
  override def getVersion(version: Long): Future[VersionInfo] = {
    // Builds a one-version query out of the range call: version 5 becomes getVersions(4, 5), and
    // version 0 becomes getVersions(-1, 0). Only the first element of the returned sequence is
    // used.
    ApiValidator.validateVersionFromZero(version)
    getVersions(version - 1, version).flatMap { seq =>
      // An empty sequence is not turned into a thrown exception. It is logged and returned as a
      // failed Future carrying a DataClientException, so callers see it through normal Future
      // failure handling.
      if (seq.nonEmpty) {
        Future.successful(seq.head)
      } else {
        log.error(s"get version request for catalog $hrn and version $version returned empty sequence")
        Future.failed(
          new DataClientException(
            s"get version request for catalog $hrn and version $version returned empty sequence"
          )
        )
      }
    }
  }

  /**
    * @inheritdoc
    */
  override def getVersions(
      startVersion: Long,
      endVersion: Long
  ): Future[immutable.Seq[VersionInfo]] = {
    // Both bounds are checked together before the metadata request is made.
    ApiValidator.validateVersions(startVersion, endVersion)
    metadataService.getVersions(hrn, internalSettings, startVersion, endVersion)
  }

  /**
    * @inheritdoc
    */
  override def getPartitionsAsIterator(
      version: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Iterator[Partition]] = {
    // These checks run again inside getPartitions. The Source is then turned into an iterator
    // through the toIterator extension from the IteratorUtils import.
    ApiValidator.validateVersionFromZero(version)
    ApiValidator.validateLayerId(layer)
    // The layer must be declared Versioned in this catalog's configuration; stream, volatile,
    // index and interactive map layers are rejected here.
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Versioned)
    getPartitions(version, layer, additionalFields, partId, context).map { source =>
      source.toIterator
    }
  }

  /**
    * @inheritdoc
    */
  override def getPartitions(
      version: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Source[Partition, NotUsed]] = {
    ApiValidator.validateVersionFromZero(version)
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Versioned)
    // A partId of None asks for every partition of the layer at this version; Some limits the
    // listing to that part.
    metadataService.getPartitions(
      hrn,
      internalSettings,
      version,
      layer,
      context,
      additionalFields,
      partId
    )
  }

  /**
    * @inheritdoc
    */
  override def getPartitionsById(
      version: Long,
      layer: String,
      partitions: Seq[String],
      additionalFields: Set[AdditionalField] = Set.empty,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[immutable.Seq[Partition]] = {
    // Same version and layer checks as getPartitions, applied before the ids are split into
    // batches.
    ApiValidator.validateVersionFromZero(version)
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Versioned)
    // Each batch of ids becomes one queryService request for this version and layer. Because
    // batches complete in any order, partitions in the result are grouped by batch completion and
    // not by their position in the input list.
    getUnlimitedPartitionsByIds(partitions, batchIds =>
      queryService.getPartitionsById(
        hrn,
        version,
        layer,
        batchIds,
        context,
        additionalFields,
        internalSettings
      )
    ).map(_.to[immutable.Seq])
  }

  /**
    * @inheritdoc
    */
  override def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Iterator[Partition]] = {
    // Unlike the single-version reads, the version checks here cover a start and end pair.
    ApiValidator.validateVersions(startVersion, endVersion)
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Versioned)
    // As with getPartitionsAsIterator, the partition Source is only wrapped as an iterator after
    // getChanges repeats the checks.
    getChanges(startVersion, endVersion, layer, additionalFields, partId, context).map {
      _.toIterator
    }
  }

  /**
    * @inheritdoc
    */
  override def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Source[Partition, NotUsed]] = {
    ApiValidator.validateVersions(startVersion, endVersion)
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Versioned)
    // Returns the partitions that changed between the two versions; a partId of None covers the
    // whole layer.
    metadataService.getChanges(
      hrn,
      internalSettings,
      startVersion,
      endVersion,
      layer,
      context,
      additionalFields,
      partId
    )
  }
  /**
    * @inheritdoc
    */
  override def getChangesById(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: Seq[String],
      additionalFields: Set[AdditionalField] = Set.empty,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[immutable.Seq[Partition]] = {
    // The range and layer checks happen once here, not once per batch.
    ApiValidator.validateVersions(startVersion, endVersion)
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Versioned)

    // Same batching as getPartitionsById, with each batch of ids asking for changes across the
    // version range instead of a single version.
    getUnlimitedPartitionsByIds(partitions, batchIds =>
      queryService.getChangesById(
        hrn,
        startVersion,
        endVersion,
        layer,
        batchIds,
        context,
        additionalFields,
        internalSettings
      )
    ).map(_.to[immutable.Seq])
  }

  /**
   * Both by-id lookups and the volatile id filter share this helper. A failure in any batch fails
   * the whole result. With no ids the stream is empty, and the Future completes with an empty Seq.
   */
  private def getUnlimitedPartitionsByIds(
      ids: Seq[String],
      f: Seq[String] => Future[Seq[Partition]]
  ): Future[Seq[Partition]] = {
    // Queries the ids in batches of up to 100 and concatenates the results
    val batchSize = 100
    // groupedWithin emits a batch when 100 ids are collected or one second has passed, whichever
    // comes first. If all ids arrive within the window, 250 ids give batches of 100, 100 and 50.
    val timeWindow = 1 second
    // Up to 10 batch requests are in flight at once. mapAsyncUnordered emits each batch result as
    // soon as it completes, so the final order follows completion order.
    val groupParallelism = 10

    // The fold appends each batch result to the accumulator, starting from an empty Seq. The
    // stream is run with the materializer in scope, and the materialized value kept is the fold's
    // Future. The first failed batch fails the stream and therefore that Future.
    Source
      .fromIterator(() => ids.toIterator)
      .groupedWithin(batchSize, timeWindow)
      .mapAsyncUnordered(groupParallelism)(f)
      .toMat(Sink.fold[Seq[Partition], Seq[Partition]](Seq.empty)((x, y) => x ++ y))(Keep.right)
      .run()
  }

  /**
    * @inheritdoc
    */
  override def getConfiguration(): Future[CatalogConfiguration] = Future.successful(configuration)

  /**
    * @inheritdoc
    */
  override def getLayerVersions(version: Long): Future[LayerVersions] = {
    // The version is validated before the per-layer version lookup.
    ApiValidator.validateVersionFromZero(version)
    metadataService.getLayerVersions(hrn, internalSettings, version)
  }

  /**
    * @inheritdoc
    */
  override def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings,
      f: Partition => Unit
  ): Future[SubscriptionControl] = {
    // The layer must be a Stream layer; the two-argument subscribe repeats these checks.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Stream)
    // Once the subscription exists, its partitions are run into a foreach sink that calls f on
    // every element. Keep.left discards the sink's completion Future, so consumption goes on in
    // the background and the returned Future completes with the control as soon as the stream is
    // started.
    subscribe(layer, consumerSettings).map { subscription =>
      subscription.partitions.toMat(Sink.foreach(f))(Keep.left).run()
      subscription.subscriptionControl
    }
  }

  /**
    * @inheritdoc
    */
  override def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings
  ): Future[Subscription] = {
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Stream)
    // The extension picks the transport for a consumer at call time. Kafka support carries the
    // DirectKafka handle used for the subscription; HTTP support uses the stream service through a
    // custom source stage.
    clientExt.selectSupportedStream(ConnectorType.Consumer) match {
      case StreamType.KafkaSupport(directKafka) =>
        subscribeToKafka(directKafka, layer, consumerSettings)
      case StreamType.HttpSupport =>
        subscribeToHttp(layer, consumerSettings)
    }
  }

  /**
   * Adds a timeout-taking preMaterialize to any Source. The no-argument preMaterialize() calls in
   * this class are resolved by Pekko's own Source member, because members take precedence over
   * implicit extensions. Only the call that passes a timeout reaches this method.
   */
  implicit class SourceOps[Out, Mat](source: Source[Out, Mat]) {

    // Runs the source into a fan-out publisher sink whose subscription is cancelled
    // when no subscriber arrives within `timeout`, and re-exposes the publisher as a source.
    def preMaterialize(
        timeout: FiniteDuration
    )(implicit materializer: Materializer): (Mat, Source[Out, NotUsed]) = {
      import org.apache.pekko.stream.ActorAttributes
      import org.apache.pekko.stream.StreamSubscriptionTimeoutTerminationMode.cancel
      // With cancel mode, if no subscriber attaches to the publisher within the timeout, the
      // publisher's subscription timeout cancels the upstream stage. This stops the upstream
      // instead of leaving it running unconsumed.
      val timeoutAttr = ActorAttributes.streamSubscriptionTimeout(timeout, cancel)

      // Running here starts the upstream immediately and yields its materialized value. For the
      // HTTP stage that value is the Future of the control, available before anyone pulls. fanout
      // = true lets the returned Source be run more than once, with each run subscribing to the
      // same running stream.
      val (mat, pub) = source.toMat(Sink.asPublisher(fanout = true))(Keep.both)
        .addAttributes(timeoutAttr)
        .run()
      (mat, Source.fromPublisher(pub))
    }
  }

  private def subscribeToHttp(
      layer: String,
      consumerSettings: ConsumerSettings
  ): Future[Subscription] = {

    // The source stage's materialized value is a Future of the subscription control. The
    // configured consumption timeout bounds how long the pre-materialized stream waits for the
    // caller to start consuming.
    val (controlFuture, source) = Source
      .fromGraph(new StreamSourceStage(streamService, hrn, layer, consumerSettings))
      .preMaterialize(clientExt.awaitStreamSubscriptionConsumptionTimeout)

    // Each raw message is wrapped with the layer id and the layer's compression flag from the
    // configuration. Wrapping inside Try means one bad message is logged and skipped as an empty
    // Source instead of failing the whole subscription.
    val partitionSource = source.flatMapConcat { message =>
      Try {
        StreamPartitionMessage(
          layer,
          message,
          configuration.isLayerCompressed(layer)
        )
      } match {
        case Success(partition) =>
          Source.single(partition)
        case Failure(e) =>
          log.warning(s"Error $e while trying to interpret a stream message")
          Source.empty
      }
    }

    // The Subscription is only handed back once the control Future completes. If the stage fails
    // to produce a control, the returned Future fails with it.
    controlFuture.map(new Subscription(partitionSource, _))
  }

  private def subscribeToKafka(
      directKafka: DirectKafka,
      layerId: String,
      consumerSettings: ConsumerSettings
  ): Future[Subscription] = {
    // The Kafka path gets its partition Source asynchronously. It is then started with Pekko's
    // no-argument preMaterialize, so no subscription timeout is applied and the materialized value
    // is used directly as the control.
    directKafka
      .subscribe(hrn, layerId, consumerSettings, internalSettings, configuration.isLayerCompressed(layerId))
      .map { source =>
        val (control, partitions) = source.preMaterialize()
        new Subscription(partitions, control)
      }
  }

  /**
    * @inheritdoc
    */
  override def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings
  ): Future[NotificationSubscription] = {
    // require throws IllegalArgumentException synchronously when the catalog does not enable
    // notifications; the transport is only selected after this check passes.
    require(
      configuration.notificationsEnabled,
      "Only catalogs with notificationsEnabled support this operation."
    )
    clientExt.selectSupportedStream(ConnectorType.NotificationConsumer) match {
      case StreamType.KafkaSupport(directKafka) =>
        subscribeToNotificationKafka(directKafka, consumerSettings)
      case StreamType.HttpSupport =>
        subscribeToNotificationHttp(consumerSettings)
    }
  }

  /**
    * @inheritdoc
    */
  override def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings,
      f: BatchPublicationNotification => Unit
  ): Future[NotificationSubscriptionControl] = {
    // Same pattern as the callback form of subscribe. The notification stream is drained into f in
    // the background, and only the control is returned.
    subscribeToNotifications(consumerSettings).map { subscription =>
      subscription.notifications.toMat(Sink.foreach(f))(Keep.left).run()
      subscription.subscriptionControl
    }
  }

  /**
    * @inheritdoc
    */
  override def queryIndexAsIterator(
      layer: String,
      queryString: Option[String],
      partId: Option[String] = None
  ): Future[Iterator[IndexPartition]] = {
    // The Index layer-type check happens in this method. queryIndex checks only the layer id and
    // the part id.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Index)
    ApiValidator.validatePartId(partId)
    queryIndex(layer, queryString, partId).map { source =>
      source.toIterator
    }
  }

  /**
    * @inheritdoc
    */
  override def queryIndex(
      layer: String,
      queryString: Option[String],
      partId: Option[String] = None
  ): Future[Source[IndexPartition, NotUsed]] = {
    ApiValidator.validateLayerId(layer)
    ApiValidator.validatePartId(partId)
    (partId, queryByParts) match {
      case (None, false) =>
        // execute the old way, without parts
        indexService.query(hrn, layer, queryString, internalSettings, None)
      case _ =>
        val parts = partId match {
          case Some(id) => Future(IndexParts(List(id)))
          // The maximum Int is requested as the part count; how many parts come back is up to the
          // index service.
          case _        => indexService.getParts(hrn, layer, Integer.MAX_VALUE, settings)
        }
        val source =
          // The unfold state is a Future of the part ids still to query. Each step awaits it,
          // queries the head part, emits that part's Source and passes the tail as the next state;
          // an empty list ends the stream. Parts [a, b, c] yield the sources for a, b and c in
          // that order, each requested only when downstream pulls.
          Source.unfoldAsync[Future[List[String]], Source[IndexPartition, NotUsed]](parts.map(_.parts.toList)) {
            input =>
              input.flatMap {
                case List() =>
                  Future.successful(None)
                case head :: tail =>
                  indexService
                    .query(hrn, layer, queryString, internalSettings, Some(head))
                    .map { source =>
                      Some((Future.successful(tail), source))
                    }
              }
          }
        // The outer Future succeeds at once. Failures from fetching parts or querying a part
        // appear only when the returned Source runs. flatMapConcat drains one part's results
        // completely before starting the next.
        Future.successful(source.flatMapConcat(identity))
    }
  }

  /**
    * @inheritdoc
    */
  override def queryIndexParts(
      layer: String,
      parts: Int
  ): Future[IndexParts] = {
    ApiValidator.validateLayerId(layer)
    // The requested part count is validated before the index service is asked to split the layer.
    ApiValidator.validateParts(parts)
    indexService.getParts(hrn, layer, parts, internalSettings)
  }

  /**
    * @inheritdoc
    */
  override def queryIndexDeleteStatus(layer: String, deleteId: String): Future[DeleteIndexesStatusResponse] = {
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Index)
    // An empty delete id is rejected with IllegalArgumentException before any request is made.
    require(deleteId.nonEmpty, "delete id cannot be empty")
    indexService.deleteIndexesStatus(hrn, layer, deleteId, internalSettings)
  }

  /**
    * @inheritdoc
    */
  override def getVolatilePartitionsAsIterator(
      layer: String,
      filter: VolatilePartitionsFilter,
      additionalFields: Set[AdditionalField] = Set.empty
  ): Future[Iterator[Partition]] = {
    // The layer must be Volatile; getVolatilePartitions repeats both checks before querying.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Volatile)

    getVolatilePartitions(layer, filter, additionalFields).map { source =>
      source.toIterator
    }
  }

  /**
    * @inheritdoc
    */
  override def getVolatilePartitions(
      layer: String,
      filter: VolatilePartitionsFilter,
      additionalFields: Set[AdditionalField]
  ): Future[Source[Partition, NotUsed]] = {
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.Volatile)

    // The filter is converted to query parameters. When no since time is given it defaults to 0L,
    // the lowest timestamp value.
    val filters = VolatilePartitionsFilter.toParameters(filter)
    val sinceTime = filters.since.getOrElse(0L)

    // When ids are given, they are fetched in batches through the same helper as the versioned
    // by-id lookups, and the full collected Seq is turned into a Source afterwards. Without ids,
    // the metadata service streams every change since sinceTime.
    filters.ids match {
      case Some(ids) =>
        getUnlimitedPartitionsByIds(ids.toSeq, batchIds =>
          queryService.getVolatileChangesById(hrn, sinceTime, layer, batchIds, additionalFields, internalSettings)
        ).map(_.toSource)
      case None =>
        metadataService.getVolatileChanges(hrn, internalSettings, sinceTime, layer, additionalFields)
    }
  }

  /**
    * @inheritdoc
    */
  override def getChangesParts(layer: String, parts: Int): Future[QueryParts] =
    // Passed straight through, with no layer checks made in this class.
    metadataService.getChangesParts(hrn, layer, parts, internalSettings)

  /**
    * @inheritdoc
    */
  override def getPartitionsParts(layer: String, parts: Int): Future[QueryParts] =
    // Passed straight through, with no layer checks made in this class.
    metadataService.getPartitionsParts(hrn, layer, parts, internalSettings)

  override def getFeatureCollectionByIds(layer: String,
                                         ids: Seq[String],
                                         selection: Set[String],
                                         context: Option[InteractiveMapContext] = None,
                                         version: Option[Long] = None,
                                         author: Option[String] = None): Future[FeatureCollection] = {
    // Each interactive map read checks the layer id and that the layer is an InteractiveMap layer,
    // then passes every argument through unchanged.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.getFeatureCollectionByIds(hrn, layer, ids, selection, internalSettings, context, version, author)
  }

  override def getFeatureCollectionByBbox(layer: String,
                                          bbox: BoundingBox,
                                          searchParam: Set[SearchParam],
                                          selection: Set[String],
                                          limit: Option[Int],
                                          context: Option[InteractiveMapContext] = None,
                                          version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    // Named arguments are used for settings, context and version, skipping optional service
    // parameters in between.
    interactiveMapService.getFeatureCollectionByBbox(hrn, layer, bbox, searchParam, selection, limit, settings = internalSettings, context = context, version = version)
  }

  override def getFeatureCollectionByTile(layerId: String,
                                          tileId: String,
                                          tileType: InteractiveMapOptions.TileType,
                                          searchParam: Set[SearchParam],
                                          selection: Set[String],
                                          limit: Option[Int],
                                          context: Option[InteractiveMapContext] = None,
                                          version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Tile lookup forwards the tile id and tile type unchanged; settings, context and version are
    // passed by name.
    interactiveMapService.getFeatureCollectionByTile(hrn, layerId, tileId, tileType, searchParam, selection, limit : Option[Int], settings = internalSettings, context = context, version = version)
  }

  override def getFeatureCollectionBySearchParam(layerId: String,
                                                 searchParam: Set[SearchParam],
                                                 selection: Set[String],
                                                 limit: Option[Int],
                                                 context: Option[InteractiveMapContext] = None,
                                                 version: Option[Long] = None,
                                                 author: Option[String] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Filters by search parameters only, with the optional author passed through with the version.
    interactiveMapService.getFeatureCollectionBySearchParam(hrn, layerId, searchParam, selection, limit : Option[Int], internalSettings, context, version, author)
  }

  override def getFeatureCollectionBySpatialSearchCircle(layer: String,
                                                         latitude: Double,
                                                         longitude: Double,
                                                         radius: Int,
                                                         searchParam: Set[SearchParam],
                                                         selection: Set[String],
                                                         limit: Option[Int],
                                                         context: Option[InteractiveMapContext] = None,
                                                         version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    // The circle is given by its centre latitude and longitude and an Int radius, all forwarded
    // without range checks in this class.
    interactiveMapService.getFeatureCollectionBySpatialSearchCircle(hrn, layer, latitude, longitude, radius, searchParam, selection, limit : Option[Int], internalSettings, context, version)
  }

  override def getFeatureCollectionBySpatialSearchFeature(layerId: String,
                                                          refCatalogHrn: String,
                                                          refLayerId: String,
                                                          refFeatureId: String,
                                                          radius: Option[Int],
                                                          searchParam: Set[SearchParam],
                                                          selection: Set[String],
                                                          limit: Option[Int],
                                                          context: Option[InteractiveMapContext] = None,
                                                          version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // The reference catalog, layer and feature ids are passed as plain strings, with no validation
    // in this class.
    interactiveMapService.getFeatureCollectionBySpatialSearchFeature(hrn, layerId, refCatalogHrn, refLayerId, refFeatureId, radius, searchParam, selection, limit : Option[Int], internalSettings, context, version)
  }

  override def getFeatureCollectionBySpatialSearchGeometry(layerId: String,
                                                           geometry: Geometry,
                                                           radius: Option[Int],
                                                           searchParam: Set[SearchParam],
                                                           selection: Set[String],
                                                           limit: Option[Int],
                                                           context: Option[InteractiveMapContext] = None,
                                                           version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Geometry and the optional radius are forwarded without range checks in this class.
    interactiveMapService.getFeatureCollectionBySpatialSearchGeometry(hrn, layerId, geometry, radius, searchParam, selection, limit : Option[Int], internalSettings, context, version)
  }

  override def getFeatureCollectionByIterate(layerId: String,
                                             pageToken: Option[String],
                                             selection: Set[String],
                                             limit: Option[Int],
                                             context: Option[InteractiveMapContext] = None,
                                             version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // pageToken is forwarded as given, with None passed through when no token is supplied.
    interactiveMapService.getFeatureCollectionByIterate(hrn, layerId, pageToken, selection, limit, internalSettings, context, version)
  }

  override def getIMLStatistics(layerId: String): Future[Statistics] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Only layer checks precede the statistics request.
    interactiveMapService.getIMLStatistics(hrn, layerId, internalSettings)
  }

  override def getQuadBinsByTileId(layerId: String,
                                   tileId: String,
                                   tileType: InteractiveMapOptions.TileType,
                                   searchParam: Set[SearchParam],
                                   relativeResolution: Option[Int],
                                   noBuffer: Option[Boolean],
                                   countMode: Option[InteractiveMapOptions.CountMode],
                                   context: Option[InteractiveMapContext] = None,
                                   version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Reuses the tile query with positional arguments. Selection is empty, limit is None and
    // clustering is QUADBIN, followed by relativeResolution, noBuffer and countMode. The
    // hexbin-only options are all None. The argument order must match the service signature
    // exactly.
    interactiveMapService.getFeatureCollectionByTile(hrn, layerId, tileId, tileType, searchParam, Set.empty, None,
        Some(ClusteringType.QUADBIN), relativeResolution, noBuffer, countMode, None, None, None, None, None,
        internalSettings, context, version)
  }

  override def getQuadBinsByBbox(layerId: String,
                                 bbox: BoundingBox,
                                 searchParam: Set[SearchParam],
                                 relativeResolution: Option[Int],
                                 noBuffer: Option[Boolean],
                                 countMode: Option[InteractiveMapOptions.CountMode],
                                 context: Option[InteractiveMapContext] = None,
                                 version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Same quadbin parameter layout as getQuadBinsByTileId, with the bounding box query used
    // instead of the tile query.
    interactiveMapService.getFeatureCollectionByBbox(hrn, layerId, bbox, searchParam, Set.empty, None,
        Some(ClusteringType.QUADBIN), relativeResolution, noBuffer, countMode, None, None, None, None,None,
        internalSettings, context, version)
  }

  override def getHexBinsByTileId(layerId: String,
                                  tileId: String,
                                  tileType: InteractiveMapOptions.TileType,
                                  searchParam: Set[SearchParam],
                                  absoluteResolution: Option[Int],
                                  relativeResolution: Option[Int],
                                  property: Option[String],
                                  pointMode: Option[Boolean],
                                  singleCoord: Option[Boolean],
                                  sampling: Option[InteractiveMapOptions.SamplingRatio],
                                  context: Option[InteractiveMapContext] = None,
                                  version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Hexbin clustering passes relativeResolution but leaves noBuffer and countMode as None. The
    // next five positions carry absoluteResolution, property, pointMode, singleCoord and sampling.
    interactiveMapService.getFeatureCollectionByTile(hrn, layerId, tileId, tileType, searchParam, Set.empty, None,
        Some(ClusteringType.HEXBIN), relativeResolution, None, None, absoluteResolution, property, pointMode, singleCoord, sampling,
        internalSettings, context, version)
  }

  override def getHexBinsByBbox(layerId: String,
                                bbox: BoundingBox,
                                searchParam: Set[SearchParam],
                                absoluteResolution: Option[Int],
                                relativeResolution: Option[Int],
                                property: Option[String],
                                pointMode: Option[Boolean],
                                singleCoord: Option[Boolean],
                                sampling: Option[InteractiveMapOptions.SamplingRatio],
                                context: Option[InteractiveMapContext] = None,
                                version: Option[Long] = None): Future[FeatureCollection] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Same hexbin parameter layout as getHexBinsByTileId, with the bounding box query used instead
    // of the tile query.
    interactiveMapService.getFeatureCollectionByBbox(hrn, layerId, bbox, searchParam, Set.empty, None,
        Some(ClusteringType.HEXBIN), relativeResolution, None, None, absoluteResolution, property, pointMode, singleCoord, sampling,
        internalSettings, context, version)
  }

  override def getTilesContainingFeatures(
      layer: String,
      startingTiles: Seq[Tile],
      targetZoomLevel: Int,
      parallelization: Int = 1,
      context: Option[InteractiveMapContext] = None): Future[Source[Seq[Tile], NotUsed]] = {
    // No layer validation is made here. Building the tile source inside Future means an exception
    // from its constructor fails the returned Future instead of being thrown. A missing context
    // falls back to InteractiveMapContext.DEFAULT.
    Future {
      val tileSource = new InteractiveMapTileSource(
        interactiveMapService,
        hrn,
        layer,
        context.getOrElse(InteractiveMapContext.DEFAULT),
        startingTiles,
        targetZoomLevel,
        parallelization,
        internalSettings
      )
      tileSource.getSource
    }
  }

  override def getFeatureChanges(layerId: String, startVersion: Long, endVersion: Long, limit: Option[Int] = None):
  // Returns a stream of (Long, Changeset) pairs for the given version range, after the layer id
  // and type checks.
  Future[Source[(Long, Changeset), NotUsed]] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    interactiveMapService.getFeatureChanges(hrn, layerId, startVersion, endVersion, limit, internalSettings)
  }

  /**
   * Fetches the changeset for one version; limit is forwarded as given.
   */
  override def getFeatureChangesByVersion(layerId: String, version: Long, limit: Option[Int] = None): Future[Changeset] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    interactiveMapService.getFeatureChangesByVersion(hrn, layerId, version, limit, internalSettings)
  }

  override def getFeatureChangesStatistics(layerId: String): Future[ChangesetStatistics] = {
    ApiValidator.validateLayerId(layerId)
    ApiValidator.validateLayerType(configuration, layerId, LayerTypeName.InteractiveMap)
    // Only layer checks precede the changeset statistics request.
    interactiveMapService.getFeatureChangesStatistics(hrn, layerId, internalSettings)
  }

  private def subscribeToNotificationHttp(
      notificationConsumerSettings: NotificationConsumerSettings
  ): Future[NotificationSubscription] = {

    // Catalog-level notifications are read over HTTP as an ordinary stream on this fixed layer
    // name. Pekko's no-argument preMaterialize is used, so unlike subscribeToHttp no subscription
    // timeout is attached.
    val CatalogLevelNotificationLayer = "here-catalog-version-change-notification"
    val (controlFuture, rawSource) = Source
      .fromGraph(
        new StreamSourceStage(
          streamService,
          hrn,
          CatalogLevelNotificationLayer,
          notificationConsumerSettings.consumerSettings
        )
      )
      .preMaterialize()

    // Messages that fail to parse are logged and dropped, and the notification stream carries on.
    val source: Source[BatchPublicationNotification, NotUsed] = rawSource.flatMapConcat { message =>
      NotificationParser.parseMessage(message) match {
        case Success(notification) =>
          Source.single(notification)
        case Failure(e) =>
          log.warning(s"Error $e while trying to parse a notification message")
          Source.empty
      }
    }

    // The latest version is read after the stream has started. The subscription is returned only
    // once both that lookup and the control Future complete; if either fails, the returned Future
    // fails.
    skipPreviousOrDelayedNotifications(source).flatMap { source =>
      controlFuture.map(control => new NotificationSubscription(source, new NotificationSubscriptionControlAdapter(control)))
    }
  }

  private def skipPreviousOrDelayedNotifications(
      source: Source[BatchPublicationNotification, NotUsed]
  ): Future[Source[BatchPublicationNotification, NotUsed]] =
    for {
      // None as the start version passes the from-minus-one validation in getLatestVersion.
      latestVersion <- getLatestVersion(None)
    } yield latestVersion match {
      case None    => source // Empty catalog, no skipping
      // Only notifications strictly newer than the version current at subscription time pass. With
      // a latest version of 7, notifications for 7 and below are dropped and 8 goes through.
      case Some(v) => source.filter(_.version > v)
    }

  private def subscribeToNotificationKafka(
      directKafka: DirectKafka,
      notificationConsumerSettings: NotificationConsumerSettings
  ): Future[NotificationSubscription] = {
    // The Kafka notification source goes through the same pre-materialization and the same
    // filtering against the latest version as the HTTP path.
    directKafka
      .subscribeToNotifications(hrn, notificationConsumerSettings.consumerSettings, internalSettings)
      .flatMap { rawSource =>
        val (control, source) = rawSource.preMaterialize()
        skipPreviousOrDelayedNotifications(source).map { source =>
          new NotificationSubscription(source, new NotificationSubscriptionControlAdapter(control))
        }
      }
  }

}
