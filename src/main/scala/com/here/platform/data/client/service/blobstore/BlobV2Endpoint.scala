/*
 * Marks blobstore endpoints that mix this in as using the BlobstoreV2ApiType API.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.http.Api
import com.here.platform.data.client.settings.{ApiType, BlobstoreV2ApiType}

private[client] trait BlobV2Endpoint extends Api {
  override def apiType: ApiType = BlobstoreV2ApiType
}
