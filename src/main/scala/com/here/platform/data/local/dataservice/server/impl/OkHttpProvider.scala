/*
 * Adapts an OkHttp client to the HttpProvider interface so its callers can send requests through
 * OkHttp. Each getRequest fills a Request.Builder, wraps it in OkHttpRequest and hands it to the
 * authorizer, which adds the Authorization header to that builder. execute then builds the request
 * and runs it synchronously, wrapping the reply in OkHttpResponse.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.io.InputStream
import java.util

import com.here.account.http.HttpProvider
import okhttp3._

private[server] class OkHttpProvider(httpClient: OkHttpClient) extends HttpProvider {

  import scala.collection.JavaConverters._

  override def getRequest(
      httpRequestAuthorizer: HttpProvider.HttpRequestAuthorizer,
      method: String,
      url: String,
      requestBodyJson: String
  ): HttpProvider.HttpRequest = {
    val builder = new Request.Builder
    builder.url(url)
    // The JSON body is sent with no media type, and the authorizer gets null form parameters.
    builder.method(method, RequestBody.create(null, requestBodyJson))
    val request = new OkHttpRequest(builder)
    httpRequestAuthorizer.authorize(request, method, url, null)
    request
  }

  override def getRequest(
      httpRequestAuthorizer: HttpProvider.HttpRequestAuthorizer,
      method: String,
      url: String,
      formParams: util.Map[String, util.List[String]]
  ): HttpProvider.HttpRequest = {
    val builder = new Request.Builder
    builder.url(url)
    val formBuilder: FormBody.Builder = new FormBody.Builder
    // A name with several values becomes several fields: {"a" -> ["1","2"]} sends a=1&a=2.
    for { (name, values) <- formParams.asScala } {
      for { value <- values.asScala } {
        formBuilder.add(name, value)
      }
    }
    builder.method(method, formBuilder.build())
    val request = new OkHttpRequest(builder)
    httpRequestAuthorizer.authorize(request, method, url, formParams)
    request
  }

  /**
   * The request must come from getRequest; any other HttpRequest fails the cast.
   */
  override def execute(httpRequest: HttpProvider.HttpRequest): HttpProvider.HttpResponse =
    new OkHttpResponse(
      httpClient
        .newCall(httpRequest.asInstanceOf[OkHttpProvider#OkHttpRequest].requestBuilder.build)
        .execute
    )

  /**
   * Does nothing, so the injected client's lifecycle stays with whoever supplied it.
   */
  override def close(): Unit = {}

  private class OkHttpRequest(val requestBuilder: Request.Builder) extends HttpProvider.HttpRequest {

    override def addAuthorizationHeader(value: String): Unit =
      requestBuilder.addHeader("Authorization", value)
  }

  private class OkHttpResponse(response: Response) extends HttpProvider.HttpResponse {

    override def getStatusCode(): Int = response.code()

    override def getContentLength(): Long = response.body().contentLength()

    override def getResponseBody(): InputStream = response.body().byteStream()
  }
}
