/*
 * Wraps the interactive map layer's HTTP endpoints as Future-returning calls for writing, reading
 * and deleting GeoJSON features and their change history. Most methods share one path: build an
 * endpoint value, wrap it with the catalog HRN in a RequestTemplate, send it through the
 * HttpHandler, and map a single accepted status to a parsed result, passing any other response to
 * asDataClientException. Typed variants serialize and parse with json4s, while the Json variants
 * pass caller strings through and return the raw body. Reads by ids, bbox, tile and geometry
 * instead go through helper objects built once per instance, and change pages come from a paging
 * extension on the handler.
 */
package com.here.platform.data.client.service.interactiveMap

import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.StatusCodes
import org.apache.pekko.stream.scaladsl.Source
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.HttpHandler
import com.here.platform.data.client.http.RequestTemplate
import com.here.platform.data.client.impl.FeatureChangesetRetriever.RetrieveFeatureChangesetOps
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import com.here.platform.data.client.model.InteractiveMapOptions._
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._
import org.json4s.jackson.Serialization.{read, write}

import scala.concurrent.Future

/**
 * Holds no mutable state, so one instance can serve concurrent calls; the implicit
 * ClientExecutionContext supplies the execution context and materializer that the imports below
 * bring into implicit scope for the Future combinators and for reading response entities.
 */
