/*
 * Serves artifact files by HRN. A file is read from the configured local folders when one exists.
 * Otherwise the request is forwarded to the artifact service whose URL comes from the API lookup.
 * The HRN resource must have the form group:artifact:version, which is mapped to a directory
 * layout under each folder.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.io.File
import java.nio.file.Path

import com.here.hrn.HRN
import com.here.platform.data.local.common.server.utils.Dispatch
import com.here.platform.data.local.dataservice.server.api.artifact.ArtifactsApi
import com.here.platform.data.local.dataservice.server.model.artifact.{
  DeleteArtifactResponse,
  DeleteFileResponse,
  GetArtifactResponse,
  RegisterArtifactRequest,
  RegisterArtifactResponse
}
import org.apache.commons.io.FileUtils

trait ArtifactsApiImpl extends ArtifactsApi with MissingFeatures {
  self: Dispatch with ApiAccessProvider =>

  def localFolders: Seq[Path]

  override def deleteArtifactUsingDELETE(artifactHrn: String): DeleteArtifactResponse = ???

  override def deleteFileUsingDELETE(artifactHrn: String, fileName: String): DeleteFileResponse = ???

  override def getArtifactFileUsingGET(artifactHrn: String, fileName: String): Array[Byte] = {
    val hrn = HRN(artifactHrn)
    require(hrn.service == "artifact", s"Not an artifact HRN [$hrn]")

    // With nothing to fall back on, a missing local file makes get throw NoSuchElementException.
    if (hrn.partition == "local") {
      // It's a local file, can't use `dispatch`
      localFile(hrn, fileName).get
    } else {
      localFile(hrn, fileName).getOrElse {
        dispatch(s"${apiAccess.lookup("artifact", "v1")}/artifact/$artifactHrn/$fileName")
      }
    }
  }

  override def getArtifactUsingGET(artifactHrn: String): GetArtifactResponse = ???

  override def putArtifactFileUsingPUT(artifactHrn: String, fileName: String, file: Array[Byte]): Unit =
    ???

  override def registerArtifactUsingPUT(
      groupId: String,
      artifactId: String,
      registerRequest: RegisterArtifactRequest
  ): RegisterArtifactResponse = ???

  /**
   * For example, resource com.acme:lib:1.0 with file a.jar under folder /repo resolves to
   * /repo/com/acme/lib/1.0/a.jar.
   */
  private def localFile(hrn: HRN, fileName: String): Option[Array[Byte]] = {
    val artifactRegex = "^([^:]+):([^:]+):([^:]+)$".r

    hrn.resource match {
      case artifactRegex(group, artifact, version) =>
        // Folders are tried in order and the first existing file wins. A candidate is also kept
        // only if its normalized absolute path still starts with some configured folder, so a name
        // with .. that escapes every folder is skipped.
        localFolders.iterator
          .map(
            folder =>
              new File(
                folder
                  .resolve(group.replace('.', File.separatorChar))
                  .resolve(artifact)
                  .resolve(version)
                  .resolve(fileName)
                  .toString
            )
          )
          .find(
            f =>
              f.exists && localFolders.exists(
                folder => f.toPath.toAbsolutePath.normalize.startsWith(folder.toAbsolutePath.normalize)
              )
          )
          .map(FileUtils.readFileToByteArray)
      // Any resource that is not three colon-free parts separated by colons is rejected.
      case name: String =>
        throw new IllegalArgumentException(s"Invalid artifact name: $name")
    }
  }
}
