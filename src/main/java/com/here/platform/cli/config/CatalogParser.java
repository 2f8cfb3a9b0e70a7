/*
 * Turns a JSON catalog configuration into a mutable Catalog value holding catalog-level settings
 * and a list of layer builders. A parser is built from a file, stream or string, and getCatalog
 * walks the shared root object, handing each nested section to a private parse helper. Each layer
 * is turned into a WritableLayer.Builder, and its layer type decides which sibling fields are
 * required or forbidden. Required keys are read with getters that raise JSONException, while
 * optional keys are checked with has or keySet first. updateCatalogData then lays values taken
 * from command options over the parsed result.
 */
package com.here.platform.cli.config;

import com.here.hrn.HRN;
import com.here.platform.cli.InputStreamHelper;
import com.here.platform.cli.commands.catalog.CatalogProperties;
import com.here.platform.cli.commands.catalog.layer.DigestMap;
import com.here.platform.cli.commands.catalog.layer.LayerProperties;
import com.here.platform.cli.enums.AutomaticVersionDeletionProperties;
import com.here.platform.data.client.model.AutomaticVersionDeletion;
import com.here.platform.data.client.model.ContentEncoding;
import com.here.platform.data.client.model.Coverage;
import com.here.platform.data.client.model.CrcAlgorithm;
import com.here.platform.data.client.model.Creator;
import com.here.platform.data.client.model.DataRedundancy;
import com.here.platform.data.client.model.DigestAlgorithm;
import com.here.platform.data.client.model.IndexDefinition;
import com.here.platform.data.client.model.IndexLayerType;
import com.here.platform.data.client.model.IndexType;
import com.here.platform.data.client.model.InteractiveMapLayerType;
import com.here.platform.data.client.model.InteractiveMapProperties;
import com.here.platform.data.client.model.LayerSchema;
import com.here.platform.data.client.model.LayerType;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.MaxMemoryPolicy;
import com.here.platform.data.client.model.NoPartitioning;
import com.here.platform.data.client.model.ObjectStoreLayerType;
import com.here.platform.data.client.model.Organisation;
import com.here.platform.data.client.model.Owner;
import com.here.platform.data.client.model.Partitioning;
import com.here.platform.data.client.model.PartitioningType;
import com.here.platform.data.client.model.Region;
import com.here.platform.data.client.model.Replication;
import com.here.platform.data.client.model.StreamLayerType;
import com.here.platform.data.client.model.StreamProperties;
import com.here.platform.data.client.model.Ttl;
import com.here.platform.data.client.model.VersionedLayerType;
import com.here.platform.data.client.model.VolatileLayerType;
import com.here.platform.data.client.model.VolatileProperties;
import com.here.platform.data.client.model.VolatileVolume;
import com.here.platform.data.client.model.Volume;
import com.here.platform.data.client.model.Volumes;
import com.here.platform.data.client.model.WritableLayer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import scala.Option;

/**
 * This class is responsible for parsing the configuration file, retrieving all the information
 * needed to creating the catalog
 */
public final class CatalogParser {
  /**
   * Root object of the configuration. It is set once in the constructor and read by getCatalog and
   * parseAutomaticVersionDeletion; the other helpers get sub-objects passed in.
   */
  private final JSONObject document;

  /**
   * Creates a <code>CatalogParser</code> from a file.
   *
   * @param fileName the name of the file to parse.
   */
  public static CatalogParser fromFile(String fileName) throws FileNotFoundException {
    // The open is kept apart from the parse so that only a missing file gets the message that
    // names the working directory. Parse errors pass through unchanged.
    InputStream istr;
    try {
      istr = new FileInputStream(fileName);
    } catch (final FileNotFoundException e) {
      // The new exception carries only the message and not the original cause. The working
      // directory is included because a relative fileName is resolved against it.
      throw new FileNotFoundException(
          "Error: file "
              + fileName
              + " does not exist in "
              + System.getProperty("user.dir"));
    }
    // The finally block closes the stream whether fromStream returns or throws. closeQuietly hides
    // any error raised while closing.
    try {
      return fromStream(istr);
    } finally {
      IOUtils.closeQuietly(istr);
    }
  }

