/*
 * Builds catalog copy commands that initialize a local copy of a source catalog, initialize it and
 * then pull its data, or pull data into an existing local copy. Each command is a composite that
 * runs an ordered list of per-layer-type sub-commands, passing itself as the shared context so
 * they read settings gathered through the builder traits. Init commands ask every sub-command
 * whether an existing database may be reused or soft-reset, and undo database creation if any step
 * throws. A lazily created actor system with daemonic threads backs the default factory instance.
 */
package com.here.platform.data.local.dataservice.tools.copy

import com.here.hrn.HRN
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.tools.copy.impl._
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.ColorConversions._
import com.typesafe.config.ConfigFactory
import com.typesafe.scalalogging.LazyLogging
import org.apache.pekko.actor.ActorSystem

/**
  * Composite [[Command]] that defers the execution to the list of commands obtained from the subCommands method. At the
  * execution of this command the execution of all the subCommands will be triggered.
  */
private[tools] trait CompositeCommand extends Command {
  /**
   * Being a def, it may build a new sequence on each call; the subclasses here construct fresh
   * command objects every time it is invoked.
   */
  protected def subCommands: Seq[Command]

  override def execute(): Unit =
    // Sub-commands run one after another in sequence order, so an exception from one stops all
    // later ones.
    subCommands.foreach(_.execute())
}

import CommandBuilders._
import CommandOptions._
import CommandTraits._

private[tools] class LogConfiguration(
    context: ConsoleProvider
    with HrnProvider
    with Filters
    with IncludedLayers
) extends Command
    with LazyLogging {
  import context._

  /**
   * Excluded layers are printed in yellow, and only when the set is non-empty; included layers are
   * printed only when an Option value is present.
   */
  override def execute(): Unit = {
    console.info(s"Source catalog: $hrn".bold)
    includedLayers.foreach(layers => console.info(s"Included layers: ${layers.mkString(", ")}".bold))
    if (excludedLayers.nonEmpty) {
      console.info(s"Excluded layers: ${excludedLayers.mkString(", ")}".yellow.bold)
    }
    filters.foreach {
      case (layer, filter) => console.info(s"Using filter: $layer => $filter".bold)
    }
  }
}

private[tools] abstract class AbstractCopyInit[Self]
    extends CompositeCommand
    with ClientSettingsBuilder[Self]
    with ConsoleBuilder[Self]
    with CopySchemaBundlesBuilder[Self]
    with CheckIfExistOrCreateDatabaseAccess
    with FiltersBuilder[Self]
    with ForceOverwriteBuilder[Self]
    with HrnProvider
    with IdFromHrnBuilder[Self]
    with IndexQueryOptionsBuilder[Self]
    with LocalArtifactsDirectory
    with LocalDirectoryBuilder[Self]
    with MinimumVersionBuilder[Self]
    with SchemaBundlesDownloader
    with IncludedLayersBuilder[Self]
    with SourceCatalogApis {
  /**
   * Logging comes first and copy state and configuration setup come before the per-layer-type init
   * steps, so the sequence order here is the execution order.
   */
  override protected def subCommands: Seq[Command] = Seq(
    new LogConfiguration(this),
    new CopyStateInit(this),
    new ConfigurationInit(this),
    new VersionedInit(this),
    new VolatileInit(this),
    new StreamInit(this),
    new IndexInit(this),
    new ObjectstoreInit(this)
  )

  // Implementing CheckExistingDatabase trait

  override def canUseExistingDatabase(db: CatalogDatabase): CanUse =
    // Going through an iterator keeps the mapping lazy, so checking stops at the first No. For
    // example, if VersionedInit answers No, then VolatileInit and the later steps are never asked.
    // Commands without the check count as Yes.
    subCommands.iterator
      .map {
        case check: CheckExistingDatabase => check.canUseExistingDatabase(db)
        case _ => CanUse.Yes
      }
      .collectFirst {
        case no: CanUse.No => no
      }
      .getOrElse(CanUse.Yes)

  /**
   * forall stops at the first false, and commands that do not implement the check never block a
   * soft reset.
   */
  override def canSoftResetExistingDatabase(db: CatalogDatabase): Boolean =
    subCommands.forall {
      case check: CheckExistingDatabase => check.canSoftResetExistingDatabase(db)
      case _ => true
    }

  /**
    * We override the execute method because we need to roll back the database in case of exceptions
    */
  override def execute(): Unit =
    // Only Exception subclasses trigger undoCreateDatabase; the original exception is rethrown so
    // the caller still sees the failure.
    try {
      super.execute()
      // Cleanup runs only after every sub-command has succeeded.
      cleanupDatabase()
    } catch {
      case ex: Exception =>
        undoCreateDatabase()
        throw ex
    }
}

