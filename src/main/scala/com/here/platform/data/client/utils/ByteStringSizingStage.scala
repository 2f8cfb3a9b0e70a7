/*
 * Re-chunks a stream of byte strings so that each emitted element is between minimumSize and
 * maximumSize bytes, except possibly the last. Incoming elements are appended to a buffer held in
 * the stage logic. A downstream pull triggers an upstream pull, and each push then either keeps
 * accumulating, emits the whole buffer, or slices the buffer into maximumSize pieces. Whatever is
 * left when upstream completes is flushed regardless of size.
 */
package com.here.platform.data.client.utils

import org.apache.pekko.stream.stage._
import org.apache.pekko.stream.{Attributes, FlowShape, Inlet, Outlet}
import org.apache.pekko.util.ByteString

private[client] final class ByteStringSizingStage(minimumSize: Int, maximumSize: Int)
    extends GraphStage[FlowShape[ByteString, ByteString]] {

  private val in: Inlet[ByteString] = Inlet("ArbitrarilySizedByteStrings")
  private val out: Outlet[ByteString] = Outlet("SizedByteStrings")

  override def shape: FlowShape[ByteString, ByteString] = FlowShape(in, out)

  override def createLogic(inheritedAttributes: Attributes): GraphStageLogic =
    new GraphStageLogic(shape) {

      // initial state
      var buffer: ByteString = ByteString.empty

      setHandler(out, new OutHandler {
        override def onPull(): Unit = {
          pull(in)
        }
      })

      setHandler(in, new InHandler {
        override def onPush(): Unit = {
          buffer ++= grab(in)
          if (buffer.length < minimumSize) {
            // keep accumulating
            pull(in)
          } else if (buffer.length <= maximumSize) {
            // send the entire segment
            emit(out, buffer)
            buffer = ByteString.empty
          } else {
            // split into segments of maximumSize, keeping the remainder if it is too small
            while (buffer.length > maximumSize) {
              emit(out, buffer.take(maximumSize))
              buffer = buffer.drop(maximumSize)
            }
            if (buffer.length >= minimumSize) {
              emit(out, buffer)
              buffer = ByteString.empty
            }
          }
        }

        override def onUpstreamFinish(): Unit = {
          if (buffer.isEmpty) {
            completeStage()
          } else {
            // there is remaining data that is less than minimumSize, send it anyway
            emit(out, buffer, () => completeStage())
          }
        }
      })
    }

}
