/*
 * Maps the blob REST routes for catalog layers onto the abstract BlobApi operations. These cover
 * single-shot get, put, delete and existence checks, plus a multipart upload flow. BlobApiServlet
 * declares a self-type on BlobApi, so a concrete class must mix in an implementation. Each route
 * reads its path parameters, an optional billingTag query parameter and, where needed, a JSON or
 * raw body, then calls the matching method and wraps the result in a Scalatra status. Multipart
 * uploads are started by POST, fed by part uploads, queried by GET, and ended by PUT to complete
 * or DELETE to cancel, each under a multiPartToken.
 */
package com.here.platform.data.local.dataservice.server.api.blob

import javax.servlet.http.HttpServlet

import com.here.platform.data.local.common.server.utils.AutoRangeRequestSupport
import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.blob._
import org.apache.commons.io.IOUtils
import org.json4s._
import org.scalatra.{Accepted, NoContent, Ok}

/**
 * Storage contract the servlet delegates to; the Unit-returning methods report success only by
 * returning normally, because the routes choose the success status themselves.
 */
trait BlobApi {

  def cancelMultipartUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      billingTag: Option[String]
  ): Unit

  def checkHandleExists(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]
  ): Unit

  def completeMultipartUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      parts: MultipartCompleteRequest,
      billingTag: Option[String]
  ): Unit

  def deleteBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]
  ): Unit

  def getBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      billingTag: Option[String]
  ): Array[Byte]

  def getMultipartUploadStatus(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      billingTag: Option[String]
  ): BlobstoreStatus

  def putBlob(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      body: Array[Byte],
      billingTag: Option[String]
  ): Unit

  def startMultipartUpload(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      body: MultipartUploadMetadata,
      billingTag: Option[String]
  ): BlobInitResponse

  def uploadPart(
      catalogId: String,
      layerId: String,
      dataHandle: String,
      multiPartToken: String,
      partNumber: Option[String],
      body: Array[Byte],
      billingTag: Option[String]
  ): Unit
}

class BlobApiServlet extends HttpServlet with BaseServlet with AutoRangeRequestSupport {
  // Self-type: the route bodies call BlobApi methods directly, so this servlet can only be
  // instantiated together with a BlobApi implementation.
  this: BlobApi =>
  protected val applicationDescription: String = "BlobApi"

  delete("/catalogs/:catalogId/layers/:layerId/data/:dataHandle/multiparts/:multiPartToken") {
    // getOrElse takes its default by name, so halt(400) runs only when the parameter is missing.
    // halt then aborts the route with that status instead of returning a value.
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val multiPartToken = params.getOrElse("multiPartToken", halt(400))

    // Optional query parameter; when it is absent the value is None and is passed on unchanged.
    val billingTag: Option[String] = params.getAs[String]("billingTag")

    cancelMultipartUpload(catalogId, layerId, dataHandle, multiPartToken, billingTag)
    NoContent()
  }

  head("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    // The route answers 200 with no body once checkHandleExists returns, so any other outcome for
    // a missing handle has to come from the implementation.
    checkHandleExists(catalogId, layerId, dataHandle, billingTag)
    Ok(())
  }

  put("/catalogs/:catalogId/layers/:layerId/data/:dataHandle/multiparts/:multiPartToken") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val multiPartToken = params.getOrElse("multiPartToken", halt(400))
    // The JSON body is converted with json4s extract, which throws when the body does not fit
    // MultipartCompleteRequest.
    val parts = parsedBody.extract[MultipartCompleteRequest]

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    completeMultipartUpload(catalogId, layerId, dataHandle, multiPartToken, parts, billingTag)
    NoContent()
  }

  delete("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    deleteBlob(catalogId, layerId, dataHandle, billingTag)
    // Deletion answers 202 Accepted, while cancel and complete answer 204 No Content.
    Accepted(())
  }

  get("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    // The bytes returned by getBlob become the body of the 200 response.
    Ok(
      getBlob(catalogId, layerId, dataHandle, billingTag)
    )
  }

  get("/catalogs/:catalogId/layers/:layerId/data/:dataHandle/multiparts/:multiPartToken") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val multiPartToken = params.getOrElse("multiPartToken", halt(400))

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    Ok(
      getMultipartUploadStatus(catalogId, layerId, dataHandle, multiPartToken, billingTag)
    )
  }

  put("/catalogs/:catalogId/layers/:layerId/data/:dataHandle") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    // The whole request body is read into memory before putBlob is called, so blob size is bounded
    // by available heap.
    val body = IOUtils.toByteArray(request.getInputStream)

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    putBlob(catalogId, layerId, dataHandle, body, billingTag)
    Ok(())
  }

  post("/catalogs/:catalogId/layers/:layerId/data/:dataHandle/multiparts") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val body = parsedBody.extract[MultipartUploadMetadata]

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    // The BlobInitResponse returned by the implementation is sent back as the 200 body.
    Ok(
      startMultipartUpload(catalogId, layerId, dataHandle, body, billingTag)
    )
  }

  post("/catalogs/:catalogId/layers/:layerId/data/:dataHandle/multiparts/:multiPartToken/parts") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val dataHandle = params.getOrElse("dataHandle", halt(400))
    val multiPartToken = params.getOrElse("multiPartToken", halt(400))
    // partNumber stays an optional string; this route neither requires it nor parses it as a
    // number.
    val partNumber = params.getAs[String]("partNumber")
    val body = IOUtils.toByteArray(request.getInputStream)

    val billingTag: Option[String] = params.getAs[String]("billingTag")

    uploadPart(catalogId, layerId, dataHandle, multiPartToken, partNumber, body, billingTag)
    // The response always carries the same quoted etag header, whatever bytes were uploaded for
    // the part.
    Ok(
      (),
      headers = Map(
        "etag" -> "\"42\""
      )
    )
  }
}
