/*
 * Syntax helpers: Option defaulting and fallback, optional string lookup in Typesafe Config,
 * merging of multi-valued maps, and a groupBy that keeps key order.
 */
package com.here.platform.data.client

import com.typesafe.config.Config

import scala.collection.mutable
import scala.collection.immutable.ListMap

private[client] object Implicits {

  implicit class OptionOps[A](self: Option[A]) {

    final def |(a: => A): A =
      self.getOrElse(a)

    final def <+>(a: => Option[A]): Option[A] =
      self.orElse(a)
  }

  implicit class ConfigOps(self: Config) {

    final def getOption(path: String): Option[String] =
      if (self.hasPath(path))
        Some(self.getString(path))
      else
        None
  }

  implicit class MapOps[A, B](val self: Map[A, Iterable[B]]) {

    /**
     * Starts from other and prepends self's values for each key. For example, Map(k -> List(1))
     * |+| Map(k -> List(2)) gives k -> List(1, 2).
     */
    final def |+|(other: => Map[A, Iterable[B]]): Map[A, Iterable[B]] = {
      self.foldLeft(other) {
        case (dict, (k, v)) => dict + (k -> (v ++ dict.getOrElse(k, Nil)))
      }
    }
  }

  final implicit class TraversableOps[A](val t: Traversable[A]) extends AnyVal {

    // Groups like groupBy, but keeps the keys in the order they were first seen
    final def groupByOrdered[K](f: A => K): Map[K, Seq[A]] = {
      val map = mutable.LinkedHashMap[K, mutable.ArrayBuffer[A]]().withDefault(_ => mutable.ArrayBuffer())
      t.foreach { item =>
        val key = f(item)
        // The assignment is needed because withDefault returns a fresh buffer without inserting
        // it. The LinkedHashMap keeps keys in first-seen order, and the ListMap below preserves
        // that order.
        map(key) = map(key) += item
      }
      ListMap(map.mapValues(_.toSeq).toSeq: _*)
    }
  }

}
