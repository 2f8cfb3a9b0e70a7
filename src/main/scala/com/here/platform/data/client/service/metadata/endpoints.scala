/*
 * Describes the requests a client sends to a catalog's metadata service. Each case class fixes a
 * path or, for the hypermedia ones, a full URI, plus the HTTP method, query parameters, an
 * optional JSON body and any non-success status codes the caller is meant to handle. Every
 * endpoint mixes in CatalogApi and so reports MetadataApiType. Query maps are merged with ++,
 * where a key in a later map would replace the same key from an earlier one.
 */
package com.here.platform.data.client.service.metadata

import org.apache.pekko.http.scaladsl.model.StatusCodes._
import org.apache.pekko.http.scaladsl.model.HttpMethods._
import org.apache.pekko.http.scaladsl.model._
import com.here.hrn.HRN
import com.here.platform.data.client.http.{Api, HyperMediaEndpoint, RestEndpoint}
import com.here.platform.data.client.model.{AdditionalField, CatalogVersion, VersionedLayerContext}
import com.here.platform.data.client.settings.{ApiType, MetadataApiType}
import org.json4s.{DefaultFormats, Formats}
import com.here.platform.data.client.json.ToStringSerializer
import org.json4s.jackson.Serialization

/**
 * Sealed, so only this file can add endpoints that report MetadataApiType.
 */
sealed private[client] trait CatalogApi extends Api {
  override def apiType: ApiType = MetadataApiType
}

sealed protected[client] trait MetadataEndpoint extends RestEndpoint with Api

protected[client] object MetadataEndpoint {

  // Query converters

  def additionalFieldsToQuery(
      additionalFields: Set[AdditionalField]
  ): Map[String, Seq[String]] =
    // Joins the text of every field into one comma-separated value under a single key; fields with
    // texts a and b give additionalFields -> Seq("a,b"), in Set iteration order. An empty set adds
    // no key at all rather than an empty value.
    if (additionalFields.nonEmpty) {
      Map("additionalFields" -> Seq(additionalFields.map(_.getText).mkString(",")))
    } else {
      Map.empty
    }
}

private[client] final case class GetPartitionsParts(
    numRequestedParts: Long,
    layer: String
) extends MetadataEndpoint
    with CatalogApi {
  /**
   * The count is sent as given, with no range check here.
   */
  override val query: Map[String, Seq[String]] = Map(
    "numRequestedParts" -> Seq(numRequestedParts.toString)
  )
  override val path = s"/layers/$layer/partitions/parts"
}

private[client] final case class QueryPartitions(
    version: Long,
    layer: String,
    context: VersionedLayerContext,
    additionalFields: Set[AdditionalField],
    partId: Option[String]
) extends MetadataEndpoint
    with CatalogApi {
  override val path: String = s"/layers/$layer/partitions"

  override val method: HttpMethod = GET

  /**
   * The part parameter appears only when partId is defined; None leaves it out entirely.
   */
  private val optionalPartId = partId.map(p => Map("part" -> Seq(p))).getOrElse(Map.empty)
  override val query: Map[String, Seq[String]] = {
    // The keys additionalFields, version, context and part are all distinct, so the merge order
    // here does not change the result.
    MetadataEndpoint.additionalFieldsToQuery(additionalFields) ++ Map(
      "version" -> Seq(version.toString),
      "context" -> Seq(context.getText)
    ) ++ optionalPartId
  }
}

private[client] final case class GetChangesParts(
    numRequestedParts: Long,
    layer: String
) extends MetadataEndpoint
    with CatalogApi {
  override val query: Map[String, Seq[String]] = Map(
    "numRequestedParts" -> Seq(numRequestedParts.toString)
  )
  override val path = s"/layers/$layer/changes/parts"
}

private[client] final case class GetChanges(
    startVersion: Long,
    endVersion: Long,
    layer: String,
    context: VersionedLayerContext,
    additionalFields: Set[AdditionalField],
    partId: Option[String]
) extends MetadataEndpoint
    with CatalogApi {
  override val path: String = s"/layers/$layer/changes"
  private val optionalPartId = partId.map(p => Map("part" -> Seq(p))).getOrElse(Map.empty)
  /**
   * Both bounds are sent as given; nothing here checks that startVersion is below endVersion.
   */
  override val query: Map[String, Seq[String]] = Map(
    "startVersion" -> Seq(startVersion.toString),
    "endVersion" -> Seq(endVersion.toString),
    "context" -> Seq(context.getText)
  ) ++ MetadataEndpoint.additionalFieldsToQuery(additionalFields) ++ optionalPartId
}

