/*
 * Serves the lookups as GET routes that return each result list as a 200 body; the self-type means
 * a PlatformApi implementation must be mixed in to build the servlet.
 */
package com.here.platform.data.local.dataservice.server.api.lookup

import javax.servlet.http.HttpServlet

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import org.scalatra.Ok

class PlatformApiServlet extends HttpServlet with BaseServlet {
  this: PlatformApi =>

  protected val applicationDescription: String = "PlatformApi"

  get("/apis/:api/:version") {
    // getOrElse takes halt(400) by name, so the request ends with Bad Request only when the
    // parameter is missing.
    val api = params.getOrElse("api", halt(400))
    val version = params.getOrElse("version", halt(400))
    Ok(
      body = platformAPI(api, version)
    )
  }

  get("/apis") {
    Ok(
      body = platformAPIList
    )
  }

}
