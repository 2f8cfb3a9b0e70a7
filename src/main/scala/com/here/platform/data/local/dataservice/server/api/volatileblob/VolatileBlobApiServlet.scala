/*
 * Serves the VolatileBlobApi operations over HTTP HEAD, DELETE, GET and PUT on one Scalatra route.
 * Each handler reads the three path parameters and an optional billingTag query parameter. It then
 * passes them to the matching trait method and answers 200.
 */
package com.here.platform.data.local.dataservice.server.api.volatileblob

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import javax.servlet.http.HttpServlet
import org.apache.commons.io.IOUtils
import org.scalatra._

/**
 * The self-type means this servlet can only be instantiated with a VolatileBlobApi implementation
 * mixed in.
 */
class VolatileBlobApiServlet extends HttpServlet with BaseServlet { this: VolatileBlobApi =>
  protected val applicationDescription: String = "VolatileBlobApi"

  head("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    // halt(400) is a by-name default, so the request is aborted with 400 only when the parameter
    // is missing.
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    // Gives None when billingTag is absent from the query.
    val billingTag = params.getAs[String]("billingTag")
    checkHandleExists(catalogId, layerId, dataHandle, billingTag)
    Ok()
  }

  delete("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    deleteVolatileBlob(catalogId, layerId, dataHandle, billingTag)
    Ok()
  }

  get("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val billingTag = params.getAs[String]("billingTag")
    // The returned byte array becomes the response body.
    Ok(getVolatileBlob(catalogId, layerId, dataHandle, billingTag))
  }

  put("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    // Reads the whole request body into memory before delegating; an empty body gives an empty
    // array.
    val body = IOUtils.toByteArray(request.getInputStream)
    val billingTag = params.getAs[String]("billingTag")
    putVolatileBlob(catalogId, layerId, dataHandle, body, billingTag)
    Ok()
  }

}
