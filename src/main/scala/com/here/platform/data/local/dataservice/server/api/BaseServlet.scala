/*
 * Base servlet that answers in JSON, adds permissive CORS headers and turns several conflict
 * exceptions into HTTP 409 responses. A duplicate unique key, a blob clash and an existing catalog
 * each become a Conflict response. Any other exception falls through to the parent mapping.
 */
package com.here.platform.data.local.dataservice.server.api

import com.here.platform.data.local.common.db.Mount
import com.here.platform.data.local.common.db.engine.UniqueKeyViolationException
import com.here.platform.data.local.common.server.utils.BaseJsonSupport
import org.scalatra.{ActionResult, Conflict, CorsSupport, ScalatraServlet}

private[server] case class BlobConflictException(contentLength: Long) extends RuntimeException

trait BaseServlet extends ScalatraServlet with CorsSupport with BaseJsonSupport {

  override protected val transformException: PartialFunction[Throwable, ActionResult] = ({
    case e: UniqueKeyViolationException =>
      Conflict(BaseJsonSupport.RichMessage(e.getMessage).errorResponse)
    case e: BlobConflictException =>
      // The body reports the size of the object that already exists, not a message.
      Conflict(Map("existingObject" -> Map("contentLength" -> e.contentLength)))
    case e: Mount.AlreadyExists =>
      Conflict(BaseJsonSupport.RichMessage(s"Catalog ${e.id} already exists").errorResponse)
  }: PartialFunction[Throwable, ActionResult]) orElse super.transformException

  // Preflight requests echo back whatever headers the client asked for, so every requested header
  // is allowed.
  options("/*") {
    response.setHeader("Access-Control-Allow-Headers", request.getHeader("Access-Control-Request-Headers"))
  }

  before() {
    contentType = formats("json")
    response.headers("Access-Control-Allow-Origin") = "*"
  }
}