private[client] final case class GetVolatileChanges(
    sinceTime: Long,
    layer: String,
    additionalFields: Set[AdditionalField]
) extends MetadataEndpoint
    with CatalogApi {
  override def forceStrict: Boolean = true
  override val path: String = s"/layers/$layer/changes"
  /**
   * The same fullNextUrl flag is sent by GetCompatibleVersions; next pages are fetched through
   * endpoints that take a whole URI string instead of building a path.
   */
  override val query: Map[String, Seq[String]] = Map(
    "sinceTime" -> Seq(sinceTime.toString),
    "flags" -> Seq("fullNextUrl")
  ) ++ MetadataEndpoint.additionalFieldsToQuery(additionalFields)
}

private[client] final case class GetNextPageOfVolatileChanges(next: String)
    extends HyperMediaEndpoint
    with CatalogApi {
  override def forceStrict: Boolean = true
  /**
   * The next link is used verbatim as the request URI, so no path or query is added to it.
   */
  override def uri: String = next
}

private[client] final case class GetLatestVersion(startVersion: Option[Long])
    extends MetadataEndpoint
    with CatalogApi {
  override def forceStrict: Boolean = true

  override val query: Map[String, Seq[String]] =
    // A missing start version is sent as -1: None gives startVersion=-1, and Some(5) gives
    // startVersion=5.
    Map("startVersion" -> Seq(startVersion.fold("-1")(_.toString)))

  override val path = "/versions/latest"

  /**
   * A 404 reply counts as an acceptable outcome that the caller handles.
   */
  override val acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(NotFound)
}

private[client] final case class GetMinimumVersion() extends MetadataEndpoint with CatalogApi {
  override def forceStrict: Boolean = true

  override val path = "/versions/minimum"

  override val acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(NotFound)
}

private[client] final case class GetLayerVersions(version: Long)
    extends MetadataEndpoint
    with CatalogApi {
  override def forceStrict: Boolean = true
  override val path: String = "/layerVersions"
  override val query: Map[String, Seq[String]] = Map(
    "version" -> Seq(version.toString)
  )
}

private[client] final case class GetVersions(startVersion: Long, endVersion: Long)
    extends MetadataEndpoint
    with CatalogApi {
  override def forceStrict: Boolean = true

  override val path: String = "/versions"

  override val query: Map[String, Seq[String]] = Map(
    "startVersion" -> Seq(startVersion.toString),
    "endVersion" -> Seq(endVersion.toString)
  )
  override val acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(NotFound)
}

/**
 * The body comes from the caller and is sent with POST to the next URI unchanged.
 */
private[client] final case class GetNextPageOfVersions(override val httpEntity: Option[RequestEntity], next: String)
    extends HyperMediaEndpoint
    with CatalogApi {
  override def forceStrict: Boolean = true
  override def method: HttpMethod = POST

  override def uri: String = next
}

private[client] final case class GetCompatibleVersions(dependencies: Set[CatalogVersion])
    extends MetadataEndpoint
    with CatalogApi {
  override def method: HttpMethod = POST

  override val path = "/versions/compatibles"
  /**
   * The page size is fixed at 10000.
   */
  override val query: Map[String, Seq[String]] = Map(
    "limit" -> Seq("10000"),
    "flags" -> Seq("fullNextUrl")
  )

  /**
   * Rebuilt on every call as {"dependencies": [...]}, written with the companion's JsonFormats so
   * that HRN values go through ToStringSerializer.
   */
  override def httpEntity: Option[RequestEntity] = {
    val body = Map(
      "dependencies" -> dependencies
    )
    Some(HttpEntity(ContentTypes.`application/json`, Serialization.write(body)(GetCompatibleVersions.JsonFormats)))
  }

  override val acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(NotFound)
}

private[client] object GetCompatibleVersions {
  /**
   * Adds a ToStringSerializer for HRN, built with HRN.apply, to the default json4s formats.
   */
  implicit val JsonFormats: Formats = DefaultFormats + new ToStringSerializer[HRN](HRN.apply(_))
}

private[client] final case class SetMinimumVersion(version: Long)
    extends MetadataEndpoint
    with CatalogApi {
  override val method: HttpMethod = POST
  /**
   * Picked up implicitly by Serialization.write below; version 7 gives the body {"version":7}.
   */
  implicit val formats = DefaultFormats

  override def httpEntity: Option[RequestEntity] =
    Some(
      HttpEntity(
        ContentTypes.`application/json`,
        Serialization.write(Map("version" -> version))
      )
    )
  /**
   * Four error statuses are passed back for the caller to handle, since setting the minimum
   * version can be refused or rejected.
   */
  override val acceptableNonSuccessStatusCodes: Set[StatusCode] =
    Set(NotFound, Unauthorized, BadRequest, Forbidden)

  override val path = "/versions/minimum"
}

sealed protected[client] trait MetadataHyperEndpoint extends HyperMediaEndpoint with Api