  /**
   * Creates a <code>CatalogParser</code> from a stream.
   *
   * @param stream the stream to parse.
   */
  public static CatalogParser fromStream(InputStream stream) {
    // The tokener reads the whole stream as one top-level JSON object. Input whose root is an
    // array or a scalar fails here with JSONException.
    return new CatalogParser(new JSONObject(new JSONTokener(stream)));
  }

  /**
   * Creates a <code>CatalogParser</code> from a JSON string.
   *
   * @param file the JSON content to parse
   */
  public static CatalogParser fromString(String file) {
    return new CatalogParser(new JSONObject(new JSONTokener(file)));
  }

  private CatalogParser(JSONObject document) {
    this.document = document;
  }

  /**
   * It retrieves the catalog data
   *
   * @return the Catalog object
   * @throws JSONException if the JSON content is malformed.
   */
  public Catalog getCatalog() throws JSONException {
    // Name, summary and description are read with getString, so a document missing any of them
    // fails at once with JSONException. Every other section is optional and keeps the default set
    // in Catalog.
    final Catalog catalog = new Catalog();
    catalog.name = document.getString(CatalogProperties.NAME.toString());
    catalog.summary = document.getString(CatalogProperties.SUMMARY.toString());
    catalog.description = document.getString(CatalogProperties.DESCRIPTION.toString());
    String replicationKey = CatalogProperties.REPLICATION.toString();
    if (document.keySet().contains(replicationKey)) {
      // The key is only present-checked here. An empty or missing regions array inside it still
      // leaves replication as an empty Optional.
      catalog.replication = parseReplication(document.getJSONObject(replicationKey));
    }
    String notificationsKey = CatalogProperties.NOTIFICATIONS.toString();
    if (document.keySet().contains(notificationsKey)) {
      // When the notifications object is present, its enabled flag becomes required and must be a
      // boolean, otherwise getBoolean throws.
      catalog.notificationsEnabled =
          Optional.of(
              document
                  .getJSONObject(notificationsKey)
                  .getBoolean(CatalogProperties.NOTIFICATIONS_ENABLED.toString()));
    }
    if (document.keySet().contains(CatalogProperties.MARKETPLACE_READY.toString())) {
      catalog.marketplaceReady =
          Optional.of(document.getBoolean(CatalogProperties.MARKETPLACE_READY.toString()));
    }
    if (document.keySet()
        .contains(CatalogProperties.AUTOMATIC_VERSION_DELETION.toString())) {
      // The helper reads the section again from the root document itself, so only the key check
      // happens here.
      catalog.automaticVersionDeletion = Optional.of(parseAutomaticVersionDeletion());
    }
    if (document.keySet().contains(CatalogProperties.LAYERS.toString())) {
      // If there is no layers key, layers stays null and is not set to an empty list. Code that
      // uses it must handle null.
      catalog.layers = parseLayers(document.getJSONArray(CatalogProperties.LAYERS.toString()));
    }
    if (document.keySet().contains(CatalogProperties.TAGS.toString())) {
      // Tags go through a HashSet, so duplicate tags collapse and the order in the file is not
      // kept.
      catalog.tags =
          Optional.of(parseStringArray(document.getJSONArray(CatalogProperties.TAGS.toString())));
    }
    return catalog;
  }

  /**
   * Plain holder shared by the config path and the command-option path. The Optional fields start
   * empty rather than null, and updateCatalogData depends on that when it calls isPresent. The
   * strings and layers start as null.
   */
  public static class Catalog {
    public String name;
    public String summary;
    public String description;
    public Optional<Set<String>> tags = Optional.empty();
    public List<WritableLayer.Builder> layers;
    public Optional<Boolean> notificationsEnabled = Optional.empty();
    public Optional<Boolean> marketplaceReady = Optional.empty();
    public Optional<AutomaticVersionDeletion> automaticVersionDeletion =
        Optional.empty();
    public Optional<Replication> replication = Optional.empty();
  }

