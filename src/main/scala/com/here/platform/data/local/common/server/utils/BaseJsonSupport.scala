/*
 * Gives Scalatra servlets JSON handling through json4s formats that read and write ZonedDateTime
 * as ISO offset strings, and turns any thrown error into an HTTP response. The error handler
 * passes every Throwable to transformException. By default that maps exception types to status
 * codes, trying the cases top to bottom, so the first match wins and the final Throwable case
 * takes the rest. Servlets can override transformException to add their own cases.
 */
package com.here.platform.data.local.common.server.utils

import org.json4s.{CustomSerializer, DefaultFormats, Formats, JString}
import org.scalatra._
import org.scalatra.json.JacksonJsonSupport

import java.io.{PrintWriter, StringWriter}
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
  * JSON bodies for the servlets, with errors turned into responses by transformException.
  */
trait BaseJsonSupport extends JacksonJsonSupport { self: ScalatraBase =>

  /**
   * JacksonJsonSupport uses this implicitly for both parsing and rendering, so the ZonedDateTime
   * serializer applies in both directions.
   */
  protected implicit def jsonFormats: Formats = BaseJsonSupport.formats

  protected def transformException: BaseJsonSupport.TransformerFunction =
    BaseJsonSupport.defaultExceptionTransformations

  error {
    case e: Throwable => transformException(e)
  }
}

object BaseJsonSupport {

  implicit class RichMessage(val message: String) extends AnyVal {
    /**
     * Returns the message unchanged; every error body built below passes through it.
     */
    def errorResponse: String = message
  }

  type TransformerFunction = PartialFunction[Throwable, ActionResult]

  /**
   * A DispatchedActionException thrown by Dispatch.dispatch matches before the fallback, so the
   * proxied remote response is sent back as it is.
   */
  val defaultExceptionTransformations: TransformerFunction = {
    case e: NotImplementedError      => NotImplemented(e.getMessage.errorResponse)
    case e: NoSuchElementException   => NotFound(e.getMessage.errorResponse)
    case e: IllegalArgumentException => BadRequest(e.getMessage.errorResponse)
    case e: SeeOtherException        => SeeOther(e.otherUrl)
    case e: TemporaryRedirectException =>
      TemporaryRedirect(e.otherUrl)
    case e: DispatchedActionException => e.action
    // Unmatched throwables become 400; the stack trace goes to the server's error output.
    case e: Throwable =>
      val sw = new StringWriter
      e.printStackTrace(new PrintWriter(sw))
      System.err.println(sw.toString)
      BadRequest("Request could not be processed".errorResponse)
  }

  /**
    * This serializer helps to serialize and deserialize Java Time `ZonedDateTime`.
    */
  private val zonedDateTimeSerializer = new CustomSerializer[ZonedDateTime](
    _ =>
      ( {
        // deserialization
        case JString(s) =>
          // A string without an offset, such as one lacking a zone like +01:00, makes parse throw
          // instead of producing a value.
          ZonedDateTime.parse(s, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
      }, {
        // serialization
        case dt: ZonedDateTime =>
          JString(dt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
      }
    )
  )

  private val formats: Formats = DefaultFormats + zonedDateTimeSerializer
}
