/*
 * Keeps an in-memory registry of publish sessions for mounted catalogs and routes each publish API
 * call to the session named by its publication id. initPublication picks the requested layers from
 * the catalog configuration and builds one delegate per layer type (versioned, volatile or
 * stream). It wraps those delegates in a composite, then in a state-tracking wrapper that is
 * registered before it is initialized. The wrapper moves each session from initialized to
 * submitted or cancelled, and turns submitted into succeeded or failed by asking the job runner
 * whenever the state is read. Registering a publication that disallows concurrency cancels the
 * catalog's other unfinished non-concurrent publications.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.sql.Timestamp
import java.util.UUID
import com.here.platform.data.local.common.db.Mount
import com.here.platform.data.local.common.server.utils.Jobs
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.db.model.Config.LayerType
import com.here.platform.data.local.dataservice.db.model.{Metadata, Stream}
import com.here.platform.data.local.dataservice.server.api.publish.PublishApi
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.impl.PublishMappers._
import com.here.platform.data.local.dataservice.server.model.publish._

import scala.collection.breakOut
import scala.collection.concurrent.TrieMap
import scala.collection.mutable
import scala.util.{Failure, Success}

/**
  * Implementation of PublishApi.
  */
trait PublishApiImpl extends PublishApi {
  // mount(catalogId), used below, comes from MountProvider through this self-type.
  this: MountProvider =>

  /**
   * Publications by id across all catalogs; entries are never removed, so getPub finds a
   * publication in any state, including completed or cancelled ones.
   */
  private lazy val publications = TrieMap.empty[String, PublishImplementationWithState]

  /**
   * Ids of the publications per catalog that are still considered live; this map is read and
   * written only inside putPub under this.synchronized.
   */
  private lazy val activePublications = mutable.Map.empty[String, Set[String]]

  /**
   * Throws NoSuchElementException for an unknown id; the API methods below look up only by
   * publication id and ignore the catalog id they receive.
   */
  private def getPub(publicationId: String): PublishImplementationWithState =
    publications.getOrElse(publicationId,
                           throw new NoSuchElementException(
                             s"Publication id $publicationId does not exist"))

  /**
   * Registers pub and prunes the catalog's live set: completed entries are dropped, and existing
   * ones that conflict with pub under cancelExisting are cancelled. Example: a new versioned
   * publication (allowsConcurrent false) arriving while a volatile one is live cancels the
   * volatile one, while a new stream publication cancels nothing and simply joins the set.
   */
  private def putPub(catalogId: String, pub: PublishImplementationWithState): Unit = {
    this.synchronized {
      publications.put(pub.id, pub)
      val active =
        // Every id stored in the live set was put into publications first, so publications(_)
        // finds it.
        activePublications.getOrElse(catalogId, Set.empty).map(publications(_)).filterNot(_.isCompleted)
      val (cancel, keep) = active.partition(pub.cancelExisting)
      cancel.foreach(_.cancel())
      activePublications.put(catalogId, keep.map(_.id) + pub.id)
    }
  }

  private lazy val jobs = new Jobs

  def cancelPublication(
      catalogId: String,
      publicationId: String,
      billingTag: Option[String]
  ): Unit = getPub(publicationId).cancel()

  def initPublication(catalogId: String,
                      publication: Publication,
                      billingTag: Option[String]): Publication = {
    val db = mount(catalogId)

    // A missing layerIds counts as no layers, and requested ids absent from the catalog
    // configuration are silently dropped by the filter below.
    val layers = publication.layerIds.getOrElse(Nil).toSet
    val layerTypes: Map[String, LayerType.Value] = db.config.getConfiguration._2
      .filter(c => layers.contains(c.id))
      .map(l => l.id -> l.layerType)(breakOut)

    require(layerTypes.nonEmpty, "Cannot initialize a publication with no layers")
    require(!layerTypes.exists(_._2 == LayerType.Index), "Index layers are not supported")
    // Comparing the two booleans with != demands exactly one family: versioned and/or volatile
    // layers, or stream layers, never both and never neither.
    require(
      layerTypes.exists(t => t._2 == LayerType.Versioned || t._2 == LayerType.Volatile) !=
        layerTypes.exists(_._2 == LayerType.Stream),
      "Incompatible layer types used for a publication"
    )

    // One random id is shared by the wrapper, the composite and all delegates, so metadata
    // operations and job tracking use the same key.
    val pubId = UUID.randomUUID().toString

    // Groups the selected layers by type into sets of ids; each delegate gets a copy of the
    // publication restricted to its own layers, so the sets are disjoint.
    val delegates = layerTypes.groupBy(_._2).mapValues(_.keySet).map {
      case (LayerType.Versioned, layers) =>
        layers -> new VersionedPublishImplementation(
          catalogId,
          publication.copy(layerIds = Some(layers.toList)),
          pubId,
          mount
        )
      case (LayerType.Volatile, layers) =>
        layers -> new VolatilePublishImplementation(
          catalogId,
          publication.copy(layerIds = Some(layers.toList)),
          pubId,
          mount
        )
      case (LayerType.Stream, layers) =>
        layers -> new StreamPublishImplementation(
          catalogId,
          publication.copy(layerIds = Some(layers.toList)),
          pubId,
          mount
        )
      // Reached only for a layer type other than the three handled, since Index is already
      // rejected above.
      case x =>
        throw new IllegalArgumentException(s"Unsupported layer type [${x._1}] in publication")
    }

    val delegate =
      new CompositePublishImplementation(pubId: String, delegates)

    val impl =
      new PublishImplementationWithState(
        catalogId,
        publication,
        delegate,
        mount,
        jobs
      )
    // Registering before init means conflicting publications of this catalog are cancelled before
    // the new delegates initialize.
    putPub(catalogId, impl)
    impl.init()
    impl.status
  }

