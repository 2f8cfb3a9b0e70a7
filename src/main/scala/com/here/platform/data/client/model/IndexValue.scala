/*
 * Models a sealed set of typed index values: each variant pairs a payload with a fixed IndexType,
 * and callers can pattern-match on the variant or read the type through getIndexType.
 */
package com.here.platform.data.client.model

sealed trait IndexValue {
  def indexType: IndexType
  final def getIndexType: IndexType = indexType
}

/**
 * A single shared instance with no payload, reporting IndexType.Unsupported.
 */
object UnsupportedIndexValue extends IndexValue {
  override val indexType: IndexType = IndexType.Unsupported
}

final case class BooleanIndexValue(value: Boolean) extends IndexValue {
  override val indexType: IndexType = IndexType.Bool
  def getValue: Boolean = value
}

final case class IntIndexValue(value: Long) extends IndexValue {
  override val indexType: IndexType = IndexType.Int
  def getValue: Long = value
}

final case class StringIndexValue(value: String) extends IndexValue {
  override val indexType: IndexType = IndexType.String
  def getValue: String = value
}

final case class TimeWindowIndexValue(time: Long) extends IndexValue {
  override val indexType: IndexType = IndexType.TimeWindow
  def getTime: Long = time
}

final case class HereTileIndexValue(tile: Long) extends IndexValue {
  override val indexType: IndexType = IndexType.HereTile
  def getTile: Long = tile
}

/**
 * Unlike the other variants, this one has no payload and takes whatever IndexType it is
 * constructed with.
 */
final case class EmptyIndexValue(indexType: IndexType) extends IndexValue
