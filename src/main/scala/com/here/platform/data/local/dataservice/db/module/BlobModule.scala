/*
 * Defines two Slick tables of identical shape that store byte blobs keyed by layer and handle, one
 * durable and one volatile, plus actions that delete all of one layer's blobs from either table.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.Profile

import scala.concurrent.ExecutionContext

trait BlobModule extends BaseModule {
  // Profile supplies the profile whose api import provides Table, column and the query operators
  // used below.
  this: Profile with ConfigModule =>

  import profile.api._

  lazy val DurableVolumeTable = TableQuery[DurableVolumeTable]
  lazy val VolatileVolumeTable = TableQuery[VolatileVolumeTable]

  /**
   * The table name is also embedded in the constraint names, so each subclass gets its own PK and
   * FK names.
   */
  abstract class AbstractVolumeTable(tag: Tag, name: String)
      extends Table[(String, String, Array[Byte])](tag, name) {

    def layer = column[String]("LAYER")
    def handle = column[String]("HANDLE")
    def data = column[Array[Byte]]("DATA")

    /**
     * A layer cannot hold two blobs with the same handle, so inserting a duplicate pair fails.
     */
    def pk = primaryKey(s"PK_${name}", (layer, handle))
    def fk_layer =
      // Each row's layer must match an id in LayerTable.
      foreignKey(s"FK_${name}_LAYER", layer, LayerTable)(t => t.id)

    def * = (layer, handle, data)
  }

  class DurableVolumeTable(tag: Tag)
      extends AbstractVolumeTable(tag, "BLOB_DURABLE_VOLUME")

  class VolatileVolumeTable(tag: Tag)
      extends AbstractVolumeTable(tag, "BLOB_VOLATILE_VOLUME")

  /**
   * Deletes every volatile row of the layer and drops the deleted-row count; a layer with no rows
   * still succeeds.
   */
  def deleteVolatileVolume(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] =
    VolatileVolumeTable.filter(_.layer === layerId).delete.map(_ => ())

  def deleteDurableVolume(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] =
    DurableVolumeTable.filter(_.layer === layerId).delete.map(_ => ())
}
