/*
 * Builds one implicit json4s Formats that extends DefaultFormats with custom serializers for the
 * client model types, so json4s read and write calls that import it handle HRN, ZonedDateTime,
 * enums, TTLs and feature geometry.
 */
package com.here.platform.data.client.json

import java.time.ZonedDateTime

import com.here.hrn.HRN
import com.here.platform.data.client.model._
import org.json4s.{DefaultFormats, Formats}

object DataClientJsonFormats {

  /**
   * Each + returns a new Formats with one more serializer; HRN and ZonedDateTime values are
   * rebuilt from strings through HRN.apply and ZonedDateTime.parse.
   */
  implicit val JsonFormats: Formats = DefaultFormats +
    new ToStringSerializer[HRN](HRN.apply) +
    PartitioningSchemeSerializer +
    new EnumSerializer[ContentEncoding] +
    new EnumSerializer[VolumeType] +
    new EnumSerializer[LayerTypeName] +
    MaxMemoryPolicySerializer +
    DataRedundancySerializer +
    DigestAlgorithmSerializer +
    CrcAlgorithmSerializer +
    IndexDefinitionSerializer +
    TtlSerializer +
    ObjectStoreLayerTtlSerializer +
    EncryptionTypeSerializer +
    FeatureCollectionSerializer +
    FeatureSerializer +
    GeometrySerializer +
    FeatureModificationSerializer +
    FeatureModificationListSerializer +
    new ToStringSerializer[ZonedDateTime](ZonedDateTime.parse)
}
