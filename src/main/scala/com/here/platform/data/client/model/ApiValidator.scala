/*
 * Checks identifiers, versions, limits and other request arguments, stopping at the first rule
 * that is broken. Most checks use require, which throws IllegalArgumentException with the given
 * message. The partition checks are layered: validatePartitionIdByPartitioning picks a check by
 * partitioning type, and each such check first runs validatePartitionId for null, empty and length
 * before adding its own character or zoom-level rule. The object holds only constant limits and
 * patterns, so no call depends on another having run.
 */
package com.here.platform.data.client.model

import com.here.olp.util.quad.common.HereKeyConverter
import com.here.platform.data.client.ExceptionUtils.validationException
import com.here.platform.data.client.Implicits._

import scala.util.matching.Regex

object ApiValidator {

  /**
   * Upper length bound shared by catalog and subscription IDs, both of which also need at least 3
   * characters.
   */
  final private val DnsCompliantLength = 63
  final private val MaxLayerIdLength = 51
  final private val MaxPartitionIdLength = 500

  /**
   * Each Forbidden pattern matches one disallowed character, so an ID passes when findFirstIn
   * finds nothing; for example "My-cat" is rejected as a catalog ID because 'M' matches.
   */
  final private val ForbiddenCatalogIdCharacters: Regex = "[^a-z0-9\\-]".r
  final private val ForbiddenLayerIdCharacters: Regex = "[^a-z0-9_\\-]".r
  // For usages of GENERIC partition type
  final private val ForbiddenGenericPartitionIdCharacters: Regex = "[^a-zA-Z0-9\\.\\-_:]".r
  final private val ForbidenDataHandleCharacters = "[^a-zA-Z0-9\\-\\.]".r

  /**
   * Requires a lowercase letter or digit at both ends with 1 to 61 letters, digits or hyphens
   * between, so the total length is 3 to 63: "a-b" passes, while "ab" and "-ab" fail.
   */
  final private val SubscriptionIdPattern = "^[a-z0-9][a-z0-9\\-]{1,61}[a-z0-9]$".r

  private[client] def validateGenericPartitionId(id: String): Unit = {
    // The base checks run first, so a null ID gets the null message before the regex is applied to
    // it.
    validatePartitionId(id)
    require(
      ForbiddenGenericPartitionIdCharacters.findFirstIn(id).isEmpty,
      s"Partition ID may only contain a-z, A-Z, 0-9, ., _, '-' and ':' characters. Partition ID: $id"
    )
  }

  private[client] def validateHereTilePartitionId(id: String, tileLevels: Seq[Int]): Unit = {
    validatePartitionId(id)
    // id.toLong throws NumberFormatException for a non-numeric ID, and an empty tileLevels rejects
    // every ID.
    require(
      tileLevels contains HereKeyConverter.getQuadZoomLevel(id.toLong),
      s"PartitionId value: $id must be valid for the layer zoom level"
    )
  }

  private[client] def validatePartitionIdByPartitioning(id: String,
                                                        partitioning: PartitioningType): Unit =
    partitioning match {
      case GenericPartitioning => validateGenericPartitionId(id)
      case hereTile: HereTilePartitioning => validateHereTilePartitionId(id, hereTile.tileLevels)
      // Any other partitioning type is accepted without checks.
      case _ =>
    }

  private[client] def validateCatalogId(id: String): Unit = {
    // Checked before the length rule so an empty ID gets its own message; a 2-character ID then
    // fails the length rule.
    require(id.nonEmpty, "Empty catalog ID is not allowed")
    require(
      id.length >= 3 && id.length <= DnsCompliantLength,
      s"Catalog ID must be at least 3 characters long and $DnsCompliantLength characters maximum, catalog ID given: $id"
    )
    require(
      ForbiddenCatalogIdCharacters.findFirstIn(id).isEmpty,
      s"Catalog ID may only contain a-z, 0-9 and '-' characters, catalog ID given: $id"
    )
  }

  private[client] def validateLayerId(id: String): Unit = {
    require(id.nonEmpty, "Empty layer ID is not allowed")
    require(
      id.length >= 1 && id.length <= MaxLayerIdLength,
      s"Layer ID must be at least 1 characters long and $MaxLayerIdLength characters maximum, layer ID given: $id"
    )
    require(
      ForbiddenLayerIdCharacters.findFirstIn(id).isEmpty,
      s"Layer ID may only contain a-z, 0-9, '_' and '-' characters, layer ID given: $id"
    )
  }

  private[client] def validateLayerType(configuration: CatalogConfiguration,
                                        layerId: String,
                                        expectedLayerTypeName: LayerTypeName): Unit = {
    // Looks up the layer by ID in the configuration; if it is absent, validationException is used
    // with a message naming the layer and the catalog HRN.
    val layer =
      configuration.layersById
        .get(layerId) | validationException(
        s"layer $layerId is not defined in catalog ${configuration.hrn.toString}"
      )
    require(
      layer.layerType.layerType == expectedLayerTypeName,
      s"layer type must be $expectedLayerTypeName"
    )
  }