private[tools] abstract class AbstractCopyInitAndPull[Self]
    extends AbstractCopyInit[Self]
    with ConsoleBuilder[Self]
    with DownloadOptionsBuilder[Self]
    with ExpandedFilters
    with MetadataPublicationUtils
    with StreamMessageOptionsBuilder[Self]
    with ToVersionBuilder[Self] {
  /**
   * These are appended after all init steps, so pulling runs against the freshly initialized
   * database inside the same rollback guard.
   */
  private def pullSubCommands: Seq[Command] = Seq(
    new VersionedPull(this),
    new VolatilePull(this),
    new StreamPull(this),
    new IndexPull(this),
    new ObjectstorePull(this)
  )

  override protected def subCommands: Seq[Command] =
    super.subCommands ++ pullSubCommands
}

private[tools] abstract class AbstractCopyPull[Self]
    extends CompositeCommand
    with CatalogIdProvider
    with ClientSettingsBuilder[Self]
    with ConfigurationOnlyBuilder[Self]
    with ConsoleBuilder[Self]
    with CopySchemaBundlesBuilder[Self]
    with DownloadOptionsBuilder[Self]
    with ExistingDatabaseAccess
    with ExistingState
    with ExpandedFilters
    with LocalArtifactsDirectory
    with LocalDirectoryBuilder[Self]
    with MetadataPublicationUtils
    with SchemaBundlesDownloader
    with SourceCatalogApis
    with StreamMessageOptionsBuilder[Self]
    with ToVersionBuilder[Self] {

  /**
   * With configurationOnly set, only logging and ConfigurationPull run, and no layer data is
   * pulled.
   */
  override protected def subCommands: Seq[Command] = {
    Seq(
      new LogConfiguration(this),
      new ConfigurationPull(this)
    ) ++ (if (!configurationOnly) Seq(
            new VersionedPull(this),
            new VolatilePull(this),
            new StreamPull(this),
            new IndexPull(this),
            new ObjectstorePull(this)
          )
          else Nil)
  }
}

class CopyInit(val hrn: HRN)(implicit val actorSystem: ActorSystem)
    extends AbstractCopyInit[CopyInit] {}

class CopyInitAndPull(val hrn: HRN)(implicit val actorSystem: ActorSystem)
    extends AbstractCopyInitAndPull[CopyInitAndPull] {}

class CopyPull(val id: String)(implicit val actorSystem: ActorSystem)
    extends AbstractCopyPull[CopyPull] {
  /**
   * Derives the catalog id from a local HRN through CopyPull.extractId.
   */
  def this(hrn: HRN)(implicit actorSystem: ActorSystem) = this(CopyPull.extractId(hrn))
}

object CopyPull {
  private[tools] def extractId(hrn: HRN) = {
    // Throws IllegalArgumentException unless the partition is exactly "local"; on success the
    // HRN's resource part becomes the id.
    require(hrn.partition == "local", s"$hrn is not a local catalog")
    hrn.resource
  }
}

object CopyUtils {
  /**
   * These keys are layered over ConfigFactory.load() through withFallback, so they override the
   * loaded configuration.
   */
  private lazy val pekkoConfig = ConfigFactory.parseString("""
        # force pekko to generate only daemonic to remove the requirement to terminate the actor system
        pekko.daemonic = on
        # Disable running pekko shutdown hooks, to prevent NoClassDefFound errors from happening
        # on shutdown. Sometimes Pekko classes are unloaded before the hook is executed.
        pekko.coordinated-shutdown.run-by-jvm-shutdown-hook=off
        # use http-connector to allow access to stream layers through a proxy
        here.platform.data-client.stream.connector.producer=http-connector
        here.platform.data-client.stream.connector.consumer=http-connector
      """)

  /**
   * Lazy and implicit, so the actor system starts only on first use and is picked up by any code
   * that imports it.
   */
  implicit lazy val defaultActorSystem: ActorSystem =
    ActorSystem("copy", pekkoConfig.withFallback(ConfigFactory.load()))

  /**
   * The shared factory uses defaultActorSystem, which is resolved implicitly.
   */
  lazy val instance = new CopyUtils()
}

/**
  * Utility class that creates catalog copy commands, all sharing the given [[ActorSystem]].
  * @param actorSystem The ActorSystem to use
  */
class CopyUtils(implicit actorSystem: ActorSystem) {

  def initAndPull(hrn: HRN): CopyInitAndPull =
    new CopyInitAndPull(hrn)

  def init(hrn: HRN): CopyInit =
    new CopyInit(hrn)

  def pull(id: String): CopyPull =
    new CopyPull(id)

  /**
   * Rejects a non-local HRN through the CopyPull auxiliary constructor.
   */
  def pull(localHrn: HRN): CopyPull =
    new CopyPull(localHrn)

}
