/*
 * Turns a catalog configuration model and its layers into org.json objects, with keys taken from
 * the CLI property enums plus a few literal constants. serializeCatalog is the entry point and
 * hands the layer list to serializeLayers and serializeLayer. serializeLayer in turn dispatches on
 * the layer kind through addLayerType, on the partitioning scheme and on the volume type. Optional
 * model values are written only when present, so a missing key means the value was absent. Every
 * method is static and keeps no state between calls.
 */
package com.here.platform.cli.config;

import com.here.platform.cli.commands.catalog.CatalogProperties;
import com.here.platform.cli.commands.catalog.RegionProperties;
import com.here.platform.cli.commands.catalog.layer.LayerProperties;
import com.here.platform.cli.enums.AutomaticVersionDeletionProperties;
import com.here.platform.data.client.model.AutomaticVersionDeletion;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.HereTilePartitioning;
import com.here.platform.data.client.model.IndexDefinition;
import com.here.platform.data.client.model.IndexLayerType;
import com.here.platform.data.client.model.InteractiveMapProperties;
import com.here.platform.data.client.model.Layer;
import com.here.platform.data.client.model.LayerSchema;
import com.here.platform.data.client.model.LayerType;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.ObjectStoreLayerTtl;
import com.here.platform.data.client.model.ObjectStoreLayerType;
import com.here.platform.data.client.model.Owner;
import com.here.platform.data.client.model.PartitioningType;
import com.here.platform.data.client.model.Region;
import com.here.platform.data.client.model.Replication;
import com.here.platform.data.client.model.StreamProperties;
import com.here.platform.data.client.model.Ttl;
import com.here.platform.data.client.model.VersionedLayerExtension;
import com.here.platform.data.client.model.VersionedLayerProperties;
import com.here.platform.data.client.model.VolatileProperties;
import com.here.platform.data.client.model.Volume;
import com.here.platform.data.client.model.VolumeType;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.OptionalLong;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatalogSerializer {

  /**
   * Literal keys and values not supplied by the property enums; the three scheme names serve both
   * as partitioning scheme values and as the plain partitioning schema string.
   */
  private static final String REGIONS = "regions";
  private static final String MAX_MEMORY_POLICY = "maxMemoryPolicy";
  private static final String HRN = "hrn";
  private static final String SCHEME = "scheme";
  private static final String GENERIC = "generic";
  private static final String HERETILE = "heretile";
  private static final String NOPARTITIONING = "nopartitioning";
  private static final String TILE_LEVELS = "tileLevels";
  private static final String DATA_IN = "dataIn";
  private static final String DATA_OUT = "dataOut";
  private static final String ID = "id";
  private static final String NAME = "name";

  private static final String TYPE = "type";
  private static final String DURATION = "duration";
  private static final String ZOOM_LEVEL = "zoomLevel";
  private static final String CREATOR = "creator";
  private static final String ORGANISATION = "organisation";
  /**
   * A layer whose contentType() equals this string gets no content type key at all.
   */
  private static final String UNSUPPORTED_CONTENT_TYPE = "unsupported";

  /**
   * Only static methods exist, so instances are never needed.
   */
  private CatalogSerializer() {}

  /**
   * The two metadata versions come from the caller rather than from config; each is written only
   * when its OptionalLong holds a value. Tags, billing tags, layers, notifications and replication
   * are always written.
   */
  public static JSONObject serializeCatalog(
      CatalogConfiguration config, OptionalLong metadataVersion, OptionalLong metadataMinimumVersion) {
    JSONObject catalogJson = new JSONObject();
    // The HRN is rendered with toString(), so config must carry a non-null HRN or this line
    // throws.
    catalogJson.put(CatalogProperties.CATALOG_HRN.toString(), config.getHrn().toString());
    catalogJson.put(CatalogProperties.ID.toString(), config.getId());
    catalogJson.put(CatalogProperties.NAME.toString(), config.getName());
    catalogJson.put(CatalogProperties.SUMMARY.toString(), config.getSummary());
    catalogJson.put(CatalogProperties.DESCRIPTION.toString(), config.getDescription());
    config.getOwner().ifPresent(
        owner -> catalogJson.put(CatalogProperties.OWNER.toString(), serializeOwner(owner)));
    catalogJson.put(CatalogProperties.TAGS.toString(), serializeStringArray(config.getTags()));
    catalogJson.put(
        CatalogProperties.BILLING_TAGS.toString(), serializeStringArray(config.getBillingTags()));
    catalogJson.put(CatalogProperties.CREATED.toString(), config.getCreated());
    catalogJson.put(CatalogProperties.LAYERS.toString(), serializeLayers(config.getLayers()));
    catalogJson.put(CatalogProperties.VERSION.toString(), config.getVersion());

    metadataVersion.ifPresent(
        version -> catalogJson.put(CatalogProperties.METADATA_VERSION.toString(), version));

    metadataMinimumVersion.ifPresent(
        version -> catalogJson.put(CatalogProperties.METADATA_MINIMUM_VERSION.toString(), version));

    // Notifications are always nested as an object holding a single "enabled" boolean.
    catalogJson.put(
        CatalogProperties.NOTIFICATIONS.toString(),
        new JSONObject().put("enabled", config.isNotificationsEnabled()));
    config.getMarketplaceReady().ifPresent(
        marketplaceReadyFlag -> catalogJson.put(CatalogProperties.MARKETPLACE_READY.toString(),
            marketplaceReadyFlag)
    );
    // Replication is always emitted; serializeReplication reads its regions, so a non-null
    // Replication is expected here.
    catalogJson.put(CatalogProperties.REPLICATION.toString(),
        serializeReplication(config.getReplication()));
    config.getAutomaticVersionDeletion().ifPresent(
        vd -> catalogJson.put(CatalogProperties.AUTOMATIC_VERSION_DELETION.toString(),
            serializeAutomaticVersionDeletion(vd))
    );
    return catalogJson;
  }

  /**
   * Each retention setting is written only when present; with neither set the result is an empty
   * object.
   */
  private static JSONObject serializeAutomaticVersionDeletion(
      AutomaticVersionDeletion automaticVersionDeletion) {
    JSONObject result = new JSONObject();
    automaticVersionDeletion.getNumberOfVersionsToKeep().ifPresent(
        numberOfVersionsToKeep -> result.put(
            AutomaticVersionDeletionProperties.NUMBER_OF_VERSIONS_TO_KEEP.toString(),
            numberOfVersionsToKeep)
    );
    automaticVersionDeletion.getTtlDays().ifPresent(
        ttlDays -> result.put(
            AutomaticVersionDeletionProperties.TTL_DAYS.toString(), ttlDays)
    );
    return result;
  }

  /**
   * Produces an object with a single "regions" key whose array follows the order of getRegions();
   * an empty region list yields an empty array rather than an omitted key.
   */
  private static JSONObject serializeReplication(Replication replication) {
    JSONObject regionsJson = new JSONObject();
    JSONArray replicationJson = new JSONArray();
    replication.getRegions().stream().map(CatalogSerializer::serializeRegion).forEach(replicationJson::put);
    regionsJson.put(REGIONS, replicationJson);
    return regionsJson;
  }

  private static JSONObject serializeRegion(Region region) {
    JSONObject regionJson = new JSONObject();
    regionJson.put(RegionProperties.ID.toString(), region.getId());
    // A region without a role is reported with the role "none" instead of dropping the key.
    regionJson.put(RegionProperties.ROLE.toString(), region.getRole().orElse("none"));
    return regionJson;
  }

  /**
   * Output order matches the input list order, one object per layer.
   */
  public static JSONArray serializeLayers(List<Layer> layers) {
    JSONArray layersJson = new JSONArray();
    for (Layer layer : layers) {
      layersJson.put(serializeLayer(layer));
    }
    return layersJson;
  }

  /**
   * Builds one layer object; addLayerType adds both the layer type name and any type-specific
   * property block directly into layerJson.
   */
  public static JSONObject serializeLayer(Layer layer) {
    JSONObject layerJson = new JSONObject();
    layerJson.put(
        LayerProperties.BILLING_TAGS.toString(), serializeStringArray(layer.getBillingTags()));
    layer.getContentEncoding().ifPresent(
        contentEncoding -> layerJson.put(LayerProperties.CONTENT_ENCODING.toString(),
            contentEncoding)
    );
    // The check reads contentType() while the value written comes from getContentType().
    if (!layer.contentType().equals(UNSUPPORTED_CONTENT_TYPE)) {
      layerJson.put(LayerProperties.CONTENT_TYPE.toString(), layer.getContentType());
    }
    // Coverage, when present, becomes a nested object holding only the admin areas array.
    layer.getCoverage().ifPresent(coverage -> layerJson.put(LayerProperties.COVERAGE.toString(),
        new JSONObject().put(LayerProperties.ADMIN_AREAS.toString(),
            serializeStringArray(coverage.getAdminAreas()))));
    layerJson.put(LayerProperties.DESCRIPTION.toString(), layer.getDescription());
    layerJson.put(LayerProperties.ID.toString(), layer.getId());
    addLayerType(layerJson, layer.getLayerType());
    layerJson.put(LayerProperties.NAME.toString(), layer.getName());
    layerJson.put(LayerProperties.CREATED.toString(), layer.getCreated());
    // Partitioning is written twice: as a bare scheme string and as an object. For a scheme other
    // than Generic or HereTile this gives "nopartitioning" and an empty object.
    layerJson.put(LayerProperties.PARTITIONING_SCHEMA.toString(),
        serializePartitioningSchema(layer.getPartitioning()));
    layerJson.put(LayerProperties.PARTITIONING.toString(),
        serializePartitioning(layer.getPartitioning()));
    layer.getSchema().ifPresent(schema -> layerJson.put(LayerProperties.SCHEMA.toString(),
        serializeSchema(schema)));
    layerJson.put(LayerProperties.SUMMARY.toString(), layer.getSummary());
    layerJson.put(LayerProperties.TAGS.toString(), serializeStringArray(layer.getTags()));
    layerJson.put(LayerProperties.VOLUME.toString(), serializeVolume(layer.getVolume()));
    // CRC and digest are written as the algorithm's name string, not as the algorithm object.
    layer.getCrc().ifPresent(
        crcAlgorithm -> layerJson.put(LayerProperties.CRC.toString(),
            layer.getCrc().get().getName())
    );
    layer.getDigest().ifPresent(
        digest -> layerJson.put(LayerProperties.DIGEST.toString(), layer.getDigest()
            .get().getName())
    );
    return layerJson;
  }

  /**
   * The volume type is written as its enum string in lower case. Durable adds nothing more, and
   * Volatile adds maxMemoryPolicy only when it is set. Any other constant throws, listing every
   * VolumeType value in the message.
   */
  public static JSONObject serializeVolume(Volume volume) {
    JSONObject result = new JSONObject();
    VolumeType volumeType = volume.volumeType();
    result.put(LayerProperties.VOLUME_TYPE.toString(), volumeType.toString().toLowerCase());

    switch (volumeType) {
      case Durable:
        break;
      case Volatile:
        volume.asVolatileVolume()
            .getMaxMemoryPolicy()
            .ifPresent(it -> result.put(MAX_MEMORY_POLICY, it));
        break;
      default:
        throw new RuntimeException("Unsupported volume type: "
            + volumeType
            + ", supported types are: "
            + Arrays.toString(VolumeType.values()));
    }

    return result;
  }

  /**
   * A schema is reduced to its HRN string under the "hrn" key.
   */
  private static JSONObject serializeSchema(LayerSchema layerSchema) {
    JSONObject result = new JSONObject();
    result.put(HRN, layerSchema.hrn().toString());
    return result;
  }

  /**
   * Generic gives {"scheme":"generic"}. HereTile adds the tile levels, e.g. levels [12] give
   * {"scheme":"heretile","tileLevels":[12]}. Any other scheme leaves the object empty.
   */
  private static JSONObject serializePartitioning(PartitioningType partitioningType) {
    JSONObject result = new JSONObject();
    switch (partitioningType.scheme()) {
      case Generic: {
        result.put(SCHEME, GENERIC);
        break;
      }
      case HereTile: {
        // The cast depends on a HereTile scheme always being reported by a HereTilePartitioning
        // instance.
        List<Integer> levels = ((HereTilePartitioning) partitioningType).getTileLevels();
        result.put(SCHEME, HERETILE);
        result.put(TILE_LEVELS, new JSONArray(levels));
        break;
      }
      default: {
        // Do nothing
      }
    }
    return result;
  }

  /**
   * Mirrors serializePartitioning's choice as a plain string, with "nopartitioning" for every
   * other scheme.
   */
  private static String serializePartitioningSchema(PartitioningType partitioningType) {
    switch (partitioningType.scheme()) {
      case Generic:
        return GENERIC;
      case HereTile:
        return HERETILE;
      default:
        return NOPARTITIONING;
    }
  }

  /**
   * Both throughput values are required and are written through longValue(); parallelization is
   * added only when present.
   */
  private static JSONObject serializeStreamProperties(StreamProperties streamProperties) {
    JSONObject result = new JSONObject();
    result.put(DATA_IN, streamProperties.getDataInThroughputKbps().longValue());
    result.put(DATA_OUT, streamProperties.getDataOutThroughputKbps().longValue());
    streamProperties.getParallelization()
        .ifPresent(parallelization -> result.put(
            LayerProperties.PARALLELIZATION.toString(), parallelization
        ));
    return result;
  }

  /**
   * The result always contains the extension key; when the versioned properties carry no
   * extension, its value is an empty object.
   */
  private static JSONObject serializeVersionedLayerExtension(
      VersionedLayerProperties versionedProperties) {

    JSONObject result = new JSONObject();
    JSONObject extensions = new JSONObject();
    Optional<VersionedLayerExtension> layerExtension = versionedProperties.getExtension();
    layerExtension.ifPresent(extension -> {
      extensions.put(LayerProperties.EXT_CATALOG_HRN.toString(), extension.catalogHrn().toString());
      extensions.put(LayerProperties.EXT_LAYER_ID.toString(), extension.layerId());
    });
    result.put(LayerProperties.VERSIONED_LAYER_EXTENSION.toString(), extensions);
    return result;
  }

  /**
   * Data redundancy is written as its toString() form, and storage capacity in MB is written as
   * returned.
   */
  private static JSONObject serializeVolatileProperties(VolatileProperties volatileProperties) {
    JSONObject result = new JSONObject();
    result.put(LayerProperties.DATA_REDUNDANCY.toString(),
        volatileProperties.getDataRedundancy().toString());
    result.put(LayerProperties.STORAGE_CAPACITY_MB.toString(),
        volatileProperties.getStorageCapacityMb());
    return result;
  }

  private static JSONObject serializeInteractiveMapProperties(
      InteractiveMapProperties interactiveMapProperties) {
    JSONObject result = new JSONObject();
    result.put(LayerProperties.SEARCHABLE_PROPERTIES.toString(),
        serializeStringArray(interactiveMapProperties.getSearchableProperties()));
    return result;
  }

  /**
   * Each recognised layer kind writes its LayerTypeName string in lower case, followed by its own
   * properties. An unrecognised kind falls to the default branch and leaves layerJson with no
   * layer type key.
   */
  private static void addLayerType(JSONObject layerJson, LayerType layerType) {
    switch (layerType.layerType()) {
      case Versioned: {
        layerJson.put(LayerProperties.LAYER_TYPE.toString(),
            LayerTypeName.Versioned.toString().toLowerCase());
        layerType.asVersioned().getProperties()
            .ifPresent(versionedProperties -> layerJson.put(
                LayerProperties.VERSIONED_LAYER_PROPERTIES.toString(),
                serializeVersionedLayerExtension(versionedProperties))
            );
        break;
      }
      case ObjectStore: {
        layerJson.put(LayerProperties.LAYER_TYPE.toString(),
            LayerTypeName.ObjectStore.toString().toLowerCase());
        ObjectStoreLayerType objectStoreLayer = layerType.asObjectStore();
        // Object store properties are always written, even though the other kinds add their blocks
        // only when present.
        addObjectStoreProperties(layerJson, objectStoreLayer.getTtl());
        break;
      }
      case Stream: {
        layerJson.put(LayerProperties.LAYER_TYPE.toString(),
            LayerTypeName.Stream.toString().toLowerCase());
        layerType.asStream().getStreamProperties().ifPresent(
            streamProperties -> layerJson.put(LayerProperties.STREAM_PROPERTIES.toString(),
                serializeStreamProperties(streamProperties)));
        // Stream and volatile TTLs are written as the raw value, whereas index and object store
        // TTLs go through toString().
        layerType.asStream().getTtl().ifPresent(
            ttl -> layerJson.put(LayerProperties.TTL.toString(), ttl));
        break;
      }
      case Volatile: {
        layerJson.put(LayerProperties.LAYER_TYPE.toString(),
            LayerTypeName.Volatile.toString().toLowerCase());
        layerType.asVolatile().getTtl().ifPresent(
            ttl -> layerJson.put(LayerProperties.TTL.toString(), ttl));
        layerType.asVolatile().getVolatileProperties().ifPresent(
            volatileProperties -> layerJson.put(LayerProperties.VOLATILE_PROPERTIES.toString(),
                serializeVolatileProperties(volatileProperties))
        );
        break;
      }
      case Index: {
        layerJson.put(LayerProperties.LAYER_TYPE.toString(),
            LayerTypeName.Index.toString().toLowerCase());
        IndexLayerType indexLayer = layerType.asIndex();
        // Index definitions and the TTL are passed separately so addIndexProperties can nest both
        // under one properties object.
        addIndexProperties(layerJson, indexLayer.getIndexDefinitions(), indexLayer.getTtl());
        break;
      }
      case InteractiveMap: {
        layerJson.put(LayerProperties.LAYER_TYPE.toString(),
            LayerTypeName.InteractiveMap.toString().toLowerCase());
        layerType.asInteractiveMap().getInteractiveMapProperties().ifPresent(
            interactiveMapProperties -> layerJson.put(
                LayerProperties.INTERACTIVE_MAP_PROPERTIES.toString(),
                serializeInteractiveMapProperties(interactiveMapProperties))
        );
        break;
      }
      default:
        break;
    }
  }

  /**
   * Nests the TTL string and an array of definitions under INDEX_PROPERTIES; each definition
   * always has name and type, and adds duration and zoom level only when set. The array keeps list
   * order, and an empty list gives an empty array. ttl must be non-null because toString() is
   * called on it.
   */
  private static void addIndexProperties(
      JSONObject layerJson, List<IndexDefinition> indexDefinitions, Ttl ttl) {
    JSONObject properties = new JSONObject();
    properties.put(LayerProperties.TTL.toString(), ttl.toString());
    JSONArray indexDefinitionsJson = new JSONArray();
    indexDefinitions.forEach(
        indexDefinition -> {
          JSONObject definition = new JSONObject();
          definition.put(NAME, indexDefinition.getName());
          definition.put(TYPE, indexDefinition.getIndexType());
          indexDefinition.getDuration().ifPresent(duration -> definition.put(DURATION, duration));
          indexDefinition
              .getZoomLevel()
              .ifPresent(zoomLevel -> definition.put(ZOOM_LEVEL, zoomLevel));
          indexDefinitionsJson.put(definition);
        });
    properties.put(LayerProperties.INDEX_DEFINITIONS.toString(), indexDefinitionsJson);

    layerJson.put(LayerProperties.INDEX_PROPERTIES.toString(), properties);
  }

  /**
   * Writes only the TTL string, wrapped in an object under OBJECT_STORE_PROPERTIES.
   */
  private static void addObjectStoreProperties(JSONObject layerJson, ObjectStoreLayerTtl ttl) {
    JSONObject properties = new JSONObject();
    properties.put(LayerProperties.TTL.toString(), ttl.toString());

    layerJson.put(LayerProperties.OBJECT_STORE_PROPERTIES.toString(), properties);
  }

  /**
   * The array follows the collection's iteration order.
   */
  private static JSONArray serializeStringArray(Collection<String> array) {
    return new JSONArray(array);
  }

  /**
   * Builds {"creator":{"id":…},"organisation":{"id":…}} from the owner's two ids; both creator and
   * organisation must be non-null. The method is protected, so package code can reuse it.
   */
  protected static JSONObject serializeOwner(Owner owner) {
    JSONObject creator = new JSONObject();
    creator.put(ID, owner.getCreator().getId());
    JSONObject organisation = new JSONObject();
    organisation.put(ID, owner.getOrganisation().getId());

    JSONObject result = new JSONObject();
    result.put(CREATOR, creator);
    result.put(ORGANISATION, organisation);
    return result;
  }
}
