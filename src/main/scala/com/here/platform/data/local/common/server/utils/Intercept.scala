/*
 * Reads a proxied ActionResult whose body is an InputStream as JSON, unzipping it first when
 * Content-Encoding is gzip.
 */
package com.here.platform.data.local.common.server.utils

import org.json4s.JsonAST.JValue
import org.json4s.native.JsonParser
import org.scalatra.ActionResult

import java.io._

trait Intercept { this: ActionResult =>

  private def inputStream: InputStream = {
    val is = body.asInstanceOf[InputStream]
    if (headers.get("Content-Encoding").orElse(headers.get("content-encoding")).contains("gzip")) {
      new java.util.zip.GZIPInputStream(is)
    } else {
      is
    }
  }
  def getParsedBody: JValue = {
    // Falls back to UTF-8 when no charset header is present.
    val rdr = new InputStreamReader(inputStream, headers.getOrElse("charset", "UTF-8"))
    JsonParser.parse(rdr)
  }
}
