/*
 * Maps stream partitions to the STREAM_PARTITION table with Slick and offers one action that
 * removes a layer's stream rows. The self-type supplies the database profile whose API gives Tag,
 * Rep and DBIO.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.model.Stream.Partition

import scala.concurrent.ExecutionContext

trait StreamModule { this: Profile with ConfigModule =>
  import profile.api._

  /**
    * the STREAM_PARTITION table
    */
  class StreamPartitionTable(tag: Tag) extends Table[Partition](tag, "STREAM_PARTITION") {
    def layer: Rep[String] = column[String]("LAYER")
    def partition: Rep[String] = column[String]("PARTITION")
    def checksum: Rep[Option[String]] = column[Option[String]]("CHECKSUM")
    def size: Rep[Option[Long]] = column[Option[Long]]("SIZE")
    def compressedSize: Rep[Option[Long]] = column[Option[Long]]("COMPRESSED_SIZE")
    def data: Rep[Option[Array[Byte]]] = column[Option[Array[Byte]]]("DATA")
    def handle: Rep[Option[String]] = column[Option[String]]("HANDLE")
    def timestamp: Rep[java.sql.Timestamp] = column[java.sql.Timestamp]("TIMESTAMP")
    /**
     * The database assigns this on insert, so each row gets a distinct offset.
     */
    def offset: Rep[Long] =
      column[Long]("OFFSET", O.PrimaryKey, O.AutoInc)

    /**
     * Column order must match the Partition fields for mapTo to compile.
     */
    def * =
      (layer, partition, checksum, size, compressedSize, data, handle, timestamp, offset)
        .mapTo[Partition]

    def fkLayer = foreignKey("FK_STREAM_PARTITION_LAYER", layer, LayerTable)(_.id)
    /**
     * Lets lookups filtered by layer, such as deleteStreamVolume, use an index.
     */
    def layerOffsetIndex = index("IDX_STREAM_PARTITION_LAYER_OFFSET", (layer, offset))
  }

  lazy val StreamPartitionTable = TableQuery[StreamPartitionTable]

  def deleteStreamVolume(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] =
    // Deletes every row of the layer and drops the row count, so an unknown layer yields an action
    // that deletes nothing.
    StreamPartitionTable.filter(_.layer === layerId).delete.map(_ => ())
}
