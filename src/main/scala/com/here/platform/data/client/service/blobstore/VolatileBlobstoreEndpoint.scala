/*
 * Marks endpoints that mix this in as using the BlobstoreVolatileApiType API.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.http.Api
import com.here.platform.data.client.settings.{ApiType, BlobstoreVolatileApiType}

private[client] trait VolatileBlobstoreEndpoint extends Api {
  override def apiType: ApiType = BlobstoreVolatileApiType
}
