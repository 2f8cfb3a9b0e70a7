/*
 * An ApiAccess for offline mode whose lookup URL always throws UnsupportedOperationException.
 */
package com.here.platform.data.local.dataservice.server.impl

object OfflineApiAccess extends ApiAccess {
  override def apiLookupUrl: String =
    throw new UnsupportedOperationException("Cannot access the remote lookup API in offline mode.")
}
