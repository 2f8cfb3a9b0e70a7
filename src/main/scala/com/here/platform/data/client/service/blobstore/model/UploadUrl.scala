/*
 * Wraps a URL string, and toString returns that bare URL unchanged.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class UploadUrl(url: String) {
  override def toString: String = url
}
