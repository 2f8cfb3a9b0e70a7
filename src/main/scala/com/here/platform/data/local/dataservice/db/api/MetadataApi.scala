/*
 * Keeps a versioned and volatile metadata catalog in a Slick database and exposes it as blocking
 * calls: each public method builds DBIO actions and runs them with db.run, returning plain values.
 * Reads resolve a partition's state at a version by taking its highest-version row in a version
 * range. A publication is staged in the NewVersion, NewPartition and NewDependency tables:
 * initPublication clears them and stages one version under a token, updatePublication adds
 * partitions, and submitPublication copies everything into the permanent tables or
 * cancelPublication discards it, both only for a matching token. Volatile partitions and their
 * blobs are upserted, deleted or expired by layer TTL.
 */
package com.here.platform.data.local.dataservice.db.api

import java.sql.Timestamp
import java.util.UUID

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.model.Config.{LayerType => LT}
import com.here.platform.data.local.dataservice.db.model.Metadata.{VersionInfo, _}
import com.here.platform.data.local.dataservice.db.module.{
  BlobModule,
  ConfigModule,
  MetadataModule
}
import com.here.platform.data.local.dataservice.db.utils.PartQueryExtensions.Part
import com.here.platform.data.local.dataservice.db.utils.{
  PartQueryExtensions,
  PartitionQueryExtensions
}

import scala.concurrent.ExecutionContext

/**
 * Every table, the profile, the runner and the execution context come from the single db value
 * passed in.
 */
