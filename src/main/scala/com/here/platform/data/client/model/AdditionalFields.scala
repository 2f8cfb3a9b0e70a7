/*
 * Collects the four additional fields into one set, offered to both Scala and Java callers.
 */
package com.here.platform.data.client.model

import scala.collection.JavaConverters._

case object AdditionalFields {
  val All = Set(
    AdditionalField.DataSize,
    AdditionalField.CompressedDataSize,
    AdditionalField.Checksum,
    AdditionalField.Crc
  )

  /**
   * Built from All with asJava, so both views hold the same fields.
   */
  val AllFields: java.util.Set[AdditionalField] = All.asJava
}
