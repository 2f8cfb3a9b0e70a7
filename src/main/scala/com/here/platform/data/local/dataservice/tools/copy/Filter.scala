package com.here.platform.data.local.dataservice.tools.copy

import java.nio.file.{FileSystems, Paths}

import com.here.olp.util.geo.BoundingBox
import com.here.olp.util.quad.MapQuad
import com.here.olp.util.quad.factory._
import com.here.platform.data.client.model.Layer
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.OutputConsole
import enumeratum.{Enum, EnumEntry}
import org.json4s.{CustomSerializer, Formats, JString, ShortTypeHints}
import org.json4s.native.Serialization

import scala.collection.JavaConverters._
import scala.collection.immutable.IndexedSeq
import scala.util.Try

/**
  * Selects the data of a layer to copy. Filters are keyed by layer ID or wildcard (see [[Wildcards]]).
  */
sealed trait Filter

/**
  * Selects partitions (or object keys) by their name.
  */
sealed trait PartitionFilter extends Filter {
  def includes(partition: String): Boolean
}

/**
  * A partition filter whose partitions are all known, so they can be fetched by ID.
  */
sealed trait EnumerablePartitionFilter extends PartitionFilter {
  def partitions: Seq[String]
}

case class ListFilter(partitions: Seq[String]) extends EnumerablePartitionFilter {
  private lazy val partitionSet = partitions.toSet

  override def includes(partition: String): Boolean = partitionSet.contains(partition)
}

object ListFilter {
  class Builder {
    private val partitions = Seq.newBuilder[String]

    def add(partition: String): Builder = {
      partitions += partition
      this
    }

    def addAll(partitions: java.util.List[String]): Builder = {
      this.partitions ++= partitions.asScala
      this
    }

    def build(): ListFilter = ListFilter(partitions.result())
  }
}

/**
  * Includes the partitions in which the regular expression is found, e.g. "^2014" includes "20147700".
  */
case class RegexFilter(regex: String) extends PartitionFilter {
  private lazy val pattern = regex.r

  override def includes(partition: String): Boolean = pattern.findFirstIn(partition).isDefined
}

/**
  * Includes the partitions (object keys) that match the glob, where "**" crosses folders and "*"
  * does not.
  */
case class GlobFilter(glob: String) extends PartitionFilter {
  private lazy val matcher = FileSystems.getDefault.getPathMatcher("glob:" + glob)

  override def includes(partition: String): Boolean =
    Try(matcher.matches(Paths.get(partition))).getOrElse(false)
}

/**
  * Includes the tiles of the tiling scheme that intersect the bounding box, at the given zoom levels
  * (any level when empty). Partitions that are no tile key are left out.
  */
case class BoundingBoxFilter(west: Double,
                             south: Double,
                             east: Double,
                             north: Double,
                             zoomLevels: Seq[Int],
                             tilingScheme: TilingScheme)
    extends PartitionFilter {
  private lazy val boundingBox = new BoundingBox(north, south, east, west)

  override def includes(partition: String): Boolean =
    Try(tilingScheme.factory.getMapQuadByLongKey(partition.toLong)).toOption.exists { quad =>
      (zoomLevels.isEmpty || zoomLevels.contains(quad.getZoomLevel)) &&
      quad.getBoundingBox.intersects(boundingBox)
    }
}

object BoundingBoxFilter {
  class Builder(west: Double, south: Double, east: Double, north: Double) {
    private var levels: Seq[Int] = Nil
    private var scheme: TilingScheme = TilingScheme.HereTile

    def zoomLevels(zoomLevels: java.util.List[Integer]): Builder = {
      levels = zoomLevels.asScala.map(_.intValue).toList
      this
    }

    def tilingScheme(tilingScheme: TilingScheme): Builder = {
      scheme = tilingScheme
      this
    }

    def build(): BoundingBoxFilter = BoundingBoxFilter(west, south, east, north, levels, scheme)
  }
}

/**
  * Includes the partitions that any of the filters includes.
  */
case class OrFilter(filters: Seq[PartitionFilter]) extends PartitionFilter {
  override def includes(partition: String): Boolean = filters.exists(_.includes(partition))
}

object OrFilter {
  class Builder {
    private val filters = Seq.newBuilder[PartitionFilter]

    /**
      * Only partition filters can be combined; any other filter throws IllegalArgumentException.
      */
    def add(filter: Filter): Builder = {
      filter match {
        case f: PartitionFilter => filters += f
        case f => throw new IllegalArgumentException(s"Filter [$f] cannot be combined with other filters")
      }
      this
    }

    def build(): OrFilter = OrFilter(filters.result())
  }
}

/**
  * An index layer query, e.g. "tile=INBOUNDINGBOX=(52.67,52.33,13.76,13.08)".
  */
case class QueryFilter(query: String) extends Filter

sealed abstract class TilingScheme(val factory: MapQuadFactory[_ <: MapQuad[_]]) extends EnumEntry

object TilingScheme extends Enum[TilingScheme] {
  val values: IndexedSeq[TilingScheme] = findValues

  case object HereTile extends TilingScheme(HereQuadFactory.INSTANCE)
  case object Mercator extends TilingScheme(MercatorQuadFactory.INSTANCE)
  case object Nds extends TilingScheme(NdsQuadFactory.INSTANCE)
  case object Mos extends TilingScheme(MosQuadFactory.INSTANCE)
  case object Native extends TilingScheme(NativeQuadFactory.INSTANCE)

  /**
    * Case-insensitive, e.g. "heretile" or "nds"; an unknown name throws NoSuchElementException.
    */
  def fromString(name: String): TilingScheme = withNameInsensitive(name)
}

object Filter {

  private val tilingSchemeSerializer = new CustomSerializer[TilingScheme](
    _ =>
      ({
        case JString(name) => TilingScheme.withName(name)
      }, {
        case scheme: TilingScheme => JString(scheme.entryName)
      })
  )

  /**
    * Writes and reads filters with their class as type hint, as kept in the copy state.
    */
  implicit val formats: Formats = Serialization.formats(
    ShortTypeHints(
      List(
        classOf[ListFilter],
        classOf[RegexFilter],
        classOf[GlobFilter],
        classOf[BoundingBoxFilter],
        classOf[OrFilter],
        classOf[QueryFilter]
      )
    )
  ) + tilingSchemeSerializer

  /**
    * Maps each layer to the filter of the most specific key that matches it: a layer ID before a
    * wildcard (see [[Wildcards.wildcardsOrdering]]). Layers that no key matches are left out, and a
    * key that matches no layer is reported. An invalid key throws IllegalArgumentException.
    */
  def expand(filters: Map[String, Filter], layers: Seq[Layer])(console: OutputConsole): Map[String, Filter] = {
    filters.keys.filterNot(key => layers.exists(Wildcards.matches(key, _))).foreach { key =>
      console.warn(s"Filter for [$key] matches no layer")
    }
    layers.flatMap { layer =>
      filters.keys.toSeq
        .filter(Wildcards.matches(_, layer))
        .sorted(Wildcards.wildcardsOrdering)
        .headOption
        .map(key => layer.id -> filters(key))
    }.toMap
  }
}
