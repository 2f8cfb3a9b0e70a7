package com.here.platform.data.local.dataservice.db.model

import java.sql.Timestamp

object ObjectMetadata {
  /**
   * Sealed, so matches over listing entries must handle both prefixes and objects.
   */
  sealed trait Meta {
    def layer: String
    def key: String
  }

  /**
    * Represents an existing common prefix.
    */
  final case class CommonPrefixMeta(layer: String, key: String) extends Meta

  /**
    * Base information linked to an existing object.
    */
  final case class ObjectMeta(
    layer: String,
    key: String,
    blobId: String,
    contentType: String,
    contentEncoding: Option[String],
    lastModified: Timestamp,
    size: Long
  ) extends Meta

}
