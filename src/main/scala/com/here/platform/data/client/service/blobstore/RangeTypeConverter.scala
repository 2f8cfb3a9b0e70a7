/*
 * Converts the client's ByteRange into a Pekko range. None means the whole blob, so no Range
 * header is needed.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.headers.{ByteRange => PekkoByteRange}
import com.here.platform.data.client.model._

private object RangeTypeConverter {

  def toPekkoRange(byteRange: ByteRange): Option[PekkoByteRange] = {
    byteRange match {
      case AllBytes  => None
      case r: Offset => Some(PekkoByteRange.fromOffset(r.start))
      case r: Range  => Some(PekkoByteRange(r.start, r.end))
    }
  }
}
