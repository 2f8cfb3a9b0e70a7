/*
 * Models an inclusive HTTP byte range parsed from header values like bytes=10-19 or bytes=10-,
 * where None means open-ended. offsetBy rebases it onto a buffer starting at a later file offset,
 * and sliceOffsetContent then trims that buffer to the range.
 */
package com.here.platform.data.local.common.server.utils

import java.nio.ByteBuffer

case class ByteRange(start: Long, end: Option[Long]) {
  require(start >= 0, s"Range start can't be negative: $start")
  require(end.forall(_ >= -1), s"Range end can't be less than -1: $end")
  //An empty range (i.e. start == end + 1) is OK.
  //No-data ranges {start, -1} are OK.
  require(end.forall(_ >= start - 1), s"Range end must be >= start - 1")

  def sliceOffsetContent(buffer: ByteBuffer): ByteBuffer = {
    val sliced = buffer.slice()
    assert(sliced.position() == 0)
    // The limit is end + 1 because end is inclusive, capped at the buffer's size: end 19 on a
    // 12-byte buffer gives limit 12.
    end.foreach(e => sliced.limit(math.min(e + 1, sliced.limit()).toInt))
    sliced.position(math.min(start, sliced.limit()).toInt)
    sliced
  }

  def offsetBy(bufferStart: Long): ByteRange = {
    // Clamping keeps the rebased range valid: start 5 with bufferStart 10 becomes 0.
    val newStart = math.max(0, start - bufferStart)
    val newEnd = end.map(e => math.max(-1, e - bufferStart))
    ByteRange(newStart, newEnd)
  }

  def contains(offset: Long): Boolean = offset >= start && end.forall(_ >= offset)
}

object ByteRange {
  private lazy val byteRangeRegex = "bytes=(\\d+)-(\\d+)".r
  private lazy val byteOffsetRegex = "bytes=(\\d+)-".r

  def apply(source: String): ByteRange = source match {
    case byteRangeRegex(start, end) =>
      val (iEnd, iStart) = (end.toLong, start.toLong)
      require(iEnd >= 0, s"Range end can't be less than 0: $end")
      require(iEnd >= iStart, s"Range end must be >= start")
      ByteRange(iStart, Some(iEnd))
    case byteOffsetRegex(start) =>
      ByteRange(start.toLong, None)
    case _ =>
      throw new IllegalArgumentException(s"Invalid byte range header value: $source")
  }
}