private[data] class DefaultInteractiveMapService(httpHandler: HttpHandler)(
    implicit clientExecutionContext: ClientExecutionContext
) extends InteractiveMapService {

  import clientExecutionContext.{executionContext, materializer}

  /**
   * Built once at construction from the same HttpHandler and reused by every
   * getFeatureCollectionByIds call, so all id lookups share this instance.
   */
  private val responseTooLargeHelperForIdsRequest = {
    GetFeaturesResponseTooLargeHelper.getFeatureCollectionByIds(httpHandler)
  }

  /**
   * Shared by every bbox read; the bbox method passes it a FeatureCounter made from the caller's
   * limit.
   */
  private val responseTooLargeHelperForBboxRequest = {
    GetFeaturesResponseTooLargeHelper.getFeatureCollectionByBbox(httpHandler)
  }

  /**
   * Shared by every tile read; like the bbox helper, it also receives a FeatureCounter built from
   * the limit.
   */
  private val responseTooLargeHelperForTileRequest = {
    GetFeaturesResponseTooLargeHelper.getFeatureCollectionByTile(httpHandler)
  }

  /**
   * Shared by every geometry search; unlike the bbox and tile helpers, it is called without a
   * FeatureCounter.
   */
  private val responseTooLargeHelperForGeometryRequest = {
    GetFeaturesResponseTooLargeHelper.getFeatureCollectionBySpatialSearchGeometry(httpHandler)
  }

  /**
   * Serializes the feature with json4s write, which uses the implicit formats from the imported
   * JsonFormats, and returns the server's copy parsed back into a Feature.
   */
  override def putFeature(
      hrn: HRN,
      layerId: String,
      feature: Feature,
      featureId: String,
      settings: InternalSettings
  ): Future[Feature] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PutFeature(layerId, write(feature), featureId)),
      settings
    ) flatMap { response =>
      // Only 200 counts as success; any other status, including other 2xx codes, goes to the error
      // branch.
      response.status match {
        // The body is read fully as a String before parsing, so a body that read cannot parse as a
        // Feature fails the returned Future instead of reaching this match.
        case StatusCodes.OK => response.entity.as[String].map(read[Feature])
        case code =>
          // The message names the operation, the layer and the status code, so a failure such as a
          // 404 on layer "roads" can be traced to this call.
          response.asDataClientException(s"put feature for $layerId with unexpected status code $code")
      }
    }

  /**
   * Same flow as putFeature but uses the PatchFeature endpoint; the caller gets back whatever
   * Feature the 200 response describes, not the partial input.
   */
  override def patchFeature(
      hrn: HRN,
      layerId: String,
      feature: Feature,
      featureId: String,
      settings: InternalSettings
  ): Future[Feature] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PatchFeature(layerId, write(feature), featureId)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[Feature])
        case code =>
          response.asDataClientException(s"patch feature for $layerId with unexpected status code $code")
      }
    }

  /**
   * Sends the whole collection in one request body, with no splitting, and parses a 200 response
   * as a FeatureCollection.
   */
  override def putFeatureCollection(
      hrn: HRN,
      layerId: String,
      featureCollection: FeatureCollection,
      settings: InternalSettings
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PutFeatureCollection(layerId, write(featureCollection))),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response.asDataClientException(s"put featureCollection for $layerId with unexpected status code $code")
      }
    }

  /**
   * ifExist, ifNotExist and transactional are not interpreted here; they go unchanged into the
   * PostFeatureCollection endpoint, and None values are left for it to handle.
   */
  override def postFeatureCollection(
      hrn: HRN,
      layerId: String,
      featureCollection: FeatureCollection,
      ifExist: Option[IfExistType],
      ifNotExist: Option[IfNotExistType],
      transactional: Boolean,
      settings: InternalSettings
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(
        hrn,
        PostFeatureCollection(layerId, write(featureCollection), ifExist, ifNotExist, transactional)
      ),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response.asDataClientException(s"post featureCollection for $layerId with unexpected status code $code")
      }
    }

  /**
   * The request body is a serialized FeatureModificationList, but a 200 response is parsed as a
   * FeatureCollection, not as a modification list.
   */
  override def postFeatureModifications(
      hrn: HRN,
      layerId: String,
      featureModificationList: FeatureModificationList,
      transactional: Boolean,
      settings: InternalSettings
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(
        hrn,
        PostFeatureModifications(layerId, write(featureModificationList), transactional)
      ),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response.asDataClientException(s"post featureCollection for $layerId with unexpected status code $code")
      }
    }

  /**
   * Json variants skip json4s entirely: the caller's string is sent as-is and the 200 body is
   * returned verbatim, so malformed JSON is caught only by the server.
   */
  override def putFeatureJson(
      hrn: HRN,
      layerId: String,
      feature: String,
      featureId: String,
      settings: InternalSettings
  ): Future[String] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PutFeature(layerId, feature, featureId)),
      settings
    ) flatMap { response =>
      response.status match {
        // No parsing happens here, so any 200 body, even an empty one, completes the Future
        // successfully.
        case StatusCodes.OK => response.entity.as[String]
        case code =>
          response.asDataClientException(s"put feature for $layerId with unexpected status code $code")
      }
    }

  /**
   * Raw-string counterpart of patchFeature, sharing its endpoint and its status handling.
   */
  override def patchFeatureJson(
      hrn: HRN,
      layerId: String,
      feature: String,
      featureId: String,
      settings: InternalSettings
  ): Future[String] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PatchFeature(layerId, feature, featureId)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String]
        case code =>
          response.asDataClientException(s"patch feature for $layerId with unexpected status code $code")
      }
    }

  /**
   * Raw-string counterpart of putFeatureCollection; the string is used as the whole request body.
   */
  override def putFeatureCollectionJson(
      hrn: HRN,
      layerId: String,
      featureCollection: String,
      settings: InternalSettings
  ): Future[String] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PutFeatureCollection(layerId, featureCollection)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String]
        case code =>
          response.asDataClientException(s"put featureCollection for $layerId with unexpected status code $code")
      }
    }

  /**
   * Raw-string counterpart of postFeatureCollection, with the same ifExist, ifNotExist and
   * transactional pass-through.
   */
  override def postFeatureCollectionJson(
      hrn: HRN,
      layerId: String,
      featureCollection: String,
      ifExist: Option[IfExistType],
      ifNotExist: Option[IfNotExistType],
      transactional: Boolean,
      settings: InternalSettings
  ): Future[String] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PostFeatureCollection(layerId, featureCollection, ifExist, ifNotExist, transactional)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String]
        case code =>
          response.asDataClientException(s"post featureCollection for $layerId with unexpected status code $code")
      }
    }

  /**
   * Raw-string counterpart of postFeatureModifications; the 200 body is returned unparsed.
   */
  override def postFeatureModificationsJson(
      hrn: HRN,
      layerId: String,
      featureModificationList: String,
      transactional: Boolean,
      settings: InternalSettings
  ): Future[String] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, PostFeatureModifications(layerId, featureModificationList, transactional)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String]
        case code =>
          response.asDataClientException(s"post featureCollection for $layerId with unexpected status code $code")
      }
    }

  /**
   * Every id goes into a single DeleteFeatures request with no splitting, and a 200 body is parsed
   * as a FeatureCollection.
   */
  override def deleteFeatures(
      hrn: HRN,
      layerId: String,
      ids: Seq[String],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, DeleteFeatures(layerId, ids, context)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response.asDataClientException(s"delete features for $layerId with unexpected status code $code")
      }
    }

  /**
   * Unlike deleteFeatures, ids are not sent in one request: splitByLength turns them, with the
   * other query options, into a sequence of endpoint requests, and each one is resolved through
   * the shared ids helper.
   */
  override def getFeatureCollectionByIds(
      hrn: HRN,
      layerId: String,
      ids: Seq[String],
      selection: Set[String],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[FeatureCollection] =
    // Future.sequence keeps the order of the split requests and fails if any of them fails, so a
    // single failing part fails the whole call and no partial result is merged.
    Future
      .sequence(
        InteractiveMapUtilities
          .splitByLength(layerId, ids, selection, context, version, author)
          .map(
            shortUrlRequest =>
              responseTooLargeHelperForIdsRequest
                .getFeatureCollectionWithSplitting(shortUrlRequest, hrn, settings)
          )
      )
      .map(InteractiveMapUtilities.mergeFeatureCollection)

  /**
   * Copies every query option into one GetFeatureCollectionByBbox value and delegates the request
   * to the bbox helper instead of sending it directly through the handler.
   */
  override def getFeatureCollectionByBbox(
      hrn: HRN,
      layerId: String,
      bbox: BoundingBox,
      searchParam: Set[SearchParam],
      selection: Set[String],
      limit: Option[Int],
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
  ): Future[FeatureCollection] = {
    val bBoxEndpoint: GetFeatureCollectionByBbox = GetFeatureCollectionByBbox(
      layerId,
      bbox,
      searchParam,
      selection,
      limit,
      clustering,
      relativeResolution,
      noBuffer,
      countMode,
      absoluteResolution,
      property,
      pointMode,
      singleCoord,
      sampling,
      context,
      version
    )
    // FeatureCounter(limit) is created fresh on each call, so no count is carried over between
    // calls, and a None limit is passed through inside it unchanged.
    responseTooLargeHelperForBboxRequest
      .getFeatureCollectionWithSplitting(bBoxEndpoint, hrn, settings, Some(FeatureCounter(limit)))
  }

  /**
   * Mirrors getFeatureCollectionByBbox, except that the area is given by tileId and tileType and
   * the tile helper is used.
   */
  override def getFeatureCollectionByTile(
      hrn: HRN,
      layerId: String,
      tileId: String,
      tileType: TileType,
      searchParam: Set[SearchParam],
      selection: Set[String],
      limit: Option[Int],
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
  ): Future[FeatureCollection] = {
    val tileEndpoint: GetFeatureCollectionByTile = GetFeatureCollectionByTile(
      layerId,
      tileId,
      tileType,
      searchParam,
      selection,
      limit,
      clustering,
      relativeResolution,
      noBuffer,
      countMode,
      absoluteResolution,
      property,
      pointMode,
      singleCoord,
      sampling,
      context,
      version
    )
    // Like the bbox path, this gets a new FeatureCounter on each call.
    responseTooLargeHelperForTileRequest
      .getFeatureCollectionWithSplitting(tileEndpoint, hrn, settings, Some(FeatureCounter(limit)))
  }

  /**
   * Sent as a single request with no helper or splitting, so a non-200 response is passed straight
   * to asDataClientException.
   */
  override def getFeatureCollectionBySearchParam(
      hrn: HRN,
      layerId: String,
      searchParam: Set[SearchParam],
      selection: Set[String],
      limit: Option[Int],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(
        hrn,
        GetFeatureCollectionBySearchParam(layerId, searchParam, selection, limit, context, version, author)
      ),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response.asDataClientException(s"get featureCollection by search for $layerId with unexpected status code $code")
      }
    }

  /**
   * Single request built from the circle centre and radius; the coordinates and radius are passed
   * through without any range check.
   */
  override def getFeatureCollectionBySpatialSearchCircle(
      hrn: HRN,
      layerId: String,
      latitude: Double,
      longitude: Double,
      radius: Int,
      searchParam: Set[SearchParam],
      selection: Set[String],
      limit: Option[Int],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(
        hrn,
        GetFeatureCollectionBySpatialSearchCircle(
          layerId,
          latitude,
          longitude,
          radius,
          searchParam,
          selection,
          limit,
          context,
          version,
          author
        )
      ),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response
            .asDataClientException(
              s"get featureCollection by spatial search circle for $layerId with unexpected status code $code"
            )
      }
    }

  /**
   * A None radius is sent as 0, because the endpoint takes a plain Int; a caller cannot tell an
   * omitted radius from an explicit 0.
   */
  override def getFeatureCollectionBySpatialSearchFeature(
      hrn: HRN,
      layerId: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: Option[Int],
      searchParam: Set[SearchParam],
      selection: Set[String],
      limit: Option[Int],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection] =
    httpHandler.executeRequest(
      RequestTemplate(
        hrn,
        GetFeatureCollectionBySpatialSearchFeature(
          layerId,
          refCatalogHrn,
          refLayerId,
          refFeatureId,
          radius.getOrElse(0),
          searchParam,
          selection,
          limit,
          context,
          version
        )
      ),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response
            .asDataClientException(
              s"get featureCollection by spatial search feature for $layerId with unexpected status code $code"
            )
      }
    }

  /**
   * As with the feature search, a None radius becomes 0. The request then goes through the
   * geometry helper, which is not given a FeatureCounter, so the limit reaches it only inside the
   * endpoint.
   */
  override def getFeatureCollectionBySpatialSearchGeometry(
      hrn: HRN,
      layerId: String,
      geometry: Geometry,
      radius: Option[Int],
      searchParam: Set[SearchParam],
      selection: Set[String],
      limit: Option[Int],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection] = {
    val endpoint: GetFeatureCollectionBySpatialSearchGeometry = GetFeatureCollectionBySpatialSearchGeometry(
      layerId,
      geometry,
      radius.getOrElse(0),
      searchParam,
      selection,
      limit,
      context,
      version
    )
    responseTooLargeHelperForGeometryRequest.getFeatureCollectionWithSplitting(endpoint, hrn, settings)
  }

  /**
   * Reads one page per call; a caller paging through a layer passes a token taken from a previous
   * response back in as pageToken.
   */
  override def getFeatureCollectionByIterate(
      hrn: HRN,
      layerId: String,
      pageToken: Option[String],
      selection: Set[String],
      limit: Option[Int],
      settings: InternalSettings,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[FeatureCollection] =
    // An absent pageToken is sent as the empty string, because the endpoint takes a plain String
    // and not an Option.
    httpHandler.executeRequest(
      RequestTemplate(
        hrn,
        GetFeatureCollectionByIterate(layerId, pageToken.getOrElse(""), selection, limit, context, version)
      ),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[FeatureCollection])
        case code =>
          response.asDataClientException(
            s"get featureCollection by spatial search feature for $layerId with unexpected status code $code"
          )
      }
    }

  /**
   * Single request whose 200 body is parsed as Statistics.
   */
  override def getIMLStatistics(
      hrn: HRN,
      layerId: String,
      settings: InternalSettings
  ): Future[Statistics] =
    httpHandler.executeRequest(RequestTemplate(hrn, GetIMLStatistics(layerId)), settings) flatMap {
      response =>
        response.status match {
          case StatusCodes.OK => response.entity.as[String].map(read[Statistics])
          case code =>
            response.asDataClientException(
              s"get interactive map statistics for $layerId with unexpected status code $code"
            )
        }
    }

  /**
   * Only the first request is built here, with no page token; the function lets
   * getFeatureChangesetPages, added to the handler by the RetrieveFeatureChangesetOps import,
   * build later requests from each next-page token with the same version range and limit.
   */
  override def getFeatureChanges(
      hrn: HRN,
      layerId: String,
      startVersion: Long,
      endVersion: Long,
      limit: Option[Int],
      settings: InternalSettings
  ): Future[Source[(Long, Changeset), NotUsed]] =
    // Future.apply runs the Source construction on the execution context, so the returned Future
    // completes with the Source itself; whatever requests the Source makes happen only as it is
    // consumed.
    Future {
      httpHandler.getFeatureChangesetPages(
        hrn,
        settings,
        GetRangeVersionChanges(layerId, startVersion, endVersion, None, limit),
        (nextPageToken: String) => GetRangeVersionChanges(layerId, startVersion, endVersion, Some(nextPageToken), limit)
      )
    }

  /**
   * Fetches the changes for a single version in one request, with no paging, and parses the body
   * as a Changeset.
   */
  override def getFeatureChangesByVersion(
      hrn: HRN,
      layerId: String,
      version: Long,
      limit: Option[Int],
      settings: InternalSettings
  ): Future[Changeset] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, GetSpecificVersionChanges(layerId, version, limit)),
      settings
    ) flatMap { response =>
      response.status match {
        case StatusCodes.OK => response.entity.as[String].map(read[Changeset])
        case code =>
          response.asDataClientException(
            s"get interactive map statistics for $layerId with unexpected status code $code"
          )
      }
    }

  /**
   * Single request whose 200 body is parsed as ChangesetStatistics.
   */
  override def getFeatureChangesStatistics(
      hrn: HRN,
      layerId: String,
      settings: InternalSettings
  ): Future[ChangesetStatistics] =
    httpHandler.executeRequest(RequestTemplate(hrn, GetChangesStatistics(layerId)), settings) flatMap {
      response =>
        response.status match {
          case StatusCodes.OK => response.entity.as[String].map(read[ChangesetStatistics])
          case code =>
            response.asDataClientException(
              s"get interactive map features changes statistics failed for $layerId with unexpected status code $code"
            )
        }
    }

  /**
   * Unlike the other calls, success is 204 with no body, and the result is the Done marker instead
   * of parsed content.
   */
  override def deleteFeatureChanges(
      hrn: HRN,
      layerId: String,
      versionQuery: VersionQuery,
      settings: InternalSettings
  ): Future[Done] =
    httpHandler.executeRequest(
      RequestTemplate(hrn, DeleteChanges(layerId, versionQuery)),
      settings
    ) flatMap { response =>
      response.status match {
        // Here a 200 response would be treated as unexpected and passed to asDataClientException
        // like any other status.
        case StatusCodes.NoContent => Future.successful(Done)
        case code =>
          response.asDataClientException(
            s"get interactive map features changes deletion failed for $layerId with unexpected status code $code"
          )
      }
    }

}
