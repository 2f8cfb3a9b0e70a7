/*
 * Contract for looking up platform API entries, either by name and version or all at once.
 */
package com.here.platform.data.local.dataservice.server.api.lookup

import com.here.platform.data.local.dataservice.server.model.lookup.API

trait PlatformApi {

  def platformAPI(api: String, version: String): List[API]
  def platformAPIList: List[API]
}
