/*
 * Routes HTTP requests for catalogs, layers, subsets and subscriptions to a backend and turns each
 * backend result into an HTTP response. ConfigApiServlet reads path and query parameters and
 * passes them to the abstract methods of ConfigApi, which its self-type forces the concrete
 * servlet to mix in. Routes that change something answer 202 Accepted with the backend's
 * StatusLink or JSON, reads answer 200 OK, and the status route picks its code from the kind of
 * status returned. The three enumerations turn the listing route's text parameters into typed
 * values.
 */
package com.here.platform.data.local.dataservice.server.api.config

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.config._
import javax.servlet.http.HttpServlet
import org.json4s.{JObject, JValue}
import org.scalatra.{ Accepted, ActionResult, Created, Gone, Ok }

/**
 * Query text must match a value name exactly, since withName is used on it; any other text makes
 * withName throw NoSuchElementException.
 */
object ResourceType extends Enumeration {
  val Catalog = Value("catalog")
  val Layer = Value("layer")
}

object SortBy extends Enumeration {
  val Name = Value("name")
  val Created = Value("created")
}

object SortOrder extends Enumeration {
  val Asc = Value("asc")
  val Desc = Value("desc")
}

class ConfigApiServlet extends HttpServlet with BaseServlet {
  // The self-type means the servlet can only be built with a ConfigApi mixed in, and every route
  // calls those methods directly on this.
  this: ConfigApi =>

  protected val applicationDescription: String = "ConfigApi"

  head("/catalogs/:catalogHrn") {
    // Map.getOrElse evaluates halt(400) only when the path parameter is missing, which ends the
    // request with 400 before the backend is called.
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    // The Unit result is dropped, so the response is 200 with no body unless this call throws or
    // halts.
    catalogExists(catalogHrn, billingTag)
    Ok()
  }

  post("/catalogs") {
    // The JSON body must extract to CreateCatalog; a body that does not fit raises an extraction
    // error before createCatalog runs.
    val catalog = parsedBody.extract[CreateCatalog]
    val billingTag = params.getAs[String]("billingTag")
    Accepted(createCatalog(catalog, billingTag))
  }

  delete("/catalogs/:catalogHrn") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    Accepted(deleteCatalog(catalogHrn, billingTag))
  }

  delete("/catalogs/:catalogHrn/layers/:layerId") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    Accepted(deleteLayer(catalogHrn, layerId, billingTag))
  }

  get("/catalogs/:catalogHrn") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    Ok(getCatalog(catalogHrn, billingTag))
  }

  get("/status/:token") {

    val token = params.getOrElse("token", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    val flags = params.getAs[String]("flags")

    // The token comes from an earlier 202 response, so clients poll this route until the status is
    // no longer pending.
    val status = getCatalogStatus(token, billingTag)

    // Map the operation status to the matching HTTP status code
    status match {
      case _: CatalogPendingStatus =>
        Accepted(status)
      case s: CatalogSuccessStatus =>
        // A success whose item title contains "Catalog Creation" answers 201 Created. Any other
        // success, including one without an item, answers 200 OK.
        if (s.item.exists(_.title.contains("Catalog Creation"))) {
          Created(status)
        } else {
          Ok(status)
        }
      case s: CatalogOperationSuccessStatus =>
        // Answers 303 See Other and points Location at the item's href. Both the item and its href
        // must be defined, because Option.get throws otherwise.
        new ActionResult(303, status, Map("Location" -> s.item.get.href.get))
      case _: CatalogFailureStatus =>
        // A failed operation answers 410 Gone, with the failure status as the body.
        Gone(status)
    }
  }

  get("/catalogs") {
    val billingTag = params.getAs[String]("billingTag")
    // Only the exact text "true" turns verbose on; "TRUE", "1" or a missing parameter all give
    // false.
    val verbose = params.getAs[String]("verbose").contains("true")
    val q = params.getAs[String]("q")
    // "stream,index" becomes Set("stream", "index"), repeated names collapse into one, and a
    // missing parameter stays None instead of an empty set.
    val layerType = params.getAs[String]("layerType").map(_.split(",").toSet)
    val coverage = params.getAs[String]("coverage").map(_.split(",").toSet)
    val schemaHrn = params.getAs[String]("schemaHrn")
    // Defaults to "catalog" when absent; sortBy and sortOrder below default to "name" and "asc"
    // the same way.
    val resourceType = ResourceType.withName(params.getAsOrElse[String]("resourceType", "catalog"))
    val limit = params.getAs[Int]("limit")
    val sortBy = SortBy.withName(params.getAsOrElse[String]("sortBy", "name"))
    val sortOrder = SortOrder.withName(params.getAsOrElse[String]("sortOrder", "asc"))

    Ok(
      getCatalogs(
        billingTag,
        verbose,
        q,
        layerType,
        coverage,
        schemaHrn,
        resourceType,
        limit,
        sortBy,
        sortOrder
      )
    )
  }

  get("/catalogs/:catalogHrn/subsets/:subsetId") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val subsetId = params.getOrElse("subsetId", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    Ok(getSubset(catalogHrn, subsetId, billingTag))
  }

  get("/catalogs/:catalogHrn/subsets") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val limit = params.getAs[Long]("limit")
    val pageToken = params.getAs[String]("pageToken")
    // A missing parameter gives an empty array; "a,b" gives Array("a", "b").
    val areas = params
      .getAs[String]("areas")
      .map(_.split(","))
      .getOrElse(Array.empty)
    val billingTag = params.getAs[String]("billingTag")
    Ok(getSubsets(catalogHrn, limit, pageToken, areas, billingTag))
  }

  get("/catalogs/:catalogHrn/subsetsFingerprint") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    Ok(getSubsetsFingerprint(catalogHrn, billingTag))
  }

  put("/catalogs/:catalogHrn") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val catalog = parsedBody.extract[CreateCatalog]
    val billingTag = params.getAs[String]("billingTag")
    Accepted(updateCatalog(catalogHrn, catalog, billingTag))
  }

  patch("/catalogs/:catalogHrn/layers/:layerId") {
    val catalogHrn = params.getOrElse("catalogHrn", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val layer = parsedBody.extract[PatchLayer]
    val billingTag = params.getAs[String]("billingTag")
    Accepted(patchLayer(catalogHrn, layerId, layer, billingTag))
  }

  post("/subscriptions") {
    // The whole body is passed on as a JSON object without any typed extraction.
    Accepted(subscribe(parsedBody.extract[JObject]))
  }

  get("/subscriptions") {
    Ok(getSubscriptions(params.getAs[String]("pageToken"), params.getAs[Int]("limit")))
  }

  get("/subscriptions/status/:token") {
    Ok(getSubscriptionStatus(params.getOrElse("token", halt(400))))
  }

  head("/subscriptions/:hrn") {
    // The subscription is looked up only to check it; its JSON is thrown away, so HEAD answers 200
    // with no body unless the lookup throws.
    getSubscription(params.getOrElse("hrn", halt(400)))
    Ok()
  }

  get("/subscriptions/:hrn") {
    Ok(getSubscription(params.getOrElse("hrn", halt(400))))
  }

  delete("/subscriptions/:hrn") {
    Accepted(unsubscribe(params.getOrElse("hrn", halt(400))))
  }
}

