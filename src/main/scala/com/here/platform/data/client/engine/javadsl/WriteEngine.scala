/*
 * Declares the Java-facing write operations of the data client, all returning CompletionStage or
 * taking pekko javadsl Sources. Partitions are published one at a time with put or in bulk through
 * publish and publishBatch2, which accept a Java Iterator or a Source, plus optional layer ids,
 * version dependencies and a PartitionEncoder. Object store keys can be uploaded whole, deleted,
 * copied or given a TTL. Multipart uploads are split into start, part and complete calls that
 * share a token string. Feature uploads take a Source, a collection or a modification list.
 */
package com.here.platform.data.client.engine.javadsl

import java.util

import com.here.platform.data.client.converters.PartitionEncoder
import com.here.platform.data.client.javadsl.{CommitPartition, NewPartition}
import com.here.platform.data.client.model.{
  ContentEncoding,
  ObjectMultipartToken,
  ObjectStoreUploadResult,
  ObjectUploadPart,
  PendingPartition,
  VersionDependency,
  geojson
}
import com.here.platform.data.client.scaladsl
import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.stream.javadsl.Source
import org.apache.pekko.util.ByteString

import java.util.{Iterator, List, Optional, OptionalInt}
import java.util.concurrent.CompletionStage

/**
 * The List, Iterator and Optional in these signatures are the java.util types imported above.
 */
trait WriteEngine {

  def put(partition: PendingPartition): CompletionStage[CommitPartition]
  def put(partition: PendingPartition, encoder: PartitionEncoder): CompletionStage[CommitPartition]

  /**
   * The parallelism value, the optional layer id list and the version dependency list go with the
   * partitions; the Iterator wildcard accepts iterators of any PendingPartition subtype.
   */
  def publishBatch2(
      parallelism: Int,
      layerIds: Optional[List[String]],
      dependencies: List[VersionDependency],
      partitions: Iterator[_ <: PendingPartition]
  ): CompletionStage[Done]

  def publishBatch2(
      parallelism: Int,
      layerIds: Optional[List[String]],
      dependencies: List[VersionDependency],
      partitions: Source[PendingPartition, NotUsed]
  ): CompletionStage[Done]

  def publishBatch2(
      parallelism: Int,
      layerIds: Optional[List[String]],
      dependencies: List[VersionDependency],
      partitions: Source[PendingPartition, NotUsed],
      encoder: PartitionEncoder
  ): CompletionStage[Done]

  /**
   * Overloads taking a Java Iterator or a pekko Source of partitions, the last with a
   * PartitionEncoder; the stage completes with Done.
   */
  def publish(partitions: Iterator[_ <: PendingPartition]): CompletionStage[Done]

  def publish(partitions: Source[PendingPartition, NotUsed]): CompletionStage[Done]

  def publish(partitions: Source[PendingPartition, NotUsed],
              encoder: PartitionEncoder): CompletionStage[Done]
  /**
   * Completes with an Optional string computed for a buffered blob in the given layer; empty when
   * no value is returned.
   */
  def blobChecksum(layer: String, blob: NewPartition.BufferedBlob): CompletionStage[Optional[String]]

  def blobCrc(layer: String, blob: NewPartition.BufferedBlob): CompletionStage[Optional[String]]

  /**
   * Takes NewPartition values instead of PendingPartition, as a Java iterator or as a Source.
   */
  def uploadAndIndex(partitions: util.Iterator[NewPartition]): CompletionStage[Done]
  def uploadAndIndex(partitions: Source[NewPartition, NotUsed]): CompletionStage[Done]

  def uploadObject(
      layerId: String,
      key: String,
      blob: scaladsl.NewPartition.Blob
  ): CompletionStage[Done]

  /**
   * Whole-object upload with an optional content type and content encoding; uploadObject takes
   * neither.
   */
  def uploadObject2(
      layerId: String,
      key: String,
      blob: scaladsl.NewPartition.Blob,
      contentType: Optional[String],
      contentEncoding: Optional[ContentEncoding]
  ): CompletionStage[Done]

  def deleteObject(layerId: String, key: String): CompletionStage[Done]

  /**
   * ttlSeconds is a count of seconds for the object under key.
   */
  def updateObjectTtl(layerId: String, key: String, ttlSeconds: Long): CompletionStage[Done]

  def copyObject(layerId: String, key: String, sourceKey: String): CompletionStage[Done]

  /**
   * partIndex orders the chunk within the upload named by multipartToken; the returned
   * ObjectUploadPart describes the stored part.
   */
  def uploadObjectPart(
      layerId: String,
      multipartToken: String,
      partIndex: Int,
      data: ByteString
  ): CompletionStage[ObjectUploadPart]

  /**
   * Opens a multipart upload for a key, yielding the token whose string is used by
   * uploadObjectPart and completeObjectUpload.
   */
  def startUploadObject2(
      layerId: String,
      key: String,
      contentType: Optional[String],
      contentEncoding: Optional[ContentEncoding]
  ): CompletionStage[ObjectMultipartToken]

  /**
   * Ends the upload named by multipartToken, with the uploaded parts given as an
   * ObjectStoreUploadResult.
   */
  def completeObjectUpload(
      layerId: String,
      key: String,
      multipartToken: String,
      parts: ObjectStoreUploadResult
  ): CompletionStage[Done]

  /**
   * Single-request upload of an in-memory ByteString, with no part splitting.
   */
  def simpleUploadObject2(
      layerId: String,
      key: String,
      data: ByteString,
      contentType: Optional[String],
      contentEncoding: Optional[ContentEncoding]
  ): CompletionStage[Done]

  /**
   * batchSize is OptionalInt; an empty value leaves the batch size unset.
   */
  def uploadIMLFeaturesAsSource(layer: String,
                                features: Source[geojson.Feature, NotUsed],
                                batchSize: OptionalInt): CompletionStage[Done]

  def uploadIMLFeatureCollection(layer: String,
                                 featureCollection: geojson.FeatureCollection,
                                 batchSize: OptionalInt): CompletionStage[Done]

  /**
   * Unlike the other feature uploads, completes with a FeatureCollection instead of Done.
   */
  def uploadIMLFeatureModificationList(
      layer: String,
      featureModificationList: geojson.FeatureModificationList
  ): CompletionStage[geojson.FeatureCollection]
}
