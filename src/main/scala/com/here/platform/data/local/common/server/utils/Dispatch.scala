/*
 * Forwards the current servlet request to another URL with OkHttp and hands the remote answer back
 * as a Scalatra ActionResult. dispatchAction copies the query string and all incoming headers
 * except Host, lets headerOverrides replace copied ones, and sends the body only for POST; any
 * other method goes out as GET. dispatch throws the result so BaseJsonSupport's error handler
 * returns it, while dispatchAndGetResult parses the JSON body into T.
 */
package com.here.platform.data.local.common.server.utils

import java.io.InputStream
import java.net.URL

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.Okio
import org.json4s.DefaultFormats
import org.json4s.jvalue2extractable
import org.scalatra.ActionResult
import org.scalatra.RequestResponseScope
import org.scalatra.servlet.ServletApiImplicits

trait Dispatch extends HttpClient {

  self: ServletApiImplicits with RequestResponseScope with HttpProxy =>

  protected def dispatchAndGetResult[T](
      base: => String,
      headerOverrides: Map[String, String] = Map())(implicit manifest: Manifest[T]): Option[T] = {
    implicit val formats = DefaultFormats
    // The cast holds because dispatchAction mixes Intercept into its results; a None from
    // dispatchAction, as in NoDispatch, gives None here.
    dispatchAction(base, headerOverrides).map(_.asInstanceOf[Intercept].getParsedBody.extract[T])
  }

  protected def dispatch(base: => String,
                         headerOverrides: Map[String, String] = Map()): Nothing =
    // Always throws: either the remote result for the error handler to return, or
    // NoSuchElementException, which the default transformations turn into 404.
    throw new DispatchedActionException(
      dispatchAction(base, headerOverrides).getOrElse {
        throw new NoSuchElementException(
          "Client tried to access cloud data, but remote access is disabled")
      }
    )

  protected def dispatchAction(base: => String,
                               headerOverrides: Map[String, String]): Option[ActionResult] = {
    val url = new URL(base + Option(request.getQueryString).map("?" + _).getOrElse(""))
    val requestHeaders =
      // Host is dropped so OkHttp derives it from the target URL; ++ replaces a copied header only
      // when the override key matches its exact case.
      enrichRequest(request).headers.names.filterNot(_.equalsIgnoreCase("Host"))
        .map(name => name -> request.getHeader(name)).toMap ++ headerOverrides

    val builder = new Request.Builder().url(url)
    requestHeaders.foreach {
      case (header, value) =>
        builder.addHeader(header, value)
    }
    request.getMethod match {
      case "POST" =>
        builder.post(new DispatchedBody(enrichRequest(request).inputStream))
      case _ => //do nothing
    }
    val dispatchedRequest = builder.build()

    val response: Response = httpClient.newCall(dispatchedRequest).execute()
    val status = response.code()
    import scala.collection.JavaConverters._
    val responseHeaders: Map[String, String] = response
      .headers()
      .toMultimap
      .asScala
      .filter(_._1 != null)
      .mapValues(_.asScala.head)
      .toMap

    Some(new ActionResult(
      status,
      response.body().byteStream(),
      responseHeaders.filterKeys(name => name.toLowerCase != "access-control-allow-origin")
    ) with Intercept)
  }

  private class DispatchedBody(inputStream: InputStream) extends RequestBody {
    override def contentType(): MediaType = null

    /**
     * Copies the servlet input stream into OkHttp's sink when the request is actually sent.
     */
    override def writeTo(sink: BufferedSink): Unit = {
      import okio.Source
      val source: Source = Okio.source(inputStream)
      sink.writeAll(source)
    }
  }

}
