package com.here.platform.data.local.dataservice.server.impl

/**
 * Mixing this in makes ??? throw with this message instead of Predef's.
 */
trait MissingFeatures {

  /** Throws NotImplementedError with a given message
    */
  protected def ??? = throw new NotImplementedError("This feature is not supported by the Local Data API")
}
