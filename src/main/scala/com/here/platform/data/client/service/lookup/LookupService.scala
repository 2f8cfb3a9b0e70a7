package com.here.platform.data.client.service.lookup

import com.here.hrn.HRN
import com.here.platform.data.client.service.lookup.LookupService.{LookupRequest, LookupResponse}
import com.here.platform.data.client.settings.HttpRequestSigner

import scala.concurrent.Future

/**
 * The request and response types live in the companion object, so callers import them alongside
 * the trait. Being private[client], they stay out of the public API.
 */
private[client] object LookupService {

  /**
    * This is a discovery request which provides platform service endpoints by the given HRNs.
    *
    * @param hrnPartition The partition of HRN to look for service endpoints.
    * @param resource     The resource to provide endpoints for. It's an optional property. When it's not
    *                     specified the Discovery Service will return service endpoint list for the `hrnPartition`.
    *                     In case when resource is specified, the specific service endpoint in the same partition
    *                     as `resource` will be returned.
    */
  case class LookupRequest(hrnPartition: Option[String], resource: Option[HRN])

  /**
    * The lookup response which contains a list of service endpoints.
    *
    * @param endpoints The list of service endpoints.
    */
  case class LookupResponse(endpoints: Seq[ServiceEndpointDetails])

  /**
    * The service endpoint information.
    *
    * @param api The name of APIs
    * @param version The version of the API.
    * @param baseURL The base url of the API.
    * @param parameters The parameters which are connected to the endpoint
    */
  case class ServiceEndpointDetails(api: String,
                                    version: String,
                                    baseURL: String,
                                    parameters: Map[String, String])

}

/**
 * Only code inside the client package can see this trait, so its signature can change without
 * affecting outside users.
 */
private[client] trait LookupService {

  /**
   * The signer is passed on each call rather than held by the service, so one instance can serve
   * callers that sign with different credentials.
   */
  def discover(request: LookupRequest, requestSigner: HttpRequestSigner): Future[LookupResponse]

}
