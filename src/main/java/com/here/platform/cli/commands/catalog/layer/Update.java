/*
 * Updates one layer of an existing catalog using command-line options parsed by JCommander.
 * executeVerbose reads the catalog configuration through the admin API and finds the layer by ID.
 * It picks a per-type LayerUpdater from the layer's type name and checks that each type-specific
 * option given applies to that type. The updater then writes the set options onto the layer's
 * updatable form, which is sent back with updateLayer while the command blocks on the result.
 * Unset options (null, or an empty set) keep the layer's current values, and the updaters read the
 * command's private fields directly, so the parsed command instance is the state shared between
 * parsing and updating.
 */
package com.here.platform.cli.commands.catalog.layer;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.DataInOutConverter;
import com.here.platform.cli.parameters.converter.DigestConverter;
import com.here.platform.cli.parameters.validators.ContentTypeValidator;
import com.here.platform.cli.parameters.validators.LayerUpdateOptionalFieldValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.parameters.validators.TtlValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.ContentEncoding;
import com.here.platform.data.client.model.Coverage;
import com.here.platform.data.client.model.DigestAlgorithm;
import com.here.platform.data.client.model.Layer;
import com.here.platform.data.client.model.LayerSchema;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.ObjectStoreLayerTtl;
import com.here.platform.data.client.model.Ttl;
import com.here.platform.data.client.model.UpdatableIndexLayer;
import com.here.platform.data.client.model.UpdatableInteractiveMapLayer;
import com.here.platform.data.client.model.UpdatableLayer;
import com.here.platform.data.client.model.UpdatableObjectStoreLayer;
import com.here.platform.data.client.model.UpdatableStreamLayer;
import com.here.platform.data.client.model.UpdatableVersionLayer;
import com.here.platform.data.client.model.UpdatableVolatileLayer;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import scala.collection.JavaConverters;

/**
 * This command updates layer of catalog
 */
@Parameters(separators = "=", commandDescription = "Updates a layer of the catalog")
public class Update extends ScopedCommand {

