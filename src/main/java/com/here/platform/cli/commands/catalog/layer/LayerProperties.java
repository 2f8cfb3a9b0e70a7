/*
 * Lists layer property names, pairing each constant with its string key. Because toString returns
 * that key rather than the constant name, a constant can be concatenated or formatted directly
 * wherever the key text is expected.
 */
package com.here.platform.cli.commands.catalog.layer;

public enum LayerProperties {
  ID("id"),
  NAME("name"),
  SUMMARY("summary"),
  DESCRIPTION("description"),
  LAYER_TYPE("layerType"),
  PARTITIONING("partitioning"),
  PARTITIONING_SCHEMA("partitioningScheme"),
  VOLUME("volume"),
  VOLUME_TYPE("volumeType"),
  CONTENT_TYPE("contentType"),
  CONTENT_ENCODING("contentEncoding"),
  SCHEMA("schema"),
  TAGS("tags"),
  BILLING_TAGS("billingTags"),
  COVERAGE("coverage"),
  ADMIN_AREAS("adminAreas"),
  CREATED("created"),
  STREAM_PROPERTIES("streamProperties"),
  VOLATILE_PROPERTIES("volatileProperties"),
  INTERACTIVE_MAP_PROPERTIES("interactiveMapProperties"),
  MAX_MEMORY_POLICY("maxMemoryPolicy"),
  TTL("ttl"),
  DATA_OUT("dataOut"),
  DATA_IN("dataIn"),
  DATA_OUT_THROUGHPUT_KBPS("dataOutThroughputKbps"),
  DATA_IN_THROUGHPUT_KBPS("dataInThroughputKbps"),
  PARALLELIZATION("parallelization"),
  DATA_REDUNDANCY("dataRedundancy"),
  STORAGE_CAPACITY_MB("storageCapacityMb"),
  DIGEST("digest"),
  INDEX_PROPERTIES("indexProperties"),
  INDEX_DEFINITIONS("indexDefinitions"),
  OBJECT_STORE_PROPERTIES("objectStoreProperties"),
  SEARCHABLE_PROPERTIES("searchableProperties"),
  /**
   * The key for this constant is "extends", and the three EXT_ constants below are keyed
   * "layerId", "catalogHrn" and "baseVersion" rather than by their constant names.
   */
  VERSIONED_LAYER_EXTENSION("extends"),
  EXT_LAYER_ID("layerId"),
  EXT_CATALOG_HRN("catalogHrn"),
  EXT_BASE_VERSION("baseVersion"),
  VERSIONED_LAYER_PROPERTIES("versionedLayerProperties"),
  CRC("crc");

  private final String value;

  LayerProperties(String value) {
    this.value = value;
  }

  /**
   * name() still gives the constant name, so ID.name() is "ID" while ID.toString() is "id".
   */
  @Override
  public String toString() {
    return value;
  }
}