  /**
   * It handle JSON config file and translate it to <code>Catalog</code> object
   *
   * @param configJsonPath JSON config path
   * @return the <code>Catalog</code> object
   */
  public static Catalog getCatalogDataFromConfig(String configJsonPath) {
    // A null path yields a Catalog with every field at its default, so callers can still merge
    // command-option values over it without a config file.
    if (configJsonPath == null) {
      return new Catalog();
    }
    final CatalogParser catalogParser;
    InputStream configStream = null;
    try {
      // Stream and parser are set up inside the try so that the finally block closes whatever was
      // opened. A failure inside getCatalog is handled the same way as a syntax error.
      configStream = InputStreamHelper.open(configJsonPath);
      catalogParser = CatalogParser.fromStream(configStream);
      final CatalogParser.Catalog catalogData = catalogParser.getCatalog();
      return catalogData;
    } catch (final JSONException e) {
      // Only JSONException is turned into a RuntimeException, with the path added to the message.
      // IllegalArgumentException from replication or stream checks, and other runtime errors, pass
      // through as they are.
      throw new RuntimeException(
          "Couldn't parse the catalog configuration "
              + configJsonPath
              + System.lineSeparator()
              + e.getMessage());
    } finally {
      IOUtils.closeQuietly(configStream);
    }
  }

  /**
   * It merges two <code>CatalogParser.Catalog</code> objects, the values set in the params
   * overriding the values from the config
   *
   * @param catalogDataFromConfig catalog data from config entity
   * @param catalogDataFromParams catalog data parsed from the command options
   */
  public static Catalog updateCatalogData(
      Catalog catalogDataFromConfig,
      Catalog catalogDataFromParams) {
    // The config object is changed in place and then returned. Strings count as set when they are
    // non-null, and the Optionals count as set when present. For example, config summary "a" with
    // params summary null keeps "a", while params tags of {"x"} replace the config tags completely
    // and are not merged. Layers are never taken from the params object.
    if (catalogDataFromParams.name != null) {
      catalogDataFromConfig.name = catalogDataFromParams.name;
    }
    if (catalogDataFromParams.summary != null) {
      catalogDataFromConfig.summary = catalogDataFromParams.summary;
    }
    if (catalogDataFromParams.description != null) {
      catalogDataFromConfig.description = catalogDataFromParams.description;
    }
    if (catalogDataFromParams.replication.isPresent()) {
      catalogDataFromConfig.replication = catalogDataFromParams.replication;
    }
    if (catalogDataFromParams.notificationsEnabled.isPresent()) {
      catalogDataFromConfig.notificationsEnabled = catalogDataFromParams.notificationsEnabled;
    }
    if (catalogDataFromParams.tags.isPresent()) {
      catalogDataFromConfig.tags = catalogDataFromParams.tags;
    }
    if (catalogDataFromParams.marketplaceReady.isPresent()) {
      catalogDataFromConfig.marketplaceReady = catalogDataFromParams.marketplaceReady;
    }
    if (catalogDataFromParams.automaticVersionDeletion.isPresent()) {
      catalogDataFromConfig.automaticVersionDeletion =
          catalogDataFromParams.automaticVersionDeletion;
    }
    return catalogDataFromConfig;
  }

  private Optional<Replication> parseReplication(JSONObject replicationObj) throws JSONException {
    // With no regions key or an empty array, the result is an empty Optional, the same as having
    // no replication section at all.
    if (replicationObj
        .keySet()
        .contains(CatalogProperties.REGIONS.toString())) {
      final JSONArray regionsArray =
          replicationObj.getJSONArray(CatalogProperties.REGIONS.toString());
      if (!regionsArray.isEmpty()) {
        // One or two regions are accepted. For example, three entries throw
        // IllegalArgumentException before any region is built.
        if (regionsArray.length() > 2) {
          throw new IllegalArgumentException(
              "No more than 2 values (regions) can be passed for replication parameter");
        }
        final Set<Region> regions = new HashSet<>();
        for (final Object regionObj : regionsArray) {
          // Each array element must be a JSON object, otherwise the cast fails with
          // ClassCastException. The id and role are read with optString, so missing keys do not
          // raise.
          final JSONObject region = (JSONObject) regionObj;
          regions.add(
              Region.apply(
                  region.optString(CatalogProperties.ID.toString()),
                  Option.apply(
                      region.optString(CatalogProperties.REGION_ROLE.toString()))));
        }
        return Optional.of(Replication.builder().withRegions(regions).build());
      }
    }
    return Optional.empty();
  }

