/*
 * Resolves the API endpoints of a catalog HRN for the lookup service. HRNs in the "local"
 * partition mount the catalog first and answer from a fixed table of service/version paths joined
 * to `baseUrl`. Every other partition is forwarded through `dispatch` to the remote lookup URL of
 * `apiAccess`. The self-type requires dispatch, API access and mount support to be mixed in.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.hrn.HRN
import com.here.platform.data.local.common.server.utils.{Dispatch, ServletScope}
import com.here.platform.data.local.dataservice.server.api.lookup.ResourcesApi
import com.here.platform.data.local.dataservice.server.model.lookup.API

trait ResourcesApiImpl extends ResourcesApi with ServletScope {
  _: Dispatch with ApiAccessProvider with MountProvider =>

  /*
   <service, version> -> endpoint
   */
  private lazy val localEndpoints = Map(
    ("metadata", "v1") -> "/metadata/v1/catalogs/",
    ("blob", "v1") -> "/blobstore/v1/catalogs/",
    ("blob", "v2") -> "/blobstore/v2/catalogs/",
    ("publish", "v2") -> "/publish/v2/catalogs/",
    ("ingest", "v1") -> "/ingest/v1/catalogs/",
    ("query", "v1") -> "/query/v1/catalogs/",
    ("volatile-blob", "v1") -> "/volatile-blob/v1/catalogs/",
    ("stream", "v2") -> "/stream/v2/catalogs/",
    ("index", "v1") -> "/index/v1/catalogs/"
  )

  /**
   * Plain concatenation with no separators added, e.g. `baseUrl` + "/metadata/v1/catalogs/" + the
   * HRN resource.
   */
  private def toBaseURL(endpoint: String, hrn: HRN): String = {
    List(baseUrl, endpoint, hrn.resource).mkString
  }

  override def resourceAPI(hrn: String, api: String, version: String): List[API] = {
    val theHrn = HRN(hrn)

    theHrn.partition match {
      case "local" =>
        val catalogId = theHrn.resource
        mount(catalogId)
        // An unknown api/version pair throws `NoSuchElementException`, even though the catalog has
        // already been mounted.
        val endpoint = localEndpoints(api -> version)
        API(api, version, toBaseURL(endpoint, theHrn)) :: Nil

      case _ =>
        dispatch(s"${apiAccess.apiLookupUrl}/resources/${hrn}/apis/${api}/${version}")
    }
  }

  override def resourceAPIList(hrn: String): List[API] = {
    val theHrn = HRN(hrn)
    theHrn.partition match {
      case "local" =>
        val catalogId = theHrn.resource
        mount(catalogId)
        // Gives one entry per table row in the map's iteration order, not the order written above;
        // `breakOut` builds the `List` directly.
        localEndpoints.map {
          case ((api, version), endpoint) =>
            API(api, version, toBaseURL(endpoint, theHrn))
        }(collection.breakOut)

      case _ =>
        dispatch(s"${apiAccess.apiLookupUrl}/resources/${hrn}/apis")
    }
  }
}
