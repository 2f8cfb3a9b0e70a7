/*
 * A model carrying a single optional status string, which is None when absent.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class BlobstoreStatus(
    status: Option[String]
)
