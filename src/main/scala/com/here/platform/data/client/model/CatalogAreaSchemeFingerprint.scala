/*
 * Pairs an HRN with an Int version, and the getters hand both to Java callers.
 */
package com.here.platform.data.client.model

import com.here.hrn.HRN

final case class CatalogAreaSchemeFingerprint(hrn: HRN, version: Int) {

  /////////////////////////////////////////////////
  // Java compatibility
  /////////////////////////////////////////////////

  def getHrn: HRN = hrn
  def getVersion: Integer = version
}
