/*
 * Fetches a feature collection over HTTP. When the server answers with the too-large status and
 * the request's criteria can be split, it retries with smaller sub-requests until none remain. A
 * Pekko stream unfolds over a batch of pending requests: each step sends every request in the
 * batch and folds their outcomes into one pair of follow-up requests and features. The step emits
 * the features and carries the follow-ups as the next batch, and an empty batch ends the stream.
 * All emitted collections are then merged under the optional shared feature counter, while
 * companion factories supply how each query kind reads, tests, splits and rewrites its criteria.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.hrn.HRN
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate, RestEndpoint}
import com.here.platform.data.client.model.geojson.{BoundingBox, FeatureCollection, Geometry}
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.unmarshalling.Unmarshaller._
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.{Sink, Source}

import scala.concurrent.{ExecutionContext, Future}

/**
  * This class is used to handle 413 response (Payload Too Large)
  * when `get featureCollection` endpoints are used. According to API if response is too large
  * we should divide request to parts and execute each part separately.
  *
  * This class process request in such manner:
  * - make request
  *   - if response is 200 then return its body
  *   - if response is 413 and the request can be split then divide request to parts and repeat for each part
  *   - otherwise return failed future
  */
final private[interactiveMap] class GetFeaturesResponseTooLargeHelper[TRequest <: RestEndpoint, TCriteria](
    httpHandler: HttpHandler,
    requestToCriteria: TRequest => TCriteria,
    canSplitCriteria: TCriteria => Boolean,
    splitCriteria: TCriteria => Seq[TCriteria],
    newRequestWithCriteria: (TRequest, TCriteria) => TRequest,
    describeRequest: TRequest => String
) {

  import InteractiveMapUtilities._
  import com.here.platform.data.client.json.DataClientJsonFormats._
  import org.json4s.jackson.Serialization.read

  /**
   * One unfold step's outcome: the requests still to run and the features gathered in this step; a
   * None here would end the stream.
   */
  private type UnfoldStepResult = Future[Option[(Seq[TRequest], FeatureCollection)]]

  /**
    *
    * @param request request which can be happen to return 413 response
    * @param hrn [[HRN]]
    * @param settings request settings
    * @param featureCounter optional feature counter that should be used across all requests.
    * @param ec [[ExecutionContext]]
    * @param mat [[Materializer]]
    * @return [[FeatureCollection]] in future or fail with exception.
    */
  def getFeatureCollectionWithSplitting(
      request: TRequest,
      hrn: HRN,
      settings: InternalSettings,
      featureCounter: Option[FeatureCounter] = None
  )(implicit ec: ExecutionContext, mat: Materializer): Future[FeatureCollection] =
    // Trace: step one sends r, gets the too-large status, emits an empty collection and carries
    // sub-requests a and b. Step two sends both, gets 3 and 2 features, emits 5 features and
    // carries Nil. Step three sees Nil and stops, so the sink holds two collections.
    Source
      .unfoldAsync[Seq[TRequest], FeatureCollection](Seq(request)) {
        // Matching Nil here also ensures processRequests never gets an empty batch, which its
        // reduceLeft would reject by throwing.
        case Nil =>
          Future.successful(None)
        case requests => processRequests(requests, hrn, settings, featureCounter)
      }
      .runWith(Sink.seq)
      .map(fc => mergeFeatureCollectionWithLimit(fc, featureCounter))

  private def processRequests(
      requests: Seq[TRequest],
      hrn: HRN,
      settings: InternalSettings,
      featureCounter: Option[FeatureCounter]
  )(implicit ec: ExecutionContext, mat: Materializer): UnfoldStepResult =
    // The map starts every request's future before reduction, so a batch's requests run
    // concurrently. reduceLeft then folds their outcomes left to right, keeping the follow-up
    // requests in batch order.
    requests
      .map(processSingleRequest(_, hrn, settings, featureCounter))
      .reduceLeft(mergeUnfoldStepsResult)

  private def processSingleRequest(
      request: TRequest,
      hrn: HRN,
      settings: InternalSettings,
      featureCounter: Option[FeatureCounter]
  )(implicit ec: ExecutionContext, mat: Materializer): UnfoldStepResult = {
    // The limit is read once, before sending, so requests of the same batch already in flight
    // still complete when another one reaches the limit.
    val shouldStop = featureCounter.exists(_.limitReached)
    if (shouldStop) {
      // Acts as an empty response with no features and no follow-ups, so once the limit is hit the
      // pending batches drain without further calls.
      Future.successful(Some(Nil, FeatureCollection(features = Nil)))
    } else {
      httpHandler
        .executeRequest(RequestTemplate(hrn, request), settings)
        .flatMap(response =>
          response.status match {
            case StatusCodes.OK => handleSuccessfulResponse(response, featureCounter)
            // When the criteria cannot be split, the too-large status falls through to the error
            // case below.
            case PAYLOAD_TOO_LARGE if canSplitCriteria(requestToCriteria(request)) =>
              recoverWithSmallerRequests(request)
            case status => convertToError(request, response, status)
        })
    }
  }

  private def handleSuccessfulResponse(response: HttpResponse, featureCounter: Option[FeatureCounter])(
      implicit ec: ExecutionContext,
      mat: Materializer
  ): UnfoldStepResult =
    response.entity
      .as[String]
      .map(read[FeatureCollection])
      .map(f => {
        // The counter is updated only for successful responses, as a side effect; the Option
        // returned by map is discarded.
        featureCounter.map(_.addFeatures(f))
        // Nil follow-ups mark this request as finished, so it adds nothing to the next batch.
        Some(Nil, f)
      })

  /**
   * The empty collection keeps every step's output uniform. The sub-requests, each a copy of the
   * original with one piece of the split criteria, are sent in the next unfold step rather than
   * here.
   */
  private def recoverWithSmallerRequests(request: TRequest): UnfoldStepResult = {
    // payload is too large split failed request to few small and process each separately
    val subRequests = splitCriteria(requestToCriteria(request))
      .map(newRequestWithCriteria(request, _))
    Future.successful(Some(subRequests, FeatureCollection(features = Nil)))
  }

  private def convertToError(request: TRequest, response: HttpResponse, status: StatusCode)(
      implicit ec: ExecutionContext,
      mat: Materializer
  ): UnfoldStepResult =
    // The message names the request through describeRequest, so each factory below decides how a
    // failed call is reported.
    response.asDataClientException(
      s"${describeRequest(request)} with unexpected status code $status"
    )

  /**
   * If either side is None the combined step is None, which would end the stream early. A failure
   * in either future fails the merged step and therefore the whole stream.
   */
  private def mergeUnfoldStepsResult(stepResultA: UnfoldStepResult, stepResultB: UnfoldStepResult)(
      implicit ec: ExecutionContext
  ): UnfoldStepResult = {
    for {
      maybeA <- stepResultA
      maybeB <- stepResultB
    } yield
      for {
        valueA <- maybeA
        valueB <- maybeB
        requestsA = valueA._1
        requestsB = valueB._1
        resultsA = valueA._2
        resultsB = valueB._2
        mergedRequests = requestsA ++ requestsB
        mergedResults = mergeFeatureCollection(Seq(resultsA, resultsB))
      } yield (mergedRequests, mergedResults)
  }

}

