/*
 * Holds four optional BlobstoreLink entries (complete, delete, status and uploadPart), each of
 * which may be None.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class BlobstoreLinks(
    complete: Option[BlobstoreLink],
    delete: Option[BlobstoreLink],
    status: Option[BlobstoreLink],
    uploadPart: Option[BlobstoreLink]
)
