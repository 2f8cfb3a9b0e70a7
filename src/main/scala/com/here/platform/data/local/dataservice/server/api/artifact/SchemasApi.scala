/*
 * Serves schema operations over HTTP: each Scalatra route reads path and query parameters, passes
 * them to the matching SchemasApi method and wraps the result in a 200 response. A concrete class
 * must mix in SchemasApi to supply the handlers.
 */
package com.here.platform.data.local.dataservice.server.api.artifact

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.artifact.{
  DeleteSchemaResponse,
  GetSchemaResponse,
  ListSchemasResponse,
  UpdatePermissionRequest,
  UpdatePermissionResponse
}
import javax.servlet.http.HttpServlet
import org.json4s._
import org.scalatra.Ok

trait SchemasApi {

  def deleteSchemaUsingDELETE(schemaHrn: String): DeleteSchemaResponse
  def getDocumentUsingGET(schemaHrn: String, file: String): String
  def getSchemaUsingGET(schemaHrn: String): GetSchemaResponse
  def listUsingGET(sort: Option[String],
                   order: Option[String],
                   from: Option[String],
                   limit: Option[Int]): ListSchemasResponse
  def updateSchemaPermissionUsingPOST(
      schemaHrn: String,
      body: UpdatePermissionRequest): UpdatePermissionResponse

}

class SchemasApiServlet extends HttpServlet with BaseServlet {
  // Self-type: the servlet can only be built together with a SchemasApi implementation, whose
  // methods the routes call.
  this: SchemasApi =>
  protected val applicationDescription = "SchemasApi"

  delete("/:schemaHrn") {
    // The halt default is by-name, so it runs only when the parameter is absent, ending the
    // request with status 400.
    val schemaHrn = params.getOrElse("schemaHrn", halt(400))
    Ok(deleteSchemaUsingDELETE(schemaHrn))
  }

  get("/:schemaHrn/doc/:file") {
    val schemaHrn = params.getOrElse("schemaHrn", halt(400))

    val file = params.getOrElse("file", halt(400))

    Ok(getDocumentUsingGET(schemaHrn, file))
  }

  get("/:schemaHrn") {
    val schemaHrn = params.getOrElse("schemaHrn", halt(400))

    Ok(getSchemaUsingGET(schemaHrn))
  }

  get("/") {
    val sort = params.getAs[String]("sort")

    val order = params.getAs[String]("order")

    val from = params.getAs[String]("from")

    // getAs yields None when limit is missing or not an integer, so limit=abc becomes None.
    val limit = params.getAs[Int]("limit")

    Ok(listUsingGET(sort, order, from, limit))
  }

  post("/:schemaHrn/permission") {
    val schemaHrn = params.getOrElse("schemaHrn", halt(400))

    // json4s extract throws when the body cannot be mapped onto UpdatePermissionRequest.
    val updatePermissionRequest = parsedBody.extract[UpdatePermissionRequest]
    Ok(updateSchemaPermissionUsingPOST(schemaHrn, updatePermissionRequest))
  }
}
