/*
 * Converts optional Java-DSL HTTP encoding and content-type values into their Scala-DSL
 * counterparts, mapping an empty Optional to None.
 */
package com.here.platform.data.client.utils

import java.util.Optional

import org.apache.pekko.http.javadsl.model.ContentType
import org.apache.pekko.http.javadsl.model.headers.HttpEncoding

import scala.compat.java8.OptionConverters._

object ContentTypeUtils {

  def toScalaHttpEncoding(
      contentEncoding: Optional[HttpEncoding]): Option[org.apache.pekko.http.scaladsl.model.headers.HttpEncoding] =
    contentEncoding.asScala.map(ce =>
      org.apache.pekko.http.scaladsl.model.headers.HttpEncoding(ce.value()))

  def toScalaContentType(contentType: Optional[ContentType]): Option[org.apache.pekko.http.scaladsl.model.ContentType] =
    contentType.asScala.map(ct =>
      org.apache.pekko.http.scaladsl.model.ContentType.parse(ct.toString)) match {
      // The content type is round-tripped through its string form, and a parse failure throws
      // IllegalArgumentException listing every error, one per line.
      case Some(Left(errors: List[org.apache.pekko.http.scaladsl.model.ErrorInfo])) =>
        throw new IllegalArgumentException(
          s"Failed to parse provided content-type ${errors.mkString("\n")}"
        )
      case Some(Right(ct)) => Some(ct)
      case None => None
    }

}
