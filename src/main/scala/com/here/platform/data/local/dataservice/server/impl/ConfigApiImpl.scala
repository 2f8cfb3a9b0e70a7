/*
 * Serves the catalog and subscription configuration API for a local data service. Catalogs whose
 * HRN partition is "local" are read from and written to mounted catalog databases, and other HRNs
 * are forwarded to the remote config endpoint. Create, update, delete and patch requests check
 * their input on the calling request, then run the change as a job. They return a status link
 * whose token getCatalogStatus later turns into a pending, success or failure status. Catalog
 * listing sorts and filters the local catalogs and can add remote results. Subscriptions live only
 * in two in-memory concurrent maps.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.hrn.HRN
import com.here.platform.data.local.common.server.utils.{DataLocalHrnDiscovery, Dispatch, Jobs, ServletScope}
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.db.model.{Config, Index, Validators}
import com.here.platform.data.local.dataservice.db.model.Config.{CatalogInfo, LayerType}
import com.here.platform.data.local.dataservice.db.api.IndexApi.indexLayerTtlToMilliseconds
import com.here.platform.data.local.dataservice.server.api.config.{ConfigApi, ResourceType, SortBy, SortOrder}
import com.here.platform.data.local.dataservice.server.impl.ConfigApiImpl._
import com.here.platform.data.local.dataservice.server.model.config.{
  Catalog,
  CatalogFailureStatus,
  CatalogLink,
  CatalogOperationSuccessStatus,
  CatalogPendingStatus,
  CatalogStatus,
  CatalogSuccessStatus,
  CatalogSummary,
  CatalogsList,
  CatalogsListResult,
  CatalogsListVerbose,
  CatalogsListVerboseResult,
  CreateCatalog,
  Layer,
  PatchLayer,
  StatusLink,
  Subset,
  SubsetsFingerprint,
  SubsetsResponse
}
import java.time.ZoneOffset.UTC
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_INSTANT
import java.util.UUID
import org.apache.commons.lang3.StringUtils
import org.json4s.{DefaultFormats, Formats, JObject, JValue}
import org.json4s.JsonDSL._

import scala.collection.breakOut
import scala.collection.concurrent.TrieMap
import scala.util.{Failure, Success}

/**
 * The self-type supplies mount, dispatch and apiAccess, which every catalog method uses to reach
 * local databases or the remote service.
 */
trait ConfigApiImpl extends ConfigApi with ServletScope with DataLocalHrnDiscovery {
  this: MountProvider with Dispatch with ApiAccessProvider =>

  /**
   * When false, getCatalogs makes no remote call and lists local catalogs only.
   */
  def listRemoteCatalogs: Boolean

  /**
   * One job registry is shared by all asynchronous operations. The token returned by jobs.submit
   * is the same token getCatalogStatus looks up later.
   */
  lazy val jobs = new Jobs()

  import ConfigMappers._
  import Implicits._

  /**
   * Returns Unit, so the check lies in completing without an exception. A local catalog is checked
   * by mounting its resource (the database is discarded), and a remote one by dispatching to the
   * remote catalog endpoint.
   */
  def catalogExists(catalogHrn: String, billingTag: Option[String]): Unit = {
    HRN(catalogHrn) match {
      case hrn if hrn.partition == "local" => val _ = mount(hrn.resource)
      case _ => dispatch(s"${apiAccess.lookup("config", "v1")}/catalogs/$catalogHrn")
    }
  }

