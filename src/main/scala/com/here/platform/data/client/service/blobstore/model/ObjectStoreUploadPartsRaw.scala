/*
 * Wraps the sequence of uploaded parts in the order they were given.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class ObjectStoreUploadPartsRaw(parts: Seq[ObjectStoreUploadPartRaw])
