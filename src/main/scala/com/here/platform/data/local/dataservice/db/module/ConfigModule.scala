/*
 * Defines the Slick tables that hold catalog configuration: one for catalog info and one for
 * layers keyed by ID. Implicit enumeration mappers let Partitioning and LayerType values be stored
 * in columns. withLayerType reads a layer's type through the private mapLayerType lookup and
 * checks it against the accepted types. The result is a DBIO that fails when the layer is missing
 * or has an unaccepted type. The self-type requires mixing in Profile, whose api supplies the
 * table and query types.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.hrn.HRN
import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.model.Config._

import scala.concurrent.ExecutionContext

trait ConfigModule extends BaseModule { _: Profile =>

  import profile.api._

  /**
   * Implicit so that the Option[Partitioning.Value] column in LayerTable can resolve its column
   * type.
   */
  implicit lazy val partitioningTypeMapper: BaseColumnType[Partitioning.Value] =
    makeEnumerationMapper(Partitioning)

  /**
   * Needed by the required LAYER_TYPE column, which mapLayerType selects and withLayerType checks.
   */
  implicit lazy val layerTypeMapper: BaseColumnType[LayerType.Value] =
    makeEnumerationMapper(LayerType)

  class InfoTable(tag: Tag) extends Table[CatalogInfo](tag, "CONFIG_INFO") {

    def name = column[String]("NAME")

    def summary = column[String]("SUMMARY")

    def description = column[String]("DESCRIPTION")

    def tags = column[Option[Seq[String]]]("TAGS")

    /**
     * tupled and unapply convert by position, so this column order must match the order of
     * CatalogInfo's fields.
     */
    def * = (name, summary, description, tags) <> (CatalogInfo.tupled, CatalogInfo.unapply)
  }

  class LayerTable(tag: Tag) extends Table[Layer](tag, "CONFIG_LAYERS") {

    /**
     * As the primary key, an ID matches at most one row, which the single-element match in
     * mapLayerType depends on.
     */
    def id = column[String]("ID", O.PrimaryKey)

    def name = column[String]("NAME")

    def summary = column[String]("SUMMARY")

    def description = column[String]("DESCRIPTION")

    def coverage = column[Option[Seq[String]]]("COVERAGE")

    def schema = column[Option[HRN]]("SCHEMA")

    def contentType = column[String]("CONTENT_TYPE")

    def contentEncoding = column[Option[String]]("CONTENT_ENCODING")

    def partitioning = column[Option[Partitioning.Value]]("PARTITIONING")

    def levels = column[Option[Seq[Int]]]("LEVELS")

    def layerType = column[LayerType.Value]("LAYER_TYPE")

    def digest = column[Option[String]]("DIGEST")

    def crc = column[Option[String]]("CRC")

    def tags = column[Option[Seq[String]]]("TAGS")

    def billingTags = column[Option[Seq[String]]]("BILLING_TAGS")

    def ttl = column[Option[Long]]("TTL")

    /**
     * All 16 columns must appear in the same order as Layer's fields, because Layer.tupled and
     * Layer.unapply map them by position.
     */
    def * =
      (
        id,
        name,
        summary,
        description,
        coverage,
        schema,
        contentType,
        contentEncoding,
        partitioning,
        levels,
        layerType,
        digest,
        crc,
        tags,
        billingTags,
        ttl
      ) <> (Layer.tupled, Layer.unapply)
  }

  lazy val InfoTable = TableQuery[InfoTable]

  lazy val LayerTable = TableQuery[LayerTable]

  /**
    * Checks type if the layer type is included in a list of accepted types.
    * @param layerId identifier of a layer
    * @param expectedLayerTypes list of expected types. If the list is empty, no check is performed.
    * @param ec implicit execution context
    * @return provided layer type
    */
  def withLayerType(layerId: String, expectedLayerTypes: LayerType.Value*)(
      implicit ec: ExecutionContext
  ): DBIO[LayerType.Value] = {
    mapLayerType(layerId).map { value =>
      // An empty vararg list skips the check, so any stored type is returned; otherwise a mismatch
      // fails the action, naming the accepted types joined by " or ".
      if (expectedLayerTypes.nonEmpty && !expectedLayerTypes.contains(value)) {
        throw new IllegalArgumentException(
          s"Invalid layer type. $layerId (of type $value) is not of type " +
            s"${expectedLayerTypes.mkString(" or ")}."
        )
      } else {
        value
      }
    }
  }

  private def mapLayerType(
      layerId: String
  )(implicit ec: ExecutionContext): DBIO[LayerType.Value] = {
    // Selects only the LAYER_TYPE column for the given ID, which yields either one value or none.
    LayerTable
      .filter(_.id === layerId)
      .map(_.layerType)
      .result
      .map {
        case Seq(typ) => typ
        // With no matching row, the resulting DBIO fails with NoSuchElementException instead of
        // returning a type.
        case Nil =>
          throw new NoSuchElementException(s"Layer $layerId does not exist.")
      }
  }

}
