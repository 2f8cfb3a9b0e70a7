package com.here.platform.data.client.model

import java.time.ZonedDateTime
import java.util.{Optional, OptionalLong}
import scala.compat.java8.OptionConverters._

/**
 * Same shape as ObjectStoreListItem, but keyType is a plain String rather than ObjectStoreKeyType,
 * and getSize returns an unboxed OptionalLong.
 */
case class ObjectStoreListingItem(
    name: String,
    keyType: String,
    lastModified: Option[ZonedDateTime],
    size: Option[Long]
) {

  /**
    * @return The name.
    */
  def getName(): String = name

  /**
    * @return The key type.
    */
  def getKeyType(): String = keyType

  /**
    * @return The last-modified time, when available.
    */
  def getLastModified(): Optional[ZonedDateTime] = Optional.ofNullable(lastModified.orNull)

  /**
    * @return The size, when available.
    */
  def getSize(): OptionalLong = size.asPrimitive
}