  /**
   * Positions in catLayer. Index 0 holds the catalog HRN and index 1 the layer ID, in the order
   * shown in the positional parameter description.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;

  /**
   * Positional arguments with arity 2. executeVerbose reads them by index, so for "hrn:...
   * my-layer" get(CATALOG_HRN) is the catalog and get(LAYER_ID) is "my-layer".
   */
  @Parameter(
      description = "<catalog HRN> <layer ID>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private List<String> catLayer;

  /**
   * Null means not given. Every typed updater calls updateName only when this is non-null, so the
   * current name is kept otherwise.
   */
  @Parameter(
      description = "Name of the layer",
      names = "--name",
      validateWith = RequiredFieldValidator.class)
  private String name;

  @Parameter(
      description = "Summary of the layer",
      names = "--summary",
      validateWith = RequiredFieldValidator.class)
  private String summary;

  @Parameter(
      description = "Description of the layer",
      names = "--description")
  private String description;

  /**
   * Defaults to an empty set, not null. Updaters test isEmpty, so omitting --tags keeps the
   * existing tags, and an empty set is never sent as a replacement.
   */
  @Parameter(
      description = "Keywords describing the layer separated by space",
      names = "--tags",
      variableArity = true)
  private Set<String> tags = Collections.emptySet();

  /**
   * Unlike the other set options this defaults to null, and null means not given.
   * validateOptionalLayerProperties and the interactive map updater both test for null rather than
   * emptiness.
   */
  @Parameter(
      description = "Array of searchable properties used in interactive map layer",
      names = "--searchable-properties",
      variableArity = true)
  private Set<String> searchableProperties = null;

  /**
   * Stored as text and parsed with HRN.fromString only inside an updater, so a malformed value is
   * detected after the catalog configuration has already been fetched.
   */
  @Parameter(
      description = "The HRN of the data schema for this layer",
      names = "--schema")
  private String layerSchema;

  /**
   * Every typed updater converts this Java set into a Scala set and wraps it in Coverage. An empty
   * set leaves the layer's coverage as it is.
   */
  @Parameter(
      description = "A list of ISO 3166 two-letter codes for countries and\n"
          + "  regions optionally followed by up to three characters codes for subdivisions,\n"
          + "  such as 'DE' for Germany, 'PL' for Poland or 'CN-HK' for Hong Kong, China\n"
          + "  Codes must be separated by spaces",
      names = "--coverage",
      variableArity = true)
  private Set<String> adminAreas = Collections.emptySet();

  /**
   * Applied by every typed updater when non-empty. An empty set keeps the existing billing tags.
   */
  @Parameter(
      description = "Billing tags separated by space",
      names = "--billing-tags",
      variableArity = true)
  private Set<String> billingTags = Collections.emptySet();

  /**
   * Kept as raw text because its meaning depends on the layer type. Index parses it with
   * Ttl.valueOfIgnoreCase, Object Store with ObjectStoreLayerTtl.valueOfIgnoreCase, and Stream
   * with Long.valueOf, e.g. "3600000" becomes 3600000L. TtlValidator.validateTtl also checks it
   * against the resolved layer type.
   */
  @Parameter(
      description = "Expiry time in milliseconds for the layer\n"
          + "  Min/max/default value for Stream layer: 10 min(600000 ms)/3 days(259200000 ms)"
          + "/1 hour (3600000 ms)\n"
          + "  Min/max/default value for Index layer:  7.days/unlimited/7.days\n"
          + "  Min/max/default value for Object Store layer: 1.days/unlimited/unlimited\n"
          + "  Possible values for Index layer: <7.days|1.month|2.months|3.months|4.months|6.months|1.year|1.5.years|2.years|unlimited>\n"
          + "  Possible values for Object Store layer: <1.days|3.days|7.days|15.days|1.month|2.months|3.months|4.months|6.months|1.year|1.5.years|2.year|3.years|5.years|unlimited>",
      names = "--ttl",
      validateWith = TtlValidator.class)
  private String ttl = null;

  /**
   * DigestConverter turns the text into a DigestAlgorithm at parse time. Only the INDEX and
   * VERSIONED updaters apply it.
   */
  @Parameter(
      description =
          "Digest algorithm to calculate layer checksum. <md5|sha-1|sha-256>",
      names = "--digest",
      converter = DigestConverter.class,
      validateWith = RequiredFieldValidator.class)
  private DigestAlgorithm digest = null;

  /**
   * DataInOutConverter produces a Long, which the STREAM updater hands on as a double. Other layer
   * types do not apply it, and validateOptionalLayerProperties checks its applicability.
   */
  @Parameter(
      description = "Max throughput for incoming data of the layer\n"
          + "  Default value is 1MB\n"
          + "  Min/max value: 100KB/32MB\n"
          + "  Supported modifiers to switch from KB to MB and vice versa\n"
          + "  If modifier is not present MB is used by default",
      names = "--data-in",
      converter = DataInOutConverter.class)
  private Long dataIn = null;

  /**
   * Same handling as dataIn, but sent through updateDataOutThroughputKbps. Only the STREAM updater
   * uses it.
   */
  @Parameter(
      description = "Max throughput for outgoing data of the layer\n"
          + "  Default value is 4MB\n"
          + "  Min/max value: 100KB/64MB\n"
          + "  Supported modifiers to switch from KB to MB and vice versa\n"
          + "  If modifier is not present MB is used by default",
      names = "--data-out",
      converter = DataInOutConverter.class)
  private Long dataOut = null;

  /**
   * Passed unchanged to updateContentType, and only by the STREAM updater.
   */
  @Parameter(
      description = "Content type of the layer\n"
          + "  Common examples are 'application/x-protobuf', 'application/vnd.geo+json', 'text/plain', 'text/csv', etc\n"
          + "  The default value is application/x-protobuf",
      names = "--content-type")
  private String contentType = null;

  /**
   * Passed as given to ContentEncoding.valueOf in the STREAM updater. Only that updater applies
   * it.
   */
  @Parameter(
          description = "Content encoding of the layer. Should be either equal 'gzip' or omitted. Uncompressed (no encoding) by default",
          names = "--content-encoding",
          validateWith = ContentTypeValidator.class)
  private String contentEncoding = null;

  /**
   * Set only through the constructors. It selects the client configuration mode in
   * getClientConfigurationMode.
   */
  private boolean local;

  /**
   * Leaves local false, so the mode inherited from ScopedCommand is used.
   */
  public Update() {
    this.local = false;
  }

  /**
   * Passing true makes getClientConfigurationMode return LOCAL_OFFLINE instead of the inherited
   * mode.
   */
  public Update(boolean local) {
    this.local = local;
  }

  /**
   * Returns LOCAL_OFFLINE when the command was built with local true, and otherwise defers to
   * ScopedCommand.
   */
  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  /**
   * Runs the whole update and blocks on both admin API futures. Interruption is wrapped in a
   * RuntimeException, and ExecutionException is passed to DataCommandUtil.checkPermissions. A
   * missing layer raises a RuntimeException that neither catch clause handles, so it propagates as
   * is.
   */
  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // The HRN is parsed before any client is created, so a malformed catalog HRN fails before any
    // network call.
    final HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    final String layerId = catLayer.get(LAYER_ID);
    // The DataClient is obtained from the context's actor system. The helper builds Settings for
    // it, and the AdminApi used for every call below is bound to those settings.
    final DataClient dataClient = DataClient.get(context.getActorSystem());
    final Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    final AdminApi adminApi = dataClient.adminApi(settings);
    // One message is shared by the interruption wrapper and the permission check.
    final String errorMsg = "Failed to update the catalog";

    try {
      // The existence check runs first, so a missing catalog is reported before its configuration
      // is requested.
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

      // get() blocks until the configuration arrives. A failed future surfaces as
      // ExecutionException and reaches the catch below.
      final CatalogConfiguration existingConfiguration =
          adminApi.getConfiguration(hrn).toCompletableFuture().get();

      // The first layer whose ID equals layerId exactly (case-sensitive String.equals) is
      // selected. If none matches, a RuntimeException is thrown.
      final List<Layer> layers = new ArrayList<>(existingConfiguration.getLayers());
      final Layer layerToUpdate =
          layers
              .stream()
              .filter(layer -> layer.getId().equals(layerId))
              .findFirst()
              .orElseThrow(() -> new RuntimeException("Specified layer not found"));

      // The enum name of the layer type, e.g. "Stream", is the key that LayerUpdater.getLayer
      // compares against each constant's layerType.
      LayerTypeName layerTypeName = layerToUpdate.getLayerType().layerType();
      String layerType = layerTypeName.name();

      // A type with no dedicated constant resolves to UNDEFINED. UNDEFINED returns the layer
      // unchanged, so updateLayer is still called with the layer's current values.
      Update.LayerUpdater layerUpdater = Update.LayerUpdater.getLayer(layerType);

      // Runs after the layer type is known but before any change is built, so a check that throws
      // stops the command before anything is sent to the service.
      validateOptionalLayerProperties(layerTypeName);

      // The starting point is the layer's current state from asUpdatableLayer. Each updater
      // reassigns the result of every update call, so changes accumulate in the value it returns.
      UpdatableLayer updatableLayer = layerUpdater.updateLayer(layerToUpdate.asUpdatableLayer(),
          this);

      // Blocks until the service finishes the update. A failure arrives as ExecutionException.
      adminApi.updateLayer(hrn, layerId, updatableLayer).toCompletableFuture().get();

    } catch (InterruptedException e) {
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      // The cause, the shared message and the catalog HRN are handed to
      // DataCommandUtil.checkPermissions.
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
    }
    return "Layer " + layerId + " has been updated";
  }