  /**
   * The result keeps the order of the JSON array. Any layer that fails to parse aborts the whole
   * list.
   */
  private List<WritableLayer.Builder> parseLayers(JSONArray jsonLayers) throws JSONException {
    final List<WritableLayer.Builder> layers = new ArrayList<>();
    for (final Object layerJson : jsonLayers) {
      layers.add(parseLayer((JSONObject) layerJson));
    }
    return layers;
  }

  private AutomaticVersionDeletion parseAutomaticVersionDeletion() throws JSONException {
    final JSONObject automaticVersionDeletionValue =
        document.getJSONObject(CatalogProperties.AUTOMATIC_VERSION_DELETION.toString());
    // numberOfVersionsToKeep is checked first, so it wins when both keys are given. optLong gives
    // 0 rather than an error when the value cannot be read as a number.
    if (automaticVersionDeletionValue
        .has(AutomaticVersionDeletionProperties.NUMBER_OF_VERSIONS_TO_KEEP.toString())) {
      return AutomaticVersionDeletion.builder()
          .withNumberOfVersionsToKeep(
              automaticVersionDeletionValue.optLong(
                  AutomaticVersionDeletionProperties.NUMBER_OF_VERSIONS_TO_KEEP.toString()))
          .build();
    } else if (automaticVersionDeletionValue
        .has(AutomaticVersionDeletionProperties.TTL_DAYS.toString())) {
      return AutomaticVersionDeletion.builder()
          .withTtlDays(
              automaticVersionDeletionValue.optLong(
                  AutomaticVersionDeletionProperties.TTL_DAYS.toString()))
          .build();
    } else {
      // An automaticVersionDeletion object with neither key, including an empty object, is
      // rejected.
      throw new JSONException(
          "Only numberOfVersionsToKeep or ttlDays property is supported");
    }
  }

  private WritableLayer.Builder parseLayer(JSONObject layerJson) throws JSONException {
    final WritableLayer.Builder writableLayerBuilder = new WritableLayer.Builder();
    // Id, name, summary, description, layerType and volume are all required here. The layer type
    // is parsed now and then parsed again by the two setters below, so a layer-type error always
    // comes up at this point first.
    writableLayerBuilder
        .withId(layerJson.getString(LayerProperties.ID.toString()))
        .withName(layerJson.getString(LayerProperties.NAME.toString()))
        .withSummary(layerJson.getString(LayerProperties.SUMMARY.toString()))
        .withDescription(layerJson.getString(LayerProperties.DESCRIPTION.toString()))
        .withLayerType(parseLayerType(layerJson))
        .withVolume(parseVolume(layerJson.getJSONObject(LayerProperties.VOLUME.toString())));

    // Both setters branch on the layer type. An ObjectStore layer must omit contentType and gets
    // no partitioning, while every other type must supply both.
    setContentType(layerJson, writableLayerBuilder);
    setPartitioning(layerJson, writableLayerBuilder);

    if (layerJson.has(LayerProperties.CONTENT_ENCODING.toString())) {
      String contentEncodingValue =
          layerJson.optString(LayerProperties.CONTENT_ENCODING.toString());
      // Only "gzip" in any letter case sets an encoding. Any other value is dropped quietly and
      // does not raise an error.
      parseContentEncoding(contentEncodingValue).ifPresent(writableLayerBuilder::withContentEncoding);
    }
    if (layerJson.has(LayerProperties.TAGS.toString())) {
      writableLayerBuilder.withTags(
          parseStringArray(layerJson.optJSONArray(LayerProperties.TAGS.toString())));
    }
    if (layerJson.has(LayerProperties.BILLING_TAGS.toString())) {
      writableLayerBuilder.withBillingTags(
          parseStringArray(layerJson.optJSONArray(LayerProperties.BILLING_TAGS.toString())));
    }
    if (layerJson.has(LayerProperties.COVERAGE.toString())) {
      // Only the adminAreas list inside coverage is read. Any other keys in the coverage object
      // are ignored.
      final Set<String> adminAreas =
          parseStringArray(
              layerJson
                  .getJSONObject(LayerProperties.COVERAGE.toString())
                  .optJSONArray(LayerProperties.ADMIN_AREAS.toString()));
      writableLayerBuilder.withCoverage(new Coverage.Builder().withAdminAreas(adminAreas).build());
    }
    if (layerJson.has(LayerProperties.SCHEMA.toString())) {
      final JSONObject schema = layerJson.getJSONObject(LayerProperties.SCHEMA.toString());
      writableLayerBuilder.withSchema(parseSchema(schema));
    }
    if (layerJson.has(LayerProperties.DIGEST.toString())) {
      // The cast needs a JSON string, and any other JSON type throws ClassCastException. The
      // mapping from name to algorithm is done by DigestMap.
      String digest = (String) layerJson.get(LayerProperties.DIGEST.toString());
      DigestAlgorithm digestAlgorithm = DigestMap.getDigestAlgorithm(digest);
      writableLayerBuilder.withDigest(digestAlgorithm);
    }
    if (layerJson.has(LayerProperties.CRC.toString())) {
      String crc = (String) layerJson.get(LayerProperties.CRC.toString());
      CrcAlgorithm crc32c = CrcAlgorithm.CRC32C();
      // CRC32C is the only accepted value, compared ignoring case against its algorithm name. For
      // example, "crc32c" passes and "crc32" throws JSONException.
      if (!crc32c.getName().equalsIgnoreCase(crc)) {
        throw new JSONException(String.format("Invalid CRC key value: %s", crc));
      }
      writableLayerBuilder.withCrc(crc32c);
    }
    return writableLayerBuilder;
  }