  def getPublication(
      catalogId: String,
      publicationId: String,
      billingTag: Option[String]
  ): Publication = getPub(publicationId).status

  def submitPublication(
      catalogId: String,
      publicationId: String,
      billingTag: Option[String]
  ): Unit = getPub(publicationId).submit()

  def uploadPartitions(
      catalogId: String,
      layerId: String,
      publicationId: String,
      partitions: Partitions,
      billingTag: Option[String]
  ): Unit = {
    getPub(publicationId).upload(layerId: String, partitions: Partitions)
  }
}

/**
  * Implementation of a publish operation.
  */
trait PublishImplementation {

  /**
    * Publication id
    */
  def id: String

  /**
    * Specifies whether the current publication allows running other
    * publications in parallel.
    */
  def allowsConcurrent: Boolean

  /**
    * Initializes the implementation.
    */
  def init(): Unit

  /**
    * Cancels the implementation.
    */
  def cancel(): Unit

  /**
    * Submits the implementation.
    */
  def submit(): Unit

  /**
    * Adds partitions to the publication.
    *
    * @param layerId [[String]] Layer id for these partitions.
    * @param partitions [[Partitions]] Partitions to be added.
    */
  def upload(layerId: String, partitions: Partitions): Unit

  /**
    * Determines whether the current publication implementation will cancel an existing one
    *
    * @param pub existing publication
    * @return true if existing publication needs to be cancelled, false otherwise
    */
  final def cancelExisting(pub: PublishImplementation): Boolean =
    !allowsConcurrent && !pub.allowsConcurrent
}

/**
  * Provides publication implementation with job and status tracking
  */
