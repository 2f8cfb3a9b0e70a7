/*
 * Describes each call to the catalog configuration service as a small value holding its path, HTTP
 * method, query, headers and optional JSON body, for the shared `RestEndpoint` and
 * `HyperMediaEndpoint` machinery to execute. Sealed traits build the paths: catalog resources are
 * `/catalogs/<hrn>` plus an optional `pathSuffix`, layer resources add `/layers/<layer>`, and
 * subscription endpoints sit under `/subscriptions`. `ConfigApi` tags every endpoint with
 * `ConfigApiType`. Request bodies are produced by the `DefaultConfigService` and
 * `SubscriptionConfiguration` marshallers when `httpEntity` is read.
 */
package com.here.platform.data.client.service.config

import org.apache.pekko.http.scaladsl.model.headers.Accept
import org.apache.pekko.http.scaladsl.model.{
  ContentTypes,
  HttpEntity,
  HttpHeader,
  HttpMethod,
  HttpMethods,
  MediaRange,
  MediaTypes,
  StatusCode,
  StatusCodes
}
import com.here.hrn.HRN
import com.here.platform.data.client.http.{Api, HyperMediaEndpoint, RestEndpoint}
import com.here.platform.data.client.model._
import com.here.platform.data.client.settings.{ApiType, ConfigApiType}

/**
 * Every concrete endpoint below mixes this in, so all of them report `ConfigApiType` as their
 * `apiType`.
 */
private[client] sealed trait ConfigApi extends Api {
  override def apiType: ApiType = ConfigApiType
}

private[client] sealed trait ConfigEndpoint extends RestEndpoint

private[client] sealed trait ConfigResourceEndpoint extends RestEndpoint {
  val hrn: HRN

  /**
   * Empty by default, so the path is just `/catalogs/<hrn>`. Subclasses override it; for example,
   * `GetSubsets` yields `/catalogs/<hrn>/subsets`.
   */
  def pathSuffix = ""

  override def path: String = s"/catalogs/$hrn$pathSuffix"
}

private[client] sealed trait ConfigLayerResourceEndpoint extends RestEndpoint {
  val hrn: HRN
  val layer: String
  /**
   * Computed once per instance from `hrn` and `layer`; for example, layer `l` gives
   * `/catalogs/<hrn>/layers/l`.
   */
  override val path: String = s"/catalogs/$hrn/layers/$layer"

}

private[client] final case class GetConfiguration(hrn: HRN)
    extends ConfigResourceEndpoint
    with ConfigApi {
  override def forceStrict: Boolean = true
}

/**
 * Targets a hypermedia `uri` taken as given instead of a path built from an HRN. The method is GET
 * unless the caller passes another.
 */
private[client] final case class GetConfigurationHref(
    uri: String,
    override val method: HttpMethod = HttpMethods.GET
) extends HyperMediaEndpoint
    with ConfigApi {

  override def headers: Seq[HttpHeader] =
    // Keeps whatever headers the base endpoint supplies and appends an `Accept` for
    // `application/json`.
    super.headers :+ Accept.apply(MediaRange.apply(MediaTypes.`application/json`))

  override def forceStrict: Boolean = true
}

private[client] final case class HasConfiguration(hrn: HRN) extends ConfigResourceEndpoint with ConfigApi {

  override def method: HttpMethod = HttpMethods.HEAD

  /**
   * With HEAD, a 404 is listed as acceptable, so a missing catalog comes back as a status to
   * inspect rather than as a failure.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] =
    Set(StatusCodes.NotFound)
}

private[client] final case class GetStatus(
    uri: String,
    override val method: HttpMethod = HttpMethods.GET
) extends HyperMediaEndpoint
    with ConfigApi {

  override def headers: Seq[HttpHeader] =
    super.headers :+ Accept.apply(MediaRange.apply(MediaTypes.`application/json`))

  override def forceStrict = true
}

private[client] final case class CreateCatalog(configuration: WritableCatalogConfiguration)
    extends ConfigEndpoint
    with ConfigApi {

  override val path: String = "/catalogs"

  override def method: HttpMethod = HttpMethods.POST

  /**
   * Replaces `super.query` outright instead of merging with it, unlike `ListCatalogs` and
   * `GetSubsets`.
   */
  override def query: Map[String, Seq[String]] = Map("flags" -> List("noRedirects"))

  /**
   * A `def`, so the configuration is marshalled again each time the entity is read.
   */
  override def httpEntity =
    Some(
      HttpEntity.apply(
        ContentTypes.`application/json`,
        DefaultConfigService.marshalWritableConfig(configuration)
      )
    )

  override def forceStrict: Boolean = true
}