  private void setPartitioning(JSONObject layerJson, WritableLayer.Builder writableLayerBuilder) {
    // ObjectStore layers get NoPartitioning without reading any partitioning key. Every other type
    // needs a partitioning object, and getJSONObject throws if it is missing.
    if (parseLayerType(layerJson).layerType() == LayerTypeName.ObjectStore) {
      writableLayerBuilder.withPartitioning(NoPartitioning.asNoPartitioning());
    } else {
      writableLayerBuilder.withPartitioning(
          parsePartitioning(layerJson.getJSONObject(LayerProperties.PARTITIONING.toString())));
    }
  }

  private void setContentType(JSONObject layerJson, WritableLayer.Builder writableLayerBuilder)
      throws JSONException {
    // For every layer type except ObjectStore, contentType is required. For ObjectStore it must be
    // absent, so a present key fails even when its value is empty.
    if (parseLayerType(layerJson).layerType() != LayerTypeName.ObjectStore) {
      writableLayerBuilder.withContentType(layerJson.getString(LayerProperties.CONTENT_TYPE.toString()));
    } else if (layerJson.has(LayerProperties.CONTENT_TYPE.toString())) {
      throw new JSONException("Content-type field is not supported for ObjectStore layer");
    }
  }

  private Volume parseVolume(JSONObject volume) throws JSONException {
    // The volume type is matched ignoring case, but maxMemoryPolicy is passed to valueOf exactly
    // as written in the file.
    if (!volume.has(LayerProperties.VOLUME_TYPE.toString())) {
      throw new JSONException(
          "Volume description does not contain "
              + LayerProperties.VOLUME_TYPE.toString()
              + " field");
    }

    final String volumeType = volume.getString(LayerProperties.VOLUME_TYPE.toString());
    switch (volumeType.toLowerCase()) {
      case "durable":
        return Volumes.Durable();
      case "volatile":
        final VolatileVolume.Builder volumeBuilder = new VolatileVolume.Builder();
        if (volume.has("maxMemoryPolicy")) {
          volumeBuilder.withMaxMemoryPolicy(
              MaxMemoryPolicy.valueOf(
                  volume.getString("maxMemoryPolicy")));
        }
        return volumeBuilder.build();
      default:
        throw new JSONException("Invalid volume type. Value: " + volumeType);
    }
  }

  private LayerSchema parseSchema(JSONObject schema) throws JSONException {
    if (!schema.has("hrn")) {
      throw new JSONException("Schema does not contain HRN field");
    }
    return new LayerSchema.Builder().withHrn(HRN.fromString(schema.getString("hrn"))).build();
  }

