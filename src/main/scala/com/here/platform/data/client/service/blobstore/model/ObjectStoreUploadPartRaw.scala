/*
 * One uploaded part, pairing its part number with its id string.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class ObjectStoreUploadPartRaw(number: Int, id: String)