  /**
   * The id is validated and the request body converted before any job exists, so malformed input
   * fails the request itself rather than a background job.
   */
  def createCatalog(catalog: CreateCatalog, billingTag: Option[String]): StatusLink = {

    Validators.validateCatalogId(catalog.id)

    val info = catalog.as[CatalogInfo]
    val layers = catalog.layers.getOrElse(List()).map(_.as[Config.Layer])
    val indexDefinitions = toIndexDefinitions(catalog)

    // The id is registered in the mount table at once, before the job fills the new database.
    mount.put(catalog.id)
    val jobId = submitWithUrlAndFlags { (baseUrl, flags) =>
      try {
        val db = mount(catalog.id)

        db.config.initializeConfiguration(info, layers)

        indexDefinitions.foreach {
          case (layer, defs) => db.index.setIndexDefinitions(layer, defs)
        }
      } catch {
        // Any failure removes the half-initialised catalog from the mount table and rethrows. The
        // job then records a Failure, which getCatalogStatus reports with its reason.
        case t: Throwable =>
          mount.remove(catalog.id)
          throw t
      }

      successStatus("Catalog Creation", hrnFromId(catalog.id), baseUrl, flags)
    }

    statusLinkWithFlags(jobId, s"creating catalog ${catalog.id}")
  }

  /**
   * Mounting first makes a missing local catalog fail the request right away. The removal itself
   * runs in the job, and its success status carries no href because the catalog is gone.
   */
  def deleteCatalog(catalogHrn: String, billingTag: Option[String]): StatusLink = {
    HRN(catalogHrn) match {
      case hrn if hrn.partition == "local" =>
        mount(hrn.resource) // Validate existence
        val jobId = submitWithUrlAndFlags { (baseUrl, flags) =>
          mount.remove(hrn.resource)
          successStatus("Catalog Deletion", catalogHrn, baseUrl, flags, isDeletion = true)
        }
        // Unlike statusLinkWithFlags, this link never appends the request's flags to the status
        // URL.
        StatusLink(
          href = Some(s"$baseUrl/config/v1/status/$jobId"),
          configToken = Some(jobId),
          title = Some(s"deleting catalog $catalogHrn"),
          `type` = Some(StatusType)
        )

      case hrn =>
        throw new UnsupportedOperationException(
          s"Deleting remote catalog $hrn from local service is not supported"
        )
    }
  }

  /**
   * The catalog is mounted on the request, so a missing catalog fails at once, but a missing layer
   * only shows up as a failed job status. A NoSuchElementException is rethrown with the layer and
   * catalog in its message; other throwables pass through unchanged.
   */
  def deleteLayer(catalogHrn: String,
                  layerId: String,
                  billingTag: Option[String]): StatusLink = {

    HRN(catalogHrn) match {
      case hrn if hrn.partition == "local" =>
        val db = mount(hrn.resource)
        val config = db.config
        val jobId = submitWithUrlAndFlags { (baseUrl, flags) =>
          try {
            config.deleteLayer(layerId)
          } catch {
            case _: NoSuchElementException =>
              throw new NoSuchElementException(
                s"Layer not found: [$layerId], catalog: [$catalogHrn]"
              )
            case t: Throwable => throw t
          }
          successStatus("Layer Deletion", catalogHrn, baseUrl, flags)
        }
        statusLinkWithFlags(jobId, s"deleting layer $layerId of catalog $catalogHrn")

      case hrn =>
        throw new UnsupportedOperationException(
          s"Deleting layer $layerId of remote catalog $hrn from local service is not supported"
        )
    }
  }

  /**
   * For a local catalog, each stored layer is converted with the HRN and the catalog's index
   * definitions as context. The catalog is built from its info, id and creation time, and its
   * layers are then replaced with the converted list. Non-local HRNs return the remote catalog
   * from dispatch.
   */
  def getCatalog(catalogHrn: String, billingTag: Option[String]): Catalog = {
    val hrn = HRN(catalogHrn)
    if (hrn.partition == "local") {
      val catalogId = hrn.resource
      val db: CatalogDatabase = mount(catalogId)
      val (info, existing) = db.config.getConfiguration
      val indexes = db.index.getIndexDefinitions

      val catalogLayers: List[Layer] = existing.map(_.as[Layer]((hrn, indexes)))(breakOut)

      info
        .as[Catalog]((catalogId, db.created))
        .copy(
          layers = catalogLayers
        )
    } else {
      dispatch(s"${apiAccess.lookup("config", "v1")}/catalogs/$hrn")
    }
  }

