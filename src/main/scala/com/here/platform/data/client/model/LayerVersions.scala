/*
 * Pairs a version number with a sequence of layer versions and exposes both as Java types.
 */
package com.here.platform.data.client.model

import java.{util => ju}

import scala.collection.JavaConverters._

final case class LayerVersions(version: Long, layerVersions: Seq[LayerVersion]) {
  def getVersion(): java.lang.Long = version
  def getLayerVersions(): ju.List[LayerVersion] = layerVersions.asJava
}
