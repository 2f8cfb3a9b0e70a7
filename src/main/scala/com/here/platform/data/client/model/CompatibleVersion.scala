/*
 * Pairs a version number with the catalog versions it shares as dependencies, and gives Java-style
 * getters.
 */
package com.here.platform.data.client.model

import scala.collection.JavaConverters._

case class CompatibleVersion(version: Long, sharedDependencies: Set[CatalogVersion]) {
  def getVersion = version
  def getSharedDependencies = sharedDependencies.asJava
}
