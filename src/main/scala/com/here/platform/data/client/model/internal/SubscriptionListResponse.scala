/*
 * Parses a paged subscription listing from JSON: unmarshalSubscriptionListResponse reads the
 * optional paging fields, then passes the items array to unmarshalSubscriptions, which converts
 * each element with SubscriptionConfiguration.unmarshalSubscriptionConfig.
 */
package com.here.platform.data.client.model.internal

import com.here.platform.data.client.json.DataClientJsonFormats._
import com.here.platform.data.client.model.SubscriptionConfiguration
import org.json4s._
import org.json4s.JsonAST.{JArray, JObject, JValue}
import org.json4s.jackson.Serialization

private[client] case class SubscriptionListResponse(
    limit: Option[Int] = None,
    nextPageToken: Option[String] = None,
    previousPageToken: Option[String] = None,
    items: List[SubscriptionConfiguration]
)

private[client] object SubscriptionListResponse {

  private[client] def unmarshalSubscriptionListResponse(
      json: String): SubscriptionListResponse = {
    val ast = Serialization.read[JObject](json)
    // A missing or null field becomes None instead of an error, using the implicit formats
    // imported from DataClientJsonFormats.
    val limit = (ast \ "limit").extract[Option[Int]]
    val nextPageToken = (ast \ "nextPageToken").extract[Option[String]]
    val previousPageToken = (ast \ "previousPageToken").extract[Option[String]]
    val items = unmarshalSubscriptions(ast \ "items")
    SubscriptionListResponse(limit, nextPageToken, previousPageToken, items)
  }

  private[client] def unmarshalSubscriptions(
      ast: JValue): List[SubscriptionConfiguration] =
    // Extraction fails unless items is a JSON array, so a listing must include it even when empty;
    // element order is kept.
    ast
      .extract[JArray]
      .arr
      .map(item => SubscriptionConfiguration.unmarshalSubscriptionConfig(item))
}
