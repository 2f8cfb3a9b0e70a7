/*
 * Decides whether a GeoJSON geometry can be divided, and divides it into smaller geometries.
 * Composite geometries are split by partitioning their element lists and rebuilding the same
 * geometry type from each slice. A composite with a single element is unwrapped and handled as
 * that element. Non-composite geometries are converted to JTS, and their envelope is cut into
 * sub-boxes. The geometry is then intersected with each sub-box, and empty, duplicate and covered
 * pieces are dropped before the pieces are converted back. splitGeometry runs canGeometryBeSplit
 * first, so the split helpers can leave out cases that the check rejects.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.service.interactiveMap.GeometryConverter._
import org.locationtech.jts.geom.Envelope
import scala.collection.immutable._

private[data] object InteractiveMapGeometryUtilities {

  /**
   * Point is never splittable. Any type not matched here as composite falls through to the
   * bounding-box test.
   */
  def canGeometryBeSplit(geometry: Geometry): Boolean = geometry match {
    case _: Point => false
    case multiPoint: MultiPoint => canSplitMultiPoint(multiPoint)
    case multiPolygon: MultiPolygon => canSplitMultiPolygon(multiPolygon)
    case multiLineString: MultiLineString => canSplitMultiLineString(multiLineString)
    case geometryCollection: GeometryCollection => canSplitGeometryCollection(geometryCollection)
    case _ => canSplitNonCompositeGeometry(geometry)
  }

  private def canSplitMultiPoint(multiPoint: MultiPoint) = multiPoint.coordinates match {
    case None => false
    case Some(Seq()) => false
    case Some(multiCoords) =>
      // Empty inner coordinate lists are filtered out before canBeSplit judges the element list.
      InteractiveMapUtilities.canBeSplit(multiCoords.filter(_.nonEmpty))
  }

  private def canSplitMultiPolygon(multiPolygon: MultiPolygon) =
    multiPolygon.coordinates match {
      case None => false
      case Some(Seq()) => false
      // Seq(Seq()) is one polygon with no rings, and Seq(Seq(Seq())) is one polygon whose only
      // ring is empty.
      case Some(Seq(Seq())) => false
      case Some(Seq(Seq(Seq()))) => false
      // A lone polygon is judged by its own bounding box, not by an element count.
      case Some(Seq(onlyElement)) =>
        canSplitNonCompositeGeometry(Polygon(coordinates = Some(onlyElement)))
      case Some(multiCoords) =>
        InteractiveMapUtilities.canBeSplit(multiCoords.filter(_.nonEmpty))
    }

  private def canSplitMultiLineString(multiLineString: MultiLineString) =
    multiLineString.coordinates match {
      case None => false
      case Some(Seq()) => false
      case Some(Seq(Seq())) => false
      case Some(Seq(onlyElement)) =>
        canSplitNonCompositeGeometry(LineString(coordinates = Some(onlyElement)))
      case Some(multiCoords) =>
        InteractiveMapUtilities.canBeSplit(multiCoords.filter(_.nonEmpty))
    }

  private def canSplitGeometryCollection(geometryCollection: GeometryCollection) =
    geometryCollection.geometries match {
      case Seq() => false
      // A one-member collection recurses into that member, so nested single collections are
      // unwrapped level by level.
      case Seq(onlyElement) => canGeometryBeSplit(onlyElement)
      case geometries => InteractiveMapUtilities.canBeSplit(geometries)
    }

  private def canSplitNonCompositeGeometry(geometry: Geometry) = {
    val bbox = boundingBox(geometry.toJts.getEnvelopeInternal)
    // A geometry whose bounding box spans more than 180 degrees of longitude is treated
    // as crossing the antimeridian and is considered not splittable.
    val crossesAntimeridian = math.abs(bbox.westLongitude - bbox.eastLongitude) > 180
    // For example, an envelope with min x -170 and max x 170 gives 340, which is over 180, so this
    // returns false without consulting canBeSplit.
    !crossesAntimeridian && InteractiveMapUtilities.canBeSplit(bbox)
  }

  private def boundingBox(envelope: Envelope) =
    // Arguments follow the envelope order: min x, min y, max x, max y.
    BoundingBox(envelope.getMinX, envelope.getMinY, envelope.getMaxX, envelope.getMaxY)

  def splitGeometry(geometry: Geometry): Seq[Geometry] = {
    // The match below relies on this check, for example to keep None coordinates out of
    // splitMultiPoint.
    if (!canGeometryBeSplit(geometry)) {
      throw new IllegalArgumentException(s"Cannot split geometry: $geometry")
    }
    geometry match {
      case geometryCollection: GeometryCollection => splitGeometryCollection(geometryCollection)
      case multiLineString: MultiLineString => splitMultiLineString(multiLineString)
      case multiPolygon: MultiPolygon => splitMultiPolygon(multiPolygon)
      case multiPoint: MultiPoint => splitMultiPoint(multiPoint)
      case _ => splitNonCompositeGeometry(geometry)
    }
  }

  private def splitGeometryCollection(geometryCollection: GeometryCollection): Seq[Geometry] =
    geometryCollection.geometries match {
      // Delegating back to splitGeometry re-checks the member before splitting it.
      case Seq(onlyElement) => splitGeometry(onlyElement)
      case geometries =>
        splitMultiGeometry(geometries)(geometriesSlice =>
          geometryCollection.copy(geometries = geometriesSlice)
        )
    }

  private def splitMultiLineString(multiLineString: MultiLineString): Seq[Geometry] =
    multiLineString.coordinates match {
      // The lone line is split by bounding box, so the pieces are LineStrings, not
      // MultiLineStrings.
      case Some(Seq(onlyElement)) =>
        splitNonCompositeGeometry(LineString(coordinates = Some(onlyElement)))
      // There is no None case because canGeometryBeSplit already returns false for None.
      case Some(multiCoordinates) =>
        splitMultiGeometry(multiCoordinates)(multiCoordinatesSlice =>
          multiLineString.copy(coordinates = Some(multiCoordinatesSlice))
        )
    }

  private def splitMultiPolygon(multiPolygon: MultiPolygon): Seq[Geometry] =
    multiPolygon.coordinates match {
      case Some(Seq(onlyElement)) =>
        splitNonCompositeGeometry(Polygon(coordinates = Some(onlyElement)))
      case Some(multiCoordinates) =>
        splitMultiGeometry(multiCoordinates)(multiCoordinatesSlice =>
          multiPolygon.copy(coordinates = Some(multiCoordinatesSlice))
        )
    }

  private def splitMultiPoint(multiPoint: MultiPoint): Seq[Geometry] = multiPoint.coordinates match {
    case Some(multiCoordinates) =>
      splitMultiGeometry(multiCoordinates)(multiCoordinatesSlice =>
        multiPoint.copy(coordinates = Some(multiCoordinatesSlice))
      )
    // Only None reaches here, and splitGeometry rejects that first.
    case _ => throw new IllegalArgumentException(s"Cannot split MultiPoint: $multiPoint")
  }

  /**
   * TElement is the element type of the composite. resultFactory rebuilds a geometry from each
   * slice through copy, so the other fields of the original carry over.
   */
  private def splitMultiGeometry[TGeometry <: Geometry, TElement](elements: Seq[TElement])(
      resultFactory: Seq[TElement] => TGeometry
  ): Seq[TGeometry] = {
    InteractiveMapUtilities
      .splitSequence(elements)
      .map(mutable => mutableSeqToImmutable(mutable))
      .map(resultFactory)
  }

  private def splitNonCompositeGeometry(originalGeometry: Geometry): Seq[Geometry] = {
    val originalGeometryAsJts = originalGeometry.toJts
    val bBox = boundingBox(originalGeometryAsJts.getEnvelopeInternal)

    // The sub-boxes come from splitting the whole envelope, not the geometry's exact shape.
    val subBoundingBoxes: Seq[BoundingBox] = InteractiveMapUtilities.splitBBox(bBox)
    val originalGeometryPieces = cutGeometryIntoPieces(originalGeometryAsJts, subBoundingBoxes)
    val optimizedSplitResult = removeRedundantObjects(originalGeometryPieces)
    // Convert from JTS geometry back to GeoJson only at the very end
    optimizedSplitResult.map(_.toGeoJson)
  }

  private def cutGeometryIntoPieces(
      originalGeometry: org.locationtech.jts.geom.Geometry,
      boundingBoxes: Seq[BoundingBox]
  ): Seq[org.locationtech.jts.geom.Geometry] = {
    boundingBoxes
      .map(_.toJtsGeometry)
      .map(_.intersection(originalGeometry))
      .filterNot(_.isEmpty)
      .distinct
  }

  private def removeRedundantObjects(
      geometryPieces: Seq[org.locationtech.jts.geom.Geometry]
  ): Seq[org.locationtech.jts.geom.Geometry] = {
    // A piece is discarded when some other piece covers it. An example is a lower-dimensional
    // fragment on a shared box edge that lies inside a larger neighbour. Each piece is compared
    // with every other one.
    geometryPieces.filterNot { subGeometry =>
      geometryPieces.exists { coveringCandidate =>
        coveringCandidate != subGeometry && coveringCandidate.covers(subGeometry)
      }
    }
  }

  /**
   * The elements are copied into a new immutable Seq. This is also called explicitly in
   * splitMultiGeometry.
   */
  private implicit def mutableSeqToImmutable[T](
      mutable: scala.collection.Seq[T]
  ): Seq[T] = Seq(mutable: _*)
}