  private[client] def validateVersionFromMinusOne(version: Option[Long]): Unit =
    // None passes; -1 is the lowest accepted value, so -2 fails.
    version.foreach(value => require(value >= -1, s"version must be >= -1, version: $value"))

  private[client] def validateVersionFromZero(version: Long): Unit =
    require(version >= 0, s"version should be >= 0, version: $version")

  private[client] def validatePartId(partId: Option[String]): Unit =
    // Only Some(null) is rejected; None passes.
    partId.foreach(p => require(p != null, s"partId cannot be null"))

  private[client] def validateParts(parts: Int): Unit =
    require(parts > 0, s"parts should be > 0, parts: $parts")

  private[client] def validateDependencies(dependencies: Seq[VersionDependency]): Unit =
    dependencies.foreach(
      dependency =>
        require(
          dependency.version >= 0L,
          s"Dependency version must be non-negative, dependency: ${dependency.hrn}, version: ${dependency.version}"
      )
    )

  /**
   * Start may be -1 but end must be at least 0. Equal values pass, so start 5 with end 5 is
   * accepted, while start 6 with end 5 fails.
   */
  private[client] def validateVersions(startVersion: Long, endVersion: Long): Unit = {
    require(startVersion >= -1, s"start version should be >= -1, start version: $startVersion")
    require(endVersion >= 0, s"end version should be >= 0, end version: $endVersion")
    require(
      endVersion >= startVersion,
      s"end version should be more than start version, " +
        s"start version: $startVersion, end version: $endVersion"
    )
  }

  /**
   * None passes, and 100 itself is accepted.
   */
  private[client] def validateLimit(limit: Option[Long]): Unit =
    limit.foreach(
      value => require(value <= 100, s"limit should be not more than 100, limit: $value")
    )

  private[client] def validatePartitionId(id: String): Unit = {
    // Option(null) is None, so null is caught here before id.nonEmpty would dereference it.
    require(Option(id).isDefined, "Null partition ID is not allowed")
    require(id.nonEmpty, "Empty partition ID are not allowed")
    require(
      id.length <= MaxPartitionIdLength,
      s"Partition ID is too long ($MaxPartitionIdLength characters maximum)"
    )
  }

  private[client] def validateConsumerGroupName(groupName: String): Unit = {
    require(Option(groupName).isDefined, "Null groupName is not allowed")
    require(groupName.nonEmpty, "Empty groupName is not allowed")
    // The bound is inclusive, so a 1000-character name passes.
    require(groupName.length <= 1000,
            s"groupName '$groupName' needs to be less than 1000 characters.")
  }

  private[client] def validateConsumerId(consumerId: String): Unit = {
    require(Option(consumerId).isDefined, "Null consumerId is not allowed")
    require(consumerId.nonEmpty, "Empty consumerId is not allowed")
    require(consumerId.length <= 1000,
            s"consumerId '$consumerId' needs to be less than 1000 characters.")
  }

  private[client] def validateStreamPartitionId(streamPartitionId: String): Unit = {
    require(Option(streamPartitionId).isDefined, "Null streamPartitionId is not allowed")
    require(streamPartitionId.nonEmpty, "Empty streamPartitionId is not allowed")
    // Inclusive bound, so 100 characters pass and 101 fail.
    require(streamPartitionId.length <= 100,
            s"streamPartitionId '$streamPartitionId' needs to be less that 100 characters.")
  }

  private[client] def validateStreamOffset(offset: String): Unit = {
    require(Option(offset).isDefined, "Null offset is not allowed")
    require(offset.nonEmpty, "Empty offset is not allowed")
    require(offset.length <= 100, s"offset '$offset' needs to be less that 100 characters.")
  }

  /**
   * details is appended directly after the bracketed handle. An empty handle passes because no
   * forbidden character is found.
   */
  private[client] def validateDataHandle(dataHandle: String, details: String): Unit =
    require(
      ForbidenDataHandleCharacters.findFirstIn(dataHandle).isEmpty,
      s"DataHandle may only contain a-z, A-Z-, 0-9, . and '-' characters on [$dataHandle]$details"
    )

  private[client] def validateSubscriptionId(subscriptionId: String): Unit = {
    // Without this check, an empty ID would fail only the length rule and get its message instead.
    require(subscriptionId.nonEmpty, "Empty subscription ID is not allowed")
    require(
      subscriptionId.length >= 3 && subscriptionId.length <= DnsCompliantLength,
      s"Subscription ID must be at least 3 characters long and $DnsCompliantLength characters maximum, subscription ID given: $subscriptionId"
    )
    require(
      SubscriptionIdPattern.findFirstIn(subscriptionId).isDefined,
      s"Subscription ID must comply with pattern {$SubscriptionIdPattern}, subscription ID given: $subscriptionId"
    )
  }
}
