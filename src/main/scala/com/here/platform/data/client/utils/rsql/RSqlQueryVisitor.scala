/*
 * Turns an RSQL query tree from the cz.jirutka parser into a small ParsedQuery model that says
 * which partitions to read, and at which version or timestamp. The parser drives RSqlQueryVisitor
 * through each node's accept call. A ComparisonNode maps one selector/operator pair to a
 * partition, version or timestamp condition. An AndNode joins exactly two such comparisons into
 * PartitionWithVersion or PartitionWithTimestamp. Any other query shape, including OR, ends in an
 * exception.
 */
package com.here.platform.data.client.utils.rsql

import cz.jirutka.rsql.parser.ast._

import scala.collection.JavaConverters._

private[client] trait ParsedQuery
private[client] trait PartitionCondition extends ParsedQuery
private[client] case class SelectionCondition(selection: Set[String]) extends ParsedQuery
private[client] case class TimestampCondition(timestamp: Long) extends ParsedQuery
/**
 * Sealed, so LatestVersion, OneVersion and RangeVersion are its only cases.
 */
private[client] sealed trait VersionCondition extends ParsedQuery
private[client] case object LatestVersion extends VersionCondition
private[client] case class OneVersion(version: Long) extends VersionCondition
/**
 * The =changes= branch of the visitor checks that start is at most end before building this.
 */
private[client] case class RangeVersion(start: Long, end: Long) extends VersionCondition

private[client] case class PartitionWithVersion(partitionCondition: PartitionCondition,
                                                versionCondition: VersionCondition)
    extends ParsedQuery
private[client] case class PartitionWithTimestamp(partitionCondition: PartitionCondition,
                                                  timestampCondition: TimestampCondition)
    extends ParsedQuery
private[client] case class PartitionWithProperties(partitionCondition: PartitionCondition,
                                                   propertyConditions: Seq[PropertyCondition])
    extends ParsedQuery
private[client] case class PartitionWithSelection(partitionCondition: PartitionCondition,
                                                  selectionCondition: SelectionCondition)
    extends ParsedQuery
private[client] case class PartitionWithPropertiesAndSelection(
    partitionCondition: PartitionCondition,
    propertyConditions: Seq[PropertyCondition],
    selectionCondition: SelectionCondition
) extends ParsedQuery

private[client] case class PartitionFromIds(ids: Seq[String]) extends PartitionCondition
private[client] case class PartitionFromFeatureIds(ids: Seq[String]) extends PartitionCondition

private[client] trait Area
private[client] case class BoundingBox(northLatitude: Double,
                                       southLatitude: Double,
                                       eastLongitude: Double,
                                       westLongitude: Double)
    extends Area
/**
 * Holds the arguments as one flat list of numbers in the order given; nothing here pairs them or
 * checks their count.
 */
private[client] case class Polygon(vertices: Seq[Double]) extends Area
private[client] case class Circle(centerLatitude: Double,
                                  centerLongitude: Double,
                                  radiusInMeters: Double)
    extends Area