  private PartitioningType parsePartitioning(JSONObject partitioning) throws JSONException {
    final String scheme = partitioning.optString("scheme");
    // A missing scheme gives an empty string from optString and so means no partitioning. For
    // example, "partitioning": {} is accepted for a versioned layer.
    if (scheme.isEmpty()) {
      return Partitioning.NoPartition();
    }
    switch (scheme.toLowerCase()) {
      case "generic":
        return Partitioning.Generic();
      case "heretile":
        final JSONArray levels =
            partitioning.getJSONArray("tileLevels");
        // heretile requires a tileLevels array. Each element of the list produced by toList is
        // cast to Integer.
        List<Integer> intList =
            levels.toList().stream().map((x) -> (Integer) x).collect(Collectors.toList());
        return Partitioning.HereTile().withTileLevels(intList).build();
      default:
        throw new JSONException("Invalid partitioning scheme. Value: " + scheme);
    }
  }

  private StreamProperties parseStreamProperties(JSONObject streamProperties) {
    // Throughput can be given as the dataIn/dataOut pair or as the
    // dataInThroughputKbps/dataOutThroughputKbps pair, but a pair only counts if no key of the
    // other pair is present.
    boolean hasDataIn = streamProperties.has(LayerProperties.DATA_IN.toString());
    boolean hasDataOut = streamProperties.has(LayerProperties.DATA_OUT.toString());
    boolean hasDataInThroughput =
        streamProperties.has(LayerProperties.DATA_IN_THROUGHPUT_KBPS.toString());
    boolean hasDataOutThroughput =
        streamProperties.has(LayerProperties.DATA_OUT_THROUGHPUT_KBPS.toString());
    boolean hasParallelization = streamProperties.has(LayerProperties.PARALLELIZATION.toString());
    boolean isPropertiesRecorded = false;

    StreamProperties.Builder spb = new StreamProperties.Builder();
    // For example, {dataIn:100, dataOut:200, parallelization:4} matches this branch, and
    // parallelization is then added below as well.
    if (hasDataIn && hasDataOut && !hasDataInThroughput && !hasDataOutThroughput) {
      spb.withDataInThroughputKbps(streamProperties.getLong(LayerProperties.DATA_IN.toString()));
      spb.withDataOutThroughputKbps(streamProperties.getLong(LayerProperties.DATA_OUT.toString()));
      isPropertiesRecorded = true;
    }
    if (hasDataInThroughput && hasDataOutThroughput && !hasDataIn && !hasDataOut) {
      spb.withDataInThroughputKbps(
          streamProperties.getLong(LayerProperties.DATA_IN_THROUGHPUT_KBPS.toString()));
      spb.withDataOutThroughputKbps(
          streamProperties.getLong(LayerProperties.DATA_OUT_THROUGHPUT_KBPS.toString()));
      isPropertiesRecorded = true;
    }
    // Parallelization counts on its own only when no throughput key is present. So {dataIn:100,
    // dataInThroughputKbps:50, parallelization:2} matches no branch and throws, even though
    // parallelization is given.
    if (!isPropertiesRecorded) {
      if (!hasDataInThroughput
          && !hasDataOutThroughput
          && !hasDataIn
          && !hasDataOut
          && hasParallelization) {
        spb.withParallelization(
            streamProperties.getInt(LayerProperties.PARALLELIZATION.toString()));
        isPropertiesRecorded = true;
      }
    } else {
      if (hasParallelization) {
        spb.withParallelization(
            streamProperties.getInt(LayerProperties.PARALLELIZATION.toString()));
      }
    }
    if (isPropertiesRecorded) {
      return spb.build();
    } else {
      // The message starts with "requirement failed:", and an IllegalArgumentException is thrown
      // rather than a JSONException. That means getCatalogDataFromConfig does not wrap it.
      throw new IllegalArgumentException(
          "requirement failed: (dataIn/dataOut or dataInThroughputKbps/dataOutThroughputKbps)"
              + " or parallelization is a required property");
    }
  }

