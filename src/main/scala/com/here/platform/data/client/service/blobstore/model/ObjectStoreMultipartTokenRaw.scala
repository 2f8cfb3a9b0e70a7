/*
 * Holds a multipart upload token string as one immutable value.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class ObjectStoreMultipartTokenRaw(multipartToken: String)
