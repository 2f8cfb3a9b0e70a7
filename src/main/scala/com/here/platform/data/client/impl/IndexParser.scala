/*
 * Turns a streamed JSON byte source into typed elements. Both parsers feed the bytes through
 * StreamingJsonParser, keep only the values found under one key ("data" for index partitions,
 * "parts" for part strings) and pass each to the given deserializer.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.impl.json._
import com.here.platform.data.client.json.{StreamingJson4sFacade, StreamingJsonParser}
import com.here.platform.data.client.scaladsl.IndexPartition
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString

private[client] object IndexParser {

  implicit class IndexParser(val source: Source[ByteString, _]) extends AnyVal {

    def parse(description: Option[String] = None, serializer: IndexPartitionDeserializer)(
        implicit materializer: Materializer
    ): Source[IndexPartition, NotUsed] = {
      // preMaterialize runs the parsing stage with the implicit materializer and returns a plain
      // Source with NotUsed, so the parser's materialized value is dropped.
      val (_, partitions) = source
        .via(StreamingJsonParser.flow(description)(StreamingJson4sFacade.facade))
        .collect {
          // Pairs under any other key, or with no key, are skipped.
          case (Some("data"), value) => serializer.deserialize(value)
        }
        .preMaterialize()
      partitions
    }
  }

  implicit class IndexPartsParser(val source: Source[ByteString, _]) extends AnyVal {

    def parse(description: Option[String] = None, serializer: IndexPartsDeserializer)(
        implicit materializer: Materializer
    ): Source[String, NotUsed] = {
      val (_, parts) = source
        .via(StreamingJsonParser.flow(description)(StreamingJson4sFacade.facade))
        .collect {
          case (Some("parts"), value) => serializer.deserialize(value)
        }
        .preMaterialize()
      parts
    }
  }

}
