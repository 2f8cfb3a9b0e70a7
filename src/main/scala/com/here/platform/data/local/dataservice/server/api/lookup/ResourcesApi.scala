/*
 * Serves resource API lookups over HTTP, where two GET routes read path parameters and return
 * status 200 with the list from the mixed-in ResourcesApi.
 */
package com.here.platform.data.local.dataservice.server.api.lookup

import javax.servlet.http.HttpServlet

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.lookup._
import org.scalatra.Ok

trait ResourcesApi {

  def resourceAPI(hrn: String, api: String, version: String): List[API]

  def resourceAPIList(hrn: String): List[API]
}

class ResourcesApiServlet extends HttpServlet with BaseServlet {

  // The self-type means the servlet can only be built with a ResourcesApi mixed in.
  self: ResourcesApi =>

  protected val applicationDescription = "ResourcesApi"

  get("/:hrn/apis/:api/:version") {
    // halt(400) runs only when the parameter is absent, and it stops the request.
    val hrn = params.getOrElse("hrn", halt(400))
    val api = params.getOrElse("api", halt(400))
    val version = params.getOrElse("version", halt(400))
    Ok(resourceAPI(hrn, api, version))
  }

  get("/:hrn/apis") {
    val hrn = params.getOrElse("hrn", halt(400))
    Ok(resourceAPIList(hrn))
  }
}
