/*
 * Turns a byte stream holding a JSON partition listing into partitions, either as a page whose
 * partitions stream lazily beside a future "next" path, or as one folded PartitionSinglePage. Both
 * paths feed the bytes to the streaming JSON parser, which yields optional-name/value pairs, and
 * map each pair to a ParsedField through parseField. Only application/json is accepted; any other
 * content type throws before a stream is built.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.impl.json.MetadataClientJsonFormats._
import com.here.platform.data.client.json.{StreamingJson4sFacade, StreamingJsonParser}
import com.here.platform.data.client.scaladsl.{Partition, ReferencePartition}
import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.{ContentType, ContentTypes}
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.{Keep, Sink, Source}
import org.apache.pekko.util.ByteString
import org.json4s.Extraction
import org.json4s.JsonAST.{JString, JValue}

import scala.concurrent.Future

private[client] object PartitionPageParser {

  final implicit class PartitionPageParseOps(val source: Source[ByteString, _]) extends AnyVal {

    def parsePrematerialized(contentType: ContentType, description: Option[String] = None)(
        implicit materializer: Materializer
    ): PartitionPage = {
      if (contentType == ContentTypes.`application/json`) {
        parseJsonPrematerialized(source, description)
      } else {
        throw new DataClientException(
          s"The request's Content-Type '$contentType' is not supported. Expected: ${ContentTypes.`application/json`}"
        )
      }
    }

    def parseMaterialized(contentType: ContentType, description: Option[String] = None)(
        implicit materializer: Materializer
    ): Future[PartitionSinglePage] = {
      if (contentType == ContentTypes.`application/json`) {
        parseJsonMaterialized(source, description)
      } else {
        throw new DataClientException(
          s"The request's Content-Type '$contentType' is not supported. Expected: ${ContentTypes.`application/json`}"
        )
      }
    }
  }

  private def parseJsonPrematerialized(source: Source[ByteString, _], description: Option[String])(
      implicit materializer: Materializer
  ): PartitionPage = {
    // preMaterialize runs the stream now, so the future next path from ExtractNextFieldStage is at
    // hand while the partitions are still a source to consume.
    val (nextFuture: Future[Option[String]], partitions: Source[Partition, NotUsed]) =
      source
        .via(StreamingJsonParser.flow[JValue](description)(StreamingJson4sFacade.facade))
        .map(parseField)
        .viaMat(new ExtractNextFieldStage)(Keep.right)
        .collect { case PartitionField(partition) => partition }
        .preMaterialize()
    PartitionPage(partitions, nextFuture)
  }

  private def parseJsonMaterialized(source: Source[ByteString, _], description: Option[String])(
      implicit materializer: Materializer
  ): Future[PartitionSinglePage] = {
    source
      .via(StreamingJsonParser.flow[JValue](description)(StreamingJson4sFacade.facade))
      .map(parseField)
      .toMat(Sink.fold(new PartitionSinglePage()) { case (aggregated, field) => aggregated.add(field) })(
        { case (_, future: Future[PartitionSinglePage]) => future }
      )
      .run()
  }

  private def parseField(nameValuePair: (Option[String], JValue)): ParsedField = {
    nameValuePair match {
      // A "next" whose value is not a string falls through to UnknownField and is ignored.
      case (Some("next"), JString(next)) => NextField(next)
      // If the element cannot be extracted as a ReferencePartition, the exception fails the
      // stream.
      case (Some("partitions"), data)    => PartitionField(Extraction.extract[ReferencePartition](data))
      case (Some(_), _)                  => UnknownField
      // A pair with no name, such as (None, value), is treated as a parse error.
      case x                             => throw new DataClientException(s"Json parse error: unexpected token $x")
    }
  }
}
