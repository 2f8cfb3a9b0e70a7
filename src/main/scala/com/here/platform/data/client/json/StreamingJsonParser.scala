/*
 * Wraps an incremental JSON parser as a Pekko Streams flow stage. Each incoming ByteString chunk
 * is fed to parser.absorb, and whatever labelled values it produces are emitted downstream. When
 * upstream ends, parser.finish flushes the rest before the stage completes. A ParseException from
 * either call fails the stage with a DataClientRetriableException.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.DataClientRetriableException
import jawn.{ Facade, ParseException }
import org.apache.pekko.NotUsed
import org.apache.pekko.stream._
import org.apache.pekko.stream.scaladsl.Flow
import org.apache.pekko.stream.stage.{ GraphStage, GraphStageLogic, InHandler, OutHandler }
import org.apache.pekko.util.ByteString

private[client] object StreamingJsonParser {

  /**
   * Builds the stage around a parser in UnwrapObject mode; description only appears in error
   * messages.
   */
  def apply[J: Facade](
      description: Option[String] = None
  ): GraphStage[FlowShape[ByteString, (Option[String], J)]] =
    new StreamingJsonParser[J](description, PimpedAsyncParser(PimpedAsyncParser.UnwrapObject))

  def flow[J: Facade](
      description: Option[String] = None
  ): Flow[ByteString, (Option[String], J), NotUsed] =
    Flow.fromGraph[ByteString, (Option[String], J), NotUsed](apply(description))

}

private[client] final class StreamingJsonParser[J](
    description: Option[String],
    parser: PimpedAsyncParser[J]
)(
    implicit facade: Facade[J]
) extends GraphStage[FlowShape[ByteString, (Option[String], J)]] {

  private val in = Inlet[ByteString]("JSON")
  private val out = Outlet[(Option[String], J)]("LabeledValues")
  override def shape: FlowShape[ByteString, (Option[String], J)] = FlowShape(in, out)

  override def createLogic(inheritedAttributes: Attributes): GraphStageLogic = {
    new GraphStageLogic(shape) {

      setHandler(
        out,
        new OutHandler {
          // Downstream demand is passed straight upstream; tryPull does nothing if the inlet is
          // already pulled or closed.
          override def onPull(): Unit = {
            tryPull(in)
          }
        }
      )

      setHandler(
        in,
        new InHandler {
          override def onPush(): Unit = {
            parser.absorb(grab(in)) match {
              case Left(e) => failParsingStage(e)
              case Right(values) =>
                // A chunk that completes no value produces no emission and so no new onPull, so
                // the stage must pull again itself or it would stall.
                if (values.isEmpty) pull(in) else emitMultiple(out, values.iterator)
            }
          }

          override def onUpstreamFinish(): Unit = {
            parser.finish() match {
              case Left(e)       => failParsingStage(e)
              // Passing completeStage as the callback lets the final buffered values go out before
              // the stage completes.
              case Right(values) => emitMultiple(out, values.iterator, () => completeStage())
            }
          }
        }
      )

      // The message interpolates the Option itself, so it reads "Some(name)" or "None".
      private def failParsingStage(exception: ParseException) =
        failStage(
          new DataClientRetriableException(
            s"Error parsing json response for $description, " +
              s"invalid json: ${exception.getMessage}",
            Some(exception)
          )
        )
    }
  }

}
