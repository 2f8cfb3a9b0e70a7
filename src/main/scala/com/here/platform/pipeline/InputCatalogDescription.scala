package com.here.platform.pipeline

import java.util.Optional

import com.here.hrn.HRN

case class InputCatalogDescription(hrn: HRN, processing: Option[ProcessingType]) {

  /**
    * Returns a HRN pointing to the input catalog.
    */
  def getHrn: HRN = hrn

  /**
    * Returns requested processing type of the input catalog.
    */
  def getProcessing: Optional[ProcessingType] =
    // Java callers get Optional.empty, never null, when no processing type is set.
    processing.map(p => Optional.of[ProcessingType](p)).getOrElse(Optional.empty[ProcessingType]())
}
