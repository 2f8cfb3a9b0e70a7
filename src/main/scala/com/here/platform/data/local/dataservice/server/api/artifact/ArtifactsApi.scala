/*
 * Declares the artifact operations the HTTP layer calls: register an artifact by group and
 * artifact id, then read, upload or delete it and its named files by artifact HRN.
 */
package com.here.platform.data.local.dataservice.server.api.artifact

import com.here.platform.data.local.dataservice.server.model.artifact._

trait ArtifactsApi {
  def deleteArtifactUsingDELETE(artifactHrn: String): DeleteArtifactResponse
  def deleteFileUsingDELETE(artifactHrn: String, fileName: String): DeleteFileResponse
  /**
   * Returns the file's raw bytes, which the servlet sends back unchanged as the response body.
   */
  def getArtifactFileUsingGET(artifactHrn: String, fileName: String): Array[Byte]
  def getArtifactUsingGET(artifactHrn: String): GetArtifactResponse
  def putArtifactFileUsingPUT(artifactHrn: String, fileName: String, file: Array[Byte]): Unit
  /**
   * Only this operation is keyed by group and artifact id plus a request body instead of an
   * existing artifact HRN.
   */
  def registerArtifactUsingPUT(groupId: String,
                               artifactId: String,
                               registerRequest: RegisterArtifactRequest): RegisterArtifactResponse
}