  private VolatileProperties parseVolatileProperties(JSONObject volatileProperties) {
    final VolatileProperties.Builder vpb = new VolatileProperties.Builder();
    // Both volatile properties are optional. An empty object builds properties with only the
    // builder's defaults.
    if (volatileProperties.has(LayerProperties.STORAGE_CAPACITY_MB.toString())) {
      vpb.withStorageCapacityMb(
          volatileProperties.getLong(LayerProperties.STORAGE_CAPACITY_MB.toString()));
    }
    if (volatileProperties.has(LayerProperties.DATA_REDUNDANCY.toString())) {
      vpb.withDataRedundancy(
          DataRedundancy.valueOfIgnoreCase(
              volatileProperties.getString(LayerProperties.DATA_REDUNDANCY.toString())));
    }
    return vpb.build();
  }

  private InteractiveMapProperties parseInteractiveMapProperties(
      JSONObject interactiveMapProperties) {
    final InteractiveMapProperties.Builder impb = new InteractiveMapProperties.Builder();
    // The string set is copied into a list. Duplicates are already gone and the order is not the
    // order in the file.
    if (interactiveMapProperties.has(LayerProperties.SEARCHABLE_PROPERTIES.toString())) {
      impb.withSearchableProperties(
          new ArrayList<>(
              parseStringArray(
                  interactiveMapProperties.optJSONArray(
                      LayerProperties.SEARCHABLE_PROPERTIES.toString()))));
    }
    return impb.build();
  }

  private Set<IndexDefinition> parseIndexDefinition(JSONObject indexProperties) {
    // A LinkedHashSet keeps the definitions in file order. Each entry needs a type and a name.
    final Set<IndexDefinition> indexDefinitionsSet = new LinkedHashSet<>();
    indexProperties
        .getJSONArray(LayerProperties.INDEX_DEFINITIONS.toString())
        .forEach(
            (it) -> {
              final JSONObject indexDefinition = (JSONObject) it;
              final IndexDefinition.Builder indexDefBuilder = new IndexDefinition.Builder();
              final IndexType indexType =
                  IndexType.valueOfIgnoreCase(indexDefinition.getString("type"));
              indexDefBuilder
                  .withName(indexDefinition.getString(CatalogProperties.NAME.toString()))
                  .withIndexType(indexType);

              // Only TimeWindow reads duration and only HereTile reads zoomLevel. Any other index
              // type is built from just its name and type.
              switch (indexType) {
                case TimeWindow:
                  indexDefBuilder.withDuration(indexDefinition.getLong("duration"));
                  break;
                case HereTile:
                  indexDefBuilder.withZoomLevel(indexDefinition.getInt("zoomLevel"));
                  break;
              }
              indexDefinitionsSet.add(indexDefBuilder.build());
            });
    return indexDefinitionsSet;
  }