class MetadataApi(
  val db: MetadataModule with BlobModule with ConfigModule with Profile with ProfileRunner
) {
  import db.profile.api._
  import db.{hrnMapper, layerTypeMapper, stringSeqMapper}
  /**
   * Both extension classes are typed to db.type so that the query enrichments imported next apply
   * to this db's tables.
   */
  private val partitionQueryExtension = new PartitionQueryExtensions[db.type](db)
  private val partQueryExtension = new PartQueryExtensions[db.type](db)
  import partitionQueryExtension.RichPartitionQuery
  import partQueryExtension.RichPartQuery

  /**
   * Used by the map and flatMap calls that chain the DBIO actions below.
   */
  implicit private val context: ExecutionContext = db.executionContext

  /**
   * Evaluated afresh at each use, so each call gives the current time.
   */
  private def now: Timestamp =
    new Timestamp(System.currentTimeMillis())

  /**
   * Option turns a missing user.name property into None.
   */
  private def user: Option[String] =
    Option(System.getProperty("user.name"))

  /**
   * None resolves to the highest catalog version, and an empty catalog fails the action; Some(v)
   * yields v only if that version row exists, so Some(7) with no version 7 fails with
   * IllegalArgumentException when the action runs.
   */
  private def versionOrMax(version: Option[Long]) =
    version match {
      case None =>
        db.VersionTable.map(_.version).max.result.map {
          case Some(v) => v
          case None => throw new IllegalArgumentException("Catalog has no version")
        }
      case Some(v) =>
        db.VersionTable.filter(_.version === v).exists.result.map {
          case true => v
          case false => throw new IllegalArgumentException(s"Version $v does not exist")
        }
    }

  /*
   * helpers for version checks
   */

  def minimumVersion: Option[Long] =
    // None when the version table is empty; latestVersion behaves the same way.
    db.run(db.VersionTable.map(_.version).min.result)

  def latestVersion: Option[Long] =
    db.run(db.VersionTable.map(_.version).max.result)

  /**
   * Makes an existing version the first one: each partition's state at that version is kept under
   * it, and the versions below it are deleted with their metadata.
   */
  def setMinimumVersion(version: Long): Unit = {
    // Binding makes the minimum a query parameter shared by the filters below.
    val minimum = version.bind
    val older = db.PartitionTable.filter(_.version < minimum)
    // Deletes the single row whose layer, partition and version all match.
    def delete(row: (String, String, Long)) =
      db.PartitionTable
        .filter(p => p.layer === row._1.bind && p.partition === row._2.bind && p.version === row._3.bind)
        .delete
    db.run((for {
      _ <- checkVersionExists(version)
      rows <- db.PartitionTable.filter(_.version <= minimum).map(p => (p.layer, p.partition, p.version)).result
      // Of each partition's rows up to the new minimum, only the latest stays.
      superseded = rows.groupBy(row => (row._1, row._2)).values.flatMap(_.sortBy(_._3).init)
      // Example: a partition with rows at versions 2, 4 and 6 and a new minimum of 5 loses row 2,
      // keeps row 4, and row 6 is not read.
      _ <- DBIO.seq(superseded.map(delete).toSeq: _*)
      // Every row still below the minimum is moved up to it, so the kept row 4 from the example
      // becomes version 5; deleting first keeps this from producing two rows for one partition at
      // the same version.
      _ <- older.map(_.version).update(version)
      // Only data below the minimum goes; the minimum version itself and its dependencies and
      // counts stay, and the transaction makes the whole change all or nothing.
      _ <- db.DependencyTable.filter(_.baseVersion < minimum).delete
      _ <- db.PartitionCountTable.filter(_.version < minimum).delete
      _ <- db.VersionTable.filter(_.version < minimum).delete
    } yield ()).transactionally)
  }

  /**
   * Fails the enclosing action with IllegalArgumentException when the version row is absent.
   */
  private def checkVersionExists(version: Long): DBIOAction[Unit, NoStream, Effect.Read] =
    db.VersionTable.filter(_.version === version).exists.result.map {
      case true => ()
      case false => throw new IllegalArgumentException(s"Version $version does not exist")
    }

  /**
   * A start of -1 is accepted without a version row to check against.
   */
  private def checkEmptyVersionOrVersionExists(version: Long): DBIOAction[Unit, NoStream, Effect.Read] =
    if (version != -1L) checkVersionExists(version) else DBIO.successful(())

  /**
   * Returns versions in the range (startExclusive, endInclusive], ascending; with both bounds set,
   * end must exceed start, so start 3 and end 3 fail the require before any query runs.
   */
  def listVersions(startExclusive: Option[Long], endInclusive: Option[Long]): Seq[VersionInfo] = {
    require(
      endInclusive.forall(v => startExclusive.forall(_ < v)),
      "End version must be greater than start version."
    )
    // Each bound adds a filter only when it is given, so with neither bound every version is
    // listed.
    val versionsQuery = {
      val all = db.VersionTable
      val greaterThan = startExclusive.map(v => all.filter(_.version > v)).getOrElse(all)
      endInclusive.map(v => greaterThan.filter(_.version <= v)).getOrElse(greaterThan)
    }

    val action = for {
      // Only the end bound must name an existing version; the start bound is not checked.
      _ <- endInclusive.map(checkVersionExists).getOrElse(DBIO.successful(()))
      versions <- versionsQuery.sortBy(_.version).result
      // The descending sort on direct puts direct dependencies before indirect ones, each group
      // ordered by hrn.
      dependencies <- versionsQuery
        .join(db.DependencyTable)
        .on(_.version === _.baseVersion)
        .map(_._2)
        .sortBy(d => (d.direct.desc, d.hrn))
        .result
      partitionCounts <- versionsQuery
        .join(db.PartitionCountTable)
        .on(_.version === _.version)
        .map(_._2)
        .result
    } yield (versions, dependencies, partitionCounts)

    val (versions, dependencies, partitionCounts) =
      // The pinned session runs all the reads of the action on one connection.
      db.run(action.withPinnedSession)

    val depsMap = dependencies.groupBy(_.baseVersion)
    // Gives version -> (layer -> partition count), built from (version, layer, count) rows.
    val countsMap = partitionCounts
      .groupBy(_._1)
      .mapValues(_.map { case (_, layer, count) => layer -> count }.toMap)
    // A version without dependencies or counts gets an empty map or sequence instead of being
    // dropped.
    versions.map(v =>
      VersionInfo(
        v,
        countsMap.getOrElse(v.version, Map.empty),
        depsMap.getOrElse(v.version, Seq.empty)
    ))
  }

  /**
   * The layer is checked as versioned before its partition ids are split into up to
   * numRequestedParts parts.
   */
  def getParts(layer: String, numRequestedParts: Int): Seq[Part] =
    db.run(
      (for {
        _ <- db.withLayerType(layer, LT.Versioned)
        parts <- db.PartitionTable
          .filter(_.layer === layer)
          .getParts(numRequestedParts)(_.partition)
      } yield parts).withPinnedSession
    )

  def getChanges(
    layer: String,
    startVersion: Option[Long],
    endVersion: Option[Long],
    sinceTime: Option[Timestamp],
    partitions: Option[Seq[String]],
    part: Option[Part]
  ): Seq[Partition] = {

    // The require calls run inside the action after the layer type is read, so a bad parameter
    // combination fails with IllegalArgumentException when db.run executes it: versioned layers
    // need both versions, no sinceTime, and not both partitions and part; volatile layers need
    // only sinceTime.
    db.run((for {
      layerType <- db.withLayerType(layer, LT.Versioned, LT.Volatile)
      partitions <- layerType match {
        case LT.Versioned =>
          require(startVersion.isDefined, "Required parameter 'startVersion' is missing")
          require(endVersion.isDefined, "Required parameter 'endVersion' is missing")
          require(sinceTime.isEmpty, s"'sinceTime' not supported for versioned layer [$layer]")
          require(
            partitions.isEmpty || part.isEmpty,
            "'part' is not supported in byId queries"
          )
          getVersionedChanges(layer, startVersion.get, endVersion.get, partitions, part)
        case LT.Volatile =>
          require(
            startVersion.isEmpty,
            s"'startVersion' not supported for volatile layer [$layer]"
          )
          require(
            endVersion.isEmpty,
            s"'endVersion' not supported for volatile layer [$layer]"
          )
          require(sinceTime.isDefined, "Required parameter 'sinceTime' is missing")
          require(part.isEmpty, s"'part' is not supported for volatile layer [$layer]")
          getVolatileChanges(layer, sinceTime.get, partitions)
      }
    } yield partitions).withPinnedSession)
  }

  private def getVersionedChanges(
    layer: String,
    start: Long,
    end: Long,
    partitions: Option[Seq[String]],
    part: Option[Part]
  ): DBIO[Seq[Partition]] = {
    // Checked when the action is built, before either version is looked up.
    require(end > start, "End version must be greater than start version.")

    for {
      // With start -1 no start row is needed, and the strict greater-than in changesQuery then
      // admits every version up to end.
      _ <- checkEmptyVersionOrVersionExists(start)
      _ <- checkVersionExists(end)
      changes <- changesQuery(layer, start, end, partitions, part).result
    } yield changes
  }

  private def getVolatileChanges(
    layer: String,
    sinceTime: Timestamp,
    partitions: Option[Seq[String]]
  ): DBIO[Seq[Partition]] =
    // Volatile changes are rows stamped at or after sinceTime, optionally narrowed to the listed
    // partition ids.
    db.VolatilePartitionTable
      .filter(p => p.layer === layer && p.timestamp >= sinceTime)
      .filterByIdMaybe(partitions)
      .result

  def getPartitions(
    layer: String,
    version: Option[Long] = None,
    partitions: Option[Seq[String]] = None,
    part: Option[Part] = None,
    limit: Option[Int] = None
  ): Seq[Partition] = {

    db.run((for {
      layerType <- db.withLayerType(layer, LT.Versioned, LT.Volatile)
      partitions <- layerType match {
        case LT.Versioned =>
          require(version.nonEmpty, "Required parameter 'version' is missing")
          require(
            partitions.isEmpty || part.isEmpty,
            "'part' is not supported in byId queries"
          )
          getVersionedPartitions(layer, version.get, partitions, part, limit)
        case LT.Volatile =>
          require(version.isEmpty, s"'version' not supported for volatile layer [$layer]")
          require(part.isEmpty, s"'part' not supported for volatile layer [$layer]")
          getVolatilePartitions(layer, partitions, limit)
      }
    } yield partitions).withPinnedSession)
  }

  private def getVersionedPartitions(
    layer: String,
    version: Long,
    partitions: Option[Seq[String]],
    part: Option[Part],
    limit: Option[Int]
  ): DBIO[Seq[Partition]] =
    for {
      _ <- checkVersionExists(version)
      // A start of -1 makes changesQuery return each partition's newest row at or before version;
      // rows whose newest entry has no handle are then left out, and any limit applies after that.
      partitions <- changesQuery(layer, -1, version, partitions, part)
        .filter(_.handle.isDefined)
        .limitMaybe(limit)
        .result
    } yield partitions

  private def getVolatilePartitions(
    layer: String,
    partitions: Option[Seq[String]],
    limit: Option[Int]
  ): DBIO[Seq[Partition]] =
    db.VolatilePartitionTable
      .filter(_.layer === layer)
      .filterByIdMaybe(partitions)
      .limitMaybe(limit)
      .result

  /**
   * Gives, for each partition, its row with the highest version in (start, end]; a partition with
   * rows at 1, 3 and 5 queried with start 2 and end 4 yields only its row at 3.
   */
  private def changesQuery(
    layer: String,
    start: Long,
    end: Long,
    partitions: Option[Seq[String]],
    part: Option[Part]
  ) = {
    val allChanges = db.PartitionTable
      .filter(m => m.layer === layer && m.version > start && m.version <= end)
      .filterByIdMaybe(partitions)
      .filterByPartMaybe(part)(_.partition)
    // Per partition, the highest version within the same filtered set.
    val maxVersions = allChanges
      .groupBy(_.partition)
      .map {
        case (partitionId, query) =>
          partitionId -> query.map(_.version).max
      }
    // Joining back on partition and that maximum keeps the full row for it.
    val maxVersionChanges = allChanges
      .join(maxVersions)
      .on {
        case (change, (partitionId, version)) =>
          change.partition === partitionId && change.version === version
      }
      .map(v => v._1)
    maxVersionChanges
  }

  /**
   * Returns the resolved catalog version together with each layer's highest partition version at
   * or before it and that version's timestamp; layers with no rows up to it are absent.
   */
  def layerVersions(version: Option[Long]): (Long, Seq[LayerVersion]) = {
    val catalogVersion = versionOrMax(version)

    def layerVersionsQuery(version: Long) =
      db.PartitionTable
        .filter(m => m.version <= version)
        .groupBy(_.layer)
        .map { case (layer, query) => layer -> query.map(_.version).max }
        .join(db.VersionTable)
        .on { case ((_, maybeVersion), v) => maybeVersion === v.version }
        .map { case ((layer, _), v) => (layer, v.version, v.timestamp) }
        .result

    // flatMap makes the layer query use the version resolved by versionOrMax, including its
    // failure when the version is unknown or the catalog is empty.
    val layerVersions = catalogVersion.flatMap(v => layerVersionsQuery(v).map(ls => (v, ls)))

    // Both actions run on the same pinned session.
    val (newCatalogVersion, newLayerVersions) =
      db.run(layerVersions.withPinnedSession)

    (newCatalogVersion, newLayerVersions.map(LayerVersion.tupled))
  }

  /**
    * try to initialize a publication to prepare for publishing a new version.
    *
    * @param layers Publishing layers
    * @param dependencies version dependencies
    * @param providedToken optional token to use instead of a generated one
    * @param minimumVersion optional minimum version to start at
    * @return publication token
    */
  def initPublication(
    layers: Set[String],
    dependencies: Seq[Dependency],
    providedToken: Option[String] = None,
    minimumVersion: Option[Long] = None
  ): String = {
    // A provided token is used as given, with no uniqueness check here.
    val token: String = providedToken.getOrElse(UUID.randomUUID().toString)
    val checkLayerTypes =
      DBIO.seq(layers.map(db.withLayerType(_, LT.Versioned)).toSeq: _*)
    // Clears the staging tables without a token check, so any unfinished publication is dropped by
    // a new one.
    val reset = resetCurrentPublication()

    // minimumVersion is only used when there is no previous versions
    val newVersion = db.VersionTable
      .map(_.version)
      .max
      .result
      .map(
        v =>
          v.map(version => version + 1)
            .orElse(minimumVersion)
            .getOrElse(0L)
      )
    // Examples of the staged version: latest catalog version 5 gives 6; an empty catalog with
    // minimumVersion 10 gives 10; an empty catalog without it gives 0.
    val initNewVersion = newVersion.flatMap { x =>
      db.NewVersionTable += NewVersion(x, now, user, token, layers.toSeq)
    }
    val newDependency = db.NewDependencyTable ++= dependencies
    // The reset must run before the inserts, or it would delete the rows just staged; the
    // transaction undoes everything if any layer fails the type check.
    db.run(DBIO.seq(checkLayerTypes, reset, initNewVersion, newDependency).transactionally)
    token
  }

  /**
    * check the token exist and submit the publication
    *
    * @param token publication token
    */
  def submitPublication(token: String): Unit = {
    // Each staged version becomes a catalog version stamped with the current time, keeping who
    // started the commit and when.
    val updateVersion: DBIO[Option[Int]] = db.NewVersionTable.result.flatMap {
      newVersion =>
        db.VersionTable ++= newVersion.map(
          nv => Version(nv.version, now, nv.commitStartedAt, nv.commitStartedBy)
        )
    }
    val updateDependency = db.NewDependencyTable.result.flatMap(x => db.DependencyTable ++= x)
    val updatePartitions =
      db.NewVersionTable
        .map(v => (v.version, v.layers))
        .result
        .flatMap {
          // initPublication stages exactly one version row, which this pattern expects.
          case Seq((v, layers)) =>
            DBIO.seq(layers.map { layer =>
              for {
                newPartitions <- db.NewPartitionTable.filter(_.layer === layer).result
                // The insert reports the number of rows copied for the layer, if known.
                stats <- db.PartitionTable ++= newPartitions

                // update partition count
                _ <- stats match {
                  // A count row is written only when that number is known and above zero.
                  case Some(count) if count > 0 =>
                    db.PartitionCountTable += ((v, layer, count))
                  case _ => DBIO.successful(())
                }
              } yield ()
            }: _*)
        }

    // The token is checked first, so a wrong token fails before anything is copied; the staging
    // reset comes last, and the transaction rolls back every step if one fails.
    db.run(
      DBIO
        .seq(
          checkToken(token),
          updateVersion,
          updateDependency,
          updatePartitions,
          resetCurrentPublication()
        )
        .transactionally
    )
  }

  /**
    * update the partition information
    *
    * @param token publication token
    * @param partitions partition metadata information
    */
  def updatePublication(token: String, partitions: Seq[Partition]): Unit = {
    // Upserting lets a partition sent again replace its staged row.
    val update = partitions.map(db.NewPartitionTable.insertOrUpdate)
    db.run((checkToken(token) >> DBIO.seq(update: _*)).transactionally)
  }

  /**
    * cancel the publication by removing all pending publication metadata
    *
    * @param token publication token
    */
  def cancelPublication(token: String): Unit = {
    db.run((checkToken(token) >> resetCurrentPublication()).transactionally)
  }

  /**
   * Removes every staged row regardless of token; callers check the token first where one is
   * required.
   */
  private def resetCurrentPublication(): DBIOAction[Unit, NoStream, Effect.Write with Effect.Transactional] = {
    val resetPartition = db.NewPartitionTable.delete
    val resetDependency = db.NewDependencyTable.delete
    val resetVersion = db.NewVersionTable.delete
    DBIO.seq(resetPartition, resetDependency, resetVersion).transactionally
  }

  /**
   * Fails the action with NoSuchElementException unless the token matches the staged version.
   */
  private def checkToken(token: String): DBIOAction[Unit, NoStream, Effect.Read] =
    db.NewVersionTable
      .filter(_.token === token)
      .exists
      .result
      .map {
        case true => ()
        case false => throw new NoSuchElementException(s"Token $token does not exist")
      }

  /*
   * Methods for volatile layers.
   */

  /**
    * Updates metadata of one or more volatile partitions. Inserts a new record if a partition does not exist yet,
    * replaces it otherwise. If updated partitions are missing a blob handle, corresponding metadata and blobs
    * are deleted immediately from the database.
    */
  def updateVolatilePartitions(partitions: Seq[Partition]): Unit = {
    // Empty input makes no database call at all.
    if (partitions.nonEmpty) {
      val updatesPerLayer = partitions
        .groupBy(_.layer)
        .map {
          case (layer, ps) =>
            val (deletedPartitions, updatedPartitions) =
              // A handle that is None or an empty string marks the partition for deletion; the
              // others are upserted.
              ps.partition(_.handle.forall(_.isEmpty))
            val deletes =
              deleteVolatilePartitionsAndBlobs(layer, DBIO.successful(deletedPartitions.map(_.partition)))
            val updates = updatedPartitions.map(db.VolatilePartitionTable.insertOrUpdate)
            // Per layer: check it is volatile, delete the marked partitions and blobs, then upsert
            // the rest.
            db.withLayerType(layer, LT.Volatile) >> deletes >> DBIO.seq(updates: _*)
        }
      // All layers are written in one transaction, so one failing layer undoes the others.
      db.run(DBIO.seq(updatesPerLayer.toSeq: _*).transactionally)
    }
  }

  /**
    * Deletes expired volatile partitions. A volatile partition is expired if it has not been replaced
    * during the configured TTL duration of its layer. Returns the number of deleted blobs.
    */
  def deleteExpiredVolatilePartitions(): Int = {
    // One timestamp is used as "now" for every layer's cutoff.
    val tsNow = System.currentTimeMillis()

    val deleteAction: DBIO[Int] = for {
      // Only volatile layers with a TTL are read, so layers without one never expire.
      ttls <- db.LayerTable
        .filter(_.layerType === (LT.Volatile: LT.Value))
        .filter(_.ttl.isDefined)
        .map(layer => layer.id -> layer.ttl.get)
        .result
      deleteAll = ttls.map {
        case (layer, ttl) =>
          // Example: now 1,000,000 with TTL 60,000 gives cutoff 940,000, and only rows stamped
          // strictly before it are deleted.
          val ts = new Timestamp(tsNow - ttl)
          for {
            idsAndHandles <- db.VolatilePartitionTable
              .filter(p => p.layer === layer && p.timestamp < ts)
              .map(p => (p.partition, p.handle))
              .result
            (ids, handles) = idsAndHandles.unzip
            _ <- deleteVolatilePartitions(layer, ids)
            // The blob delete count is what each layer contributes to the returned sum.
            deleted <- deleteVolatileBlobs(layer, handles)
          } yield deleted
      }
      deleted <- DBIO.sequence(deleteAll).map(_.sum)
    } yield deleted

    db.run(deleteAction.transactionally)
  }

  /**
   * Handles are read before the rows are removed, since the blob lookup needs them; blobs are
   * deleted first and the partition delete count is returned.
   */
  private def deleteVolatilePartitionsAndBlobs(layer: String, partitions: DBIO[Seq[String]]): DBIO[Int] =
    for {
      ids <- partitions
      zipped <- db.VolatilePartitionTable
        .filter(p => p.layer === layer && p.partition.inSet(ids))
        .map(p => (p.partition, p.handle))
        .result
      (ids, handles) = zipped.unzip
      _ <- deleteVolatileBlobs(layer, handles)
      count <- deleteVolatilePartitions(layer, ids)
    } yield count

  private def deleteVolatilePartitions(layer: String, partitions: Seq[String]): DBIO[Int] =
    db.VolatilePartitionTable
      .filter(p => p.layer === layer && p.partition.inSet(partitions))
      .delete

  /**
   * Blobs are matched by layer and handle together.
   */
  private def deleteVolatileBlobs(layer: String, handles: Seq[String]): DBIO[Int] =
    db.VolatileVolumeTable
      .filter(b => b.layer === layer && b.handle.inSet(handles))
      .delete

}
