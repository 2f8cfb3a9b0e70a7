/*
 * Maps HTTP DELETE, GET and PUT routes under this servlet's mount point onto the ArtifactsApi
 * operations. The self-type means only a concrete class that also mixes in an ArtifactsApi
 * implementation can be built. Each route reads its path parameters, calls one operation, and
 * wraps the result in a 200 response.
 */
package com.here.platform.data.local.dataservice.server.api.artifact

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.artifact._
import javax.servlet.http.HttpServlet
import org.apache.commons.io.IOUtils
import org.json4s._
import org.scalatra.Ok

class ArtifactsApiServlet extends HttpServlet with BaseServlet {
  // Route handlers below call the ArtifactsApi methods directly through this self-type.
  self: ArtifactsApi =>

  protected val applicationDescription = "ArtifactsApi"

  delete("/:artifactHrn") {
    // The default passed to getOrElse runs only when the parameter is absent; halt then throws and
    // ends the request with status 400.
    val artifactHrn: String = params.getOrElse("artifactHrn", halt(400))
    Ok(deleteArtifactUsingDELETE(artifactHrn))
  }

  delete("/:artifactHrn/:fileName") {
    val artifactHrn: String = params.getOrElse("artifactHrn", halt(400))
    val fileName: String = params.getOrElse("fileName", halt(400))
    Ok(deleteFileUsingDELETE(artifactHrn, fileName))
  }

  get("/:artifactHrn/:fileName") {
    val artifactHrn: String = params.getOrElse("artifactHrn", halt(400))
    val fileName: String = params.getOrElse("fileName", halt(400))
    Ok(getArtifactFileUsingGET(artifactHrn, fileName))
  }

  get("/:artifactHrn") {
    val artifactHrn: String = params.getOrElse("artifactHrn", halt(400))
    Ok(getArtifactUsingGET(artifactHrn))
  }

  put("/:artifactHrn/:fileName") {
    val artifactHrn: String = params.getOrElse("artifactHrn", halt(400))
    val fileName: String = params.getOrElse("fileName", halt(400))
    // Reads the whole request body into memory; an empty body yields an empty array.
    val file: Array[Byte] = IOUtils.toByteArray(request.getInputStream)
    // The operation returns Unit, so the 200 response carries no artifact data.
    Ok(putArtifactFileUsingPUT(artifactHrn, fileName, file))
  }

  // This path has three segments, so it cannot match the two-segment upload route above.
  put("/register/:groupId/:artifactId") {
    val groupId: String = params.getOrElse("groupId", halt(400))
    val artifactId: String = params.getOrElse("artifactId", halt(400))
    // json4s extract throws if the JSON body cannot be mapped to RegisterArtifactRequest, so the
    // operation is never called.
    val registerRequest = parsedBody.extract[RegisterArtifactRequest]
    Ok(registerArtifactUsingPUT(groupId, artifactId, registerRequest))
  }
}
