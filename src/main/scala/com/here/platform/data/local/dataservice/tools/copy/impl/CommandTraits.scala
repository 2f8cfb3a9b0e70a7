/*
 * Mixin traits that the local catalog copy commands combine: console and progress output, source
 * catalog clients resolved from an HRN and optional settings, and a local catalog database file
 * kept under a directory. The database traits decide lazily, on first access, whether to create,
 * open, refuse, soft-reset or delete the file, and record flags that later undo and
 * garbage-collection steps read. Publication streams each layer's changed partitions and fetches
 * in parallel only the blobs the destination lacks. It groups them by count and byte size with
 * GroupedWeighted, then, for each batch, stores the blobs and updates metadata through an adapter.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import java.io.{File, FileNotFoundException}
import java.nio.file.{FileAlreadyExistsException, Paths}

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.stream._
import org.apache.pekko.stream.scaladsl.{Sink, Source}
import org.apache.pekko.stream.stage._
import com.here.hrn.HRN
import com.here.platform.data.client.ArtifactServiceBundleDownloader
import com.here.platform.data.client.engine.scaladsl.{DataEngine, DataEngineApi, ReadEngine}
import com.here.platform.data.client.model.{CatalogConfiguration, Layer}
import com.here.platform.data.client.scaladsl._
import com.here.platform.data.client.settings.Settings
import com.here.platform.data.local.common.db.engine.{FileEngineConfig, ProfileConfig}
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.db.model.Metadata
import com.here.platform.data.local.dataservice.tools.Constants
import com.here.platform.data.local.dataservice.tools.Implicits._
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions._
import com.here.platform.data.local.dataservice.tools.copy.Filter
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.ColorConversions
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.{
  OutputConsole,
  ProgressBarFactory
}
import org.apache.commons.io.{FileUtils, FilenameUtils}

import scala.collection.{concurrent, immutable}
import scala.concurrent.{ExecutionContext, Future}

private[tools] object CommandTraits {

  import ColorConversions._

  /**
    * Common command features
    */

  trait ConsoleProvider {
    def console: OutputConsole

    def progressBarFactory: ProgressBarFactory

    /**
     * Passes f a step callback and discards f's result. After f returns normally, the maximum is
     * set to the steps actually taken, so the bar ends full even if the estimate was wrong or
     * absent; the bar is closed even when f throws.
     */
    def withProgressBar[T](name: String, max: Option[Long])(f: (() => Unit) => T): Unit = {
      val pb = progressBarFactory.newProgressBar(name, max)
      try {
        f { () =>
          pb.step()
        }
        pb.maxHint(pb.getCurrent)
      } finally {
        pb.close()
      }
    }
  }

  sealed abstract class CanUse

  object CanUse {
    final case object Yes extends CanUse
    final case class No(why: String) extends CanUse

    /**
     * Example: CanUse(false, "x") gives No("x"), and CanUse(true, "x") gives Yes and drops the
     * reason.
     */
    def apply(canUse: Boolean, why: String): CanUse =
      if (canUse) Yes
      else No(why)
  }

  /**
   * canUseExistingDatabase reports whether an existing file matches what the command needs.
   * canSoftResetExistingDatabase reports whether a mismatching file can be reused by a soft reset
   * rather than deleted.
   */
  trait CheckExistingDatabase {
    def canUseExistingDatabase(db: CatalogDatabase): CanUse
    def canSoftResetExistingDatabase(db: CatalogDatabase): Boolean
  }

  /**
    * Common features of source catalog commands.
    */
  trait HrnProvider {
    def hrn: HRN
  }

  trait ClientSettings {
    def settings: Option[Settings]
  }

  trait SourceCatalogApis {
    // All clients below are lazy, so nothing is built or fetched until first use; the mixing class
    // must supply actorSystem.
    self: ClientSettings with HrnProvider =>

    implicit val actorSystem: ActorSystem

    implicit lazy val executionContext: ExecutionContext = actorSystem.dispatcher

    implicit lazy val materializer: Materializer = Materializer(actorSystem)

    /**
     * Explicit settings win; otherwise the data client's defaults are used, which forces
     * dataClient to be built.
     */
    protected lazy val theSettings: Settings = settings.getOrElse {
      dataClient.defaultSettings
    }

    lazy val dataClient: DataClientApi = DataClient()

    lazy val dataEngine: DataEngineApi = DataEngine()

    lazy val queryApi: QueryApi = dataClient.queryApi(hrn, theSettings)

    lazy val readEngine: ReadEngine = dataEngine.readEngine(hrn, theSettings)

    lazy val adminApi: AdminApi = dataClient.adminApi(theSettings)

    /**
     * Blocks on the first access to fetch the configuration; later accesses reuse the result.
     */
    lazy val catalogConfiguration: CatalogConfiguration = queryApi.getConfiguration().awaitResult()
  }

  trait ExpandedFilters {
    self: Filters with SourceCatalogApis with ConsoleProvider =>

    /**
     * Expanding the filters reads catalogConfiguration, so its first use triggers the blocking
     * configuration fetch.
     */
    lazy val expandedFilters: Map[String, Filter] =
      Filter.expand(filters, catalogConfiguration.layers)(console)
  }

  /**
    * Features of commands that use a local catalog database.
    */
  trait CatalogIdProvider {
    def id: String
  }

  trait LocalDirectory {
    def localDirectory: String
  }

  trait LocalArtifactsDirectory {
    self: LocalDirectory =>
    /**
     * Example: localDirectory "/tmp/x" gives "/tmp/x/artifacts".
     */
    protected lazy val localArtifactsDirectory = s"$localDirectory/artifacts"
  }

  trait DatabaseAccess {
    self: CatalogIdProvider with LocalDirectory =>

    /**
     * On first access, creates localDirectory if missing and builds "<dir>/<id>.<ext>" with
     * forward slashes, taking ext from the first element of the engine's extension pair.
     */
    lazy val path: String = {
      FileUtils.forceMkdir(new File(localDirectory))
      FilenameUtils.separatorsToUnix(
        s"$localDirectory/$id.${ProfileConfig.fileExtensions(Constants.engine)._1}")
    }

    protected def exists() = new File(path).exists()

    /**
     * deleteOnFailure is set when this object found the file absent before opening it, or
     * soft-reset it; gcRequired is set only by a soft reset.
     */
    private var deleteOnFailure = false
    private var gcRequired = false

    /**
     * Deletes the file only if a flag shows this object created or soft-reset it, so a
     * pre-existing, accepted database survives a failed command.
     */
    protected final def undoCreateDatabase(): Unit =
      if (deleteOnFailure) {
        new File(path).delete()
      }

    /**
     * Opens a new CatalogDatabase for the collection, because getOrCreateCatalogDatabase builds
     * one on every call.
     */
    protected final def cleanupDatabase(): Unit =
      if (gcRequired) {
        getOrCreateCatalogDatabase.maintenance.garbageCollect()
      }

    protected final def getOrCreateCatalogDatabase: CatalogDatabase = {
      // Existence is checked before the database is constructed, so the flag records that the file
      // was absent before this call.
      if (!exists()) {
        deleteOnFailure = true
      }
      CatalogDatabase(ProfileConfig(Constants.engine, FileEngineConfig(path)))
    }

    protected def softReset(): Unit = {
      // Precondition: the file must already exist.
      assert(exists())
      getOrCreateCatalogDatabase.maintenance.softReset()
      deleteOnFailure = true
      gcRequired = true
    }

    lazy val catalogDatabase: CatalogDatabase = getOrCreateCatalogDatabase
  }

  trait ExistingDatabaseAccess extends DatabaseAccess {
    self: CatalogIdProvider with LocalDirectory =>

    /**
     * Refuses to create a database: a missing file raises FileNotFoundException instead.
     */
    override lazy val catalogDatabase: CatalogDatabase = {
      if (!exists()) {
        throw new FileNotFoundException(s"File $path does not exist.")
      }
      getOrCreateCatalogDatabase
    }
  }

  case class DatabaseFileAlreadyExistsException(path: String, reason: String)
      extends FileAlreadyExistsException(
        s"File $path exists with a different configuration: $reason. " +
          s"Use `force` to overwrite it.")

  trait CheckIfExistOrCreateDatabaseAccess extends DatabaseAccess with CheckExistingDatabase {
    self: ForceOverwrite with CatalogIdProvider with ConsoleProvider with LocalDirectory =>

    /**
     * Missing file: created below. Usable file: opened as is. Unusable file without force:
     * DatabaseFileAlreadyExistsException. Unusable file with force: soft-reset if allowed,
     * otherwise deleted, and a failed delete raises RuntimeException.
     */
    override lazy val catalogDatabase: CatalogDatabase = {
      if (exists()) {
        val existingDb = getOrCreateCatalogDatabase

        canUseExistingDatabase(existingDb) match {
          case CanUse.No(why) =>
            if (!force) {
              throw DatabaseFileAlreadyExistsException(path, why)
            } else {
              console.warn(s"File $path exists with a different configuration: $why. " +
                s"Forcing overwrite.")
              // Reuse the existing file via a soft reset if possible, otherwise delete it.
              if (canSoftResetExistingDatabase(existingDb)) {
                softReset()
              } else if (!new File(path).delete()) {
                throw new RuntimeException(s"Cannot delete file $path.")
              }
            }
          case CanUse.Yes =>
          // No problem.
        }
      }

      // Every path that does not throw ends here; after a delete this creates a fresh file and
      // sets deleteOnFailure.
      getOrCreateCatalogDatabase
    }
  }

  trait SchemaBundlesDownloader {
    _: ConsoleProvider
      with SourceCatalogApis
      with LocalArtifactsDirectory
      with HrnProvider =>

    protected def resolveArtifact(schemaHrn: HRN): (HRN, String) =
      ArtifactServiceBundleDownloader.resolveArtifact(schemaHrn, dataClient, theSettings)

    protected def downloadArtifact(artifactHrn: HRN, fileName: String)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Array[Byte] =
      ArtifactServiceBundleDownloader.downloadArtifact(artifactHrn, fileName, dataClient, theSettings)

    /**
     * The resource must have exactly three colon-separated parts. Example:
     * "com.example:schema:1.0" maps to artifacts/com/example/schema/1.0/<fileName>, creating the
     * directories. Any other shape throws IllegalArgumentException.
     */
    private def localArtifactFile(artifactHrn: HRN, fileName: String) =
      artifactHrn.resource.split(":").toList match {
        case group :: artifact :: version :: Nil =>
          val directory = Paths
            .get(localArtifactsDirectory)
            .resolve(group.replace('.', File.separatorChar))
            .resolve(artifact)
            .resolve(version)
          FileUtils.forceMkdir(directory.toFile)
          directory.resolve(fileName).toFile
        case _ =>
          throw new IllegalArgumentException(s"Invalid schema HRN: $artifactHrn")
      }

    final def downloadSchemaBundles(): Unit = {
      // Fetches the configuration again rather than reading catalogConfiguration. Layers without a
      // schema contribute nothing, and a file already on disk is not downloaded again.
      val configuration = queryApi.getConfiguration().awaitResult()
      val schemas = configuration.layers.flatMap(_.schema).map(_.hrn)
      withProgressBar("Copying schema bundles", Some(schemas.size.toLong)) { step =>
        for (hrn <- schemas) {
          val (artifactHrn, fileName) = resolveArtifact(hrn)
          val file = localArtifactFile(artifactHrn, fileName)
          if (!file.exists()) {
            FileUtils.writeByteArrayToFile(file, downloadArtifact(artifactHrn, fileName))
          }
          step()
        }
      }
    }
  }

  /**
   * SomeChanges carries the partition stream and an optional estimated count used as the progress
   * bar maximum.
   */
  sealed trait Changes
  case object NoChanges extends Changes
  case class SomeChanges(source: Source[Partition, NotUsed], estimatedSize: Option[Long])
      extends Changes

  trait MetadataPublicationUtils {
    self: DownloadOptions with SourceCatalogApis with ConsoleProvider =>

    trait MetadataPublicationAdapter {
      def blobExists(layer: String, handle: String): Boolean

      def putBlobs(blobs: Seq[(String, String, Array[Byte])]): Unit

      def updatePublication(partitions: Seq[Metadata.Partition]): Unit

      /**
       * An empty dataHandle becomes None; the last field is always None.
       */
      def convertPartition(partition: ReferencePartition): Metadata.Partition =
        Metadata.Partition(
          partition.layer,
          partition.partition,
          partition.version,
          if (partition.dataHandle.isEmpty) None else Some(partition.dataHandle),
          partition.checksum,
          partition.crc,
          partition.dataSize,
          partition.compressedDataSize,
          None
        )

      /**
       * Default rethrows inside recover, which fails the stream and the wait on it. An override
       * that returns lets the partition be published without a blob.
       */
      def onGetBlobError(partition: ReferencePartition, throwable: Throwable): Unit =
        throw throwable

    }

    /**
      * Publish changes for layers (upload blobs and update publication via the provided adapter).
      */
    def publishChanges(
        layers: Seq[Layer],
        skippedLayers: Set[String],
        adapter: MetadataPublicationAdapter,
        layerChanges: String => Changes
    ): Unit = {
      // Example: layer "a" with maxLength 4 gives "a:  ".
      def layerLabel(layer: String, maxLength: Int) = s"$layer:".padTo(maxLength, ' ')

      // Longest id plus one for the colon; an empty layers sequence makes max throw.
      val maxLength = layers.map(_.id.length).max + 1
      layers.foreach { layer =>
        if (skippedLayers.contains(layer.id)) {
          console.info(s"${layerLabel(layer.id, maxLength)} skipped".yellow.bold)
        } else {
          layerChanges(layer.id) match {
            case NoChanges =>
              console.info(s"${layerLabel(layer.id, maxLength)} no changes")
            case SomeChanges(partitions, estimatedSize) =>
              withProgressBar(layerLabel(layer.id, maxLength).bold, estimatedSize) { step =>
                // Cache of the data handles seen so far, so that if there are multiple partitions
                // referencing the same handle, its blob is not downloaded and pushed again.
                val dataHandlesCache = concurrent.TrieMap.empty[String, Unit]
                // Up to parallelDownloads partitions are processed at once, and output order is
                // not preserved.
                partitions.async
                  .mapAsyncUnordered(parallelDownloads) { partition =>
                    // The cast assumes the source emits ReferencePartition; anything else throws
                    // ClassCastException.
                    val p = partition.asInstanceOf[ReferencePartition]
                    // Deleted partitions pass through with no blob, so the publication update
                    // still includes them.
                    if (p.isDeleted) {
                      step()
                      Future.successful(p -> None)
                    } else {
                      // Example: two 500-byte partitions sharing handle h. The first put returns
                      // None, so the destination is checked; the second finds h cached and is
                      // skipped. Partitions over 1024 bytes short-circuit before the cache and are
                      // always checked.
                      Future {
                        // We put the blob if:
                        //  - it's bigger than 1024 bytes
                        //  - or if it's the first time we see this handle
                        (p.dataSize.exists(_ > 1024) ||
                          dataHandlesCache.put(p.dataHandle, ()).isEmpty) &&
                        // - and blob does not exist in the destination catalog.
                        !adapter.blobExists(layer.id, p.dataHandle)
                      }.flatMap {
                          case true =>
                            // Bytes are read without decompression, so the blob is stored exactly
                            // as held in the source.
                            readEngine
                              .getDataAsBytes(p, applyDecompression = false)
                              .map { b =>
                                step()
                                p -> Some(b)
                              }
                              .recover {
                                case ex: Throwable =>
                                  adapter.onGetBlobError(p, ex)
                                  step()
                                  p -> None
                              }
                          case false =>
                            step()
                            Future.successful(p -> None)
                        }
                    }
                  }
                  .via(
                    // Group output partitions into batches limited by count and total blob size.
                     GroupedWeighted[(ReferencePartition, Option[Array[Byte]])](
                        publishBatchSize,
                        publishBatchSizeBytes,
                        _._2.map(_.length.toLong).getOrElse(0L))
                   )
                  .mapAsyncUnordered(2) { partitionsAndData =>
                    Future {
                      // Only partitions with fetched bytes yield blobs, but every partition in the
                      // batch is published, including deleted, skipped and failed ones.
                      val blobs = partitionsAndData.collect {
                        case ((p: ReferencePartition, Some(blob))) =>
                          (p.layer, p.dataHandle, blob)
                      }
                      adapter.putBlobs(blobs)
                      val partitions = partitionsAndData.map {
                        case (p: ReferencePartition, _) =>
                          adapter.convertPartition(p)
                      }
                      adapter.updatePublication(partitions)
                      Done
                    }
                  }
                  .runWith(Sink.ignore)
                  .awaitResult(scala.concurrent.duration.Duration.Inf)
              }
          }
        }
      }
    }
  }

  /**
   * Emits a group once it holds n elements or its weight reaches maxWeight, and emits any partial
   * group when upstream finishes. Example: n=3, maxWeight=10, weights 4, 7, 1: weightLeft goes 6
   * then -1, so [4, 7] is emitted and [1] follows at finish. An element heavier than maxWeight
   * alone forms its own group.
   */
  final private[tools] case class GroupedWeighted[T](n: Int, maxWeight: Long, costFn: T => Long)
      extends GraphStage[FlowShape[T, immutable.Seq[T]]] {
    require(n > 0, "n must be greater than 0")
    require(maxWeight > 0, "maxWeight must be greater than 0")

    val in: Inlet[T] = Inlet("GroupedWeighted.in")
    val out: Outlet[immutable.Seq[T]] = Outlet("GroupedWeighted.out")

    override val shape: FlowShape[T, immutable.Seq[T]] = FlowShape(in, out)

    override def createLogic(inheritedAttributes: Attributes): GraphStageLogic =
      new GraphStageLogic(shape) with InHandler with OutHandler {
        private val buf = {
          val b = Vector.newBuilder[T]
          b.sizeHint(n)
          b
        }

        private var left = n
        private var weightLeft = maxWeight

        // After a group is pushed, input is pulled only when downstream pulls again, which keeps
        // the stage backpressured.
        override def onPush(): Unit = {
          val el = grab(in)
          buf += el
          left -= 1
          weightLeft -= costFn(el)
          if (left == 0 || weightLeft <= 0) {
            doPush()
          } else {
            pull(in)
          }
        }

        override def onPull(): Unit = {
          pull(in)
        }

        override def onUpstreamFinish(): Unit = {
          // Buffered elements exist only after a pull issued while downstream demand was still
          // pending, so this push is allowed. An empty buffer emits nothing.
          if (left < n) {
            doPush()
          }
          completeStage()
        }

        // Resets both counters so the next group starts from n and maxWeight.
        private def doPush(): Unit = {
          val elements = buf.result()
          buf.clear()
          left = n
          weightLeft = maxWeight
          push(out, elements)
        }

        setHandlers(in, out, this)
      }
  }

}
