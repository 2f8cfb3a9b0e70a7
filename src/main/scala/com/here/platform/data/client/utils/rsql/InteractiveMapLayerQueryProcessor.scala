/*
 * Turns an RSQL query on an interactive map layer into a plan for fetching features: either a list
 * of feature ids, or a geometry with quadkeys whose tiles each hold few enough features to
 * download. The companion holds one RSQL parser, extended with spatial operators, and a visitor
 * that turn the text into a ParsedQuery. extractData splits that into geometry, quadkeys, feature
 * ids, search parameters and selection, and find picks the plan from them. Tiles are refined by
 * repeatedly asking the query API for per-tile feature counts; every remote call is awaited, so
 * find blocks its caller while the futures run on the actor system's dispatcher.
 */
package com.here.platform.data.client.utils.rsql

import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.{Sink, Source}
import com.here.hrn.HRN
import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.model.InteractiveMapOptions._
import com.here.platform.data.client.model.geojson.{Geometry, SearchParam}
import com.here.platform.data.client.model.geojson.{BoundingBox => ModelBoundingBox}
import com.here.platform.data.client.model.geojson.{Polygon => ModelPolygon}
import com.here.platform.data.client.scaladsl.QueryApi
import com.here.platform.data.client.settings.Settings
import cz.jirutka.rsql.parser.RSQLParser
import cz.jirutka.rsql.parser.ast.{ComparisonOperator, RSQLOperators}
import org.slf4j.{Logger, LoggerFactory}

import scala.collection.immutable
import scala.concurrent._
import scala.concurrent.duration._

/**
 * Result of find when features are addressed by id, either taken straight from the query or
 * collected from every tile of the layer when the query is empty.
 */
private[client] case class FeatureById(
  hrn: HRN,
  layerId: String,
  settings: Settings,
  ids: Seq[String],
  selection: Set[String] = Set.empty
) extends ImlParsedQuery

/**
 * Result of find for tile-based fetching; geometry is null when the query gave quadkeys directly,
 * and quadKeys has no key nested inside another.
 */
private[client] case class FeaturesInGeometry(hrn: HRN,
                                              layerId: String,
                                              settings: Settings,
                                              geometry: Geometry,
                                              quadKeys: Seq[String],
                                              searchParam: Set[SearchParam] = Set.empty,
                                              selection: Set[String] = Set.empty)
    extends ImlParsedQuery

/**
 * One bin from a quad bin response: its quadkey and the feature count reported for it.
 */
private[client] case class QuadBin(id: String, count: Int)

private[client] case class QueryParserResult(bbox: Seq[Double], searchParam: Set[SearchParam], selection: Set[String])

/**
 * Query planner bound to one layer; the implicit QueryApi performs every remote call and the
 * ActorSystem supplies the dispatcher and materializer for them.
 */
