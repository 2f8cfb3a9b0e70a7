/*
 * Supplies Pekko HTTP marshallers that carry any type as JSON text through json4s native
 * serialization, with Formats taken from the caller's implicit scope.
 */
package com.here.platform.data.client.json

import org.apache.pekko.http.scaladsl.marshalling.{PredefinedToEntityMarshallers, ToEntityMarshaller}
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.{ContentTypeRange, ContentTypes}
import org.apache.pekko.http.scaladsl.unmarshalling.{FromEntityUnmarshaller, Unmarshaller}
import org.json4s.{Formats, Serialization}

private[client] object JsonMarshalling {
  implicit val serialization: Serialization = org.json4s.native.Serialization

  implicit def unmarshallerJson: FromEntityUnmarshaller[String] =
    // Only entities declared as application/json are accepted, and their bytes are decoded as
    // UTF-8.
    Unmarshaller.byteStringUnmarshaller
      .forContentTypes(ContentTypeRange(ContentTypes.`application/json`))
      .map(_.utf8String)

  implicit def unmarshaller[T: Manifest](implicit formats: Formats): FromEntityUnmarshaller[T] =
    // Parsing into T runs only after the content type check has passed.
    unmarshallerJson.map(serialization.read[T])

  implicit def marshaller[T <: AnyRef](
      implicit formats: Formats
  ): ToEntityMarshaller[T] =
    PredefinedToEntityMarshallers.stringMarshaller(`application/json`).compose(serialization.write[T])
}
