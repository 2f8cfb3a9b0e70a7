/*
 * Callback interface that receives the new HereToken on a change.
 */
package com.here.platform.data.client.auth

private[client] trait HereTokenChangeListener {
  def onTokenChange(hereToken: HereToken)
}
