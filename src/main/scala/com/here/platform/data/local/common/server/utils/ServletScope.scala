/*
 * Rebuilds this server's own origin from the current request as scheme, host and port, always
 * writing the port.
 */
package com.here.platform.data.local.common.server.utils

import org.scalatra.RequestResponseScope

trait ServletScope extends RequestResponseScope {

  protected def baseUrl: String =
    s"${request.getScheme}://${request.getServerName}:${request.getServerPort}"
}
