/*
 * Maps each layer's partition index table onto Partition rows with Slick, and manages the
 * INDEX_DEFINITION table that records a layer's index fields and their types. IndexTable takes
 * exactly four named index fields; their order sets the four typed column names. The companion
 * helpers rely on that same order to turn rows into Partitions and back. deleteIndexVolume drops a
 * layer's index table and then removes its definitions.
 */
package com.here.platform.data.local.dataservice.db.module

import java.sql.Timestamp

import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.model.Index._

import scala.concurrent.ExecutionContext

trait IndexModule {
  // The self-type needs a Profile for profile.api and a ConfigModule mixed into the same object.
  _: Profile with ConfigModule =>
  import profile.api._

  /**
    * Slick model for partition metadata table in database.
    */
  class IndexTable[T1: BaseColumnType, T2: BaseColumnType, T3: BaseColumnType, T4: BaseColumnType](
      tag: Tag,
      name: String,
      fields: Seq[(String, IndexType)]
  ) extends Table[Partition](tag, name) {
    // The table has exactly four index columns, so any other field count fails here before any
    // column is declared.
    assert(fields.size == 4, "IndexTable created with wrong number of fields")

    /**
     * Field order matters: name1..name4 name the columns field_1..field_4, and the * projection
     * hands the same fields sequence to the companion helpers.
     */
    val Seq(
      name1,
      name2,
      name3,
      name4
    ) = fields.map(_._1)

    def id: Rep[String] = column[String]("ID", O.PrimaryKey)
    def size: Rep[Option[Long]] = column[Option[Long]]("SIZE")
    def checksum: Rep[Option[String]] = column[Option[String]]("CHECKSUM")
    def crc: Rep[Option[String]] = column[Option[String]]("CRC")
    def metadata: Rep[Option[String]] = column[Option[String]]("METADATA")
    def timestamp: Rep[Timestamp] = column[Timestamp]("TIMESTAMP")
    def field_1: Rep[Option[T1]] = column[Option[T1]](name1)
    def field_2: Rep[Option[T2]] = column[Option[T2]](name2)
    def field_3: Rep[Option[T3]] = column[Option[T3]](name3)
    def field_4: Rep[Option[T4]] = column[Option[T4]](name4)

    /**
     * Keys are index field names plus fixed lower-case keys; id and timestamp are wrapped in
     * Rep.Some so they have the same optional shape as the other columns.
     */
    val indexValues = Map(
      name1 -> field_1,
      name2 -> field_2,
      name3 -> field_3,
      name4 -> field_4,
      "id" -> Rep.Some(id),
      "size" -> size,
      "checksum" -> checksum,
      "crc" -> crc,
      "metadata" -> metadata,
      "timestamp" -> Rep.Some(timestamp)
    )

    /**
     * Tuple order here must match the tuple layout of partitionFromTuple and partitionToTuple.
     */
    def * = (id, size, checksum, crc, metadata, timestamp, field_1, field_2, field_3, field_4) <> (
      IndexModule.partitionFromTuple[T1, T2, T3, T4](fields),
      IndexModule.partitionToTuple[T1, T2, T3, T4](fields)
    )

    override def indexes: Iterable[slick.lifted.Index] = {
      // Create an index for all fields except boolean
      val indexesForFields = fields.collect {
        case (n, tpe) if tpe != IndexType.Bool =>
          // Each non-boolean field gets its own non-unique index, named after the table and field;
          // for table T and field speed this gives IDX_T_speed.
          new slick.lifted.Index(s"IDX_${name}_$n", this, IndexedSeq(indexValues(n).toNode), false)
      }

      super.indexes ++
        indexesForFields ++
        List(
          index(s"IDX_${name}_TIMESTAMP", timestamp),
          index(s"IDX_${name}_SIZE", size)
        )
    }
  }