  /**
   * A token with no recorded result is reported as pending. For a failed job the reason prefers
   * the cause's toString, so a wrapper around an IOException reports the IOException text; with no
   * cause, the exception's own text is used.
   */
  def getCatalogStatus(token: String, billingTag: Option[String]): CatalogStatus = {
    jobs.get[CatalogStatus](token) match {
      case None =>
        CatalogPendingStatus(
          status = Some(StatusPending)
        )
      case Some(Success(status)) => status
      case Some(Failure(exception)) =>
        CatalogFailureStatus(
          reason = Option(exception.getCause).map(_.toString).orElse(Some(exception.toString)),
          status = Some(StatusFailed)
        )
    }
  }

  // By not using withFilter, this is strict.
  private class RichList[T](list: List[T]) {

    /**
     * None keeps the list as is, so an absent query parameter adds no condition.
     */
    def filterMaybe(optP: Option[T => Boolean]): List[T] =
      optP match {
        case None => list
        case Some(p) => list.filter(p)
      }
  }

  /**
   * Lets a List call filterMaybe directly, which the chained filters in getCatalogs rely on.
   */
  implicit private def toRichSeq[T](list: List[T]): RichList[T] = new RichList(list)

  private class RichString(string: String) {
    /**
     * Case-insensitive containment, e.g. "Road Network" ~ "road" is true.
     * StringUtils.containsIgnoreCase returns false if either side is null.
     */
    def ~(other: String): Boolean = StringUtils.containsIgnoreCase(string, other)
  }

  implicit private def toRichString(string: String): RichString = new RichString(string)

