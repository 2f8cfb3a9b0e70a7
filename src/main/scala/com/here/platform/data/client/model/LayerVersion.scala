/*
 * Pairs a layer name with a version and timestamp, and its Java-style getters box both Long fields
 * to java.lang.Long.
 */
package com.here.platform.data.client.model

final case class LayerVersion(
    layer: String,
    version: Long,
    timestamp: Long
) {
  def getLayer(): String = layer

  def getVersion(): java.lang.Long = version

  def getTimestamp(): java.lang.Long = timestamp
}
