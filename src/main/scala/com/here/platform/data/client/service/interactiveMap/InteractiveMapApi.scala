/*
 * Helpers for interactive map endpoints that turn optional request settings into query parameters.
 * Each helper gives a map from a parameter name to its list of values. An absent option gives no
 * entry. Every endpoint that mixes in the trait reports InteractiveMapApiType.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.Api
import com.here.platform.data.client.model.InteractiveMapOptions._
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.geojson.SearchParam
import com.here.platform.data.client.settings.{ApiType, InteractiveMapApiType}
import org.apache.pekko.http.scaladsl.model.Uri

private[client] trait InteractiveMapApi extends Api {
  override def apiType: ApiType = InteractiveMapApiType

  private val DEFAULT_LIMIT = 30000

  /**
   * Splits the string form of each parameter at its first '=', so "p.name=road" gives key "p.name"
   * with value "road". A form with no '=', or one that starts with '=', becomes a key that is the
   * whole string, with an empty value. When two parameters share a key, toMap keeps only the last
   * one.
   */
  protected def getSearchParams(searchParam: Set[SearchParam]): Map[String, Seq[String]] =
    searchParam.map { s =>
      val searchString = s.toString
      val index = searchString.indexOf("=")
      if (index > 0) {
        searchString.substring(0, index) -> List(searchString.substring(index + 1))
      } else {
        searchString -> List(Uri.Query.EmptyValue)
      }
    }.toMap

  protected def getSelection(selection: Set[String]): Seq[String] = selection.toSeq

  /**
   * For example, None gives "30000" and Some(500) gives "500".
   */
  protected def getLimit(limit: Option[Int]): Seq[String] = List(limit.getOrElse(DEFAULT_LIMIT).toString)

  protected def getClusteringParameters(
      clustering: Option[ClusteringType],
      relativeResolution: Option[Int],
      noBuffer: Option[Boolean],
      countMode: Option[CountMode],
      absoluteResolution: Option[Int],
      property: Option[String],
      pointMode: Option[Boolean],
      singleCoord: Option[Boolean],
      sampling: Option[SamplingRatio]
  ): Map[String, Seq[String]] =
    // The map is typed Option[Any] so that all the options fit in one map. Collect drops each None
    // and renders each present value with toString, so noBuffer = Some(true) gives
    // "clustering.noBuffer" -> "true".
    Map[String, Option[Any]](
      "clustering" -> clustering,
      "clustering.relativeResolution" -> relativeResolution,
      "clustering.noBuffer" -> noBuffer,
      "clustering.countmode" -> countMode,
      "clustering.absoluteResolution" -> absoluteResolution,
      "clustering.property" -> property,
      "clustering.pointmode" -> pointMode,
      "clustering.singlecoord" -> singleCoord,
      "clustering.sampling" -> sampling
    ).collect {
      case (key, Some(value)) => (key, List(value.toString))
    }

  protected def contextQueryParameters(
      context: Option[InteractiveMapContext]
  ): Map[String, Seq[String]] =
    context match {
      case Some(ctx) => Map("context" -> List(ctx.getText()))
      case None => Map.empty
    }

  protected def versionQueryParam(version: Option[Long]): Map[String, Seq[String]] =
    version match {
      case Some(v) => Map("version" -> List(v.toString))
      case None => Map.empty
    }

  protected def authorQueryParam(author: Option[String]): Map[String, Seq[String]] =
    author match {
      case Some(a) => Map("author" -> List(a))
      case None => Map.empty
    }

  protected def pageTokenQueryParam(pageToken: Option[String]): Map[String, Seq[String]] =
    pageToken match {
      case Some(token) => Map("pageToken" -> List(token))
      case None => Map.empty
    }
}
