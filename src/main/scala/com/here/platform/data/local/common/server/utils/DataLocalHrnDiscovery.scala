/*
 * Builds an identifier string by appending id to a fixed prefix.
 */
package com.here.platform.data.local.common.server.utils

trait DataLocalHrnDiscovery {
  protected def hrnFromId(id: String) = s"hrn:local:data:::$id"
}