  /**
   * Loads every mounted catalog, sorts and filters them, applies the limit, then appends remote
   * results when enabled. The result is Right holding full catalogs when verbose, otherwise Left
   * holding summaries.
   */
  def getCatalogs(
      billingTag: Option[String],
      verbose: Boolean,
      q: Option[String],
      layerType: Option[Set[String]],
      coverage: Option[Set[String]],
      schemaHrn: Option[String],
      resourceType: ResourceType.Value,
      limit: Option[Int],
      sortBy: SortBy.Value,
      sortOrder: SortOrder.Value
  ): Either[CatalogsListResult, CatalogsListVerboseResult] = {

    // Checked before any catalog is loaded, so a limit of 0 fails with IllegalArgumentException
    // without touching the databases.
    limit.foreach(l => require(l >= 1, "limit must be >= 1."))

    // Every local catalog is fully loaded through getCatalog, layers and index definitions
    // included, before any filtering.
    val catalogs: List[Catalog] = mount.keys.map(id => getCatalog(hrnFromId(id), billingTag))(breakOut)

    // Declared implicit so that sortBy picks it up. For Desc the reversed string order puts "b"
    // before "a".
    implicit val ordering: Ordering[String] =
      if (sortOrder == SortOrder.Desc) Ordering.String.reverse else Ordering.String

    val sorted =
      if (sortBy == SortBy.Name) {
        catalogs.sortBy(_.name)
      } else {
        catalogs.sortBy(_.created)
      }

    // A layer matches when any of its text fields, tags or schema HRN contains the query, ignoring
    // case.
    def layerMatches(layer: Layer, qs: String) =
      (layer.id ~ qs) ||
        (layer.name ~ qs) ||
        (layer.summary ~ qs) ||
        (layer.description ~ qs) ||
        layer.tags.exists(_.exists(_ ~ qs)) ||
        layer.schema.exists(_.hrn.exists(_ ~ qs))

    // Filters run in the order layer type, coverage, schema HRN, query text. Absent parameters are
    // skipped and present ones must all hold. For coverage, every requested code must appear among
    // one layer's admin areas, ignoring case: {"de"} matches ["DE","FR"], but {"DE","IT"} does
    // not.
    val filtered =
      sorted.filterMaybe(layerType.map { lt => (catalog: Catalog) =>
        catalog.layers.exists(l => lt.contains(l.layerType))
      }) filterMaybe
        coverage.map(c => { (catalog: Catalog) =>
          catalog.layers.exists(
            _.coverage.exists(cov =>
              cov.adminAreas.exists(codes =>
                c.map(_.toLowerCase)
                  .subsetOf(codes.map(_.toLowerCase()).toSet)))
          )
        }) filterMaybe
        schemaHrn.map(sh => { (catalog: Catalog) =>
          catalog.layers.exists(_.schema.exists(_.hrn.contains(sh)))
        }) filterMaybe
        // With ResourceType.Catalog the query also searches the catalog's own fields; with any
        // other resource type only its layers are searched.
        q.map(qs =>
          if (resourceType == ResourceType.Catalog) { (catalog: Catalog) =>
            catalog.id ~ qs ||
            catalog.name ~ qs ||
            catalog.summary ~ qs ||
            catalog.description ~ qs ||
            catalog.tags.exists(_ ~ qs) ||
            catalog.layers.exists(layer => layerMatches(layer, qs))
          } else { (catalog: Catalog) =>
            catalog.layers.exists(layer => layerMatches(layer, qs))
        })

    // The limit applies only to local catalogs, and remote results are appended after them without
    // a limit.
    val localCatalogs = limit match {
      case Some(l: Int) => filtered.take(l)
      case None => filtered
    }

    // Only when listRemoteCatalogs is set does this query the remote catalogs endpoint for the
    // requested result type; otherwise it yields None.
    def getDispatched[T: Manifest]: Option[T] = {
      if (listRemoteCatalogs) {
        dispatchAndGetResult[T](s"${apiAccess.lookup("config", "v1")}/catalogs")
      } else {
        None
      }
    }

    // Local catalogs come first, then any remote items. A missing remote result counts as an empty
    // list.
    if (verbose) {
      val dispatched =
        getDispatched[CatalogsListVerboseResult]
          .getOrElse(CatalogsListVerboseResult(CatalogsListVerbose(items = List())))

      Right(
        CatalogsListVerboseResult(
          CatalogsListVerbose(items = localCatalogs ++ dispatched.results.items)
        )
      )

    } else {
      val dispatched = getDispatched[CatalogsListResult].getOrElse(
        CatalogsListResult(results = None)
      )

      // Local summaries get a "(Local) " title prefix and an href into this service's own config
      // path.
      val localSummaries: List[CatalogSummary] = localCatalogs.map { catalog =>
        CatalogSummary(
          href = Some(s"$baseUrl/config/v1/catalogs/${catalog.hrn}"),
          hrn = Some(catalog.hrn),
          title = Some(s"(Local) ${catalog.name}"),
          `type` = Some("urn:olp-types:catalog")
        )
      }(breakOut)

      Left(
        CatalogsListResult(
          results = Some(
            CatalogsList(items =
              Some(localSummaries ++ dispatched.results.flatMap(_.items).getOrElse(List[CatalogSummary]()))
            )
          )
        )
      )
    }
  }

  /**
   * Existing layer ids are read on the request. Index definitions are then set only for layers the
   * catalog did not already have, so existing layers keep theirs.
   */
  def updateCatalog(catalogHrn: String,
                    catalog: CreateCatalog,
                    billingTag: Option[String]): StatusLink = {

    HRN(catalogHrn) match {
      case hrn if hrn.partition == "local" =>
        val db: CatalogDatabase = mount(hrn.resource)
        val existingLayers: Set[String] = db.config.getConfiguration._2.map(_.id)(breakOut)
        val info = catalog.as[CatalogInfo]
        val layers = catalog.layers.getOrElse(List()).map(_.as[Config.Layer])
        val indexDefinitions = toIndexDefinitions(catalog, existingLayers = existingLayers)

        val jobId = submitWithUrlAndFlags { (baseUrl, flags) =>
          db.config.updateConfiguration(info, layers)
          indexDefinitions.foreach {
            case (layer, defs) =>
              db.index.setIndexDefinitions(layer, defs)
          }

          successStatus("Catalog Update", catalogHrn, baseUrl, flags)
        }
        statusLinkWithFlags(jobId, s"updating catalog ${hrn.resource}")

      case hrn =>
        throw new UnsupportedOperationException(
          s"Updating remote catalog $hrn from local service is not supported"
        )
    }
  }

