/*
 * Answers a GET on the servlet root with 200 and a TokenResponse holding the provider's auth
 * token, or a fixed string when there is none.
 */
package com.here.platform.data.local.dataservice.server.api.inspector

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.impl.ApiAccess
import javax.servlet.http.HttpServlet
import org.scalatra.Ok

class TokenServlet(tokenProvider: ApiAccess) extends HttpServlet with BaseServlet {
  // Scalatra evaluates this action on each request, so authToken is queried per call rather than
  // once at construction.
  get("/")(
    Ok(
      TokenResponse(
        tokenProvider.authToken
          // Placeholder token when no auth token is available
          .getOrElse("dummy-token")
      )
    )
  )
}
