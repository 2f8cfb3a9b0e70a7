package com.here.platform.data.client.model

import com.here.hrn.HRN

/**
 * Pairs a catalog HRN with its version; the getters serve Java callers.
 */
case class CatalogVersion(
    hrn: HRN,
    version: Long
) {

  /**
    * Retrieves the [[HRN]] of the Catalog.
    */
  def getHRN: HRN = hrn

  /**
    * Retrieves the version of the Catalog.
    */
  def getVersion: Long = version

}