  /**
   * The catalog is checked on the request; the layer is checked inside the job, so an unknown
   * layer id shows up as a failed status. Only the matching layer changes, and the others are
   * written back as they are.
   */
  def patchLayer(catalogHrn: String,
                 layerId: String,
                 patchLayer: PatchLayer,
                 billingTag: Option[String]): StatusLink = {

    HRN(catalogHrn) match {
      case hrn if hrn.partition == "local" =>
        mount(hrn.resource) // Validate existence
        val jobId = submitWithUrlAndFlags { (baseUrl, flags) =>
          val db: CatalogDatabase = mount(hrn.resource)
          db.config.getConfiguration match {
            case (catalogInfo, existingLayers) =>
              if (!existingLayers.exists(_.id == layerId)) {
                throw new NoSuchElementException(
                  s"Layer $layerId does not exist in catalog $catalogHrn"
                )
              }

              val patchedLayers = existingLayers.map { layer =>
                if (layer.id == layerId) {

                  // Takes the patched value only for the given layer types (all types when none are given).
                  def patch[A](current: A, types: LayerType.Value*)(f: PatchLayer => Option[A]): A =
                    if (types.isEmpty || types.contains(layer.layerType)) f(patchLayer).getOrElse(current)
                    else current

                  // An existing value wins here: a stored crc of Some("a") stays "a" even if the
                  // patch gives "b". The patch only fills an empty field.
                  def patchIfNotEmpty[A](option: Option[A], f: PatchLayer => Option[A]) =
                    option.orElse(f(patchLayer))

                  val newName: String = patch(layer.name)(_.name)
                  val newSummary: String = patch(layer.summary)(_.summary)
                  val newDescription: String = patch(layer.description)(_.description)
                  // An absent field in the patch leaves the current value. A present field
                  // replaces it, even with an empty list.
                  val newCoverage = patch(layer.coverage)(_.coverage.map(_.adminAreas))
                  val newSchema: Option[HRN] = patch(layer.schema)(_.schema.map(_.hrn.map(HRN(_))))
                  val newLevels: Option[Seq[Int]] =
                    patch(layer.levels)(_.partitioning.map(_.tileLevels.map(_.map(_.toInt))))
                  // The ttl is only patched for volatile, stream and index layers. Index layers
                  // convert their index ttl through indexLayerTtlToMilliseconds. If
                  // indexProperties is given but the ttl is missing or does not convert, the
                  // result is Some(None), which clears the layer's ttl.
                  val newTtl: Option[Long] = patch(
                    layer.ttl,
                    LayerType.Volatile, LayerType.Stream, LayerType.Index
                  ) { pl =>
                    if (layer.layerType == LayerType.Index) {
                      pl.indexProperties.map(
                        _.ttl.flatMap(indexLayerTtlToMilliseconds)
                      )
                    } else {
                      pl.ttl.map(t => Some(t.toLong))
                    }
                  }
                  // Supplied tags are wrapped in Some, so a given list replaces the current one
                  // and an absent one leaves it unchanged.
                  val newTags: Option[Seq[String]] = patch(layer.tags)(_.tags.map(t => Some(t)))
                  val newBillingTags: Option[Seq[String]] =
                    patch(layer.billingTags)(_.billingTags.map(t => Some(t)))
                  val newCrc: Option[String] = patchIfNotEmpty(layer.crc, _.crc)
                  val newDigest: Option[String] = patchIfNotEmpty(layer.digest, _.digest)
                  // The content type and encoding are patched only on stream layers; other layer
                  // types keep their current values.
                  val newContentType: String =
                    patch(layer.contentType, LayerType.Stream)(_.contentType)
                  val newContentEncoding: Option[String] =
                    patch(layer.contentEncoding, LayerType.Stream)(_.contentEncoding.map(Some(_)))

                  layer.copy(
                    name = newName,
                    summary = newSummary,
                    description = newDescription,
                    coverage = newCoverage,
                    schema = newSchema,
                    contentType = newContentType,
                    contentEncoding = newContentEncoding,
                    levels = newLevels,
                    crc = newCrc,
                    digest = newDigest,
                    ttl = newTtl,
                    tags = newTags,
                    billingTags = newBillingTags
                  )
                } else {
                  layer
                }
              }

              // The whole configuration is rewritten, with the catalog info read at the start of
              // this job and unchanged.
              db.config.updateConfiguration(catalogInfo, patchedLayers)
              successStatus("Layer Update", catalogHrn, baseUrl, flags)
          }
        }
        statusLinkWithFlags(jobId, s"updating catalog ${hrn.resource}")
      case hrn =>
        throw new UnsupportedOperationException(
          s"Updating remote catalog $hrn from local service is not supported"
        )
    }
  }

