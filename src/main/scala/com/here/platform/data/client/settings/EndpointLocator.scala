/*
 * Describes endpoint lookup. A LocatorContext carries the API type and HRN taken from a request
 * template, together with a signer. An EndpointLocator turns that context into a Future holding a
 * base URL and parameters.
 */
package com.here.platform.data.client.settings

import com.here.hrn.HRN
import com.here.platform.data.client.http.RequestTemplate

import scala.concurrent.Future

private[client] final case class LocatorContext(
    apiType: ApiType,
    hrn: Option[HRN],
    requestSigner: HttpRequestSigner
)

private[client] final case class LocatorResponse(
    baseUrl: String,
    parameters: Map[String, String] = Map.empty
)

object LocatorContext {
  private[client] def fromRequestTemplate(
      requestTemplate: RequestTemplate,
      requestSigner: HttpRequestSigner
  ): LocatorContext =
    LocatorContext(requestTemplate.endpoint.apiType, requestTemplate.hrn, requestSigner)
}

private[client] trait EndpointLocator {

  def locateEndpoint(
      context: LocatorContext
  ): Future[LocatorResponse]
}
