/*
 * Publishes data to the catalog named by hrn and delegates index and interactive map operations to
 * their services. Batch publishing for versioned and volatile layers runs as a chain: startBatch2
 * validates the layers and opens a publication, publishToBatch uploads metadata in per-layer
 * groups, and completeBatch closes the publication and polls it until it is processed. If
 * uploading or completing fails, publishBatch2 tries to cancel the publication and then fails with
 * the original error. publish streams partitions either through HTTP ingest in size-bounded groups
 * or through direct Kafka, one partition at a time. All Futures and streams run on the execution
 * context and actor system imported from clientExecutionContext.
 */
package com.here.platform.data.client.scaladsl

import scala.concurrent.Future
import scala.concurrent.duration._
import scala.util.Failure
import scala.util.Success
import scala.util.Try

import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.actor.Scheduler
import org.apache.pekko.event.Logging
import org.apache.pekko.event.LoggingAdapter
import org.apache.pekko.stream.scaladsl.Sink
import org.apache.pekko.stream.scaladsl.Source
import com.here.hrn.HRN
import com.here.platform.data.client.BatchPublicationFailedException
import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.impl.LayerDetailsExtractor._
import com.here.platform.data.client.impl.IndexingPartition
import com.here.platform.data.client.impl.PublishPartition
import com.here.platform.data.client.impl.StreamPublishPartition
import com.here.platform.data.client.model._
import com.here.platform.data.client.model.InteractiveMapOptions.IfExistType
import com.here.platform.data.client.model.InteractiveMapOptions.IfNotExistType
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.service.index.IndexService
import com.here.platform.data.client.service.ingest.IngestionService
import com.here.platform.data.client.service.interactiveMap.InteractiveMapService
import com.here.platform.data.client.service.metadata.MetadataService
import com.here.platform.data.client.service.publish.PublishService
import com.here.platform.data.client.service.stream.DirectKafka
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.Futures._
import com.here.platform.data.client.utils.GZip
import com.here.platform.data.client.utils.IteratorUtils._
import com.here.platform.data.client.utils.Retrier
import com.here.platform.data.client.utils.Retrier.failedWithRetriableHttpException
import com.here.platform.data.client.utils.RetryContext
import com.here.platform.data.client.utils.RetryStrategy.AdaptiveExponential
import com.here.platform.data.client.utils.RetryStrategy.StickyCeiling

