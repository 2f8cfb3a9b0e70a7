/*
 * Builds a new OkHttp client on every call, limited to HTTP/1.1, with a 50-second read timeout and
 * a one-minute connect timeout, applying the mixed-in proxy settings when present.
 */
package com.here.platform.data.local.common.server.utils

import okhttp3.{Authenticator, Credentials, OkHttpClient, Protocol, Request, Response, Route}

import java.util.concurrent.TimeUnit

trait HttpClient { this: HttpProxy =>

  protected def httpClient: OkHttpClient = {
    val builder = new OkHttpClient.Builder()
      .readTimeout(50, TimeUnit.SECONDS)
      .connectTimeout(1, TimeUnit.MINUTES)
      .protocols(java.util.Collections.singletonList(Protocol.HTTP_1_1))

    proxy.foreach(builder.proxy)
    proxyCredentials.foreach {
      case (username, password) =>
        builder.proxyAuthenticator(new Authenticator {
          // Answers a proxy challenge by repeating the request with a Basic Proxy-Authorization
          // header built from the stored username and password.
          override def authenticate(route: Route, response: Response): Request =
            response
              .request()
              .newBuilder()
              .header("Proxy-Authorization", Credentials.basic(username, password))
              .build()
        })
    }
    builder.build()
  }

}
