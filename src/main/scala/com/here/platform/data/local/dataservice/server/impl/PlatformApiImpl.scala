/*
 * Lists the platform APIs this server exposes, each with its endpoint URL built from baseUrl.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.platform.data.local.common.server.utils.ServletScope
import com.here.platform.data.local.dataservice.server.api.lookup.PlatformApi
import com.here.platform.data.local.dataservice.server.model.lookup.API
trait PlatformApiImpl extends PlatformApi with ServletScope {

  private lazy val apis: Map[(String, String), String] = Map(
    ("config", "v1") -> "/config/v1",
    ("artifact", "v1") -> "/artifact/v1"
  )

  override def platformAPI(api: String, version: String): List[API] = {
    // An unknown (api, version) pair makes Map.apply throw NoSuchElementException.
    val endpoint = apis((api, version))
    API(api, version, baseUrl + endpoint) :: Nil
  }

  /**
   * The list follows the Map's iteration order.
   */
  override def platformAPIList: List[API] =
    (for { ((api, version), endpoint) <- apis } yield {
      API(api, version, baseUrl + endpoint)
    }).toList

}