  /**
    * Slick model for INDEX_DEFINITION table.
    *
    * Note: Primary key is (layer, name).
    */
  class IndexDefinitionTable(tag: Tag)
      extends Table[(String, String, IndexType)](tag, "INDEX_DEFINITION") {

    def layer = column[String]("LAYER")
    def name = column[String]("NAME")
    def typeName = column[String]("TYPE")
    def duration = column[Option[Int]]("DURATION")
    def zoomLevel = column[Option[Int]]("ZOOM_LEVEL")

    /**
      * Maps the index type to its columns.
      */
    def indexType =
      (typeName, duration, zoomLevel) <> ((IndexType.apply _).tupled, IndexType.unapply)

    /**
     * A layer can have several definitions, but each name appears only once within a layer.
     */
    def pk = primaryKey("PK_INDEX_DEFINITION", (layer, name))
    /**
     * Every definition must refer to an existing id in LayerTable.
     */
    def fk_layer = foreignKey("FK_INDEX_DEFINITION_LAYER", layer, LayerTable)(_.id)

    def * = (layer, name, indexType)
  }

  lazy val IndexDefinitionTable = TableQuery[IndexDefinitionTable]

  /**
    * Drops the index table of the given layer and deletes its index definitions.
    */
  def deleteIndexVolume(layerId: String)(
      implicit ec: ExecutionContext
  ): DBIO[Unit] = {
    // Quotes are doubled so the layer id cannot leave the quoted identifier
    val indexTableId = layerId.toUpperCase.replace("\"", "\"\"")
    // The #$ splice inserts text literally rather than binding it, so layer abc gives table
    // INDEX_ABC_INDEXES.
    val res = sqlu"""DROP TABLE "INDEX_#${indexTableId}_INDEXES""""
    // The drop runs first, and if it fails the composed action fails without deleting the
    // definitions.
    res >> (IndexDefinitionTable.filter(_.layer === layerId).delete.map(_ => ()))
  }

}

/**
  * Helpers mapping index table rows to and from partitions.
  */
object IndexModule {

  def partitionFromTuple[T1, T2, T3, T4](sortedFields: Seq[(String, IndexType)])(
      tuple: (
          String,
          Option[Long],
          Option[String],
          Option[String],
          Option[String],
          Timestamp,
          Option[T1],
          Option[T2],
          Option[T3],
          Option[T4]
      )
  ) =
    tuple match {
      case (id, size, checksum, crc, metadata, timestamp, field_1, field_2, field_3, field_4) =>
        // Values are matched to sortedFields by position, so the order must match the table's
        // columns.
        val fieldSeq = Seq[Option[_]](field_1, field_2, field_3, field_4)

        val fields: Map[String, IndexValue] = fieldSeq
          .zip(sortedFields)
          .collect {
            // None values are skipped, so a null column leaves that field out of the Partition's
            // map.
            case (Some(value), (name, tpe)) =>
              name -> tpe.valueOf(value)
          }(collection.breakOut)
        Partition(id, size, checksum, crc, metadata, timestamp, fields)
    }

  def partitionToTuple[T1, T2, T3, T4](sortedFields: Seq[(String, IndexType)])(
      partition: Partition
  ): Option[
    (
        String,
        Option[Long],
        Option[String],
        Option[String],
        Option[String],
        Timestamp,
        Option[T1],
        Option[T2],
        Option[T3],
        Option[T4]
    )
  ] =
    sortedFields.map(_._1) match {
      // Only exactly four field names match; any other count throws a MatchError.
      case Seq(name1, name2, name3, name4) =>
        // A field missing from the partition becomes a null column, and the casts are not checked
        // at runtime because of type erasure.
        Some(
          (
            partition.id,
            partition.size,
            partition.checksum,
            partition.crc,
            partition.metadata,
            partition.timestamp,
            partition.fields.get(name1).map(_.value.asInstanceOf[T1]),
            partition.fields.get(name2).map(_.value.asInstanceOf[T2]),
            partition.fields.get(name3).map(_.value.asInstanceOf[T3]),
            partition.fields.get(name4).map(_.value.asInstanceOf[T4])
          )
        )
    }
}
