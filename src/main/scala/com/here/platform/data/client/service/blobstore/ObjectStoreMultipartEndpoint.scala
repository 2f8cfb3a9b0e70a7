/*
 * Builds the path /layers/{layerId}/keysMultipart/{multipartToken} for endpoints that address one
 * multipart token within a layer.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.http.RestEndpoint

protected[client] trait ObjectStoreMultipartEndpoint extends RestEndpoint {
  def layerId: String
  def multipartToken: String

  override val path: String = s"/layers/$layerId/keysMultipart/$multipartToken"
}