private[client] class InteractiveMapLayerQueryProcessor(hrn: HRN, layerId: String, settings: Settings)(
    implicit queryApi: QueryApi,
    system: ActorSystem
) {

  import InteractiveMapLayerQueryProcessor._

  private lazy val log: Logger = LoggerFactory.getLogger(getClass)

  /**
    * Find features using RSQL query.
    *
    * @param maxObjectsPerTile Only consider tiles count number of objects less then the parameter.
    * @param ignoreTooManyFeaturesInMaxZoom In case of the feature count per tile is higher than maxObjectsPerTile,
    *                                       only log warning instead of throwing exception.
    *
    * @throws [[com.here.platform.data.client.DataClientException]] when maxObjectPerTile reached for the provided
    *         query or no query is provided when there is more than maxObjectsPerTile features in the whole layer
    * @return [[com.here.platform.data.client.utils.rsql.ImlParsedQuery]] containing either features id filtered or
    *         feature ids and geometry and search parameters if they exists in the query
    */
  def find(query: String,
           maxObjectsPerTile: Integer = 10000,
           ignoreTooManyFeaturesInMaxZoom: Boolean = false): ImlParsedQuery = {
    // An empty query string means the whole layer, handled in the else branch.
    if (query.nonEmpty) {
      val queryResult = parse(query)
      extractData(queryResult) match {
        case (geometry, quadKeys, featureIds, searchParams, selection) =>
          // Precedence is feature ids, then quadkeys, then geometry; a query with only property or
          // selection conditions has none of these and takes the geometry branch with a null
          // geometry.
          if (featureIds.nonEmpty) {
            // feature ids are used directly
            FeatureById(hrn, layerId, settings, featureIds, selection)
          } else if (quadKeys.nonEmpty) {
            // case when we receive a list of quadkeys from the search
            val finalQuadBins =
              findQuadKeysWithData(quadKeys, searchParams, maxObjectsPerTile, ignoreTooManyFeaturesInMaxZoom)
            // Geometry is null here because the query named tiles, not an area.
            FeaturesInGeometry(hrn, layerId, settings, null, filterQuadKeys(finalQuadBins), searchParams, selection)
          } else {
            // convert the incoming geometry into a bbox
            val bbox = convertBBox(geometry)
            // With a null geometry or one without a bbox, convertBBox returns an empty Seq and the
            // search starts from the four level-1 quadkeys, i.e. the whole world, filtered by
            // searchParams.
            val finalQuadBins = findQuadKeysWithData(getStartQuadKeys(bbox, searchParams),
                                                     searchParams,
                                                     maxObjectsPerTile,
                                                     ignoreTooManyFeaturesInMaxZoom)
            FeaturesInGeometry(hrn, layerId, settings, geometry, filterQuadKeys(finalQuadBins), searchParams, selection)
          }
      }
    } else {
      // case when we need to download the whole layer
      val startQuadKeys = getStartQuadKeys(Nil, Set.empty)

      // The whole-layer path still refines tiles so that each later tile download stays within
      // maxObjectsPerTile features.
      val quadKeys = findQuadKeysWithData(startQuadKeys, Set.empty, maxObjectsPerTile, ignoreTooManyFeaturesInMaxZoom)

      val filteredQuadKeys = filterQuadKeys(quadKeys)

      val timeout = 10 minutes
      // Tiles are fetched one after another, each awaited for up to 10 minutes; features without
      // an id are dropped, so the result holds only ids.
      val featureIds = filteredQuadKeys.flatMap(
        qk =>
          Await
            .result(
              queryApi
                .getFeatureCollectionByTile(layerId, qk, tileType = TileType.QUADKEY, searchParam = Set.empty),
              timeout
            )
            .features
            .filter(_.id.nonEmpty)
            .map(_.id.get)
      )
      FeatureById(hrn, layerId, settings, featureIds)
    }
  }

  /**
   * Removes every key that has a shorter key from the input as a prefix, keeping input order; e.g.
   * ["12", "123", "1230", "3"] becomes ["12", "3"]. Equal duplicates are both kept, since only
   * strictly longer keys are removed.
   */
  private def filterQuadKeys(quadKeys: Seq[String]): Seq[String] = {
    val filteredQuadKeys = quadKeys.toArray.toBuffer
    // drop every quadkey that lies inside another quadkey of the list
    quadKeys.foreach(
      sqk =>
        filteredQuadKeys --= filteredQuadKeys.filter(qk => qk.startsWith(sqk)).filter(qk => qk.length > sqk.length)
    )
    filteredQuadKeys
  }

  /**
   * Throws IllegalArgumentException for longitudes outside [-180, 180], latitudes outside the
   * Mercator range of ±85.05112878, or south above north; a west value greater than east is not
   * rejected.
   */
  def validateBoundingBox(west: Double, south: Double, east: Double, north: Double): Unit = {
    if (west > 180.0 || west < -180.0) {
      throw new IllegalArgumentException(
        "West longitude %f is out of bounds. Valid range is [%f, %f]".format(west, -180.0, 180.0))
    }

    if (east > 180.0 || east < -180.0) {
      throw new IllegalArgumentException(
        "East longitude %f is out of bounds. Valid range is [%f, %f]".format(east, -180.0, 180.0))
    }

    if (south > 85.05112878 || south < -85.05112878) {
      throw new IllegalArgumentException(
        "South latitude %f is out of bounds. Mercator projection only allows latitude in [%f, %f]."
          .format(south, -85.05112878, 85.05112878))
    }

    if (north > 85.05112878 || north < -85.05112878) {
      throw new IllegalArgumentException(
        "North latitude %f is out of bounds. Mercator projection only allows latitude in [%f, %f]."
          .format(north, -85.05112878, 85.05112878))
    }

    if (south > north) {
      throw new IllegalArgumentException("Only North>=South is supported.")
    }
  }

  /**
   * Expects the bbox as west, south, east, north; a non-empty Seq with fewer than four values
   * fails with an index error before validation runs.
   */
  def getStartQuadKeys(sourceSpaceBBox: Seq[Double], searchParams: Set[SearchParam]): Seq[String] = {
    var startQuadKeys: Seq[String] = Nil
    if (sourceSpaceBBox.nonEmpty) {
      // calculate a non-empty list of quadkeys that completely contain the given bounding box
      val west = sourceSpaceBBox.head
      val south = sourceSpaceBBox(1)
      val east = sourceSpaceBBox(2)
      val north = sourceSpaceBBox(3)
      validateBoundingBox(west, south, east, north)
      implicit val executor: ExecutionContextExecutor = system.dispatcher
      // Asks for quad bins two levels below the bbox's tiles with real counts and keeps at most
      // the first 18 characters of each qk value.
      val result = queryApi
        .getQuadBinsByBbox(
          layerId,
          ModelBoundingBox(west, south, east, north),
          searchParams,
          Some(2),
          None,
          Some(CountMode.REAL)
        )
        .map(fc => fc.features.map(_.properties.get("qk").toString.take(18)))
      // Waits up to 60 seconds; distinct drops duplicates that truncation to 18 characters can
      // produce.
      startQuadKeys = Await.result(result, 60.seconds).distinct
    } else {
      // for an empty bounding box, start from the four level 1 quadkeys
      startQuadKeys = List("0", "1", "2", "3")
    }

    // filter out unnecessary quadkeys
    filterQuadKeys(startQuadKeys)
  }

  /**
    * Searches the best quadKeys for the given geometry
    * @param quadKeys the quadKeys to be verified
    * @param searchParams with property constraints
    * @param maxObjectsPerTile Only consider tiles count number of objects less then the parameter.
    * @param ignoreTooManyFeaturesInMaxZoom In case of the feature count per tile is higher than maxObjectsPerTile,
    *                                       only log warning instead of throwing exception.
    * @throws [[com.here.platform.data.client.DataClientException]] when maxObjectPerTile reached for the provided
    *         quadkeys
    * @return best quadKeys for the given geometry
    */
  def findQuadKeysWithData(quadKeys: Seq[String],
                           searchParams: Set[SearchParam],
                           maxObjectsPerTile: Integer,
                           ignoreTooManyFeaturesInMaxZoom: Boolean): Seq[String] = {

    // setup variables used in the unfold below
    val timeout = 10 minutes
    // Each request returns bins two levels deeper than the queried tile, so one step splits a tile
    // into up to 16 bins.
    val relativeResolution = 2
    // An empty input gives state None, which ends the stream at once and yields an empty result.
    val startQuadKeys: Option[Seq[String]] = if (quadKeys.nonEmpty) {
      Some(quadKeys)
    } else {
      None
    }

    implicit val executor: ExecutionContextExecutor = system.dispatcher
    // The unfold state is a queue of tiles still too full; each step pops the head, queries its
    // bins and emits those small enough. Example with max 10000: tile "12" returning "1200" with
    // count 500 and "1201" with count 20000 emits "1200" and queues "1201" for splitting.
    val source = Source.unfoldAsync(startQuadKeys) {
      case None => Future.successful(None)
      case Some(currentQuadKeys) => {
        val currentQuadKey = currentQuadKeys.head
        val futureFinished = queryApi
          .getQuadBinsByTileId(layerId,
                               currentQuadKey,
                               TileType.QUADKEY,
                               searchParams,
                               Some(relativeResolution),
                               None,
                               Some(CountMode.REAL))
          .map { fc =>
            // Each bin's qk and count properties are read through toString, and the count is
            // parsed to Int, so a count that does not parse fails the stream.
            val quadBins = fc.features.map(f => QuadBin(f.properties.get("qk").toString, f.properties.get("count").toString.toInt))

            // A bin with a quadkey of 20 or more characters that is still over the limit is split
            // no further.
            val badQuadBins = quadBins.filter(qb => qb.id.length >= 20 && qb.count > maxObjectsPerTile)
            val goodQuadBins = quadBins.diff(badQuadBins)

            if (badQuadBins.nonEmpty) {
              val msg = s"Too many features in quadkey ${badQuadBins.map(_.id).mkString(", ")}"
              if (!ignoreTooManyFeaturesInMaxZoom) {
                // Throwing inside map fails the future, which fails the stream, and the Await
                // below rethrows this exception to find's caller.
                throw new DataClientException(msg)
              }
              // log warning instead of throwing exception
              log.warn(msg)
            }

            // New over-limit bins go to the back of the queue, so tiles are refined level by
            // level, one request at a time; bad bins are never queued.
            val nextQuadKeys = currentQuadKeys.tail ++ goodQuadBins.filter(_.count > maxObjectsPerTile).map(_.id)
            val state: Option[Seq[String]] = if (nextQuadKeys.isEmpty) {
              None
            } else {
              Some(nextQuadKeys)
            }
            // Bad bins also fail this count test, so with the warning path their features are left
            // out of the result.
            val finishedQuadBins = quadBins.filter(_.count <= maxObjectsPerTile)
            Some(state, finishedQuadBins)
          }
        futureFinished
      }
    }

    // Collects every emitted batch; the single Await below bounds the whole refinement, not each
    // request, to 10 minutes.
    val futureResponse = source.runWith(Sink.seq)(Materializer.matFromSystem(system))

    val response = Await.result(futureResponse, timeout)
    response.flatten.map(_.id)
  }

  /**
   * Only an area condition yields a geometry; any other partition condition gives null.
   */
  def extractGeometry(queryResult: ParsedQuery): Geometry = {
    queryResult match {
      case PartitionInArea(area) => convertArea(area)
      case _ => null
    }
  }

  /**
   * Wraps the varargs in a List and flattens it, giving a List of the arguments.
   */
  def immutableSeq[T](inputs: T*): scala.collection.immutable.Seq[T] = List(inputs).flatten

  /**
   * Builds a GeoJSON polygon whose coordinates are [longitude, latitude] pairs and whose bbox is
   * west, south, east, north, the order convertBBox and getStartQuadKeys read.
   */
  def convertArea(area: Area): Geometry = {
    area match {
      // The ring runs north-west, south-west, south-east, north-east and back to north-west, so it
      // is closed.
      case BoundingBox(northLatitude, southLatitude, eastLongitude, westLongitude) =>
        ModelPolygon(
          coordinates = Some(
            List(
              List(
                immutable.Seq(westLongitude, northLatitude),
                immutable.Seq(westLongitude, southLatitude),
                immutable.Seq(eastLongitude, southLatitude),
                immutable.Seq(eastLongitude, northLatitude),
                immutable.Seq(westLongitude, northLatitude)
              )
            )
          ),
          bbox = Some(immutable.Seq(westLongitude, southLatitude, eastLongitude, northLatitude))
        )
      case Polygon(vertices) =>
        // Vertices are flat alternating longitude, latitude values; e.g. [10, 50, 11, 50, 11, 51]
        // becomes the pairs (10,50), (11,50), (11,51), and the ring is not closed automatically.
        // An odd count throws IllegalArgumentException.
        require(vertices.size % 2 == 0, s"the number of Doubles of vertices of a polygon needs to be even; actual ${vertices.size}")
        ModelPolygon(
          //Plain polygon, it can have inner polygons but it is not supported yet
          coordinates = Some(List(vertices.grouped(2).toList.map(inner => immutable.Seq(inner.head, inner.last)))),
          bbox = Some(calculateBBox(vertices))
        )
      case _ => throw new UnsupportedOperationException("Only bounding box and polygon areas are supported")
    }
  }

  /**
   * Treats even positions as longitudes and odd ones as latitudes; [10, 50, 11, 51] gives west 10,
   * south 50, east 11, north 51. An empty input returns the starting values 180, 90, -180, -90, a
   * box with west above east.
   */
  def calculateBBox(polygon: Seq[Double]): scala.collection.immutable.Seq[Double] = {
    var west = 180.0
    var south = 90.0
    var east = -180.0
    var north = -90.0
    var isLong = true
    polygon.foreach { c =>
      if (isLong) {
        west = math.min(west, c)
        east = math.max(east, c)
      } else {
        south = math.min(south, c)
        north = math.max(north, c)
      }
      isLong = !isLong
    }
    immutable.Seq(west, south, east, north)
  }

  /**
   * Unboxes the geometry's Java bbox list in its stored order; a null geometry or bbox yields an
   * empty Seq.
   */
  def convertBBox(geometry: Geometry): Seq[Double] = {
    import scala.collection.JavaConverters._
    if (geometry != null && geometry.getBbox != null) {
      geometry.getBbox.iterator().asScala.map(d => Double2double(d)).toSeq
    } else {
      Seq.empty
    }
  }

  /**
   * One SearchParam per property condition; equal parameters collapse into one entry of the Set.
   */
  def extractSearchParams(propertyConditions: Seq[PropertyCondition]): Set[SearchParam] =
    propertyConditions.map(_.searchParams).toSet

  def extractQuadKeys(query: ParsedQuery): Seq[String] =
    query match {
      case PartitionFromIds(ids) => ids
      case _ => Seq.empty[String]
    }

  def extractFeatureIds(query: ParsedQuery): Seq[String] =
    query match {
      case PartitionFromFeatureIds(ids) => ids
      case _ => Seq.empty[String]
    }

  /**
   * Returns a tuple of geometry, quadkeys, feature ids, search parameters and selection; for a
   * bare area, id or quadkey condition only the matching slot is filled, and the combined cases
   * delegate to the extract helpers.
   */
  def extractData(query: ParsedQuery): (Geometry, Seq[String], Seq[String], Set[SearchParam], Set[String]) = {

    query match {
      case PartitionFromIds(ids) =>
        (null, ids, Seq.empty, Set.empty[SearchParam], Set.empty[String])

      case PartitionFromFeatureIds(ids) =>
        (null, Seq.empty, ids, Set.empty[SearchParam], Set.empty[String])

      case partitionCondition: PartitionInArea =>
        (convertArea(partitionCondition.area),
         Seq.empty[String],
         Seq.empty[String],
         Set.empty[SearchParam],
         Set.empty[String])

      case PartitionWithProperties(partitionCondition: ParsedQuery, propertyConditions: Seq[PropertyCondition]) =>
        (extractGeometry(partitionCondition),
         extractQuadKeys(partitionCondition),
         extractFeatureIds(partitionCondition),
         extractSearchParams(propertyConditions),
         Set.empty[String])

      case PartitionWithSelection(partitionCondition: ParsedQuery, selectionCondition: SelectionCondition) =>
        (extractGeometry(partitionCondition),
         extractQuadKeys(partitionCondition),
         extractFeatureIds(partitionCondition),
         Set.empty[SearchParam],
         selectionCondition.selection)

      case PartitionWithPropertiesAndSelection(partitionCondition: ParsedQuery,
                                               propertyConditions: Seq[PropertyCondition],
                                               selectionCondition: SelectionCondition) =>
        (extractGeometry(partitionCondition),
         extractQuadKeys(partitionCondition),
         extractFeatureIds(partitionCondition),
         extractSearchParams(propertyConditions),
         selectionCondition.selection)

      case selectionCondition: SelectionCondition =>
        (null, Seq.empty[String], Seq.empty[String], Set.empty[SearchParam], selectionCondition.selection)

      case propertyCondition: PropertyCondition =>
        (null, Seq.empty[String], Seq.empty[String], Set(propertyCondition.searchParams), Set.empty[String])

      // Any other ParsedQuery shape, such as nested or unexpected combinations, is rejected here
      // rather than silently ignored.
      case _ =>
        throw new UnsupportedOperationException("Unsupported combination of selectors.")
    }
  }
}