private[client] final case class UpdateCatalog(hrn: HRN, configuration: WritableCatalogConfiguration)
    extends ConfigResourceEndpoint
    with ConfigApi {

  override def method: HttpMethod = HttpMethods.PUT

  override def query: Map[String, Seq[String]] = Map("flags" -> List("noRedirects"))

  override def httpEntity =
    Some(
      HttpEntity.apply(
        ContentTypes.`application/json`,
        DefaultConfigService.marshalWritableConfig(configuration)
      )
    )
}

private[client] final case class DeleteCatalog(hrn: HRN) extends ConfigResourceEndpoint with ConfigApi {

  override def method: HttpMethod = HttpMethods.DELETE

  override def forceStrict = true
}

private[client] final case class DeleteLayer(hrn: HRN, layer: String)
    extends ConfigLayerResourceEndpoint
    with ConfigApi {
  override def method: HttpMethod = HttpMethods.DELETE

  override def query: Map[String, Seq[String]] = Map("flags" -> List("noRedirects"))
}

private[client] final case class ListCatalogs(params: Option[ListCatalogsParams])
    extends ConfigEndpoint
    with ConfigApi {

  override val path: String = "/catalogs"

  override def query: Map[String, Seq[String]] = {

    // With no params, only the inherited query is sent. With params, `verbose` is always `true`,
    // and `coverage` becomes one comma-separated value.
    val apiParams = params match {
      case Some(p) =>
        createParamMap(
          "q" -> p.query,
          "billingTag" -> p.billingTag,
          "organisation" -> p.organisation,
          "access" -> p.accessType.map(nameAccessType),
          "coverage" -> csvEncode(p.coverage),
          "verbose" -> Some("true")
        )
      case None => Map.empty[String, Seq[String]]
    }

    // `++` lets `apiParams` override any key with the same name in `super.query`.
    super.query ++ apiParams
  }

  private def nameAccessType(accessType: AccessType): String =
    accessType.name.toLowerCase

  private def csvEncode(params: Set[String]): Option[String] =
    // An empty set yields `None`. `Set("a","b")` yields `Some("a,b")`, though the element order
    // follows the set's iteration order.
    if (params.nonEmpty) Some(params.mkString(",")) else None
}

private[client] final case class DisableAutomaticVersionDeletion(hrn: HRN)
    extends ConfigApi
    with ConfigResourceEndpoint {
  /**
   * Yields `/catalogs/<hrn>/automaticVersionDeletion`. Five 4xx statuses are accepted below, so
   * callers receive those as results rather than errors.
   */
  override val pathSuffix: String = "/automaticVersionDeletion"
  override val method: HttpMethod = HttpMethods.DELETE

  override def acceptableNonSuccessStatusCodes: Set[StatusCode] =
    Set(
      StatusCodes.NotFound,
      StatusCodes.BadRequest,
      StatusCodes.Unauthorized,
      StatusCodes.Forbidden,
      StatusCodes.Conflict
    )
}

private[client] final case class UpdateLayer(hrn: HRN, layer: String, updatableLayer: UpdatableLayer)
    extends ConfigLayerResourceEndpoint
    with ConfigApi {

  override def method: HttpMethod = HttpMethods.PATCH

  override def query: Map[String, Seq[String]] = Map("flags" -> List("noRedirects"))

  override def httpEntity =
    Some(
      HttpEntity.apply(
        ContentTypes.`application/json`,
        DefaultConfigService.marshalUpdatableLayer(updatableLayer)
      )
    )
}

