/*
 * Lets an optional module supply the discovery URL for the 'local' environment.
 */
package com.here.platform.data.client.service.lookup

trait LocalEnvironmentSupport {
  def discoveryServiceUrl: String
}