private[interactiveMap] object GetFeaturesResponseTooLargeHelper {

  import InteractiveMapUtilities._

  /**
   * The criteria are the list of IDs; splitting yields smaller ID lists copied back into the
   * request.
   */
  def getFeatureCollectionByIds(
      httpHandler: HttpHandler
  ): GetFeaturesResponseTooLargeHelper[GetFeatureCollectionByIds, Seq[String]] =
    new GetFeaturesResponseTooLargeHelper[GetFeatureCollectionByIds, Seq[String]](
      httpHandler = httpHandler,
      requestToCriteria = _.ids,
      canSplitCriteria = canBeSplit,
      splitCriteria = splitSequence,
      newRequestWithCriteria = (request, newCriteria) => request.copy(ids = newCriteria),
      describeRequest = request =>
        s"get featureCollection by IDs [${request.ids}] for ${request.layerId}"
    )

  /**
   * The bounding box is the criteria, tested and split by the shared utilities.
   */
  def getFeatureCollectionByBbox(
      httpHandler: HttpHandler
  ): GetFeaturesResponseTooLargeHelper[GetFeatureCollectionByBbox, BoundingBox] =
    new GetFeaturesResponseTooLargeHelper[GetFeatureCollectionByBbox, BoundingBox](
      httpHandler = httpHandler,
      requestToCriteria = _.bbox,
      canSplitCriteria = canBeSplit,
      splitCriteria = splitBBox,
      newRequestWithCriteria = (request, newCriteria) => request.copy(bbox = newCriteria),
      describeRequest = request =>
        s"get featureCollection by bbox [${request.bbox}] for ${request.layerId}"
    )

  def getFeatureCollectionByTile(
      httpHandler: HttpHandler
  ): GetFeaturesResponseTooLargeHelper[GetFeatureCollectionByTile, Tile] =
    // Tile criteria pair the tile ID with its type so both are rewritten together in each
    // sub-request.
    new GetFeaturesResponseTooLargeHelper[GetFeatureCollectionByTile, Tile](
      httpHandler = httpHandler,
      requestToCriteria = req => Tile(req.tileId, req.tileType),
      canSplitCriteria = canTileBeSplit,
      splitCriteria = splitTile,
      newRequestWithCriteria =
        (request, newCriteria) =>
          request.copy(tileId = newCriteria.tileId, tileType = newCriteria.tileType),
      describeRequest = request =>
        s"get featureCollection by ${request.tileType} tile [${request.tileId}] for ${request.layerId}"
    )

  /**
   * Whether a geometry can be split, and how, is delegated to the geometry utilities.
   */
  def getFeatureCollectionBySpatialSearchGeometry(
      httpHandler: HttpHandler
  ): GetFeaturesResponseTooLargeHelper[GetFeatureCollectionBySpatialSearchGeometry, Geometry] =
    new GetFeaturesResponseTooLargeHelper[GetFeatureCollectionBySpatialSearchGeometry, Geometry](
      httpHandler = httpHandler,
      requestToCriteria = _.geometry,
      canSplitCriteria = InteractiveMapGeometryUtilities.canGeometryBeSplit,
      splitCriteria = InteractiveMapGeometryUtilities.splitGeometry,
      newRequestWithCriteria = (request, newCriteria) => request.copy(geometry = newCriteria),
      describeRequest = request =>
        s"get featureCollection by spatial search geometry [${request.geometry}] for ${request.layerId}"
    )

}
