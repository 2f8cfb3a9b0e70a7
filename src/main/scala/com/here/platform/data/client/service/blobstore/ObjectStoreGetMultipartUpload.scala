/*
 * Names a multipart upload by layer and token, adding no members of its own.
 */
package com.here.platform.data.client.service.blobstore

final private[client] case class ObjectStoreGetMultipartUpload(
    layerId: String,
    multipartToken: String
) extends BlobV2Endpoint
    with ObjectStoreMultipartEndpoint {}
