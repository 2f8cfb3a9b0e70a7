/*
 * Builds filters for volatile partitions and turns them into query terms. Filters combine through
 * `and` into one flat AndFilter list, and EmptyFilter vanishes when it is on the left of `and`.
 * toParameters walks that list, intersecting id sets and keeping the latest since timestamp. It
 * returns a Terms value in which a term is None when no filter set it. Builder gives Java callers
 * the same result.
 */
package com.here.platform.data.client.common

import scala.collection.JavaConverters._

/**
  * Options to filter the volatile partitions:
  * 1. Look-up volatile partitions by id
  * 2. Pick partitions based on their creation timestamp
  */
trait VolatilePartitionsFilter {
  def and(filter: VolatilePartitionsFilter): VolatilePartitionsFilter

}

object VolatilePartitionsFilter {

  def empty: VolatilePartitionsFilter = EmptyFilter

  def byIds(ids: Set[String]): VolatilePartitionsFilter = IdsFilter(ids)

  def since(timestamp: Long): VolatilePartitionsFilter = SinceFilter(timestamp)

  private[client] case object EmptyFilter extends VolatilePartitionsFilter {
    /**
     * Empty is the identity on the left, so empty.and(f) is f itself. An AndFilter may still hold
     * EmptyFilter on its right side, and toParameters skips it.
     */
    override def and(f: VolatilePartitionsFilter): VolatilePartitionsFilter = f
  }

  private[client] case class SinceFilter(since: Long) extends VolatilePartitionsFilter {
    override def and(f: VolatilePartitionsFilter): VolatilePartitionsFilter =
      AndFilter(Seq(this)).and(f)
  }

  private[client] case class IdsFilter(ids: Set[String]) extends VolatilePartitionsFilter {
    override def and(f: VolatilePartitionsFilter): VolatilePartitionsFilter =
      AndFilter(Seq(this)).and(f)
  }

  private[client] case class AndFilter(filters: Seq[VolatilePartitionsFilter])
      extends VolatilePartitionsFilter {
    override def and(f: VolatilePartitionsFilter): VolatilePartitionsFilter = f match {
      // Splicing keeps the list one level deep. toParameters unwraps only the outer AndFilter and
      // throws on a nested one as unknown.
      case AndFilter(otherFilters) => AndFilter(filters ++ otherFilters)
      case _ => AndFilter(filters :+ f)
    }
  }

  private[client] case class Terms(ids: Option[Set[String]] = None, since: Option[Long] = None)

  private[client] def toParameters(filter: VolatilePartitionsFilter): Terms = {
    val filters = filter match {
      case AndFilter(fs) => fs
      case _ => Seq(filter)
    }
    var maxSince: Option[Long] = None
    var allIds: Option[Set[String]] = None
    filters.foreach {
      case IdsFilter(ids) =>
        // Id filters narrow each other: {a,b} then {b,c} gives Some({b}). A disjoint pair gives
        // Some(empty set), not None.
        allIds = allIds.map(_.intersect(ids)).orElse(Some(ids))
      case SinceFilter(since) =>
        // The latest timestamp wins: 100 then 250 gives Some(250).
        maxSince = maxSince.map(_ max since).orElse(Some(since))
      case EmptyFilter =>
      case other =>
        throw new IllegalArgumentException(s"Unknown filter ${other.getClass}")
    }
    Terms(allIds, maxSince)
  }

  /** For Java */
  class Builder {
    private var timestampFilter: VolatilePartitionsFilter = empty
    private var idsFilter: VolatilePartitionsFilter = empty

    /** Select partitions with a creation timestamp since the given one */
    def withSinceTimestamp(timestamp: Long): Builder = {
      timestampFilter = VolatilePartitionsFilter.since(timestamp)
      this
    }

    /** Select partitions with one of the given ids. */
    def withIds(ids: java.util.Set[String]): Builder = {
      idsFilter = VolatilePartitionsFilter.byIds(ids.asScala.toSet)
      this
    }

    /**
     * Each setter replaces its earlier value. Ids alone build the IdsFilter itself, both build
     * AndFilter(Seq(since, ids)), and neither builds EmptyFilter.
     */
    def build(): VolatilePartitionsFilter = timestampFilter.and(idsFilter)

  }

}
