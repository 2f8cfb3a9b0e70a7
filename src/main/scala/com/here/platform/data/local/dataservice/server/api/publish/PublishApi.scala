/*
 * Exposes publication operations over HTTP by mapping each Scalatra route to one PublishApi
 * method. Each route reads path parameters and an optional billingTag query parameter, then
 * delegates the call. Routes that receive a publication or partitions extract it from the JSON
 * body. Methods returning Unit produce 204 responses; those returning a Publication produce 200
 * with that publication.
 */
package com.here.platform.data.local.dataservice.server.api.publish

import javax.servlet.http.HttpServlet
import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.publish._
import org.json4s.jvalue2extractable
import org.scalatra.{NoContent, Ok}

trait PublishApi {
  def cancelPublication(catalogId: String, publicationId: String, billingTag: Option[String]): Unit
  def initPublication(
      catalogId: String,
      publication: Publication,
      billingTag: Option[String]
  ): Publication
  def getPublication(catalogId: String, publicationId: String, billingTag: Option[String]): Publication
  def submitPublication(catalogId: String, publicationId: String, billingTag: Option[String]): Unit
  def uploadPartitions(
      catalogId: String,
      layerId: String,
      publicationId: String,
      partitions: Partitions,
      billingTag: Option[String]
  ): Unit
}

/**
 * The self-type lets route bodies call PublishApi methods on this object, so a concrete servlet
 * must also extend a PublishApi implementation.
 */
class PublishApiServlet extends HttpServlet with BaseServlet { this: PublishApi =>

  protected val applicationDescription = "PublishApi"

  delete("/catalogs/:catalogId/publications/:publicationId") {
    cancelPublication(
      params.getOrElse("catalogId", halt(400)),
      params.getOrElse("publicationId", halt(400)),
      params.getAs[String]("billingTag")
    )
    NoContent()
  }

  get("/catalogs/:catalogId/publications/:publicationId") {
    Ok(
      getPublication(
        params.getOrElse("catalogId", halt(400)),
        params.getOrElse("publicationId", halt(400)),
        params.getAs[String]("billingTag")
      )
    )
  }

  post("/catalogs/:catalogId/publications") {
    Ok(
      initPublication(
        params.getOrElse("catalogId", halt(400)),
        parsedBody.extract[Publication],
        params.getAs[String]("billingTag")
      )
    )
  }

  put("/catalogs/:catalogId/publications/:publicationId") {
    submitPublication(params.getOrElse("catalogId", halt(400)), params.getOrElse("publicationId", halt(400)), params.getAs[String]("billingTag"))
    NoContent()
  }

  post("/catalogs/:catalogId/layers/:layerId/publications/:publicationId/partitions") {
    uploadPartitions(
      params.getOrElse("catalogId", halt(400)),
      params.getOrElse("layerId", halt(400)),
      params.getOrElse("publicationId", halt(400)),
      parsedBody.extract[Partitions],
      params.getAs[String]("billingTag")
    )
    NoContent()
  }

}
