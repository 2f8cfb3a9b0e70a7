/*
 * Exposes a list of part strings to Java; only client code subclasses it.
 */
package com.here.platform.data.client.javadsl

abstract class IndexParts private[client] () {

  def getParts: java.util.List[String]

}
