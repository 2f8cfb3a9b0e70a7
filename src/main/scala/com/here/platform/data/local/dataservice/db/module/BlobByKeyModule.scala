/*
 * Maps the per-layer object metadata table, where each key points to a blob id with a content
 * type, an optional encoding, a timestamp and a size, and offers an action that deletes one
 * layer's metadata.
 */
package com.here.platform.data.local.dataservice.db.module

import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.model.ObjectMetadata._

import java.sql.Timestamp
import scala.concurrent.ExecutionContext

trait BlobByKeyModule extends BaseModule {

  this: Profile with ConfigModule =>

  import profile.api._

  lazy val ObjectTable = TableQuery[ObjectTable]

  /**
   * Returns an unrun action that deletes every metadata row for the layer and leaves other layers'
   * rows untouched.
   */
  def deleteObjectMetadata(layerId: String)(implicit ec: ExecutionContext): DBIO[Unit] = {
    ObjectTable.filter(_.layer === layerId).delete map { _ =>
      Unit
    }
  }

  class ObjectTable(tag: Tag) extends Table[(ObjectMeta)](tag, "METADATA_OBJECT") {
    def layer           = column[String]("LAYER")
    def key             = column[String]("KEY")
    def blobId          = column[String]("BLOB_ID")
    def contentType     = column[String]("CONTENT_TYPE")
    /**
     * Nullable column, read back as None when it is empty.
     */
    def contentEncoding = column[Option[String]]("CONTENT_ENCODING")
    def lastModified    = column[Timestamp]("LAST_MODIFIED")
    def size            = column[Long]("SIZE")

    /**
     * A key is unique within a layer but may repeat across layers.
     */
    def pk = primaryKey("PK_METADATA_OBJECT", (layer, key))

    def fk_layer = foreignKey("FK_METADATA_OBJECT_LAYER", layer, LayerTable)(_.id)

    /**
     * This order must match ObjectMeta's fields, because rows convert through its tupled
     * constructor and unapply.
     */
    override def * =
      (
        layer,
        key,
        blobId,
        contentType,
        contentEncoding,
        lastModified,
        size
      ) <> (ObjectMeta.tupled, ObjectMeta.unapply)
  }
}
