/*
 * Models a stream partition record whose construction fails unless exactly one of inline data or a
 * handle is present, then passes any handle to validateDataHandle.
 */
package com.here.platform.data.local.dataservice.db.model

import java.sql.Timestamp

import com.here.platform.data.local.dataservice.db.model.Validators.validateDataHandle

object Stream {

  case class Partition(
    layer: String,
    partition: String,
    checksum: Option[String],
    size: Option[Long],
    compressedSize: Option[Long],
    data: Option[Array[Byte]],
    handle: Option[String],
    timestamp: Timestamp,
    offset: Long
  ) {
    // Comparing the two isDefined flags with != acts as exclusive-or, so both present or both
    // absent throws IllegalArgumentException.
    require(data.isDefined != handle.isDefined, "Either data or handle, but not both, must be defined.")
    handle.foreach(validateDataHandle)
  }
}
