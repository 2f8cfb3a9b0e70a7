/*
 * Declares the write side of the data engine: committing single partitions, publishing partitions
 * in batches or streams, uploading and indexing new partitions, object-store writes and IML
 * feature uploads. Most results are Futures of Done; put yields a CommitPartition. Multipart
 * object uploads follow a sequence: startUploadObject2 returns an ObjectMultipartToken,
 * uploadObjectPart sends indexed parts against a token string, and completeObjectUpload takes the
 * token and an ObjectStoreUploadResult.
 */
package com.here.platform.data.client.engine.scaladsl

import com.here.platform.data.client.converters.PartitionEncoder
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl._
import org.apache.pekko.Done
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.NotUsed
import org.apache.pekko.util.ByteString

import scala.collection.Seq
import scala.concurrent.Future

trait WriteEngine {

  /**
   * The optional encoder is applied to the partition's data; the result is the commit entry for
   * that partition.
   */
  def put(partition: PendingPartition,
          encoder: Option[PartitionEncoder] = None): Future[CommitPartition]

  /**
   * Publishes partitions from an iterator with up to parallelism concurrent uploads, optionally
   * limited to the given layer ids, and records the given version dependencies.
   */
  def publishBatch2(
      parallelism: Int,
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency],
      partitions: Iterator[PendingPartition]
  ): Future[Done]

  /**
   * Stream form of the batch publish, with an optional encoder for each partition's data.
   */
  def publishBatch2(parallelism: Int,
                    layerIds: Option[Seq[String]],
                    dependencies: Seq[VersionDependency],
                    partitions: Source[PendingPartition, NotUsed],
                    encoder: Option[PartitionEncoder] = None): Future[Done]

  def publish(partitions: Iterator[PendingPartition]): Future[Done]

  def publish(partitions: Source[PendingPartition, NotUsed]): Future[Done]

  def publish(partitions: Source[PendingPartition, NotUsed],
              metricsReporter: Option[MetricReporter],
              encoder: Option[PartitionEncoder] = None): Future[Done]

  /**
   * Both checksum methods take a buffered blob for a layer and may yield no value.
   */
  def blobChecksum(layer: String, blob: NewPartition.BufferedBlob): Future[Option[String]]

  def blobCrc(layer: String, blob: NewPartition.BufferedBlob): Future[Option[String]]

  def uploadAndIndex(partitions: Iterator[NewPartition]): Future[Done]

  def uploadAndIndex(partitions: Source[NewPartition, NotUsed]): Future[Done]

  def uploadObject2(layerId: String,
                    key: String,
                    blob: NewPartition.Blob,
                    contentType: Option[String] = None,
                    contentEncoding: Option[ContentEncoding] = None): Future[Done]

  def deleteObject(layerId: String, key: String): Future[Done]

  def updateObjectTtl(layerId: String, key: String, ttlSeconds: Long): Future[Done]

  def copyObject(layerId: String, key: String, sourceKey: String): Future[Done]

  /**
   * partIndex orders the parts within the upload identified by multipartToken.
   */
  def uploadObjectPart(layerId: String,
                       multipartToken: String,
                       partIndex: Int,
                       data: ByteString): Future[ObjectUploadPart]

  def startUploadObject2(layerId: String,
                         key: String,
                         contentType: Option[String] = None,
                         contentEncoding: Option[ContentEncoding] = None)
    : Future[ObjectMultipartToken]

  def completeObjectUpload(layerId: String,
                           key: String,
                           multipartToken: String,
                           parts: ObjectStoreUploadResult): Future[Done]

  /**
   * Uploads the object in one request from a single in-memory ByteString, in contrast to the
   * multipart sequence.
   */
  def simpleUploadObject2(layerId: String,
                          key: String,
                          data: ByteString,
                          contentType: Option[String] = None,
                          contentEncoding: Option[ContentEncoding] = None): Future[Done]

  // IML methods
  def uploadIMLFeaturesAsSource(layer: String,
                                features: Source[geojson.Feature, NotUsed],
                                batchSize: Option[Int] = None): Future[Done]

  def uploadIMLFeatureCollection(layer: String,
                                 featureCollection: geojson.FeatureCollection,
                                 batchSize: Option[Int] = None): Future[Done]

  /**
   * Unlike the other IML uploads, this returns a FeatureCollection instead of Done.
   */
  def uploadIMLFeatureModificationList(
      layer: String,
      featureModificationList: geojson.FeatureModificationList
  ): Future[geojson.FeatureCollection]
}