//scalastyle:off number.of.methods
final private[client] class PublishApiImpl private[client] (
      private[client] val hrn: HRN,
      private[this] val configuration: CatalogConfiguration,
      private[this] val internalSettings: InternalSettings,
      private[this] val metadataService: MetadataService,
      private[this] val publishService: PublishService,
      private[this] val ingestionService: IngestionService,
      private[this] val indexService: IndexService,
      private[this] val interactiveMapService: InteractiveMapService,
      private[this] val clientExecutionContext: ClientExecutionContext,
      private[this] val commitPollInterval: FiniteDuration,
      private[this] val clientExt: DataClientExt
  ) extends PublishApi
    with StreamPublishApi {

  import clientExecutionContext._

  /**
   * The token held in a BatchToken is used as this id in every open, upload, close, status and
   * cancel call to the publish service.
   */
  type PublicationId = String

  /**
   * Implicit, so any callee in this class that asks for an implicit LoggingAdapter receives this
   * logger.
   */
  implicit private val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)
  /**
   * Taken from the imported actor system and made implicit for callees that need a Scheduler, such
   * as the polling in waitForCompletion.
   */
  implicit private val scheduler: Scheduler = actorSystem.scheduler

  def getConfiguration(): CatalogConfiguration = configuration

  /**
   * The latest version is read from the metadata service on each call, so two calls may return
   * different values while others publish.
   */
  override def getBaseVersion(): Future[Option[Long]] =
    metadataService.getLatestVersion(hrn, internalSettings)

  override def publishBatch2(
      baseVersion: Option[Long],
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency],
      partitions: Iterator[CommitPartition]
  ): Future[Done] =
    // The Iterator is turned into a Source with toSource and then takes the same path as the
    // Source overload.
    publishBatch2(baseVersion, layerIds, dependencies, partitions.toSource)

  override def publishBatch2(
      baseVersion: Option[Long],
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency],
      partitions: Source[CommitPartition, NotUsed]
  ): Future[Done] = {
    // startBatch2 throws its validation errors directly, so bad layer ids make this call throw
    // instead of returning a failed Future, and no publication is opened.
    log.info(s"publication to $hrn is about start for base version $baseVersion")
    startBatch2(baseVersion, layerIds, dependencies)
      .flatMap { batchToken =>
        // Partitions are uploaded only after the publication is open, and completeBatch runs only
        // after every group upload has succeeded.
        publishToBatch(batchToken, partitions)
          .flatMap { _ =>
            completeBatch(batchToken)
          }
          .augmentedTransformWith {
            // Reached only when the publication was closed and the service reported an end state
            // other than failed or cancelled.
            case Success(_) =>
              log.info(s"publication to $hrn was successful for base version $baseVersion")
              Future.successful(Done)

            case Failure(ex) =>
              // Each branch of tryCancelCurrentPublication fails with ex, so the caller sees the
              // original cause and not a cancellation error.
              tryCancelCurrentPublication(batchToken.token, ex)
          }
      }
  }

  override def startBatch2(
      baseVersion: Option[Long],
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency]
  ): Future[BatchToken] = {

    // Dependencies are checked first, before the layer checks and any remote call.
    ApiValidator.validateDependencies(dependencies)

    // A missing list is refused here; the publish service is never asked to pick layers itself.
    val batchLayerIds = if (layerIds.isEmpty) {
      throw new DataClientException("a list of layer IDs is mandatory to start batch upload")
    } else {
      layerIds.get
    }

    // Built from the catalog configuration; if two layers share an id, toMap keeps the last one.
    val configuredLayerIdsAndType =
      configuration.layers.map(layer => layer.id -> layer.layerType).toMap
    // validate that layer exists in catalog and is versioned or volatile
    batchLayerIds.map(layerId =>
      configuredLayerIdsAndType.get(layerId) match {
        // The map below is run only for its exceptions; its result is discarded and the original
        // batchLayerIds are used.
        case Some(layerType) =>
          layerType match {
            // For example, a stream layer id throws here, while a versioned or volatile layer id
            // passes.
            case _: VersionedLayerType | _: VolatileLayerType => layerId
            case _ =>
              throw new DataClientException(
                "batch upload can be used for versioned and volatile layers only"
              )
          }
        case None =>
          // The message names configuration.hrn, the catalog the layer list was read from.
          throw new DataClientException(
            s"layer $layerId does not exist in catalog ${configuration.hrn.toString}"
          )
      }
    )

    // Reached only when every listed layer passed; the id returned by the publish service is
    // wrapped into the BatchToken.
    openPublication(batchLayerIds, dependencies)
      .map(BatchToken)
  }

  override def publishToBatch(
      batchToken: BatchToken,
      partitions: Iterator[CommitPartition]
  ): Future[Done] =
    // The Iterator is turned into a Source so both overloads share the grouped upload.
    publishToBatch(batchToken, partitions.toSource)

  override def publishToBatch(
      batchToken: BatchToken,
      partitions: Source[CommitPartition, NotUsed]
  ): Future[Done] =
    // Groups are keyed by layer, so the head's layer holds for the whole group, and grouped never
    // emits an empty group.
    publishPartitionsGroupwise(partitions) { partitionGroup =>
      val layerId = partitionGroup.head.layer
      publishMetadataPartitions(layerId, batchToken.token, partitionGroup)
    }.andThen {
        case Success(_) =>
          log.debug(
            "partition publication to catalog {} succeeded, publication id `{}`",
            hrn,
            batchToken.token
          )
        case Failure(e) =>
          log.error(
            e,
            "partition publication to catalog {} failed, publication id `{}`",
            hrn,
            batchToken.token
          )
      }

  override def completeBatch(batchToken: BatchToken): Future[Done] =
    for {
      // The publication must be closed before polling, because waitForCompletion waits for the
      // service to mark it processed.
      _ <- closePublication(batchToken.token)
      result <- waitForCompletion(batchToken.token)
    } yield result

  override def cancelBatch(batchToken: BatchToken): Future[Done] =
    // The cancel is sent without reading the publication state first, unlike
    // tryCancelCurrentPublication.
    cancelPublication(batchToken.token)

  override def publish(partitions: Iterator[PublishPartition]): Future[Done] =
    publish(partitions.toSource)

  override def publish(partitions: Source[PublishPartition, NotUsed]): Future[Done] =
    // No metric reporter is given; it is only used on the direct Kafka path.
    publish(partitions, None)

  override def publish(
      partitions: Source[PublishPartition, NotUsed],
      metricReporter: Option[MetricReporter]
  ): Future[Done] = {
    val resultOfPublication =
      // clientExt decides the transport for producers: HTTP sends size-bounded groups through the
      // ingestion service, and Kafka publishes each partition on its own.
      clientExt.selectSupportedStream(ConnectorType.Producer) match {
        case StreamType.HttpSupport => publishThroughHttp(partitions)
        case StreamType.KafkaSupport(directKafka) =>
          publishThroughDirectKafka(directKafka, partitions, metricReporter)
      }

    // Only logging is added here; the Future's result and error reach the caller unchanged.
    resultOfPublication.andThen {
      case Success(_) =>
        log.debug("partition publication to catalog {} succeeded`", hrn)
      case Failure(e) =>
        log.error(e, "partition publication to catalog {} failed", hrn)
    }
  }

  private def waitForCompletion(publicationId: PublicationId): Future[Done] = {
    // Retry log lines carry the publication id, and each retry attempt is logged.
    implicit val retryContext: RetryContext =
      new RetryContext(s"Batch publishing `$publicationId`", logRetryAttempts = true)
    // Delays between status polls come from AdaptiveExponential built with 100 milliseconds and
    // 10.0, wrapped by StickyCeiling with commitPollInterval.
    val strategy = StickyCeiling(commitPollInterval, AdaptiveExponential(100.millis, 10.0))

    Retrier
      .withExplicitRetryCondition(strategy) { _ =>
        log.info(s"getting status of processing with id `$publicationId` is in progress")
        // Each attempt fetches the current publication state again.
        publishService.getPublication(hrn, internalSettings, publicationId)
      } {
        // true asks for another poll: either a retriable HTTP failure per the imported predicate,
        // or a fetched publication that is not yet processed.
        failedWithRetriableHttpException.orElse[Try[Publication], Boolean] {
          case Success(publication) if !publication.isAlreadyProcessed =>
            log.info(
              s"processing with id `$publicationId` is in progress, current state " +
                s"${publication.details.state}"
            )
            true
        }
      }
      .flatMap { publication =>
        // A processed publication counts as success unless its state is failed or cancelled; for
        // example, a failed state produces a BatchPublicationFailedException carrying the state
        // and the service message.
        if (!publication.isFailed && !publication.isCancelled) {

          log.info(
            s"publication with id `$publicationId` to catalog $hrn finished " +
              s"successfully, end state ${publication.details.state}"
          )

          Future.successful[Done](Done)
        } else {
          val msg = s"publication with id `$publicationId` to catalog $hrn failed " +
            s"with end state ${publication.details.state}, " +
            s"and with message ${publication.details.message}"
          log.error(
            msg
          )

          Future.failed(BatchPublicationFailedException(msg))
        }
      }
  }

  private def openPublication(
      layerIds: Seq[String],
      dependencies: Seq[VersionDependency]
  ): Future[PublicationId] = {
    // Returns the id the service assigns to the new publication; startBatch2 wraps it into a
    // BatchToken.
    publishService.openPublication(hrn, internalSettings, layerIds, dependencies)
  }

  private def publishMetadataPartitions(
      layerId: String,
      publicationId: PublicationId,
      partitions: Seq[PublishPartition]
  ): Future[Done] = {
    // Uploads one layer's group into the open publication; only success is logged here, and
    // failures reach publishToBatch, which logs them.
    publishService
      .uploadPublicationMetadata(hrn, internalSettings, layerId, publicationId, partitions)
      .andThen {
        case Success(_) =>
          log.debug(
            "{} partitions have been added to catalog {}, publication id {}",
            partitions.size,
            hrn,
            publicationId
          )
      }
  }

  private def publishStreamPartitions(
      layerId: String,
      partitions: Seq[PublishPartition]
  ): Future[Done] =
    // Sends one layer's group to the ingestion service; this runs once per group emitted by
    // publishStreamPartitionsGroupwise.
    ingestionService
      .uploadPartitions(hrn, internalSettings, layerId, partitions)
      .andThen {
        case Success(_) =>
          log.debug("{} partitions have been uploaded", partitions.size, hrn)
      }

  private def closePublication(publicationId: PublicationId): Future[Done] =
    publishService.closePublication(hrn, internalSettings, publicationId)

  private def cancelPublication(publicationId: PublicationId): Future[Done] =
    publishService.cancelPublication(hrn, internalSettings, publicationId)

  private def publishThroughHttp(partitions: Source[PublishPartition, NotUsed]): Future[Done] =
    publishStreamPartitionsGroupwise(partitions) { partitionGroup =>
      // Groups are keyed by layer, so the head's layer applies to the whole group and also decides
      // compression.
      val layerId = partitionGroup.head.layer
      val group =
        // Compression is decided per layer from the catalog configuration; group weights were
        // computed earlier on the uncompressed data.
        if (configuration.isLayerCompressed(layerId))
          compressPublishPartition(partitionGroup)
        else
          partitionGroup
      publishStreamPartitions(layerId, group)
    }

  private def compressPublishPartition(
      publishPartitions: Seq[PublishPartition]
  ): Seq[PublishPartition] =
    // Only StreamPublishPartition payloads are gzipped; any other partition type passes through
    // unchanged.
    publishPartitions.map {
      case p: StreamPublishPartition =>
        val compressedData = GZip.compress(p.data)
        // A size already set by the caller is kept. For example, 1000 bytes that compress to 300
        // with no size set give Some(300), while an existing Some(250) stays 250.
        val compressedDataSize = p.compressedDataSize.getOrElse(compressedData.size.toLong)
        p.copy(data = compressedData, compressedDataSize = Some(compressedDataSize))
      case p => p
    }

  private def publishThroughDirectKafka(
      directKafka: DirectKafka,
      partitions: Source[PublishPartition, NotUsed],
      metricReporter: Option[MetricReporter]
  ): Future[Done] =
    // Up to kafkaPublishParallelism publishes run at once, and the first failed publish fails the
    // returned Future.
    partitions.runWith(Sink.foreachAsync(clientExt.kafkaPublishParallelism) { partition =>
      directKafka
        .publish(
          hrn,
          partition,
          internalSettings,
          metricReporter,
          configuration.isLayerCompressed(partition.layer)
        )
        // scalastyle:off multiple.string.literals
        .map(_ => ())
    })

  private def publishPartitionsGroupwise(
      partitions: Source[PublishPartition, NotUsed],
      maxNumberOfPartitionsInAGroup: Int = 25000,
      groupParallelism: Int = 10
  )(
      publishGroupFunc: Seq[PublishPartition] => Future[Done]
  ): Future[Done] = {

    // One substream per layer, with at most the configured layer count, or 1 for none, so
    // partitions from more distinct layers than that fail the stream. Each substream cuts groups
    // of up to 25000 and uploads up to 10 of them at once; Sink.ignore completes with Done after
    // all uploads or fails on the first error.
    partitions
      .groupBy(Integer.max(configuration.layers.size, 1), p => p.layer)
      .grouped(maxNumberOfPartitionsInAGroup)
      .mapAsyncUnordered(parallelism = groupParallelism)(publishGroupFunc)
      .mergeSubstreams
      .runWith(Sink.ignore)
  }

  /**
   * Fixed allowance added to every partition's weight in metadataSizeCalculation.
   */
  val max_metadata_size = 500L // estimated possible max size of metadata in bytes

  private def metadataSizeCalculation(partition: PublishPartition): Long =
    partition match {
      // For example, a stream partition with 1000 bytes of data and id "p1" weighs 2000 + 500 + 2
      // = 2502, while any other partition with that id weighs 502.
      case p: StreamPublishPartition => (p.data.size * 2) + max_metadata_size + p.partition.length
      case indexPartition => max_metadata_size + indexPartition.partition.length
    }

  /**
   * Default weight limit for one HTTP ingest group in publishStreamPartitionsGroupwise.
   */
  val max_request_size = 9000000L // 9mb, max size of an ingest request

  private def publishStreamPartitionsGroupwise(
      partitions: Source[PublishPartition, NotUsed],
      maxGroupSize: Long = max_request_size,
      maxTimeWindowForAGroup: FiniteDuration = 1.second,
      groupParallelism: Int = 10
  )(
      publishGroupFunc: Seq[PublishPartition] => Future[Done]
  ): Future[Done] = {

    // Per layer, a group is emitted when its weight nears 9000000 or one second has passed; with
    // partitions of 2502 each arriving quickly, a group holds about 3597 of them. Up to 10 groups
    // per layer upload at once, and any failure fails the whole Future.
    partitions
      .groupBy(Integer.max(configuration.layers.size, 1), p => p.layer)
      .groupedWeightedWithin(maxGroupSize, maxTimeWindowForAGroup)(
        partition => metadataSizeCalculation(partition)
      )
      .mapAsyncUnordered(parallelism = groupParallelism)(publishGroupFunc)
      .mergeSubstreams
      .runWith(Sink.ignore)
  }

  /**
   * Each path ends failed with publicationFailure; cancellation is sent only when the publication
   * is not yet processed, and errors from the lookup or the cancel are only logged.
   */
  private def tryCancelCurrentPublication(
      publicationId: PublicationId,
      publicationFailure: Throwable
  ): Future[Nothing] = {
    log.info(s"publication to $hrn failed, getting publication `$publicationId` for cancellation")

    publishService
      .getPublication(hrn, internalSettings, publicationId)
      .augmentedTransformWith[Nothing] {
        // A publication that is already processed cannot be cancelled, so only the original error
        // is returned.
        case Success(publication) if publication.isAlreadyProcessed =>
          log.info(
            s"publication `$publicationId` is already inactive with `${publication.details.state}` state"
          )
          Future.failed(publicationFailure)

        case Success(_) =>
          // The publication is still open, so it is cancelled to keep it from blocking later
          // commits.
          cancelPublication(publicationId)
            .augmentedTransformWith[Nothing] {
              case Success(_) =>
                log.info(s"publication `$publicationId` canceled with success")
                Future.failed(publicationFailure)

              case Failure(cancelException) =>
                log.error(
                  cancelException,
                  s"fail to cancel publication `$publicationId`, commit can be blocked until get canceled"
                )
                Future.failed(publicationFailure)
            }

        // Without the state, no cancel is sent; the log warns that commits may stay blocked until
        // the publication is cancelled.
        case Failure(batchInfoException) =>
          log.error(
            batchInfoException,
            s"fail to get publication for `$publicationId`, commit can be blocked until get canceled"
          )
          Future.failed(publicationFailure)
      }
  }

  //
  // Index Layer
  //

  override def publishIndex(layer: String, partitions: Iterator[CommitPartition]): Future[Done] =
    // The Iterator is turned into a Source and indexed through the Source overload.
    publishIndex(layer, partitions.toSource)

  override def publishIndex(
      layer: String,
      partitions: Source[CommitPartition, NotUsed]
  ): Future[Done] =
    // The index service reads the elements as IndexingPartition, so callers must pass partitions
    // of that type.
    indexService.index(
      hrn,
      layer,
      partitions.asInstanceOf[Source[IndexingPartition, NotUsed]],
      internalSettings
    )

  override def updateIndex(
      layer: String,
      additions: Iterator[CommitPartition],
      removals: Iterator[CommitPartition]
  ): Future[Done] =
    // Both Iterators are turned into Sources and handed to the service without the cast used in
    // the Source overload.
    indexService.updateIndex(hrn, layer, additions.toSource, removals.toSource, internalSettings)

  override def updateIndex(
      layer: String,
      additions: Source[CommitPartition, NotUsed],
      removals: Source[CommitPartition, NotUsed]
  ): Future[Done] =
    // As in publishIndex, additions and removals must hold IndexingPartition elements.
    indexService.updateIndex(
      hrn,
      layer,
      additions.asInstanceOf[Source[IndexingPartition, NotUsed]],
      removals.asInstanceOf[Source[IndexingPartition, NotUsed]],
      internalSettings
    )

  override def deleteIndex(layer: String, queryString: String): Future[String] =
    // The String the index service produces for the delete is returned unchanged.
    indexService.deleteIndexes(hrn, layer, queryString, internalSettings)

  override def setMinimumVersion(minimumVersion: Long): Future[Done] =
    // Delegates to the metadata service for this catalog.
    metadataService.setMinimumVersion(hrn, minimumVersion, internalSettings)

  //
  // Interactive Map Layer
  //

  override def putFeature(
      layer: String,
      feature: Feature,
      featureId: String
  ): Future[Feature] = {
    // The layer id and the interactive map layer type are checked against the catalog
    // configuration before the service call.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.putFeature(hrn, layer, feature, featureId, internalSettings)
  }

  override def patchFeature(
      layer: String,
      feature: Feature,
      featureId: String
  ): Future[Feature] = {
    // The same checks as putFeature run before the partial update.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.patchFeature(hrn, layer, feature, featureId, internalSettings)
  }

  override def putFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection
  ): Future[FeatureCollection] = {
    // The same checks run before the whole collection is sent.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.putFeatureCollection(hrn, layer, featureCollection, internalSettings)
  }

  override def postFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection,
      ifExist: Option[IfExistType],
      ifNotExist: Option[IfNotExistType],
      transactional: Boolean
  ): Future[FeatureCollection] = {
    // ifExist, ifNotExist and transactional are passed to the service as given.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.postFeatureCollection(
      hrn,
      layer,
      featureCollection,
      ifExist,
      ifNotExist,
      transactional,
      internalSettings
    )
  }

  override def postFeatureModifications(
      layer: String,
      featureModificationList: geojson.FeatureModificationList,
      transactional: Boolean = true
  ): Future[FeatureCollection] = {
    // transactional defaults to true when the caller leaves it out.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService
      .postFeatureModifications(
        hrn,
        layer,
        featureModificationList,
        transactional,
        internalSettings
      )
  }

  override def putFeatureJson(layer: String, feature: String, featureId: String): Future[String] = {
    // Raw JSON variant: the feature string is sent as given and the response comes back as a
    // String.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.putFeatureJson(hrn, layer, feature, featureId, internalSettings)
  }

  override def patchFeatureJson(
      layer: String,
      feature: String,
      featureId: String
  ): Future[String] = {
    // The same checks as the other interactive map calls run before the raw JSON patch.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.patchFeatureJson(hrn, layer, feature, featureId, internalSettings)
  }

  override def putFeatureCollectionJson(
      layer: String,
      featureCollection: String
  ): Future[String] = {
    // The collection is passed as a raw JSON string after the usual checks.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.putFeatureCollectionJson(hrn, layer, featureCollection, internalSettings)
  }

  override def postFeatureCollectionJson(
      layer: String,
      featureCollection: String,
      ifExist: Option[IfExistType],
      ifNotExist: Option[IfNotExistType],
      transactional: Boolean
  ): Future[String] = {
    // The raw JSON counterpart of postFeatureCollection, with the same options and checks.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.postFeatureCollectionJson(
      hrn,
      layer,
      featureCollection,
      ifExist,
      ifNotExist,
      transactional,
      internalSettings
    )
  }

  override def postFeatureModificationsJson(
      layer: String,
      featureModificationList: String,
      transactional: Boolean
  ): Future[String] = {
    // Unlike postFeatureModifications, transactional has no default here.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService
      .postFeatureModificationsJson(
        hrn,
        layer,
        featureModificationList,
        transactional,
        internalSettings
      )
  }

  override def deleteFeatures(
      layer: String,
      ids: Seq[String],
      context: Option[InteractiveMapContext] = None
  ): Future[FeatureCollection] = {
    // context defaults to None and is passed to the service last.
    ApiValidator.validateLayerId(layer)
    ApiValidator.validateLayerType(configuration, layer, LayerTypeName.InteractiveMap)
    interactiveMapService.deleteFeatures(hrn, layer, ids, internalSettings, context)
  }

  override def deleteFeatureChanges(
      layerId: String,
      versionQuery: VersionQuery
  ): Future[Done] = {
    // Only the layer id is validated here; the interactive map layer type is not checked before
    // delegating.
    ApiValidator.validateLayerId(layerId)
    interactiveMapService.deleteFeatureChanges(hrn, layerId, versionQuery, internalSettings)
  }

}