private[client] class RSqlQueryVisitor extends NoArgRSQLVisitorAdapter[ParsedQuery] {

  import RSqlQueryVisitor._

  /**
   * Its result type is Nothing, so a call can end any match branch that must yield a ParsedQuery.
   */
  private def throwIllegalArgumentException(message: String) =
    throw new IllegalArgumentException(message)

  /**
   * The children are visited in order, and their results may come in either order. For example,
   * mt_version==3;mt_partition==a gives PartitionWithVersion(PartitionFromIds(List(a)),
   * OneVersion(3)). Three or more children, or a nested AND or OR child, fail the outer match.
   */
  override def visit(node: AndNode): ParsedQuery =
    node.getChildren.asScala match {
      case Seq(first: ComparisonNode, second: ComparisonNode) =>
        // Seq(...) builds a List, so the :: patterns below can match the mapped results.
        Seq(first, second).map(_.accept(this)) match {
          case (partition: PartitionCondition) :: (version: VersionCondition) :: Nil =>
            PartitionWithVersion(partition, version)
          case (version: VersionCondition) :: (partition: PartitionCondition) :: Nil =>
            PartitionWithVersion(partition, version)
          case (partition: PartitionCondition) :: (timestamp: TimestampCondition) :: Nil =>
            PartitionWithTimestamp(partition, timestamp)
          case (timestamp: TimestampCondition) :: (partition: PartitionCondition) :: Nil =>
            PartitionWithTimestamp(partition, timestamp)
          case _ =>
            throwIllegalArgumentException(
              "AND is supported only for one partition condition with one version condition or one timestamp condition."
            )
        }
      case _ =>
        throwIllegalArgumentException("AND is supported only for two comparison nodes.")
    }

  override def visit(node: ComparisonNode): ParsedQuery = {
    val selector = node.getSelector
    // Operators written entirely in upper case are converted to lower case.
    val symbol = node.getOperator.getSymbol match {
      // For example, =IN= becomes =in=, while a mixed-case =In= stays as written and falls through
      // to the unsupported branch.
      case symbol if symbol.toUpperCase() == symbol => symbol.toLowerCase()
      case symbol => symbol
    }

    (selector, symbol) match {
      case (`partitionSelector`, `equalSymbol`) =>
        // Only the first argument is used; any further arguments are ignored.
        PartitionFromIds(List(node.getArguments.get(0)))
      case (`partitionSelector`, `inSymbol`) =>
        PartitionFromIds(node.getArguments.asScala)
      case (`partitionSelector`, `inBoundingBoxSymbol`) =>
        // The arguments must be exactly four, in the order north, south, east, west. Any other
        // count throws a MatchError, and non-numeric text throws NumberFormatException.
        val Seq(n, s, e, w) = node.getArguments.asScala.map(_.toDouble)
        PartitionInArea(BoundingBox(n, s, e, w))
      case (`partitionSelector`, `inPolygonSymbol`) =>
        PartitionInArea(Polygon(node.getArguments.asScala.map(_.toDouble)))
      case (`partitionSelector`, `inCircleSymbol`) =>
        // Needs exactly three arguments: centre latitude, centre longitude and radius in meters.
        val Seq(lat, lon, r) = node.getArguments.asScala.map(_.toDouble)
        PartitionInArea(Circle(lat, lon, r))
      case (`partitionSelector`, `inCountrySymbol`) =>
        PartitionInArea(Country(node.getArguments.get(0)))
      case (`versionSelector`, `equalSymbol`) =>
        node.getArguments.get(0) match {
          // Matching LATEST is case-sensitive; any other value must parse as a Long.
          case "LATEST" => LatestVersion
          case version => OneVersion(version.toLong)
        }
      case (`versionSelector`, `changesSymbol`) =>
        // Needs exactly two arguments. For example, mt_version=changes=(2,5) gives RangeVersion(2,
        // 5), while (5,2) fails the require below with an IllegalArgumentException.
        val Seq(min, max) = node.getArguments.asScala.map(_.toLong)
        require(
          min <= max,
          "Min version must be less than or equal to max version"
        )
        RangeVersion(min, max)
      // For timestamps, only the =ge= operator is accepted, and it reads the first argument as a
      // Long.
      case (`timestampSelector`, "=ge=") =>
        TimestampCondition(node.getArguments.get(0).toLong)
      case _ =>
        throwIllegalArgumentException(
          s"Comparison node with selector=$selector and operator=$symbol is not supported."
        )
    }
  }

  /**
   * OR is rejected whatever its children are.
   */
  override def visit(node: OrNode): ParsedQuery =
    throwIllegalArgumentException("OR queries are not supported")
}

/**
 * The visitor matches these values with backticks, so each case compares against the value rather
 * than binding a new name.
 */
private[rsql] object RSqlQueryVisitor {
  val partitionSelector = "mt_partition"
  val versionSelector = "mt_version"
  val timestampSelector = "mt_timestamp"
  val changesSymbol = "=changes="
  val inBoundingBoxSymbol = "=inboundingbox="
  val inCircleSymbol = "=incircle="
  val inPolygonSymbol = "=inpolygon="
  val inCountrySymbol = "=incountry="
  val equalSymbol = "=="
  val inSymbol = "=in="
}
