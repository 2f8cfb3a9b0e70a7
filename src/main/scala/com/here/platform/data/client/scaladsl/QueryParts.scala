package com.here.platform.data.client.scaladsl

import scala.collection.JavaConverters._
import scala.collection.immutable

/**
  * A utility trait that basically wraps a sequence of quadkeys (of type [[Seq]] [[String]])
  * which is used inside when querying the blob apis.
  */
trait QueryParts extends com.here.platform.data.client.javadsl.QueryParts {

  /**
   * The sequence is immutable, so the java.util.List from getParts wraps a sequence that cannot
   * change underneath Java callers.
   */
  def parts: immutable.Seq[String]
}

/**
 * The factory builds a QueryPartsImpl, which satisfies both the Scala and Java traits.
 */
object QueryParts {

  /**
    * Factory method to build a [[QueryParts]] from a sequence of quadkeys represented by [[Seq]]
    * [[String]]
    */
  def apply(parts: immutable.Seq[String]): QueryParts = QueryPartsImpl(parts)
}

// Provides a Java API.
private[client] final case class QueryPartsImpl(parts: immutable.Seq[String])
    extends com.here.platform.data.client.javadsl.QueryParts
    with QueryParts {
  /*
   * Returns this query parts as a list of strings
   *
   * @return query parts as list of string
   */
  override def getParts: java.util.List[String] = parts.asJava
}