  /**
   * No subset exists here, so every subset id is reported as not found.
   */
  override def getSubset(catalogHrn: String, subsetId: String, billingTag: Option[String]): Subset = {
    throw new NoSuchElementException(s"subsetId [$subsetId] does not exist")
  }

  override def getSubsets(catalogHrn: String,
                          limit: Option[Long],
                          pageToken: Option[String],
                          areas: Seq[String],
                          billingTag: Option[String]): SubsetsResponse =
    // Always returns an empty response: zero counts, no items and None.
    SubsetsResponse(0, 0, 0, List(), None)

  override def getSubsetsFingerprint(catalogHrn: String,
                                     billingTag: Option[String]): SubsetsFingerprint =
    SubsetsFingerprint("", List(), List(), None)

  /**
   * The base URL and flags are read here, on the calling request, and handed to the body as plain
   * values. The job therefore does not need request state when it runs.
   */
  private def submitWithUrlAndFlags[T](body: (String, Option[String]) => T): String = {
    val savedBaseUrl = baseUrl
    val savedFlags = getFlags

    jobs.submit(body(savedBaseUrl, savedFlags))
  }

  private def getFlags: Option[String] = {
    Option(request.getParameter("flags"))
  }

  /**
   * Any flags are carried into the status URL, e.g. flags=noRedirects gives
   * ".../status/<id>?flags=noRedirects", so they reach the status poll.
   */
  private def statusLinkWithFlags(jobId: String, title: String): StatusLink = {
    StatusLink(href =
                 Some(s"$baseUrl/config/v1/status/$jobId${getFlags.map(f => s"?flags=$f").getOrElse("")}"),
               configToken = Some(jobId),
               title = Some(title),
               `type` = Some(StatusType))
  }

  /**
   * Deletions and a flags value of exactly "noRedirects" get a plain success status with a link; a
   * deletion's link has no href. Any other flags value, such as "noRedirects,x", gets a catalog
   * link that carries the href and HRN.
   */
  private def successStatus(title: String,
                            hrn: String,
                            baseUrl: String,
                            flags: Option[String],
                            isDeletion: Boolean = false): CatalogStatus = {
    val href = s"$baseUrl/config/v1/catalogs/$hrn"
    if (isDeletion || flags.contains("noRedirects")) {
      CatalogSuccessStatus(
        Some(
          StatusLink(
            href = if (isDeletion) None else Some(href),
            configToken = None,
            title = Some(title),
            `type` = Some(StatusType)
          )
        ),
        status = Some(StatusSucess)
      )
    } else {
      CatalogOperationSuccessStatus(
        item = Some(
          CatalogLink(
            href = Some(href),
            hrn = Some(hrn),
            title = Some(title),
            `type` = Some(StatusType)
          )
        ),
        status = StatusSucess
      )
    }
  }

