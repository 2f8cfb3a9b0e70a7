/*
 * Passes byte strings through unchanged while summing their sizes, and materializes a Future
 * holding the total. Each materialization gets its own counter and promise. Upstream completion
 * fulfils the promise with the count before completing the stage, and upstream failure fails the
 * promise with the same exception.
 */
package com.here.platform.data.client.utils

import org.apache.pekko.stream.stage.{
  GraphStageLogic,
  GraphStageWithMaterializedValue,
  InHandler,
  OutHandler
}
import org.apache.pekko.stream.{Attributes, FlowShape, Inlet, Outlet}
import org.apache.pekko.util.ByteString

import scala.concurrent.{Future, Promise}

/** Flow that counts size of the stream and materializes a `Future` with the value
  */
private[client] class CountBytesStage
    extends GraphStageWithMaterializedValue[FlowShape[ByteString, ByteString], Future[Long]] {

  private final val in = Inlet[ByteString]("CountBytesStage.in")
  private final val out = Outlet[ByteString]("CountBytesStage.out")

  override val shape = FlowShape.of(in, out)

  override def createLogicAndMaterializedValue(
      inheritedAttributes: Attributes): (GraphStageLogic, Future[Long]) = {
    var size = 0L
    val sizePromise = Promise[Long]
    val logic = new GraphStageLogic(shape) with InHandler with OutHandler {
      setHandler(in, this)
      setHandler(out, this)

      def onPush(): Unit = {
        val chunk = grab(in)
        // The total is a Long, so it does not overflow past the Int range; for example, pushes of
        // 3 and 5 bytes give 8.
        size += chunk.size
        push(out, chunk)
      }

      override def onUpstreamFinish(): Unit = {
        sizePromise.success(size)
        completeStage()
      }

      override def onUpstreamFailure(ex: Throwable): Unit = {
        sizePromise.failure(ex)
        failStage(ex)
      }

      def onPull(): Unit = {
        pull(in)
      }
    }

    (logic, sizePromise.future)
  }
}