  /**
   * For each type-specific option that was given (non-null), asks
   * LayerUpdateOptionalFieldValidator.fieldApplicable whether that property applies to the layer
   * type. TTL also gets TtlValidator.validateTtl with the type, because Index, Stream and Object
   * Store read it differently. Name, summary, description, tags, billing tags, schema and coverage
   * are not checked here; every typed updater applies them.
   */
  private void validateOptionalLayerProperties(LayerTypeName layerTypeName) {
    if (null != ttl) {
      LayerUpdateOptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.TTL);
      TtlValidator.validateTtl(ttl, layerTypeName);
    }

    if (null != dataIn) {
      LayerUpdateOptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DATA_IN);
    }

    if (null != dataOut) {
      LayerUpdateOptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DATA_OUT);
    }

    if (null != digest) {
      LayerUpdateOptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DIGEST);
    }

    if (null != contentType) {
      LayerUpdateOptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.CONTENT_TYPE);
    }

    if (null != contentEncoding) {
      LayerUpdateOptionalFieldValidator
          .fieldApplicable(layerTypeName, LayerProperties.CONTENT_ENCODING);
    }

    if (null != searchableProperties) {
      LayerUpdateOptionalFieldValidator.fieldApplicable(layerTypeName,
          LayerProperties.SEARCHABLE_PROPERTIES);
    }
  }

  /**
   * Maps a layer type name to the logic that applies this command's options to that type. Each
   * constant converts the generic UpdatableLayer to its typed form and reassigns it after every
   * update call it makes.
   */
  private enum LayerUpdater {

    /**
     * Index layers: applies TTL (matched case-insensitively by Ttl.valueOfIgnoreCase), digest and
     * schema, plus the common fields.
     */
    INDEX(LayerTypeName.Index.name()) {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        UpdatableIndexLayer updatableIndexLayer = updatableLayer.asIndex();

        if (updateCommand.ttl != null) {
          updatableIndexLayer = updatableIndexLayer.updateTtl(Ttl.valueOfIgnoreCase(updateCommand.ttl));
        }
        if (updateCommand.digest != null) {
          updatableIndexLayer = updatableIndexLayer.updateDigest(updateCommand.digest);
        }
        if (updateCommand.layerSchema != null) {
          updatableIndexLayer = updatableIndexLayer
              .updateSchema(LayerSchema.apply(HRN.fromString(updateCommand.layerSchema)));
        }
        if (!updateCommand.billingTags.isEmpty()) {
          updatableIndexLayer = updatableIndexLayer
              .updateBillingTags(updateCommand.billingTags);
        }
        if (updateCommand.name != null) {
          updatableIndexLayer = updatableIndexLayer.updateName(updateCommand.name);
        }
        if (updateCommand.summary != null) {
          updatableIndexLayer = updatableIndexLayer.updateSummary(updateCommand.summary);
        }
        if (updateCommand.description != null) {
          updatableIndexLayer = updatableIndexLayer.updateDescription(updateCommand.description);
        }
        if (!updateCommand.tags.isEmpty()) {
          updatableIndexLayer = updatableIndexLayer.updateTags(updateCommand.tags);
        }
        if (!updateCommand.adminAreas.isEmpty()) {
          // asScala gives a Scala view of the Java set, and toSet builds the immutable Scala Set
          // that the Coverage constructor takes. The same conversion appears in each typed
          // updater.
          updatableIndexLayer = updatableIndexLayer
              .updateCoverage(new Coverage(JavaConverters.asScalaSetConverter(updateCommand.adminAreas)
                  .asScala().toSet()));
        }
        return updatableIndexLayer;
      }
    },
    /**
     * Stream layers: applies throughput, TTL as milliseconds, schema, content type and encoding,
     * plus the common fields.
     */
    STREAM(LayerTypeName.Stream.name()) {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        UpdatableStreamLayer updatableStreamLayer = updatableLayer.asStream();
        if (updateCommand.dataIn != null) {
          // The Long goes through its decimal string to a double, e.g. 2048L becomes "2048" and
          // then 2048.0, before updateDataInThroughputKbps.
          updatableStreamLayer = updatableStreamLayer
              .updateDataInThroughputKbps(Double.parseDouble(String.valueOf(
                  updateCommand.dataIn)));
        }
        if (updateCommand.dataOut != null) {
          updatableStreamLayer = updatableStreamLayer
              .updateDataOutThroughputKbps(Double.parseDouble(String.valueOf(
                  updateCommand.dataOut)));
        }
        if (updateCommand.ttl != null) {
          // TTL is parsed as a plain number here. Text such as "7.days" makes Long.valueOf throw
          // NumberFormatException, while "600000" yields 600000L.
          updatableStreamLayer = updatableStreamLayer.updateTtl(Long.valueOf(updateCommand.ttl));
        }
        if (updateCommand.layerSchema != null) {
          updatableStreamLayer = updatableStreamLayer
              .updateSchema(LayerSchema.apply(HRN.fromString(updateCommand.layerSchema)));
        }
        if (updateCommand.contentType != null) {
          updatableStreamLayer = updatableStreamLayer.updateContentType(updateCommand.contentType);
        }
        // ContentEncoding.valueOf receives the raw option text with no case conversion.
        if (updateCommand.contentEncoding != null) {
          updatableStreamLayer = updatableStreamLayer
              .updateContentEncoding(ContentEncoding.valueOf(updateCommand.contentEncoding));
        }
        if (!updateCommand.billingTags.isEmpty()) {
          updatableStreamLayer = updatableStreamLayer
              .updateBillingTags(updateCommand.billingTags);
        }
        if (updateCommand.name != null) {
          updatableStreamLayer = updatableStreamLayer.updateName(updateCommand.name);
        }
        if (updateCommand.summary != null) {
          updatableStreamLayer = updatableStreamLayer.updateSummary(updateCommand.summary);
        }
        if (updateCommand.description != null) {
          updatableStreamLayer = updatableStreamLayer.updateDescription(updateCommand.description);
        }
        if (!updateCommand.tags.isEmpty()) {
          updatableStreamLayer = updatableStreamLayer.updateTags(updateCommand.tags);
        }
        if (!updateCommand.adminAreas.isEmpty()) {
          updatableStreamLayer = updatableStreamLayer
              .updateCoverage(new Coverage(JavaConverters.asScalaSetConverter(updateCommand.adminAreas).asScala()
                  .toSet()));
        }
        return updatableStreamLayer;
      }
    },
    /**
     * Versioned layers: applies schema and digest, plus the common fields. TTL, throughput and
     * content options are not read here.
     */
    VERSIONED(LayerTypeName.Versioned.name()) {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        UpdatableVersionLayer updatableVersionLayer = updatableLayer.asVersion();
        if (updateCommand.layerSchema != null) {
          updatableVersionLayer = updatableVersionLayer
              .updateSchema(LayerSchema.apply(HRN.fromString(updateCommand.layerSchema)));
        }
        if (updateCommand.digest != null) {
          updatableVersionLayer = updatableVersionLayer.updateDigest(updateCommand.digest);
        }
        if (!updateCommand.billingTags.isEmpty()) {
          updatableVersionLayer = updatableVersionLayer
              .updateBillingTags(updateCommand.billingTags);
        }
        if (updateCommand.name != null) {
          updatableVersionLayer = updatableVersionLayer.updateName(updateCommand.name);
        }
        if (updateCommand.summary != null) {
          updatableVersionLayer = updatableVersionLayer.updateSummary(updateCommand.summary);
        }
        if (updateCommand.description != null) {
          updatableVersionLayer = updatableVersionLayer.updateDescription(updateCommand.description);
        }
        if (!updateCommand.tags.isEmpty()) {
          updatableVersionLayer = updatableVersionLayer.updateTags(updateCommand.tags);
        }
        if (!updateCommand.adminAreas.isEmpty()) {
          updatableVersionLayer = updatableVersionLayer
              .updateCoverage(new Coverage(JavaConverters.asScalaSetConverter(updateCommand.adminAreas)
                  .asScala().toSet()));
        }
        return updatableVersionLayer;
      }
    },
    /**
     * Interactive map layers: applies searchable properties, schema and the common fields.
     */
    INTERACTIVEMAP(LayerTypeName.InteractiveMap.name()) {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        UpdatableInteractiveMapLayer updatableInteractiveMapLayer = updatableLayer.asInteractiveMap();
        // The set is copied into an ArrayList, so the list order follows the set's iteration
        // order, not the order typed on the command line.
        if (updateCommand.searchableProperties != null) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer
              .updateSearchableProperties(new ArrayList<>(updateCommand.searchableProperties));
        }
        if (!updateCommand.billingTags.isEmpty()) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer
              .updateBillingTags(updateCommand.billingTags);
        }
        if (updateCommand.name != null) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer.updateName(updateCommand.name);
        }
        if (updateCommand.summary != null) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer.updateSummary(updateCommand.summary);
        }
        if (updateCommand.description != null) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer.updateDescription(updateCommand.description);
        }
        if (!updateCommand.tags.isEmpty()) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer.updateTags(updateCommand.tags);
        }
        if (updateCommand.layerSchema != null) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer
              .updateSchema(LayerSchema.apply(HRN.fromString(updateCommand.layerSchema)));
        }
        if (!updateCommand.adminAreas.isEmpty()) {
          updatableInteractiveMapLayer = updatableInteractiveMapLayer
              .updateCoverage(new Coverage(JavaConverters.asScalaSetConverter(updateCommand.adminAreas)
                  .asScala().toSet()));
        }
        return updatableInteractiveMapLayer;
      }
    },
    /**
     * Object Store layers: applies TTL through ObjectStoreLayerTtl.valueOfIgnoreCase, plus schema
     * and the common fields.
     */
    OBJECTSTORE(LayerTypeName.ObjectStore.name()) {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        UpdatableObjectStoreLayer updatableObjectStoreLayer = updatableLayer.asObjectStore();

        if (updateCommand.ttl != null) {
          // Uses the Object Store TTL values rather than the Index Ttl values, so the same text
          // can be accepted for one type and not the other.
          updatableObjectStoreLayer = updatableObjectStoreLayer
              .updateTtl(ObjectStoreLayerTtl.valueOfIgnoreCase(updateCommand.ttl));
        }

        if (!updateCommand.billingTags.isEmpty()) {
          updatableObjectStoreLayer = updatableObjectStoreLayer
              .updateBillingTags(updateCommand.billingTags);
        }

        if (updateCommand.name != null) {
          updatableObjectStoreLayer = updatableObjectStoreLayer.updateName(updateCommand.name);
        }

        if (updateCommand.summary != null) {
          updatableObjectStoreLayer = updatableObjectStoreLayer
              .updateSummary(updateCommand.summary);
        }

        if (updateCommand.description != null) {
          updatableObjectStoreLayer = updatableObjectStoreLayer
              .updateDescription(updateCommand.description);
        }

        if (!updateCommand.tags.isEmpty()) {
          updatableObjectStoreLayer = updatableObjectStoreLayer.updateTags(updateCommand.tags);
        }

        if (updateCommand.layerSchema != null) {
          updatableObjectStoreLayer = updatableObjectStoreLayer
              .updateSchema(LayerSchema.apply(HRN.fromString(updateCommand.layerSchema)));
        }

        if (!updateCommand.adminAreas.isEmpty()) {
          updatableObjectStoreLayer = updatableObjectStoreLayer
              .updateCoverage(new Coverage(JavaConverters.asScalaSetConverter(updateCommand.adminAreas)
                  .asScala().toSet()));
        }

        return updatableObjectStoreLayer;
      }
    },
    /**
     * Volatile layers: applies only billing tags, name, summary, description, tags, schema and
     * coverage.
     */
    VOLATILE(LayerTypeName.Volatile.name()) {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        UpdatableVolatileLayer updatableVolatileLayer = updatableLayer.asVolatile();

        if (!updateCommand.billingTags.isEmpty()) {
          updatableVolatileLayer = updatableVolatileLayer.updateBillingTags(updateCommand.billingTags);
        }

        if (updateCommand.name != null) {
          updatableVolatileLayer = updatableVolatileLayer.updateName(updateCommand.name);
        }

        if (updateCommand.summary != null) {
          updatableVolatileLayer = updatableVolatileLayer.updateSummary(updateCommand.summary);
        }

        if (updateCommand.description != null) {
          updatableVolatileLayer = updatableVolatileLayer.updateDescription(updateCommand.description);
        }

        if (!updateCommand.tags.isEmpty()) {
          updatableVolatileLayer = updatableVolatileLayer.updateTags(updateCommand.tags);
        }

        if (updateCommand.layerSchema != null) {
          updatableVolatileLayer = updatableVolatileLayer
              .updateSchema(LayerSchema.apply(HRN.fromString(updateCommand.layerSchema)));
        }

        if (!updateCommand.adminAreas.isEmpty()) {
          updatableVolatileLayer = updatableVolatileLayer
              .updateCoverage(new Coverage(JavaConverters.asScalaSetConverter(updateCommand.adminAreas)
                  .asScala().toSet()));
        }

        return updatableVolatileLayer;
      }
    },
    // Fallback for layer types without a dedicated updater; leaves the layer unchanged
    UNDEFINED("UNDEFINED") {
      @Override
      public UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand) {
        return updatableLayer;
      }
    };

    /**
     * The lookup key compared by getLayer. Each typed constant takes it from the matching
     * LayerTypeName name().
     */
    private String layerType;

    LayerUpdater(String layerType) {
      this.layerType = layerType;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose key equals
     * shortName exactly, or UNDEFINED if none does. For example, "Versioned" gives VERSIONED, and
     * an unknown "Foo" gives UNDEFINED.
     */
    public static Update.LayerUpdater getLayer(String shortName) {
      return Arrays.stream(LayerUpdater.values())
          .filter(item -> item.layerType.equals(shortName))
          .findFirst()
          .orElse(UNDEFINED);
    }

    /**
     * Receives the original updatable layer and the command whose parsed fields supply the new
     * values. It returns the layer to send to the admin API.
     */
    public abstract UpdatableLayer updateLayer(UpdatableLayer updatableLayer, Update updateCommand);
  }
}
