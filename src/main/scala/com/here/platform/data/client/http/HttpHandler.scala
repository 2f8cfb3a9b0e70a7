/*
 * Declares the operations that send a RequestTemplate under InternalSettings and return a Future
 * of the HttpResponse, with a variant that also takes a body, plus one that maps a received
 * ResponseEntity to a new one.
 */
package com.here.platform.data.client.http

import com.here.platform.data.client.model.{AllBytes, ByteRange}
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.http.scaladsl.model.{HttpResponse, RequestEntity, ResponseEntity}

import scala.concurrent.Future

/**
  * Contains primitives that handle HTTP requests, responses and stream.
  */
private[client] trait HttpHandler {
  def executeRequest(requestTemplate: RequestTemplate, settings: InternalSettings): Future[HttpResponse]

  /**
   * prepareBody is by-name, so it is evaluated each time an implementation references it, not once
   * at the call.
   */
  def executeRequestWithBody(requestTemplate: RequestTemplate,
                             settings: InternalSettings,
                             prepareBody: => Option[RequestEntity]): Future[HttpResponse]

  /**
   * Callers that omit byteRange get AllBytes.
   */
  def resumeRequestOnSourceFailure(requestTemplate: RequestTemplate,
                                   settings: InternalSettings,
                                   entity: ResponseEntity,
                                   byteRange: ByteRange = AllBytes): ResponseEntity
}
