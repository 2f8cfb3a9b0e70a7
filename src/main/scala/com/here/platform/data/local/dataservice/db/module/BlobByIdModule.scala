/*
 * Maps the table that stores blob content as numbered byte parts for each layer and id, and offers
 * an action that deletes all of one layer's parts.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.Profile

import scala.concurrent.ExecutionContext

trait BlobByIdModule extends BaseModule {

  this: Profile with ConfigModule =>

  import profile.api._

  lazy val DurableVolumePartTable = TableQuery[DurableVolumePartTable]

  /**
   * Builds, but does not run, one DELETE over every part in the layer; it succeeds even when zero
   * rows match.
   */
  def deleteDurableVolumePart(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] = {
    DurableVolumePartTable.filter(_.layer === layerId).delete map { _ =>
      Unit
    }
  }

  class DurableVolumePartTable(tag: Tag) extends Table[(String, String, Int, Array[Byte])](tag, "DURABLE_VOLUME_PART") {

    def layer      = column[String]("LAYER")
    def id         = column[String]("ID")
    def partNumber = column[Int]("PART_NUMBER")
    def partData   = column[Array[Byte]]("PART_DATA")

    /**
     * Part numbers are unique per id within a layer, so inserting part 0 twice for one id and
     * layer conflicts.
     */
    def pk = primaryKey("PK_DURABLE_VOLUME_PART", (layer, id, partNumber))

    /**
     * Each part row must name an existing layer row.
     */
    def fk_layer = foreignKey("FK_DURABLE_VOLUME_PART_LAYER", layer, LayerTable)(_.id)

    override def * = (layer, id, partNumber, partData)
  }
}
