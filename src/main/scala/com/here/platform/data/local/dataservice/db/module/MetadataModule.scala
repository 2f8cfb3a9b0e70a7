/*
 * Maps the metadata store's tables for Slick. Committed versions own their partitions,
 * dependencies and per-layer partition counts. A pending publication keeps the same partition and
 * dependency shapes in separate tables keyed to its own version table. Volatile partitions hold
 * one unversioned row per layer and partition. The two delete actions clear one layer's rows, and
 * the layer foreign keys point at LayerTable, which this trait uses but does not define.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.hrn.HRN
import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.model.Metadata

import scala.concurrent.ExecutionContext

trait MetadataModule extends BaseModule {
  // The self-type means this trait can only be mixed into something that is also a Profile and
  // ConfigModule, which is where the profile.api import below comes from.
  this: Profile with ConfigModule =>

  import profile.api._

  /**
   * Holds one row per committed version, keyed by the version number. The dependency,
   * partition-count and partition tables reference it through foreign keys.
   */
  class VersionTable(tag: Tag) extends Table[Metadata.Version](tag, "METADATA_VERSION") {
    def version: Rep[Long] = column[Long]("VERSION", O.PrimaryKey)
    def timestamp = column[java.sql.Timestamp]("TIMESTAMP")
    def commitStartedAt = column[java.sql.Timestamp]("STARTED_AT")
    def commitStartedBy = column[Option[String]]("STARTED_BY")
    def * =
      (version, timestamp, commitStartedAt, commitStartedBy) <>
        (Metadata.Version.tupled, Metadata.Version.unapply)
  }
  lazy val VersionTable = TableQuery[VersionTable]

  /**
   * Shared by the committed and pending dependency tables. The primary key name is built from the
   * table name, so METADATA_DEPENDENCY gives PK_METADATA_DEPENDENCY. VERSION is not part of the
   * key, so each base version holds at most one version per HRN and direct flag.
   */
  class AbstractDependencyTable(tag: Tag, name: String)
      extends Table[Metadata.Dependency](tag, name) {
    def baseVersion = column[Long]("BASE_VERSION")
    def hrn = column[HRN]("HRN")
    def version = column[Long]("VERSION")
    def direct = column[Boolean]("DIRECT")
    def pk = primaryKey("PK_" + name, (baseVersion, hrn, direct))
    def * =
      (baseVersion, hrn, version, direct) <>
        (Metadata.Dependency.tupled, Metadata.Dependency.unapply)
  }

  /**
   * Each committed dependency row must name an existing VersionTable version as its base.
   */
  class DependencyTable(tag: Tag) extends AbstractDependencyTable(tag, "METADATA_DEPENDENCY") {
    def fk = foreignKey("FK_METADATA_DEPENDENCY_VERSION", baseVersion, VersionTable)(_.version)
  }
  lazy val DependencyTable = TableQuery[DependencyTable]

  /**
   * Rows map to plain (version, layer, count) tuples rather than a model class. The key (version,
   * layer) allows one count per layer per version.
   */
  class PartitionCountTable(tag: Tag)
      extends Table[(Long, String, Long)](tag, "METADATA_PARTITION_COUNT") {
    def version: Rep[Long] = column[Long]("VERSION")
    def layer: Rep[String] = column[String]("LAYER")
    def count = column[Long]("COUNT")
    def pk = primaryKey("PK_METADATA_PARTITION_COUNT", (version, layer))
    def fk_version =
      foreignKey("FK_METADATA_PARTITION_COUNT_VERSION", version, VersionTable)(_.version)
    def fk_layer = foreignKey("FK_METADATA_PARTITION_COUNT_LAYER", layer, LayerTable)(_.id)
    def * = (version, layer, count)
  }
  lazy val PartitionCountTable = TableQuery[PartitionCountTable]

  /**
   * Lets queries use the partition column of both versioned and volatile tables through one type.
   */
  trait PartitionColumn {
    def partition: Rep[String]
  }

  abstract class AbstractPartitionTable(tag: Tag, name: String)
      extends Table[Metadata.Partition](tag, name)
      with PartitionColumn {
    def layer: Rep[String] = column[String]("LAYER")
    def partition: Rep[String] = column[String]("PARTITION")
    def version: Rep[Long] = column[Long]("VERSION")
    def handle: Rep[Option[String]] = column[Option[String]]("HANDLE")
    def checksum: Rep[Option[String]] = column[Option[String]]("CHECKSUM")
    def crc: Rep[Option[String]] = column[Option[String]]("CRC")
    def size: Rep[Option[Long]] = column[Option[Long]]("SIZE")
    def compressedSize: Rep[Option[Long]] = column[Option[Long]]("COMPRESSED_SIZE")
    /**
     * Including VERSION in the key lets the same layer and partition appear once for each version.
     */
    def pk = primaryKey("PK_" + name, (layer, partition, version))
    def fk_layer = foreignKey(s"FK_${name}_LAYER", layer, LayerTable)(_.id)
    def * =
      (layer, partition, version, handle, checksum, crc, size, compressedSize) <> ({
        case (layer, partition, version, handle, checksum, crc, size, compressedSize) =>
          Metadata.Partition(
            layer,
            partition,
            version,
            handle,
            checksum,
            crc,
            size,
            compressedSize,
            None
          )
      }, { p: Metadata.Partition =>
        // On write, the ninth field is discarded, so whatever it holds is not stored.
        Metadata.Partition
          .unapply(p)
          .map { case (layer, partition, version, handle, checksum, crc, size, compressedSize, _) =>
            (layer, partition, version, handle, checksum, crc, size, compressedSize)
          }
      })
  }

  class PartitionTable(tag: Tag) extends AbstractPartitionTable(tag, "METADATA_PARTITION") {
    def fk_version =
      foreignKey("FK_METADATA_PARTITION_VERSION", version, VersionTable)(_.version)
  }
  lazy val PartitionTable = TableQuery[PartitionTable]

  /**
   * Describes a publication that has started but is not yet committed. The LAYERS column needs an
   * implicit Seq[String] column type from the profile in scope.
   */
  class NewVersionTable(tag: Tag)
      extends Table[Metadata.NewVersion](tag, "METADATA_CURRENT_PUBLICATION_VERSION") {
    def version: Rep[Long] = column[Long]("VERSION", O.PrimaryKey)
    def commitStartedAt = column[java.sql.Timestamp]("STARTED_AT")
    def commitStartedBy = column[Option[String]]("STARTED_BY")
    def token: Rep[String] = column[String]("TOKEN")
    val layers: Rep[Seq[String]] = column[Seq[String]]("LAYERS")
    def * =
      (version, commitStartedAt, commitStartedBy, token, layers) <>
        (Metadata.NewVersion.tupled, Metadata.NewVersion.unapply)
  }
  lazy val NewVersionTable = TableQuery[NewVersionTable]

  /**
   * Same columns and key as PartitionTable, but the version must exist in NewVersionTable instead
   * of VersionTable.
   */
  class NewPartitionTable(tag: Tag)
      extends AbstractPartitionTable(tag, "METADATA_CURRENT_PUBLICATION") {
    def fk_version =
      foreignKey("FK_METADATA_CURRENT_PUBLICATION_VERSION", version, NewVersionTable)(_.version)
  }
  lazy val NewPartitionTable = TableQuery[NewPartitionTable]

  class NewDependencyTable(tag: Tag)
      extends AbstractDependencyTable(tag, "METADATA_CURRENT_PUBLICATION_DEPENDENCY") {
    def fk =
      foreignKey(
        "FK_METADATA_CURRENT_PUBLICATION_DEPENDENCY",
        baseVersion,
        NewVersionTable
      )(_.version)
  }
  lazy val NewDependencyTable = TableQuery[NewDependencyTable]

  /**
   * The key is only (layer, partition), so each volatile partition keeps a single row. Writing it
   * replaces rather than adds a version.
   */
  class VolatilePartitionTable(tag: Tag)
      extends Table[Metadata.Partition](tag, "METADATA_VOLATILE_PARTITION")
      with PartitionColumn {
    def layer: Rep[String] = column[String]("LAYER")
    def partition: Rep[String] = column[String]("PARTITION")
    def handle: Rep[String] = column[String]("HANDLE")
    def checksum: Rep[Option[String]] = column[Option[String]]("CHECKSUM")
    def crc: Rep[Option[String]] = column[Option[String]]("CRC")
    def size: Rep[Option[Long]] = column[Option[Long]]("SIZE")
    def compressedSize: Rep[Option[Long]] = column[Option[Long]]("COMPRESSED_SIZE")
    def timestamp = column[java.sql.Timestamp]("TIMESTAMP")
    def pk = primaryKey("PK_METADATA_VOLATILE_PARTITION", (layer, partition))
    def fk_layer = foreignKey("FK_METADATA_VOLATILE_PARTITION_LAYER", layer, LayerTable)(_.id)
    // Volatile partitions have no version column; -1 stands in for it
    def * =
      (layer, partition, handle.?, checksum, crc, size, compressedSize, timestamp.?) <> ({
        case (layer, partition, handle, checksum, crc, size, compressedSize, timestamp) =>
          Metadata
            .Partition(layer, partition, -1, handle, checksum, crc, size, compressedSize, timestamp)
      }, { p: Metadata.Partition =>
        Metadata.Partition
          .unapply(p)
          .map {
            // The Partition version is dropped on write, so any value it carries never reaches the
            // table.
            case (layer, partition, _, handle, checksum, crc, size, compressedSize, timestamp) =>
              (layer, partition, handle, checksum, crc, size, compressedSize, timestamp)
          }
      })
  }

  lazy val VolatilePartitionTable = TableQuery[VolatilePartitionTable]

  /**
   * The count of deleted rows is discarded. The action yields Unit even when no rows matched.
   */
  def deleteVolatileMetadata(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] =
    VolatilePartitionTable
      .filter(_.layer === layerId)
      .delete
      .map(_ => ())

  /**
   * Runs two deletes in sequence with >>, partitions first and then counts. Only the committed
   * PartitionTable is touched, not NewPartitionTable or the dependency tables, and the pair is
   * atomic only if the caller runs it transactionally.
   */
  def deleteVersionedMetadata(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] =
    (PartitionTable.filter(_.layer === layerId).delete >>
      PartitionCountTable.filter(_.layer === layerId).delete)
      .map(_ => ())

}
