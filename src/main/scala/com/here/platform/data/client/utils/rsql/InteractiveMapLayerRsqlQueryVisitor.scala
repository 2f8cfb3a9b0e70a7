/*
 * Turns a parsed RSQL expression tree into a ParsedQuery for an interactive map layer search. Each
 * comparison is matched on its selector and operator and becomes a partition-id, feature-id, area,
 * selection, timestamp or property condition. The AND handler visits its children first and then
 * merges their results into one partition, optionally paired with property and selection
 * conditions. OR nodes and unsupported comparisons raise IllegalArgumentException. The companion
 * object holds the selector names and operator symbols that the comparisons are matched against.
 */
package com.here.platform.data.client.utils.rsql

import com.here.platform.data.client.model.geojson.SearchParam
import cz.jirutka.rsql.parser.ast._

import scala.collection.JavaConverters._

private[client] class InteractiveMapLayerRsqlQueryVisitor extends NoArgRSQLVisitorAdapter[ParsedQuery] {
  import InteractiveMapLayerRsqlQueryVisitor._

  /**
   * The inferred result type is Nothing, so a call can stand in any branch whatever type that
   * branch must return.
   */
  private def throwIllegalArgumentException(message: String) = throw new IllegalArgumentException(message)

  override def visit(node: AndNode): ParsedQuery = {
    // Each child is visited recursively with this same visitor. Child results that are none of the
    // three kinds collected below play no part in the merged result.
    val visitedNodes = node.getChildren.asScala.map(n => n.accept(this))
    // If one of the children is a PartitionCondition, a PropertyCondition or a SelectionCondition, then
    // children are part of a PartitionWithProperties, a PartitionWithSelection or a PartitionWithPropertiesAndSelection.
    val partitionConditions = visitedNodes.collect { case c: PartitionCondition => c }
    val propertyConditions = visitedNodes.collect { case c: PropertyCondition => c }
    val selectionConditions = visitedNodes.collect { case c: SelectionCondition => c }
    // For example, mt_quadkeys==1;mt_id==a yields two partition conditions and is rejected.
    if (partitionConditions.size > 1) {
      throwIllegalArgumentException(
        "Only one partition selector is supported (either mt_quadkeys, mt_geometry or mt_id)."
      )
    } else if (selectionConditions.size > 1) {
      throwIllegalArgumentException("Only one selection selector is supported.")
    } else if (partitionConditions.nonEmpty) {
      // All property conditions are kept, but only one partition and one selection exist by this
      // point. For example, mt_quadkeys==1;p.a==x;mt_selection==s gives
      // PartitionWithPropertiesAndSelection.
      partitionConditions.head match {
        case PartitionFromIds(_) | PartitionInArea(_) =>
          if (propertyConditions.isEmpty && selectionConditions.isEmpty) {
            partitionConditions.head
          } else if (propertyConditions.isEmpty && selectionConditions.nonEmpty) {
            PartitionWithSelection(partitionConditions.head, selectionConditions.head)
          } else if (propertyConditions.nonEmpty && selectionConditions.isEmpty) {
            PartitionWithProperties(partitionConditions.head, propertyConditions)
          } else {
            PartitionWithPropertiesAndSelection(
              partitionConditions.head,
              propertyConditions,
              selectionConditions.head
            )
          }
        case PartitionFromFeatureIds(_) =>
          if (propertyConditions.isEmpty && selectionConditions.isEmpty) {
            partitionConditions.head
          } else if (propertyConditions.isEmpty) {
            PartitionWithSelection(partitionConditions.head, selectionConditions.head)
          } else if (selectionConditions.isEmpty) {
            PartitionWithProperties(partitionConditions.head, propertyConditions)
          } else {
            PartitionWithPropertiesAndSelection(partitionConditions.head, propertyConditions, selectionConditions.head)
          }
      }
    } else if (propertyConditions.nonEmpty && selectionConditions.nonEmpty) {
      // With no partition selector, the partition slot is left null and only the property and
      // selection parts are filled.
      PartitionWithPropertiesAndSelection(null, propertyConditions, selectionConditions.head)
    } else if (propertyConditions.nonEmpty) {
      PartitionWithProperties(null, propertyConditions)
    } else {
      // Reached when no child produced a partition, property or selection condition. A lone
      // selection also lands here, so it is not kept.
      PartitionInArea(null)
    }
  }

  /**
   * Only these seven symbols are mapped. Any other symbol, such as =in= on a property selector,
   * causes a scala.MatchError rather than an IllegalArgumentException.
   */
  def mapSearchOperator(operator: String): com.here.platform.data.client.model.SearchOperator =
    operator match {
      case "==" => com.here.platform.data.client.model.SearchOperator.EQUAL
      case "!=" => com.here.platform.data.client.model.SearchOperator.NOT_EQUAL
      case "=gt=" => com.here.platform.data.client.model.SearchOperator.GREATER_THAN
      case "=ge=" => com.here.platform.data.client.model.SearchOperator.GREATER_THAN_EQUAL
      case "=lt=" => com.here.platform.data.client.model.SearchOperator.LESS_THAN
      case "=le=" => com.here.platform.data.client.model.SearchOperator.LESS_THAN_EQUAL
      case "=contains=" => com.here.platform.data.client.model.SearchOperator.CONTAINS
    }

  override def visit(node: ComparisonNode): ParsedQuery = {
    val selector = node.getSelector
    val operator = {
      val symbol = node.getOperator.getSymbol
      // An all-uppercase symbol is lowercased, so =INCIRCLE= matches =incircle=. Mixed case such
      // as =inCircle= stays unchanged and falls through to the final case.
      if (symbol.toUpperCase == symbol) {
        symbol.toLowerCase()
      } else {
        symbol
      }
    }

    (selector, operator) match {
      // Backquoted names match against the companion's constants instead of binding new variables.
      case (`partitionSelector`, `equalSymbol`) =>
        // With == only the first argument is read. Any further arguments are ignored.
        val ids = Seq(node.getArguments.get(0))
        PartitionFromIds(ids)
      case (`partitionSelector`, `inSymbol`) =>
        val ids: Seq[String] = node.getArguments.asScala
        PartitionFromIds(ids)
      case (`featureSelector`, `equalSymbol`) =>
        val ids = Seq(node.getArguments.get(0))
        PartitionFromFeatureIds(ids)
      case (`featureSelector`, `inSymbol`) =>
        val ids: Seq[String] = node.getArguments.asScala
        PartitionFromFeatureIds(ids)
      case (`selectionSelector`, `equalSymbol`) =>
        val selections = Set(node.getArguments.get(0))
        SelectionCondition(selections)
      case (`selectionSelector`, `inSymbol`) =>
        val selections = node.getArguments.asScala.toSet
        SelectionCondition(selections)
      case (`geometrySelector`, `inBoundingBoxSymbol`) =>
        // Exactly four numeric arguments are required, in the order north, south, east, west. Any
        // other count throws a MatchError, and non-numeric text throws a NumberFormatException.
        val Seq(northLatitude, southLatitude, eastLongitude, westLongitude) =
          node.getArguments.asScala.map(_.toDouble)
        val boundingBox = BoundingBox(northLatitude, southLatitude, eastLongitude, westLongitude)
        PartitionInArea(boundingBox)
      case (`geometrySelector`, `inPolygonSymbol`) =>
        // The vertices are passed on as a flat list of doubles. Their count is not checked here.
        val vertices = node.getArguments.asScala.map(_.toDouble)
        val polygon = Polygon(vertices)
        PartitionInArea(polygon)
      case (`geometrySelector`, `inCircleSymbol`) =>
        // Exactly three arguments are required: latitude, longitude and radius in meters.
        val Seq(centerLatitude, centerLongitude, radiusInMeters) =
          node.getArguments.asScala.map(_.toDouble)
        val circle = Circle(centerLatitude, centerLongitude, radiusInMeters)
        PartitionInArea(circle)
      case (`geometrySelector`, `inCountrySymbol`) =>
        // Only the first argument is used, as the country's ISO code
        val isoCode = node.getArguments.get(0)
        val country = Country(isoCode)
        PartitionInArea(country)
      // Timestamps accept only =ge=, and the argument must parse as a Long.
      case (`timestampSelector`, "=ge=") =>
        val timestamp = node.getArguments.get(0).toLong
        TimestampCondition(timestamp)
      case (s, _) =>
        // Selectors prefixed p. or f. become property filters that use only the first argument.
        // For example, p.name==foo becomes SearchParam("p.name", EQUAL, "foo").
        if (s.startsWith("p.") || s.startsWith("f.")) {
          PropertyCondition(SearchParam(selector, mapSearchOperator(operator), node.getArguments.get(0)))
        } else {
          throwIllegalArgumentException(s"Comparison node with selector=$selector and operator=$operator is not supported.")
        }
    }
  }

  /**
   * Any OR node is rejected, whatever its children contain.
   */
  override def visit(node: OrNode): ParsedQuery =
    throwIllegalArgumentException("OR queries are not supported")
}

private[rsql] object InteractiveMapLayerRsqlQueryVisitor {

  val partitionSelector = "mt_quadkeys"
  val geometrySelector = "mt_geometry"
  val featureSelector = "mt_id"
  val propertySelector = "mt_property"
  val selectionSelector = "mt_selection"
  val timestampSelector = "mt_timestamp"

  val changesSymbol = "=changes="
  val inBoundingBoxSymbol = "=inboundingbox="
  val inCircleSymbol = "=incircle="
  val inPolygonSymbol = "=inpolygon="
  val inCountrySymbol = "=incountry="
  val equalSymbol = "=="
  val inSymbol = "=in="
  val containsSymbol = "=contains="
}