// Subscriptions

private[client] sealed trait ConfigSubscriptionEndpoint extends ConfigEndpoint with ConfigApi {
  /**
   * Shared base path; `ConfigSubscriptionResourceEndpoint` and `GetSubscriptionStatus` override
   * it.
   */
  override val path: String = "/subscriptions"
}

private[client] final case class ListSubscriptions(pageToken: Option[String], limit: Option[Int])
    extends ConfigSubscriptionEndpoint {
  /**
   * Each optional value adds a key only when defined; for example, `limit = Some(50)` adds
   * `"limit" -> List("50")`, and `None` adds nothing.
   */
  override def query: Map[String, Seq[String]] = super.query ++
    pageToken.map(p => Map("pageToken" -> List(p))).getOrElse(Map.empty) ++
    limit.map(p => Map("limit" -> List(p.toString))).getOrElse(Map.empty)
}

private[client] final case class CreateSubscription(configuration: WritableSubscriptionConfiguration)
    extends ConfigSubscriptionEndpoint {

  override def method: HttpMethod = HttpMethods.POST

  override def httpEntity =
    Some(
      HttpEntity.apply(
        ContentTypes.`application/json`,
        SubscriptionConfiguration.marshalSubscriptionConfig(configuration)
      )
    )
}

private[client] sealed trait ConfigSubscriptionResourceEndpoint extends ConfigSubscriptionEndpoint {
  val hrn: HRN

  /**
   * The HRN is interpolated via its string form, giving `/subscriptions/<hrn>`.
   */
  override val path: String = s"/subscriptions/$hrn"
}

private[client] final case class CheckSubscriptionExists(hrn: HRN) extends ConfigSubscriptionResourceEndpoint {

  override val method: HttpMethod = HttpMethods.HEAD

  /**
   * Like `HasConfiguration`, a 404 here is an accepted answer meaning the subscription is absent.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(StatusCodes.NotFound)
}

private[client] final case class GetSubscription(hrn: HRN) extends ConfigSubscriptionResourceEndpoint {}

private[client] final case class DeleteSubscription(hrn: HRN) extends ConfigSubscriptionResourceEndpoint {

  override val method: HttpMethod = HttpMethods.DELETE
}

private[client] final case class GetSubscriptionStatus(statusToken: String) extends ConfigSubscriptionEndpoint {

  /**
   * The token is inserted into the path as given, without encoding in this code.
   */
  override val path: String = s"/subscriptions/status/$statusToken"
}

private[client] final case class GetSubsets(
    hrn: HRN,
    limit: Option[Int],
    pageToken: Option[String],
    areas: Option[Seq[String]]
) extends ConfigResourceEndpoint
    with ConfigApi {
  override val pathSuffix: String = "/subsets"

  override def query: Map[String, Seq[String]] = {

    // `areas` is joined with commas, so `Some(Seq("a","b"))` becomes `"a,b"`. `limit` is rendered
    // with `toString`.
    val apiParams =
      createParamMap(
        "limit" -> limit.map(_.toString),
        "pageToken" -> pageToken,
        "areas" -> areas.map(_.mkString(","))
      )

    super.query ++ apiParams
  }
}

private[client] final case class GetSubset(hrn: HRN, subsetId: String)
    extends ConfigResourceEndpoint
    with ConfigApi {
  /**
   * `subsetId` is appended to the path verbatim, giving `/catalogs/<hrn>/subsets/<subsetId>`.
   */
  override val pathSuffix: String = s"/subsets/$subsetId"
}

private[client] final case class GetSubsetsFingerprint(hrn: HRN) extends ConfigResourceEndpoint with ConfigApi {
  override val pathSuffix: String = "/subsetsFingerprint"
}
