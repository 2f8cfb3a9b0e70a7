/*
 * Describes a request that lists the keys of a layer, turning its optional arguments and
 * deep-listing flag into query parameters.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.http.RestEndpoint

private[client] final case class ObjectStoreListKeys(
    layerId: String,
    parent: Option[String],
    limit: Option[Int],
    pageToken: Option[String],
    deepListEnabled: Boolean
) extends BlobV2Endpoint
    with RestEndpoint {

  override val path = s"/layers/$layerId/keys"

  // Only defined optional parameters are sent; "deep" is always present.
  override val query: Map[String, Seq[String]] = Seq(
    "parent" -> parent,
    "limit" -> limit.map(_.toString),
    "pageToken" -> pageToken
  ).collect {
    // For example, parent Some("a"), limit None and deep listing off give parent -> Seq("a") and
    // deep -> Seq("false").
    case (key, Some(value)) => key -> Seq(value)
  }.:+("deep" -> Seq(deepListEnabled.toString)).toMap
}
