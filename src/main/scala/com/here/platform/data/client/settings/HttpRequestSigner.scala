/*
 * Declares an asynchronous step that turns an HTTP request into a signed one.
 */
package com.here.platform.data.client.settings

import org.apache.pekko.http.scaladsl.model.HttpRequest

import scala.concurrent.Future

private[client] trait HttpRequestSigner {
  def sign(request: HttpRequest): Future[HttpRequest]
}
