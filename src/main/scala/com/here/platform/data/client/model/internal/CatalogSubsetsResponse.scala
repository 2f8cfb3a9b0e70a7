/*
 * Parses a paged JSON listing of catalog subsets into a case class by reading the text into a JSON
 * tree, extracting the paging counters and the next-page token, then decoding each array element
 * with CatalogSubset.
 */
package com.here.platform.data.client.model.internal

import com.here.platform.data.client.json.DataClientJsonFormats._
import com.here.platform.data.client.model.CatalogSubset
import org.json4s._
import org.json4s.JsonAST.{JArray, JObject, JValue}
import org.json4s.jackson.Serialization.read

private[client] object CatalogSubsetsResponse {

  private[client] def unmarshalCatalogSubsetsResponse(json: String) = {
    val ast = read[JObject](json)
    // The three counters are extracted as required Int values, so a missing or non-numeric field
    // makes extraction throw, while an absent nextPageToken becomes None.
    val total = (ast \ "total").extract[Int]
    val limit = (ast \ "limit").extract[Int]
    val count = (ast \ "count").extract[Int]
    val nextPageToken = (ast \ "nextPageToken").extract[Option[String]]
    val items = unmarshalCatalogSubsets(ast \ "items")

    CatalogSubsetsResponse(total, limit, count, nextPageToken, items)
  }

  private def unmarshalCatalogSubsets(ast: JValue) =
    // The items field must be a JSON array, and the subsets keep the order of its elements.
    ast.extract[JArray].arr.map(item => CatalogSubset.unmarshalCatalogSubset(item))
}

private[client] case class CatalogSubsetsResponse(
    total: Int,
    limit: Int,
    count: Int,
    nextPageToken: Option[String] = None,
    items: List[CatalogSubset]
)
