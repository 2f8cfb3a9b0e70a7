package com.here.platform.data.client.impl

import scala.concurrent.{Future, Promise}

import org.apache.pekko.stream._
import org.apache.pekko.stream.stage._

/**
  * A stage that forwards elements unchanged and extracts a next field if it presents.
  *
  * It materializes a future that completes when:
  * - [[NextField]] has passed through the stage;
  * Value contains the path from the `NextField`.
  * - upstream completes;
  * Value is [[scala.None]].
  * - upstream fails.
  * Fails with the corresponding exception.
  */
private[client] class ExtractNextFieldStage
    extends GraphStageWithMaterializedValue[FlowShape[ParsedField, ParsedField], Future[
      Option[String]
    ]] {

  private final val in: Inlet[ParsedField] = Inlet("ExtractNextFieldStage.in")
  private final val out: Outlet[ParsedField] = Outlet("ExtractNextFieldStage.out")

  override val shape = FlowShape.of(in, out)

  override def createLogicAndMaterializedValue(
      inheritedAttributes: Attributes
  ): (GraphStageLogic, Future[Option[String]]) = {
    // A new promise per materialization, so each run of the stream has its own future.
    val nextPromise = Promise[Option[String]]
    val logic = new GraphStageLogic(shape) with InHandler with OutHandler {

      override def onPush(): Unit = {
        val field = grab(in)
        field match {
          case next: NextField =>
            // Only the first NextField sets the value; later ones pass through without changing
            // it.
            if (!nextPromise.isCompleted) {
              nextPromise.success(Some(next.path))
            }
          case _ => // do nothing
        }
        push(out, field)
      }

      override def onUpstreamFinish(): Unit = {
        // If a NextField was already seen, the future keeps that path rather than None.
        if (!nextPromise.isCompleted) {
          nextPromise.success(None)
        }
        completeStage()
      }

      override def onUpstreamFailure(ex: Throwable): Unit = {
        // A failure after a NextField leaves the future with the path, though downstream still
        // fails.
        if (!nextPromise.isCompleted) {
          nextPromise.failure(ex)
        }
        failStage(ex)
      }

      // Pulls only on downstream demand, keeping backpressure with one element in flight.
      override def onPull(): Unit = {
        pull(in)
      }

      setHandler(in, this)
      setHandler(out, this)

    }
    (logic, nextPromise.future)
  }

}
