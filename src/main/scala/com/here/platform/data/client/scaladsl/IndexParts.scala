/*
 * Holds an immutable sequence of part strings, readable from Scala as parts or from Java as a
 * java.util.List through getParts; the companion apply builds the implementation.
 */
package com.here.platform.data.client.scaladsl

import java.util.{List => JavaList}

import com.here.platform.data.client
import com.here.platform.data.client.javadsl
import scala.collection.immutable
import scala.collection.JavaConverters._

object IndexParts {

  def apply(parts: immutable.Seq[String]): IndexParts = IndexPartsImpl(parts)

}

/** Represent a list of partitions.
  */
trait IndexParts extends javadsl.IndexParts {

  /** @return A list of [[Partition]]s.
    */
  def parts: immutable.Seq[String]
}

private[client] final case class IndexPartsImpl(parts: immutable.Seq[String])
    extends javadsl.IndexParts
    with client.scaladsl.IndexParts {

  /**
   * Converts parts with JavaConverters, so Java callers see the same elements in the same order.
   */
  @Override
  override def getParts: JavaList[String] = parts.asJava

}