class PublishImplementationWithState(
    catalogId: String,
    publication: Publication,
    delegate: PublishImplementation,
    mount: Mount[CatalogDatabase],
    jobs: Jobs)
    extends PublishImplementation {

  /**
   * Lifecycle string: only "initialized" allows upload, submit or cancel; "submitted" resolves to
   * "succeeded" or "failed"; "cancelled" is final.
   */
  private var _state = State("initialized", "Publication initialized")

  case class State(state: String, details: String)

  val created: Long = System.currentTimeMillis
  /**
   * Expiry is 86,400 × 1,000 = 86,400,000 ms, one day after construction; it is only reported
   * through status.
   */
  val expired: Long = created + 86400L * 1000L
  /**
   * Catalog version at the moment the wrapper is built, or -1 when the catalog has no version yet.
   */
  final val version: Long =
    mount(catalogId).metadata.latestVersion.getOrElse(-1L)

  val id: String = delegate.id
  val allowsConcurrent: Boolean =
    delegate.allowsConcurrent

  def init(): Unit =
    delegate.init()

  /**
   * Reads state once so that the reported state and message match; modified is always reported as
   * the creation time.
   */
  def status: Publication = {
    val theState = state
    publication.copy(
      id = Some(id),
      details = Some(
        Details(state = Some(theState.state),
                message = Some(theState.details),
                started = Some(created),
                modified = Some(created),
                expires = Some(expired))),
      catalogId = Some(catalogId),
      catalogVersion = Some(version)
    )
  }

  /**
   * Cancelling twice is a no-op, but cancelling from submitted, succeeded or failed fails the
   * require in checkAndSetState with an IllegalArgumentException.
   */
  def cancel(): Unit = {
    if (state.state != "cancelled") {
      checkAndSetState(State("cancelled", "Publication cancelled"), "initialized") {
        delegate.cancel()
      }
    }

  }

  def submit(): Unit = {
    if (state.state != "submitted") {
      checkAndSetState(State("submitted", "Publication submitted"), "initialized") {
        // The delegate's submit is handed to jobs under this publication id, which checkSubmit
        // later queries for its outcome.
        jobs.submit(delegate.submit(), id)
      }
    }

  }

  def upload(layerId: String, partitions: Partitions): Unit = {
    val s = state.state
    require(s == "initialized", s"Cannot upload to publication: $id in state: $s")
    delegate.upload(layerId, partitions)
  }

  /**
   * None means the job has no result yet, so the state stays submitted. Example: a job that threw
   * with message m moves the state to failed with details m.
   */
  private def checkSubmit(): Unit =
    jobs.get(id) match {
      case Some(Success(_)) =>
        setState(State("succeeded", "Publication succeeded"))
      case Some(Failure(exception)) =>
        setState(State("failed", exception.getMessage))
      case None =>
    }

  /**
   * Cancelled counts as not completed, so putPub keeps cancelled ids in the live set.
   */
  def isCompleted: Boolean = {
    val s = state.state
    s == "succeeded" || s == "failed"
  }

  /**
   * Reading the state can change it: while submitted, it may advance to succeeded or failed, so
   * every caller sees the latest job outcome.
   */
  private def state: State = this.synchronized {
    if (_state.state == "submitted") {
      checkSubmit()
    }
    _state
  }

  /**
   * Runs action under the monitor only when the current state equals expected, then stores s; if
   * action throws, the state is left unchanged. The nested state call re-enters the same monitor,
   * which JVM locks allow.
   */
  private def checkAndSetState(s: State, expected: String)(action: => Unit): Unit =
    this.synchronized {
      val currentState = state.state
      require(currentState == expected, s"Cannot move publication to state $s from $currentState")
      action
      setState(s)
    }

  private def setState(s: State): Unit =
    this.synchronized {
      _state = s
    }
}

/**
  * Composite pattern implementation for a [[PublishImplementation]].
  *
  * @param id [[String]] Publication id.
  * @param publications [[Map]] Map of [[Set]][layerIds] to publication.
  */
class CompositePublishImplementation(
    override val id: String,
    publications: Map[Set[String], PublishImplementation])
    extends PublishImplementation {

  private val pubs =
    publications.values
  /**
   * Maps each layer id to the delegate that owns it; the layer sets built by initPublication are
   * disjoint, so no entry is overwritten.
   */
  private val pubByLayer: Map[String, PublishImplementation] =
    publications.flatMap {
      case (layers, p) =>
        layers.map(_ -> p)
    }

  require(publications.nonEmpty, "Cannot create an empty composite publication")

  override def init(): Unit =
    pubs.foreach(_.init())
  override def cancel(): Unit =
    pubs.foreach(_.cancel())
  override def submit(): Unit =
    pubs.foreach(_.submit())

  /**
   * A layer id outside this publication's layers raises an IllegalArgumentException instead of
   * reaching any delegate.
   */
  override def upload(layerId: String, partitions: Partitions): Unit = {
    pubByLayer
      .getOrElse(layerId,
                 throw new IllegalArgumentException(s"Invalid layer [$layerId] for publication [$id]"))
      .upload(layerId, partitions)
  }

  /**
   * All children must agree; otherwise ensuring throws an AssertionError during construction.
   * Under initPublication's rules the children are versioned or volatile delegates (false) or a
   * single stream delegate (true).
   */
  override val allowsConcurrent: Boolean =
    pubs
      .map(_.allowsConcurrent)
      .toSet
      .ensuring(_.size == 1, "Composite publication consists of incompatible publications")
      .head
}

/**
  * Versioned layers implementation for a [[PublishImplementation]].
  *
  * @param catalogId [[String]] Catalog id.
  * @param publication [[Publication]] Publication object.
  * @param id [[String]] Publication id.
  * @param mount [[Mount]] Database mount.
  */
