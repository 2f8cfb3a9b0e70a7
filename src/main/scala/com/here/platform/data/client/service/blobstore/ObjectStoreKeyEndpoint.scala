/*
 * Builds the path /layers/{layerId}/keys/{key} from two values that each implementing endpoint
 * supplies.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.http.RestEndpoint

protected[client] trait ObjectStoreKeyEndpoint extends RestEndpoint {
  def layerId: String
  def key: String

  override val path: String = s"/layers/$layerId/keys/$key"
}
