/*
 * Holds one object-store listing entry and exposes its optional Scala fields to Java as Optional
 * types.
 */
package com.here.platform.data.client.model

import java.time.ZonedDateTime
import java.util.{Optional, OptionalLong}
import scala.compat.java8.OptionConverters._

case class ObjectStoreListItem(
    name: String,
    keyType: ObjectStoreKeyType,
    lastModified: Option[ZonedDateTime],
    size: Option[Long]
) {

  def getName(): String = name

  def getKeyType(): ObjectStoreKeyType = keyType

  /**
   * None becomes null through orNull, so ofNullable returns Optional.empty.
   */
  def getLastModified(): Optional[ZonedDateTime] = Optional.ofNullable(lastModified.orNull)

  /**
   * asPrimitive gives an unboxed OptionalLong.
   */
  def getSize(): OptionalLong = size.asPrimitive
}
