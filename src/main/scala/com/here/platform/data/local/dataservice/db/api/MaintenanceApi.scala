/*
 * Provides two maintenance operations on the local data-service database: a soft reset and a blob
 * garbage collector. The soft reset empties the data tables but keeps the schema version, config
 * and table definitions. The collector reads every configured layer, picks the metadata table that
 * matches its layer type, left-joins that layer's durable volume blobs against it and deletes
 * blobs with no matching row. Each call runs as one transaction through the shared database
 * module, and the collector returns how many blob rows it deleted.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.model.{Config, Index}
import com.here.platform.data.local.dataservice.db.model.Metadata.Partition
import com.here.platform.data.local.dataservice.db.model.Stream.{Partition => StreamPartition}
import com.here.platform.data.local.dataservice.db.module._
import slick.jdbc.meta.MTable

import scala.concurrent.ExecutionContext

class MaintenanceApi(
    protected val db: MetadataModule
      with StreamModule
      with ConfigModule
      with BlobModule
      with IndexModule
      with DatabaseSchemaVersionModule
      with Profile
      with ProfileRunner) {

  import db._
  import db.profile.api._

  /**
   * Taken from the database module and needed implicitly by the flatMap and map calls that compose
   * DBIO actions.
   */
  private implicit val ec: ExecutionContext = db.executionContext

  def softReset(): Unit = db
    .run {
      // Tables named here are left untouched; each name comes from the table's base row so it
      // matches the names that the JDBC metadata reports.
      val preserve: Set[String] = Set(
        // Keep the schema version.
        DatabaseSchemaVersionTable,
        // Keep the config.
        InfoTable,
        LayerTable,
        // Keep the defined tables.
        DurableVolumeTable,
        IndexDefinitionTable
      ).map(_.baseTableRow.tableName)

      // Lists all tables through JDBC metadata and deletes every row of each table that is neither
      // preserved nor a system table, in one transaction, so a failure clears nothing.
      MTable.getTables.flatMap { tables =>
        DBIO.seq(
          tables.collect {
            case table
                if !preserve(table.name.name) &&
                  table.tableType != "SYSTEM TABLE" => // Don't try to delete system table
              // #$ splices the name in literally, since a table name can't be a bind parameter;
              // the double quotes keep its case.
              sqlu"""DELETE FROM "#${table.name.name}""""
          }: _*
        )
      }.transactionally
    }

  /**
   * Builds an action that deletes this layer's blobs whose (layer, handle) pair has no row in the
   * given metadata query, yielding the deleted count; layerFn and handleFn map a metadata row onto
   * those join keys.
   */
  private def garbageCollectBlobsAction[E, T <: Table[E]](
      layer: String,
      query: Query[T, E, Seq],
      layerFn: T => Rep[String],
      handleFn: T => Rep[Option[String]]
  ) = {
    // Orphaned blobs are deleted in chunks of this many handles.
    val chunkSize = 1000

    DurableVolumeTable
      .joinLeft(query)
      .on {
        case (blob, meta) =>
          blob.layer === layerFn(meta) && blob.handle === handleFn(meta)
      }
      .filter {
        case (l, r) =>
          // An empty right side means no metadata row refers to the blob.
          l.layer === layer && r.isEmpty
      }
      .map {
        case expired =>
          expired._1.handle
      }
      .result
      .flatMap { handles =>
        // Example: 2,500 orphaned handles become deletes of 1000, 1000 and 500 handles, run in
        // order, and their counts sum to 2500.
        DBIO
          .sequence(
            handles
              .grouped(chunkSize)
              .map { chunk =>
                DurableVolumeTable
                  .filter(blob => blob.layer === layer && blob.handle.inSet(chunk))
                  .delete
              }
              .toVector
          )
          .map(_.sum)
      }
  }

  private def garbageCollectBlobsVersioned(layer: String) =
    garbageCollectBlobsAction[Partition, PartitionTable](
      layer,
      PartitionTable,
      _.layer,
      _.handle
    )

  private def garbageCollectBlobsStream(layer: String) =
    garbageCollectBlobsAction[StreamPartition, StreamPartitionTable](
      layer,
      StreamPartitionTable,
      _.layer,
      _.handle
    )

  private def garbageCollectBlobsIndex(layer: String) = {
    val api = new IndexApi[db.type](db)
    // Index tables have no layer column, so the layer is passed as a constant, and the row id
    // serves as the handle, wrapped in Some to fit the Option type.
    garbageCollectBlobsAction[Index.Partition, db.IndexTable[_, _, _, _]](
      layer,
      api.getIndexTable(layer),
      _ => LiteralColumn(layer),
      t => Rep.Some(t.id)
    )
  }

  def garbageCollect(): Int = {
    // Per-layer collection runs inside temporary indexes on the handle columns of both partition
    // tables, which the left joins compare against.
    val actionWithIndexes =
      db.withTemporaryIndex(PartitionTable)(row => Seq(row.handle)) {
        db.withTemporaryIndex(StreamPartitionTable)(row => Seq(row.handle)) {
          LayerTable.result.flatMap { layers =>
            DBIO.sequence(
              layers.map(gcLayer)
            )
          }
        }
      }

    db.run(actionWithIndexes.transactionally).sum
  }

  private def gcLayer(layer: Config.Layer) =
    layer.layerType match {
      case Config.LayerType.Versioned =>
        garbageCollectBlobsVersioned(layer.id)
      case Config.LayerType.Stream =>
        garbageCollectBlobsStream(layer.id)
      case Config.LayerType.Index =>
        garbageCollectBlobsIndex(layer.id)
      // Other layer types collect nothing and count as zero.
      case _ =>
        DBIO.successful(0)
    }
}
