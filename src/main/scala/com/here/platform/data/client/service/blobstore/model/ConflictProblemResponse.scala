/*
 * Models a conflict response whose nested existing object reports only its content length.
 */
package com.here.platform.data.client.service.blobstore.model

private[client] case class ConflictProblemResponse(
    existingObject: ConflictProblemResponse.ExistingObjectResponse
)
object ConflictProblemResponse {
  case class ExistingObjectResponse(contentLength: Long)
}
