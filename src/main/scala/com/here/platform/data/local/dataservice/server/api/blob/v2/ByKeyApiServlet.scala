/*
 * Maps HTTP routes under /catalogs/:catalogId/layers/:layerId onto the ByKeyApi methods, which the
 * self-type requires any concrete servlet to mix in. Each handler pulls path parameters, query
 * parameters, headers and the body out of the request, and halts with 400 when a required value is
 * missing. It then calls one trait method and turns the result into a status code. Paths under
 * keys/ address a blob by its key, while paths under keysMultipart/ address an in-progress
 * multipart upload by its token.
 */
package com.here.platform.data.local.dataservice.server.api.blob.v2

import javax.servlet.http.HttpServlet

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.blob.v2._
import org.apache.commons.io.IOUtils
import org.scalatra._

class ByKeyApiServlet extends HttpServlet with BaseServlet { this: ByKeyApi =>

  protected val applicationDescription = "ByKeyApi"

  // Reset the response character encoding after rendering
  override protected def renderPipeline: RenderPipeline = super.renderPipeline andThen { r =>
    response.setCharacterEncoding(null)
    // The rendered result is passed on unchanged, and only the response encoding is touched.
    r
  }

  delete(
    "/catalogs/:catalogId/layers/:layerId/keysMultipart/:multipartToken"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val multipartToken = params.getOrElse("multipartToken", halt(400))
    cancelMultipartUploadByKey(catalogId, layerId, multipartToken)
    Accepted()
  }

  put(
    "/catalogs/:catalogId/layers/:layerId/keysMultipart/:multipartToken"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val multipartToken = params.getOrElse("multipartToken", halt(400))
    // The JSON body must extract into a MultipartCompletePayload; if extraction fails, the handler
    // stops before the upload is completed.
    val multipartCompletePayload = parsedBody.extract[MultipartCompletePayload]
    completeMultipartUploadByKey(
      catalogId,
      layerId,
      multipartToken,
      multipartCompletePayload
    )
    NoContent()
  }

  delete(
    "/catalogs/:catalogId/layers/:layerId/keys/*"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // The trailing wildcard captures the rest of the path, slashes included, so
    // /catalogs/c/layers/l/keys/a/b.txt yields the key a/b.txt.
    val key = multiParams("splat").headOption.getOrElse(halt(400))
    deleteBlobByKey(catalogId, layerId, key)
    Accepted()
  }

  get(
    "/catalogs/:catalogId/layers/:layerId/keys/*"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val key = multiParams("splat").headOption.getOrElse(halt(400))
    val range = request.header("range")
    val data = getBlobByKey(catalogId, layerId, key, range)
    // A request that carries a Range header gets 206 with the stream, and any other request gets
    // 200.
    if (range.isDefined) PartialContent(data) else Ok(data)
  }

  head(
    "/catalogs/:catalogId/layers/:layerId/keys/*"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val key = multiParams("splat").headOption.getOrElse(halt(400))
    // The metadata call returns nothing, so the reply is an empty 200 unless the call throws or
    // halts first.
    getBlobMetadataByKey(catalogId, layerId, key)
    Ok()
  }

  get(
    "/catalogs/:catalogId/layers/:layerId/keysMultipart/:multipartToken"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val multipartToken = params.getOrElse("multipartToken", halt(400))
    Ok(getMultipartUploadStatusByKey(catalogId, layerId, multipartToken))
  }

  get(
    "/catalogs/:catalogId/layers/:layerId/keys"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val parent = params.getAs[String]("parent")
    val pageToken = params.getAs[String]("pageToken")
    // Optional query values are converted by type, and an absent or unconvertible value such as
    // limit=abc becomes None rather than a 400.
    val limit = params.getAs[Int]("limit")
    val deep = params.getAs[Boolean]("deep")
    Ok(listKeys(catalogId, layerId, parent, pageToken, limit, deep))
  }

  put(
    "/catalogs/:catalogId/layers/:layerId/keys/*"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val key = multiParams("splat").headOption.getOrElse(halt(400))
    val source = params.getAs[String]("source")
    // A non-numeric Content-Length fails in toLong, so putBlobByKey is never reached.
    val contentLength = request.header("Content-Length").map(_.toLong)
    // Unlike the Option-wrapped headers beside it, contentType is the raw header value and is null
    // when the request has none.
    val contentType = request.getHeader("Content-Type")
    val contentEncoding = request.header("Content-Encoding")
    // The whole request body is read into memory before putBlobByKey runs.
    val body = IOUtils.toByteArray(request.getInputStream)
    putBlobByKey(
      catalogId,
      layerId,
      key,
      source,
      contentLength,
      contentType,
      contentEncoding,
      body
    )
    Ok()
  }

  post(
    "/catalogs/:catalogId/layers/:layerId/keys/*"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val key = multiParams("splat").headOption.getOrElse(halt(400))
    val multipartUploadByKeyMetadata =
      // A POST on a key path starts a multipart upload, and the response body is the init response
      // returned by the trait.
      parsedBody.extract[MultipartUploadByKeyMetadata]
    Ok(
      startMultipartUploadByKey(
        catalogId,
        layerId,
        key,
        multipartUploadByKeyMetadata
      )
    )
  }

  post(
    "/catalogs/:catalogId/layers/:layerId/keysMultipart/:multipartToken/parts"
  ) {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val multipartToken = params.getOrElse("multipartToken", halt(400))
    // partNumber is required, so a missing or non-integer value such as partNumber=x ends in 400.
    val partNumber = params.getAsOrElse[Int]("partNumber", halt(400))
    val source = params.getAs[String]("source")
    val range = request.header("range")
    val body = IOUtils.toByteArray(request.getInputStream)
    Ok(
      uploadPartByKey(
        catalogId,
        layerId,
        multipartToken,
        partNumber,
        source,
        range,
        body
      )
    )
  }
}
