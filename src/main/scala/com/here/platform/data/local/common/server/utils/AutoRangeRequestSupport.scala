/*
 * Serves HTTP byte-range requests for Scalatra servlets without each action handling them itself.
 * Successful GET responses that carry a Range header get status 206 and a Content-Range header.
 * The full body is then rendered through a wrapped response whose stream counts every byte and
 * forwards only those inside the range.
 */
package com.here.platform.data.local.common.server.utils

import java.io.PrintWriter
import javax.servlet.{ServletOutputStream, WriteListener}
import javax.servlet.http.{HttpServletResponse, HttpServletResponseWrapper}
import org.scalatra.{ActionResult, Get}
import org.scalatra.servlet.ServletBase

trait AutoRangeRequestSupport extends ServletBase {

  // Turns full 200 GET responses into 206 partial responses when the request carries a Range header
  override def renderResponse(actionResult: Any) {
    actionResult match {
      case result @ ActionResult(200, _, headers)
          if request.headers.get("Range").isDefined && request.requestMethod == Get =>
        val rangeHeader = request.header("Range").get
        // An open-ended range ends at the body's last byte: "bytes=3-" on 7 bytes gives "bytes 3-6/*".
        val lastByte = result.body match {
          case body: Array[Byte] if ByteRange(rangeHeader).end.isEmpty => (body.length - 1).toString
          case _ => ""
        }
        // Rendering inside withResponse sends all body output through the range-filtering wrapper.
        withResponse(new RangeServletResponse(ByteRange(rangeHeader), response)) {
          // The full body's length would not match the partial output, so the declared length is
          // cleared.
          response.setContentLength(-1)
          super.renderResponse(
            result
              .copy(
                status = 206,
                headers = headers + ("Content-Range" -> (rangeHeader
                  .replace("bytes=", "bytes ") + lastByte + "/*"))
              )
          )
        }
      case _ =>
        super.renderResponse(actionResult)
    }
  }

}

private[utils] class RangeServletResponse(
    private[this] val range: ByteRange,
    private[this] val underlying: HttpServletResponse
) extends HttpServletResponseWrapper(underlying) {

  /**
   * Lazy vals return the same stream on every call, so writer and stream share one byte count.
   */
  override lazy val getWriter = new PrintWriter(getOutputStream)

  override lazy val getOutputStream: ServletOutputStream =
    new RangeServletOutputStream(range, super.getOutputStream)
}

private[utils] class RangeServletOutputStream(
    range: ByteRange,
    underlying: ServletOutputStream
) extends ServletOutputStream {

  // Number of bytes written so far, used to position the range over the stream
  private var offset: Long = 0

  override def isReady(): Boolean = {
    underlying.isReady
  }

  override def setWriteListener(writeListener: WriteListener) {
    underlying.setWriteListener(writeListener)
  }

  override def write(b: Array[Byte], off: Int, len: Int) = {
    val buffer = java.nio.ByteBuffer.wrap(b, off, len)

    // The range is shifted by the bytes already seen, so this chunk is sliced relative to its own
    // start.
    val sliced = (range offsetBy offset).sliceOffsetContent(buffer)
    if (sliced.remaining > 0) {
      underlying.write(sliced.array, sliced.arrayOffset + sliced.position(), sliced.remaining)
    }
    // Advances by the whole chunk, not the forwarded count, because range positions refer to the
    // full body.
    offset += len
  }

  override def write(b: Int) = {
    if (range contains offset) { underlying.write(b) }
    offset += 1
  }
}