  private LayerType parseLayerType(JSONObject layer) throws JSONException {
    // The type string is matched ignoring case. For example, "ObjectStore" and "objectstore" both
    // pick the same branch.
    if (!layer.has(LayerProperties.LAYER_TYPE.toString())) {
      throw new JSONException("Layer description is missing layerType");
    }
    final String layerType = layer.getString(LayerProperties.LAYER_TYPE.toString());
    switch (layerType.toLowerCase()) {
      case "versioned":
        VersionedLayerType.Builder builder = new VersionedLayerType.Builder();
        // An extension is built only when versionedLayerProperties contains an extension object.
        // Inside it, layerId and catalogHrn are then required and baseVersion is optional. Without
        // an extension object the default versioned type is returned.
        if (layer.has(LayerProperties.VERSIONED_LAYER_PROPERTIES.toString())) {
          if (layer.getJSONObject(LayerProperties.VERSIONED_LAYER_PROPERTIES.toString())
              .has(LayerProperties.VERSIONED_LAYER_EXTENSION.toString())) {

            final JSONObject extensions =
                layer
                    .getJSONObject(LayerProperties.VERSIONED_LAYER_PROPERTIES.toString())
                    .getJSONObject(LayerProperties.VERSIONED_LAYER_EXTENSION.toString());
            final String layerId = extensions.getString(LayerProperties.EXT_LAYER_ID.toString());
            final HRN catalogHrn =
                HRN.fromString(extensions.getString(LayerProperties.EXT_CATALOG_HRN.toString()));
            if (extensions.has(LayerProperties.EXT_BASE_VERSION.toString())) {
              final Long baseVersion =
                  extensions.optLong(LayerProperties.EXT_BASE_VERSION.toString());
              builder = builder.withExtensions(catalogHrn, layerId, Option.apply(baseVersion));
            } else {
              builder = builder.withExtensions(catalogHrn, layerId);
            }
            return builder.build();
          }
        }
        return VersionedLayerType.defaultInstance();
      case "stream":
        final StreamLayerType.Builder slb = new StreamLayerType.Builder();
        // Both streamProperties and ttl are optional for stream layers. If streamProperties is
        // present, it must pass the checks in parseStreamProperties.
        if (layer.has(LayerProperties.STREAM_PROPERTIES.toString())) {
          slb.withStreamProperties(
              parseStreamProperties(layer.getJSONObject(LayerProperties.STREAM_PROPERTIES.toString())));
        }
        if (layer.has(LayerProperties.TTL.toString())) {
          slb.withTtl(layer.getLong(LayerProperties.TTL.toString()));
        }
        return slb.build();
      case "volatile":
        VolatileLayerType.Builder vlb = new VolatileLayerType.Builder();
        if (layer.has(LayerProperties.TTL.toString())) {
          vlb.withTtl(layer.getLong(LayerProperties.TTL.toString()));
        }
        if (layer.has(LayerProperties.VOLATILE_PROPERTIES.toString())) {
          vlb.withVolatileProperties(
              parseVolatileProperties(layer.getJSONObject(LayerProperties.VOLATILE_PROPERTIES.toString())));
        }
        return vlb.build();
      case "index":
        final IndexLayerType.Builder layerTypeBuilder = new IndexLayerType.Builder();
        // When indexProperties is present, its ttl and indexDefinitions keys are required. Without
        // it, an index type is built with no definitions.
        if (layer.has(LayerProperties.INDEX_PROPERTIES.toString())) {
          final JSONObject indexProperties =
              layer.getJSONObject(LayerProperties.INDEX_PROPERTIES.toString());
          layerTypeBuilder.withTtl(
              Ttl.valueOfIgnoreCase(indexProperties.getString(LayerProperties.TTL.toString())));
          parseIndexDefinition(indexProperties).forEach(layerTypeBuilder::addIndexDefinition);
        }
        return layerTypeBuilder.build();
      case "objectstore":
        // ObjectStore ignores any layer-type properties in the layer object.
        return ObjectStoreLayerType.defaultInstance();
      case "interactivemap":
        final InteractiveMapLayerType.Builder imlb = new InteractiveMapLayerType.Builder();
        if (layer.has(LayerProperties.INTERACTIVE_MAP_PROPERTIES.toString())) {
          imlb.withInteractiveMapProperties(
              parseInteractiveMapProperties(
                  layer.getJSONObject(LayerProperties.INTERACTIVE_MAP_PROPERTIES.toString())));
        }
        return imlb.build();
      default:
        throw new JSONException("Invalid layer type. Value: " + layerType);
    }
  }

  private Optional<ContentEncoding> parseContentEncoding(String value) {
    switch (value.toLowerCase()) {
      case "gzip":
        return Optional.of(ContentEncoding.gzip);
      default:
        return Optional.empty();
    }
  }

  private Set<String> parseStringArray(JSONArray jsonStrings) throws JSONException {
    // The set is sized to the array length. Each element must be a string, as getString requires,
    // and duplicates collapse.
    final Set<String> strings = new HashSet<>(jsonStrings.length());
    for (int i = 0; i < jsonStrings.length(); i++) {
      strings.add(jsonStrings.getString(i));
    }
    return strings;
  }

  private Owner parseOwner(JSONObject owner) {
    // Missing organisation or creator keys do not raise an error, because optString is used.
    Organisation org = Organisation.apply(owner.optString("organisation"));
    Creator creator = Creator.apply(owner.optString("creator"));
    return Owner.apply(org, creator);
  }
}
