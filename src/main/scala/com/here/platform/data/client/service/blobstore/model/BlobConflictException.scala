/*
 * Exception carrying the message, the data handle and the existing object's conflict response.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] final case class BlobConflictException(
    message: String,
    dataHandle: String,
    existingObject: ConflictProblemResponse
) extends Exception(message)
