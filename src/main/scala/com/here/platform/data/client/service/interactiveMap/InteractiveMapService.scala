/*
 * Declares asynchronous operations on a layer addressed by an HRN and a layer id, and every
 * operation also takes InternalSettings. Writes come in two parallel forms: one takes and returns
 * the geojson model types, and the other takes and returns JSON text as String. Reads return a
 * FeatureCollection selected by ids, bounding box, tile, search parameters, spatial search, or
 * page token. Change queries return a Changeset, statistics, or a stream of changesets, and each
 * result is wrapped in a Future.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.hrn.HRN
import com.here.platform.data.client.model.InteractiveMapOptions._
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import scala.concurrent.Future

/**
 * Visible only inside the client package. In many methods settings comes after parameters that
 * have defaults, so a caller who wants those defaults must pass settings by name, as in settings =
 * s.
 */
private[client] trait InteractiveMapService {

  /**
   * The target id is its own argument beside the Feature, and the call completes with a Feature.
   */
  def putFeature(
      hrn: HRN,
      layerId: String,
      feature: Feature,
      featureId: String,
      settings: InternalSettings
  ): Future[Feature]

  def patchFeature(
      hrn: HRN,
      layerId: String,
      feature: Feature,
      featureId: String,
      settings: InternalSettings
  ): Future[Feature]

  def putFeatureCollection(
      hrn: HRN,
      layerId: String,
      featureCollection: FeatureCollection,
      settings: InternalSettings
  ): Future[FeatureCollection]

  /**
   * The defaults are ifExist = PATCH, ifNotExist = CREATE and transactional = true. Passing None
   * for either option leaves that choice unset; it does not pick another value.
   */
  def postFeatureCollection(
      hrn: HRN,
      layerId: String,
      featureCollection: FeatureCollection,
      ifExist: Option[IfExistType] = Some(IfExistType.PATCH),
      ifNotExist: Option[IfNotExistType] = Some(IfNotExistType.CREATE),
      transactional: Boolean = true,
      settings: InternalSettings
  ): Future[FeatureCollection]

  /**
   * The modifications arrive as one FeatureModificationList, but the result is a
   * FeatureCollection, not a list of modifications.
   */
  def postFeatureModifications(
      hrn: HRN,
      layerId: String,
      featureModificationList: FeatureModificationList,
      transactional: Boolean = true,
      settings: InternalSettings
  ): Future[FeatureCollection]

  /**
   * String counterpart of putFeature. The caller supplies the feature as JSON text and gets JSON
   * text back, instead of model objects.
   */
  def putFeatureJson(
      hrn: HRN,
      layerId: String,
      feature: String,
      featureId: String,
      settings: InternalSettings
  ): Future[String]

  def patchFeatureJson(
      hrn: HRN,
      layerId: String,
      feature: String,
      featureId: String,
      settings: InternalSettings
  ): Future[String]

  def putFeatureCollectionJson(
      hrn: HRN,
      layerId: String,
      featureCollection: String,
      settings: InternalSettings
  ): Future[String]

  /**
   * Has the same defaults as postFeatureCollection, so switching between the model form and the
   * String form does not change the behaviour of omitted arguments.
   */
  def postFeatureCollectionJson(
      hrn: HRN,
      layerId: String,
      featureCollection: String,
      ifExist: Option[IfExistType] = Some(IfExistType.PATCH),
      ifNotExist: Option[IfNotExistType] = Some(IfNotExistType.CREATE),
      transactional: Boolean = true,
      settings: InternalSettings
  ): Future[String]

  def postFeatureModificationsJson(
      hrn: HRN,
      layerId: String,
      featureModificationList: String,
      transactional: Boolean = true,
      settings: InternalSettings
  ): Future[String]

  /**
   * The ids are a Seq, so their order and any duplicates reach the implementation unchanged.
   * context defaults to None.
   */
  def deleteFeatures(
      hrn: HRN,
      layerId: String,
      ids: Seq[String],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None
  ): Future[FeatureCollection]

  /**
   * When selection is empty, no field selection is requested. version and author default to None,
   * so by default neither is pinned.
   */
  def getFeatureCollectionByIds(
      hrn: HRN,
      layerId: String,
      ids: Seq[String],
      selection: Set[String] = Set.empty[String],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[FeatureCollection]

  /**
   * Only limit has a non-empty default, Some(30000). Every other tuning option defaults to None
   * and the two sets default to empty, so a plain call with hrn, layerId, bbox and settings = s
   * asks for at most 30000 features.
   */
  def getFeatureCollectionByBbox(
      hrn: HRN,
      layerId: String,
      bbox: BoundingBox,
      searchParam: Set[SearchParam] = Set.empty[SearchParam],
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      clustering: Option[ClusteringType] = None,
      relativeResolution: Option[Int] = None,
      noBuffer: Option[Boolean] = None,
      countMode: Option[CountMode] = None,
      absoluteResolution: Option[Int] = None,
      property: Option[String] = None,
      pointMode: Option[Boolean] = None,
      singleCoord: Option[Boolean] = None,
      sampling: Option[SamplingRatio] = None,
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection]

  /**
   * Takes the same tuning parameters and defaults as the bounding-box query, but the area is given
   * as a tileId string read according to tileType.
   */
  def getFeatureCollectionByTile(
      hrn: HRN,
      layerId: String,
      tileId: String,
      tileType: TileType,
      searchParam: Set[SearchParam] = Set.empty[SearchParam],
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      clustering: Option[ClusteringType] = None,
      relativeResolution: Option[Int] = None,
      noBuffer: Option[Boolean] = None,
      countMode: Option[CountMode] = None,
      absoluteResolution: Option[Int] = None,
      property: Option[String] = None,
      pointMode: Option[Boolean] = None,
      singleCoord: Option[Boolean] = None,
      sampling: Option[SamplingRatio] = None,
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection]

  def getFeatureCollectionBySearchParam(
      hrn: HRN,
      layerId: String,
      searchParam: Set[SearchParam] = Set.empty[SearchParam],
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[FeatureCollection]

  /**
   * Here radius is a required Int. The feature-based and geometry-based searches instead take
   * Option[Int].
   */
  def getFeatureCollectionBySpatialSearchCircle(
      hrn: HRN,
      layerId: String,
      latitude: Double,
      longitude: Double,
      radius: Int,
      searchParam: Set[SearchParam] = Set.empty[SearchParam],
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[FeatureCollection]

  /**
   * The reference catalog is a plain String, not an HRN, and the reference feature is named by its
   * layer and feature id.
   */
  def getFeatureCollectionBySpatialSearchFeature(
      hrn: HRN,
      layerId: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: Option[Int],
      searchParam: Set[SearchParam] = Set.empty[SearchParam],
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection]

  def getFeatureCollectionBySpatialSearchGeometry(
      hrn: HRN,
      layerId: String,
      geometry: Geometry,
      radius: Option[Int],
      searchParam: Set[SearchParam] = Set.empty[SearchParam],
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection]

  /**
   * pageToken defaults to None. Unlike the other reads, this one takes no search parameters or
   * author.
   */
  def getFeatureCollectionByIterate(
      hrn: HRN,
      layerId: String,
      pageToken: Option[String] = None,
      selection: Set[String] = Set.empty[String],
      limit: Option[Int] = Some(30000),
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection]

  def getIMLStatistics(hrn: HRN, layerId: String, settings: InternalSettings): Future[Statistics]

  /**
   * Completes with a Source instead of a collection. Once the Future succeeds, the caller must run
   * the stream to receive each Long paired with its Changeset for the range startVersion to
   * endVersion.
   */
  def getFeatureChanges(
      hrn: HRN,
      layerId: String,
      startVersion: Long,
      endVersion: Long,
      limit: Option[Int] = Some(30000),
      settings: InternalSettings
  ): Future[Source[(Long, Changeset), NotUsed]]

  /**
   * Returns one Changeset for a single version, not a stream, and limit again defaults to
   * Some(30000).
   */
  def getFeatureChangesByVersion(
      hrn: HRN,
      layerId: String,
      version: Long,
      limit: Option[Int] = Some(30000),
      settings: InternalSettings
  ): Future[Changeset]

  def getFeatureChangesStatistics(hrn: HRN, layerId: String, settings: InternalSettings): Future[ChangesetStatistics]

  /**
   * Completes with Done, which signals only success or failure and carries no data. The versions
   * to remove are described by versionQuery.
   */
  def deleteFeatureChanges(
      hrn: HRN,
      layerId: String,
      versionQuery: VersionQuery,
      settings: InternalSettings
  ): Future[Done]
}