class VersionedPublishImplementation(catalogId: String,
                                     publication: Publication,
                                     val id: String,
                                     mount: Mount[CatalogDatabase])
    extends PublishImplementation {

  private val db = mount(catalogId)

  /**
   * The new version is one past the catalog version given in the publication, else one past the
   * latest stored version, else 0; for example, a latest version of 4 gives 5.
   */
  private val newVersion = publication.catalogVersion
    .orElse(db.metadata.latestVersion)
    .map(_ + 1)
    .getOrElse(0L)

  /**
   * Opens a metadata publication keyed by id with this delegate's layer set and its deduplicated
   * dependencies, each mapped at newVersion.
   */
  def init(): Unit =
    db.metadata.initPublication(
      publication.layerIds.getOrElse(Nil).toSet,
      publication.versionDependencies
        .map(deduplicateDependencies)
        .getOrElse(Nil)
        .map(_.as[Metadata.Dependency](dependencyMapper(newVersion))),
      Some(id)
    )

  def cancel(): Unit = {
    try {
      db.metadata.cancelPublication(id)
    } catch {
      // Failed to find pending publication with id
      case _: NoSuchElementException =>
    }
  }

  def submit(): Unit =
    db.metadata.submitPublication(id)

  /**
   * Each partition is mapped with newVersion and layerId before being added to the metadata
   * publication; a missing partitions list adds nothing.
   */
  def upload(layerId: String, partitions: Partitions): Unit = {
    db.metadata.updatePublication(
      id,
      partitions.partitions
        .getOrElse(Nil)
        .map(_.as[Metadata.Partition](partitionMapper((newVersion, layerId))))
    )
  }

  /**
    * Delete duplicated dependencies, it's only allowed to publish with same version for identical HRN
    */
  private def deduplicateDependencies(
      dependencies: Seq[VersionDependency]): Seq[VersionDependency] =
    // Example: [A@3, A@3, B@1] becomes [A@3, B@1], while [A@3, A@4] fails the require; a
    // dependency without hrn or version throws from Option.get. Output order follows groupBy, not
    // the input.
    dependencies
      .groupBy(_.hrn.get)
      .flatMap {
        case (hrn, deps) =>
          val versions = deps.map(_.version.get).distinct
          require(versions.size == 1,
                  s"Dependency $hrn has been specified several times with different versions: ${versions
                    .mkString(", ")}")
          deps.distinct
      }(breakOut)

  /**
   * Versioned publications exclude every other non-concurrent publication in the same catalog.
   */
  val allowsConcurrent: Boolean = false
}

/**
  * Volatile layers implementation for a [[PublishImplementation]].
  *
  * @param catalogId [[String]] Catalog id.
  * @param publication [[Publication]] Publication object.
  * @param id [[String]] Publication id.
  * @param mount [[Mount]] Database mount.
  */
class VolatilePublishImplementation(catalogId: String,
                                    publication: Publication,
                                    val id: String,
                                    mount: Mount[CatalogDatabase])
    extends PublishImplementation {

  private val db = mount(catalogId)

  def init(): Unit =
    // nothing needs to be done
    ()

  def cancel(): Unit =
    // nothing needs to be done
    ()

  def submit(): Unit =
    // nothing needs to be done
    ()

  /**
   * Volatile partitions are written at once, each call stamped with the current time, which is why
   * init, cancel and submit have nothing to do.
   */
  def upload(layerId: String, partitions: Partitions): Unit = {
    db.metadata.updateVolatilePartitions(
      partitions.partitions
        .getOrElse(Nil)
        .map(_.as[Metadata.Partition](
          volatilePartitionMapper((new Timestamp(System.currentTimeMillis), layerId)))))
  }

  /**
   * Shares the exclusion with versioned publications, so a volatile and a versioned publication
   * cancel each other.
   */
  val allowsConcurrent: Boolean = false
}

/**
  * Stream layers implementation for a [[PublishImplementation]].
  *
  * @param catalogId [[String]] Catalog id.
  * @param publication [[Publication]] Publication object.
  * @param id [[String]] Publication id.
  * @param mount [[Mount]] Database mount.
  */
class StreamPublishImplementation(catalogId: String,
                                  publication: Publication,
                                  val id: String,
                                  mount: Mount[CatalogDatabase])
    extends PublishImplementation {

  def init(): Unit =
    // nothing needs to be done
    ()

  def cancel(): Unit =
    // nothing needs to be done
    ()

  def submit(): Unit =
    // nothing needs to be done
    ()

  def upload(layerId: String, partitions: Partitions): Unit = {
    // Stream partitions are put into the layer's stream immediately on each upload; the empty
    // cancel does not retract them.
    mount(catalogId).stream.putPartitions(
      layerId,
      partitions.partitions
        .getOrElse(Nil)
        .map(_.as[Stream.Partition](streamPartitionMapper(layerId))))
  }

  /**
   * Stream is the only kind that allows concurrency, so stream publications never cancel, and are
   * never cancelled by, other publications.
   */
  val allowsConcurrent: Boolean = true
}
