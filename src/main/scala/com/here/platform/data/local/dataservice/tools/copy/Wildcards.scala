/*
 * Builds and reads layer selectors for the copy tool: a selector is either a plain layer ID or a
 * bracketed wildcard naming a layer type, a partitioning scheme, or both as type:scheme. The apply
 * overloads turn enum entries into lowercase wildcard strings. The private decode parses a
 * selector back into optional enum entries, and matches, isWildcard and wildcardsOrdering all rely
 * on it. A string that is neither a wildcard nor a valid layer ID makes decode throw, so these
 * three can throw on such input.
 */
package com.here.platform.data.local.dataservice.tools.copy

import com.here.platform.data.client.model.{Layer, LayerTypeName, PartitioningScheme}
import com.here.platform.data.local.dataservice.db.model.Validators._
import enumeratum.{Enum, EnumEntry}

import scala.collection.immutable.IndexedSeq
import scala.util.Try

sealed trait WildcardMatch {
  def matches(layer: Layer): Boolean
}

/**
 * A layer matches when its type name equals the name given when the entry was built.
 */
sealed abstract class ByLayerType(name: LayerTypeName) extends EnumEntry with WildcardMatch {
  override def matches(layer: Layer): Boolean = layer.layerType.layerType == name
}

object ByLayerType extends Enum[ByLayerType] {
  val values: IndexedSeq[ByLayerType] = findValues

  case object Versioned extends ByLayerType(LayerTypeName.Versioned)
  case object Volatile extends ByLayerType(LayerTypeName.Volatile)
  case object Stream extends ByLayerType(LayerTypeName.Stream)
  case object Index extends ByLayerType(LayerTypeName.Index)
  case object Objectstore extends ByLayerType(LayerTypeName.ObjectStore)
}

sealed abstract class ByPartitioningScheme(scheme: PartitioningScheme)
    extends EnumEntry
    with WildcardMatch {
  override def matches(layer: Layer): Boolean = layer.partitioning.scheme == scheme
}

object ByPartitioningScheme extends Enum[ByPartitioningScheme] {
  val values: IndexedSeq[ByPartitioningScheme] = findValues

  case object Generic extends ByPartitioningScheme(PartitioningScheme.Generic)
  case object HereTile extends ByPartitioningScheme(PartitioningScheme.HereTile)
}

object Wildcards {

  private def encode(
    layerType: Option[ByLayerType],
    partitioningScheme: Option[ByPartitioningScheme]
  ): String = {
    def wrap(string: String) = s"[$string]"

    (layerType, partitioningScheme) match {
      case (Some(lt), None) => wrap(lt.entryName.toLowerCase)
      case (None, Some(ps)) => wrap(ps.entryName.toLowerCase)
      // entryName is the case object name, so Versioned with HereTile encodes as
      // "[versioned:heretile]".
      case (Some(lt), Some(ps)) =>
        wrap(lt.entryName.toLowerCase + ":" + ps.entryName.toLowerCase)
      case (None, None) =>
        throw new IllegalArgumentException("layerType and partitioningScheme cannot be both undefined")
    }
  }

  //noinspection MatchToPartialFunction
  private def decode(string: String): (Option[ByLayerType], Option[ByPartitioningScheme]) =
    string match {
      // Group two is null when the ":scheme" part is absent, so only two-field wildcards reach
      // here; an unknown name such as "[versioned:foo]" throws.
      case wildcardRegex(lt, ps) if ps != null =>
        (Some(ByLayerType.withNameInsensitive(lt)), Some(ByPartitioningScheme.withNameInsensitive(ps)))
      case wildcardRegex(ltOrPs, _) =>
        // a single field is tried as a layer type first, then as a partitioning scheme
        ByLayerType
          .withNameInsensitiveOption(ltOrPs)
          .map(lt => (Some(lt), None))
          .orElse(ByPartitioningScheme.withNameInsensitiveOption(ltOrPs).map(ps => (None, Some(ps))))
          .getOrElse(throw new IllegalArgumentException(s"Invalid wildcard field [$ltOrPs]"))
      // Anything not shaped like a wildcard, including "[Versioned]", must pass layer ID
      // validation or require throws; (None, None) marks a plain ID.
      case string: String =>
        require(Try(validateLayerId(string)).isSuccess, s"Invalid wildcard or layer ID [$string]")
        (None, None)
    }

  def apply(layerType: ByLayerType, partitioningScheme: ByPartitioningScheme): String =
    encode(Some(layerType), Some(partitioningScheme))

  def apply(layerType: ByLayerType): String = encode(Some(layerType), None)

  def apply(partitioningScheme: ByPartitioningScheme): String = encode(None, Some(partitioningScheme))

  /**
   * Throws rather than returning false for strings that are neither wildcards nor valid IDs.
   */
  def isWildcard(string: String): Boolean = decode(string) != (None, None)

  def matches(wildcardOrLayerId: String, layer: Layer): Boolean =
    decode(wildcardOrLayerId) match {
      case (Some(lt), Some(ps)) => lt.matches(layer) && ps.matches(layer)
      case (Some(lt), _)        => lt.matches(layer)
      case (_, Some(ps))        => ps.matches(layer)
      // A plain ID matches only the layer with exactly that ID.
      case (_, _)               => layer.id == wildcardOrLayerId
    }

  /**
   * Sorts by bucket from most to least specific, with ties keeping no text order: ["[stream]",
   * "roads", "[generic]"] becomes roads, [generic], [stream].
   */
  private[tools] val wildcardsOrdering: Ordering[String] = Ordering.by { wildcardOrLayerId =>
    decode(wildcardOrLayerId) match {
      case (None, None)       => 0 // non-wildcards first
      case (Some(_), Some(_)) => 1
      case (None, Some(_))    => 2
      case (Some(_), None)    => 3 // layer type only wildcards last
    }
  }

  /**
   * Only lowercase letters fit, which every encode result does. The regex is set after
   * wildcardsOrdering, which is harmless because that ordering calls decode only when comparing.
   */
  private val wildcardRegex = "\\[([a-z]+)(?::([a-z]+))?\\]".r
}