  /**
   * Builds pairs of layer id and a map from index field name to index type. Only layers that have
   * index definitions and are not in existingLayers are included; a catalog without layers gives
   * nothing.
   */
  private def toIndexDefinitions(catalog: CreateCatalog, existingLayers: Set[String] = Set.empty) = {
    catalog.layers.toIterable.flatMap { layers =>
      layers.flatMap { layer =>
        layer.indexProperties
          .withFilter(_ => !existingLayers.contains(layer.id))
          .flatMap(_.indexDefinitions.map(defs => layer.id -> defs.iterator.map(_.as[(String, Index.IndexType)]).toMap))
      }
    }
  }

  /** Subscriptions by HRN, and the outcome of each subscribe or unsubscribe request by status token. */
  private lazy val subscriptions = TrieMap.empty[String, JObject]
  private lazy val subscriptionStatus = TrieMap.empty[String, JObject]

  /**
   * Each call stores a fresh random token with the outcome and HRN, and returns that token to the
   * caller.
   */
  private def subscriptionDone(status: String, subscriptionHrn: String): JValue = {
    val token = UUID.randomUUID().toString
    subscriptionStatus.put(token, ("status" -> status) ~ ("subscriptionHrn" -> subscriptionHrn))
    "statusToken" -> token
  }

  /**
   * The name comes from subscriptionName, and extract throws if it is missing. A name already in
   * use fails the require. The stored copy adds the HRN, a local owner, version 1, equal created
   * and updated UTC instants, and an active state.
   */
  def subscribe(subscription: JObject): JValue = {
    implicit val formats: Formats = DefaultFormats
    val name = (subscription \ "subscriptionName").extract[String]
    val subscriptionHrn = s"hrn:local:data-subscription:::$name"
    require(!subscriptions.contains(subscriptionHrn), s"Subscription $name already exists")
    val now = ZonedDateTime.now(UTC).format(ISO_INSTANT)
    // The local service has no users: what it creates is owned by the realm "local".
    val local = "id" -> "local"
    subscriptions.put(subscriptionHrn, subscription ~ ("subscriptionHrn" -> subscriptionHrn) ~
      ("owner" -> (("organisation" -> local) ~ ("creator" -> local))) ~ ("version" -> 1) ~
      ("created" -> now) ~ ("updated" -> now) ~ ("status" -> ("state" -> "active")))
    subscriptionDone("active", subscriptionHrn)
  }

  /**
   * The page token is a numeric offset into the subscriptions sorted by HRN. With 5 entries, limit
   * 2 and no token, the items are 0–1 and the next token is "2"; token "4" gives item 4 and no
   * next token. Without a limit, everything from the offset is returned. A non-numeric token
   * throws from toInt.
   */
  def getSubscriptions(pageToken: Option[String], limit: Option[Int]): JValue = {
    val from = pageToken.fold(0)(_.toInt)
    val all = subscriptions.toSeq.sortBy(_._1).map(_._2)
    val to = limit.fold(all.size)(from + _)
    ("items" -> all.slice(from, to).toList) ~ ("nextPageToken" -> Some(to.toString).filter(_ => to < all.size))
  }

  /**
   * Unknown tokens raise NoSuchElementException instead of returning an empty status.
   */
  def getSubscriptionStatus(token: String): JValue =
    subscriptionStatus.getOrElse(token, throw new NoSuchElementException(s"Status token $token not found"))

  def getSubscription(subscriptionHrn: String): JValue =
    subscriptions.getOrElse(subscriptionHrn,
      throw new NoSuchElementException(s"Subscription $subscriptionHrn not found"))

  /**
   * The lookup runs first, so an unknown HRN throws before anything is removed or any status token
   * is made.
   */
  def unsubscribe(subscriptionHrn: String): JValue = {
    getSubscription(subscriptionHrn)
    subscriptions.remove(subscriptionHrn)
    subscriptionDone("deleted", subscriptionHrn)
  }
}

private object ConfigApiImpl {
  /**
   * The type value set on every status link and status catalog link built here.
   */
  final val StatusType = "urn:olp-types:status"
  final val StatusSucess = "success"
  final val StatusPending = "pending"
  final val StatusFailed = "failed"
}
