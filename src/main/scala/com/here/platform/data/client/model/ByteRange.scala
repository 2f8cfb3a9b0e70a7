package com.here.platform.data.client.model

/**
  * Byte range of a blob to fetch.
  *
  * The range is either a contiguous sequence of bytes [start, end], a starting position (offset) or
  * the whole blob.
  */
sealed abstract class ByteRange {

  /**
    * Drops the given count bytes from the ByteRange.
    *
    * @param count
    *   The byte count to be dropped.
    * @return
    *   The remaining [[ByteRange]] after dropping the bytes. Could be None if after dropping all the ByteRange would be
    *   empty.
    */
  private[client] def dropBytes(count: Long): Option[ByteRange]
}

/** [[ByteRange]] companion object.
  */
object ByteRange {

  /** Returns a range that represents all of the bytes.
    *
    * @return
    *   A [[ByteRange]] that represents all of the bytes.
    */
  def all(): ByteRange = AllBytes

  /** Returns a range that represents an offset.
    *
    * @param start
    *   The offset value. Negative values are not permitted.
    * @return
    *   A [[ByteRange]] that represents an offset.
    */
  def fromOffset(start: Long): ByteRange = Offset(start)

  /** Returns a range using the given offsets. Both start and end positions are inclusive and
    * start should be less or equal than end.
    *
    * @param start
    *   The offset value. Negative values are not permitted.
    * @param end
    *   The offset value. Negative values are not permitted.
    * @return
    *   A [[ByteRange]] from an offset to another.
    */
  def fromRange(start: Long, end: Long): ByteRange = Range(start, end)

  /**
   * Only AllBytes and Offset(0) count as the whole blob. A Range never does, even one starting at
   * 0, since the blob size is not known here.
   */
  private[client] def containsAllBytes(range: ByteRange): Boolean = range match {
    case AllBytes => true
    case Offset(0) => true
    case _ => false
  }
}

/**
  * Represents all bytes.
  */
case object AllBytes extends ByteRange {
  /**
   * Dropping from the whole blob leaves an offset, e.g. dropBytes(100) gives Offset(100).
   */
  override def dropBytes(count: Long): Option[ByteRange] = Some(Offset(count))
}

/**
  * Represents an offset.
  *
  * @param start
  *   The offset.
  */
final case class Offset(start: Long) extends ByteRange {
  require(start >= 0)

  override def dropBytes(count: Long): Option[ByteRange] = Some(Offset(start + count))
}

/**
  * Represents a range.
  *
  * @param start
  *   The start offset.
  * @param end
  *   The end offset.
  */
final case class Range(start: Long, end: Long) extends ByteRange {
  require(start >= 0)
  // Equal start and end is allowed and means one byte, since end is inclusive.
  require(start <= end)

  override def dropBytes(count: Long): Option[ByteRange] =
    // End is inclusive, so Range(0, 9) holds 10 bytes. Dropping 10 gives None, while dropping 9
    // leaves Range(9, 9).
    if (start + count > end) {
      None
    } else {
      Some(Range(start + count, end))
    }
}