/**
 * Backend contract behind the servlet's routes. Return values are sent as response bodies, and any
 * failure must surface as an exception or halt, since the servlet checks none of them.
 */
trait ConfigApi {
  def catalogExists(catalogHrn: String, billingTag: Option[String]): Unit

  def createCatalog(catalog: CreateCatalog, billingTag: Option[String]): StatusLink

  def deleteCatalog(catalogHrn: String, billingTag: Option[String]): StatusLink

  def deleteLayer(catalogHrn: String, layerId: String, billingTag: Option[String]): StatusLink

  def getCatalog(catalogHrn: String, billingTag: Option[String]): Catalog

  def getCatalogStatus(token: String, billingTag: Option[String]): CatalogStatus

  /**
   * The Either is sent to Ok as it is, so whichever side the implementation returns becomes the
   * body.
   */
  def getCatalogs(
      billingTag: Option[String],
      verbose: Boolean,
      query: Option[String],
      layerType: Option[Set[String]],
      coverage: Option[Set[String]],
      schemaHrn: Option[String],
      resourceType: ResourceType.Value,
      limit: Option[Int],
      sortBy: SortBy.Value,
      sortOrder: SortOrder.Value
  ): Either[CatalogsListResult, CatalogsListVerboseResult]

  def getSubset(catalogHrn: String, subsetId: String, billingTag: Option[String]): Subset

  def getSubsets(
      catalogHrn: String,
      limit: Option[Long],
      pageToken: Option[String],
      areas: Seq[String],
      billingTag: Option[String]
  ): SubsetsResponse

  def getSubsetsFingerprint(catalogHrn: String, billingTag: Option[String]): SubsetsFingerprint

  def updateCatalog(
      catalogHrn: String,
      catalog: CreateCatalog,
      billingTag: Option[String]
  ): StatusLink

  def patchLayer(
      catalogHrn: String,
      layerId: String,
      patchLayer: PatchLayer,
      billingTag: Option[String]
  ): StatusLink

  /** Answers the status token of the new subscription. */
  def subscribe(subscription: JObject): JValue

  /** Answers a page of subscriptions, with the token of the next page if there is one. */
  def getSubscriptions(pageToken: Option[String], limit: Option[Int]): JValue

  def getSubscriptionStatus(token: String): JValue

  /**
   * The HEAD and GET subscription routes both call this, and HEAD uses it only as an existence
   * check.
   */
  def getSubscription(subscriptionHrn: String): JValue

  /** Answers the status token of the deletion. */
  def unsubscribe(subscriptionHrn: String): JValue
}