private[client] object InteractiveMapLayerQueryProcessor {

  /**
   * Extends the default RSQL operators with five spatial symbols, each in its given and upper
   * case, and marks them multi-value so they accept argument lists.
   */
  private val parser: RSQLParser = {
    val operators = RSQLOperators.defaultOperators
    // adding possible spatial queries to the rsql parser
    Seq(
      InteractiveMapLayerRsqlQueryVisitor.inBoundingBoxSymbol,
      InteractiveMapLayerRsqlQueryVisitor.inPolygonSymbol,
      InteractiveMapLayerRsqlQueryVisitor.inCircleSymbol,
      InteractiveMapLayerRsqlQueryVisitor.inCountrySymbol,
      InteractiveMapLayerRsqlQueryVisitor.containsSymbol
    ).flatMap(s => Seq(s, s.toUpperCase))
      .foreach(
        symbol => operators.add(new ComparisonOperator(symbol, true))
      )
    new RSQLParser(operators)
  }

  /**
   * One visitor instance is shared by every call to parse.
   */
  private val visitor: InteractiveMapLayerRsqlQueryVisitor = new InteractiveMapLayerRsqlQueryVisitor()

  def apply(hrn: HRN, layerId: String, settings: Settings)(
      implicit queryApi: QueryApi,
      system: ActorSystem
  ): InteractiveMapLayerQueryProcessor =
    new InteractiveMapLayerQueryProcessor(hrn, layerId, settings)

  /**
   * Syntax errors are thrown by the RSQL parser before the visitor runs; the visitor maps the
   * syntax tree to the ParsedQuery that extractData consumes.
   */
  private def parse(query: String): ParsedQuery = {
    val rootNode = parser.parse(query)
    rootNode.accept(visitor)
  }
}

/**
 * Common result type of find; being sealed, its subtypes are declared in this file, FeatureById
 * and FeaturesInGeometry.
 */
private[client] sealed trait ImlParsedQuery
