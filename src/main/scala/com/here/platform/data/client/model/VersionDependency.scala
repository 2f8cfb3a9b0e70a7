package com.here.platform.data.client.model

import com.here.hrn.HRN

/**
  * @param hrn        the catalog HRN
  * @param version    the version of the catalog dependency
  * @param direct     the direct flag of the catalog dependency
  */
final case class VersionDependency(hrn: HRN, version: Long, direct: Boolean) {

  /** @return the version of the catalog dependency
    */
  def getVersion(): java.lang.Long = version

  /** @return the catalog HRN
    */
  def getHrn(): HRN = hrn

  /** @return the direct flag of the catalog dependency
    */
  def isDirect(): java.lang.Boolean = direct
}
