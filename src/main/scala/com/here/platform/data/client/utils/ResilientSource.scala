package com.here.platform.data.client.utils

import org.apache.pekko.event.LoggingAdapter
import org.apache.pekko.stream.SourceShape
import org.apache.pekko.stream.scaladsl.Broadcast
import org.apache.pekko.stream.scaladsl.Flow
import org.apache.pekko.stream.scaladsl.GraphDSL
import org.apache.pekko.stream.scaladsl.Sink
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import org.apache.pekko.NotUsed

private[client] object ResilientSource {

  /**
    * Exception that must stop retry attempts.
    */
  trait NonRetriableException extends Throwable

  /**
    * Takes an origin source and on failure, switches to another source obtained
    * as the result from invoking the fallbackTo function.
    * The fallbackTo function is invoked with the number of bytes successfully
    * consumed from the origin source, so it can be used to skip the fragment
    * that was already consumed, although it
    * is not guaranteed that the fallback source will actually honour it.
    *
    * @param description A human readable string used in logging.
    * @param originSource The origin source that is susceptible to failures.
    * @param fallbackTo The function used to obtain a fallback source if the
    *                   origin source fails.
    */
  def withRetries(
      description: String,
      originSource: Source[ByteString, Any],
      fallbackTo: Long => Source[ByteString, NotUsed]
  )(implicit log: LoggingAdapter): Source[ByteString, NotUsed] = {
    Source.fromGraph(GraphDSL.create() { implicit b =>
      import GraphDSL.Implicits._

      // eagerCancel propagates downstream cancellation upstream instead of leaving the counting
      // branch draining the source.
      val broadcast = b.add(Broadcast[ByteString](2, eagerCancel = true))

      var consumed = 0L // scalastyle:ignore

      // Retry limit -1 means unlimited: any retriable failure, including one from a fallback
      // source, triggers fallbackTo again with the current byte count.
      originSource.recoverWithRetries(
        -1, {
          // NonRetriableException is not matched, so it fails the stream.
          case e: Throwable if !e.isInstanceOf[NonRetriableException] =>
            log.info("recovering from error for {}: {}", description, e)
            fallbackTo(consumed)
        }
      ) ~> broadcast.in

      // Counts bytes of the origin and every fallback, so each retry receives the cumulative
      // offset.
      broadcast.out(0) ~> Flow[ByteString].map(s => consumed += s.length) ~> Sink.ignore

      SourceShape(broadcast.out(1))
    })
  }
}
