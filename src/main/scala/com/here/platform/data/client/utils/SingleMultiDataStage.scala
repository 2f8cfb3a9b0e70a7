/*
 * Turns an upload's byte stream into either one buffered SingleDataChunk or a series of
 * MultiDataChunk elements. While only one region is given and the buffered bytes stay below
 * useMultiPartUploadFrom, incoming strings are held and the stage keeps pulling. When upstream
 * finishes, it emits them together as a single chunk. Once the threshold is reached, or from the
 * start when several regions are given, every string is forwarded as its own multi-part chunk.
 */
package com.here.platform.data.client.utils

import com.here.platform.data.client.model.Region
import org.apache.pekko.stream.stage.{GraphStage, GraphStageLogic, InHandler, OutHandler}
import org.apache.pekko.stream.{Attributes, FlowShape, Inlet, Outlet}
import org.apache.pekko.util.ByteString

import scala.collection.mutable

private[client] final class SingleMultiDataStage(
  useMultiPartUploadFrom: Int,
  regions: Set[Region]
) extends GraphStage[FlowShape[ByteString, Chunk]] {

  private val in = Inlet[ByteString]("ArbitrarilySizedByteStrings")
  private val out = Outlet[Chunk]("SizedChunkByteStrings")

  override def shape: FlowShape[ByteString, Chunk] = FlowShape(in, out)

  override def createLogic(inheritedAttributes: Attributes): GraphStageLogic =
    new GraphStageLogic(shape) {

      private var chunks = new mutable.ListBuffer[ByteString]
      // Starts true for more than one region, so nothing is ever buffered in that case.
      private var hasSingleDataOverfowOrMultiRegions = regions.size > 1

      setHandler(out, new OutHandler {
        override def onPull(): Unit =
          pull(in)
      })

      setHandler(
        in,
        new InHandler {
          override def onPush(): Unit = {
            val bytes = grab(in)
            if (hasSingleDataOverfowOrMultiRegions) {
              emit(out, MultiDataChunk(bytes))
            } else {
              chunks += bytes
              // The total is recomputed on each push; with threshold 10, pushes of 4 then 6 bytes
              // reach 10 and flush both buffered strings.
              if (chunks.map(_.length).sum >= useMultiPartUploadFrom) {
                hasSingleDataOverfowOrMultiRegions = true
                chunks.foreach { chunk =>
                  emit(out, MultiDataChunk(chunk))
                }
                chunks = mutable.ListBuffer.empty
              } else {
                // Nothing was emitted, so demand is renewed here; otherwise the stage would stall.
                pull(in)
              }
            }
          }

          override def onUpstreamFinish(): Unit =
            if (hasSingleDataOverfowOrMultiRegions) {
              completeStage()
            } else {
              // An empty stream with one region still yields a SingleDataChunk holding no bytes.
              emit(
                out, {
                  SingleDataChunk(chunks.to[IndexedSeq])
                },
                () => completeStage()
              )
            }
        }
      )
    }
}
