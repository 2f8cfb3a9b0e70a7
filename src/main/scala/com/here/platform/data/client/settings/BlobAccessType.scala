/*
 * Reads the optional blobstore access mode from config and maps it to one of two case objects.
 * Each object carries both its config label and its query-parameter spelling.
 */
package com.here.platform.data.client.settings

import com.typesafe.config.Config

private[data] sealed trait BlobAccessType {
  val label: String
  val asQueryParam: String
}

private[data] object BlobAccessType {
  val Values = Seq(InlineAccess, StorageLayerAccess)

  /**
   * Returns None only when the key is absent; a present but unmatched label, such as "inline",
   * throws instead of falling back.
   */
  def fromConfig(config: Config): Option[BlobAccessType] =
    if (config.hasPath("blobstore.blob-access.type")) {
      val labelType = config.getString("blobstore.blob-access.type")
      Values.find(_.label == labelType) match {
        case Some(access) => Some(access)
        case None =>
          throw new IllegalArgumentException(
            s"Unknown blobstore access type '$labelType'. Only ${InlineAccess.label} and ${StorageLayerAccess.label} are acceptable values"
          )
      }
    } else {
      None
    }
}

private[data] case object InlineAccess extends BlobAccessType {
  val label = "inline-access"
  val asQueryParam = "inlineAccess"
}

private[data] case object StorageLayerAccess extends BlobAccessType {
  val label = "storage-layer-access"
  val asQueryParam = "storageLayerAccess"
}
