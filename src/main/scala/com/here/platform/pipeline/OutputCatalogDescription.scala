package com.here.platform.pipeline

import java.util.Optional

import com.here.hrn.HRN

/**
  *  Contains parameters of an Output Catalog.
  *  This data structure does not contain credentials required to access the data.
  */
case class OutputCatalogDescription(hrn: HRN, baseVersion: Option[Long]) {

  /**
    * Returns [[com.here.hrn.HRN]] of the Output Catalog.
    */
  def getHrn: HRN = hrn

  /**
    * Returns the base catalog version, if any.
    */
  def getBaseVersion: Optional[Long] =
    // When no base version is set, Java callers get Optional.empty rather than null.
    baseVersion.map(v => Optional.of[Long](v)).getOrElse(Optional.empty[Long]())
}
