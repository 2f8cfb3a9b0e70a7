/*
 * Adds one new layer to an existing catalog from the command line. executeVerbose reads the
 * layer-type flags and builds the matching LayerType, checks that every optional property the user
 * set applies to that type, and fills in some defaults. It then assembles a WritableLayer.Builder
 * and hands it to addLayerWithRetries. Each attempt in getResult reads the catalog configuration,
 * appends the new layer to the existing ones and writes the whole configuration back. Only a 409
 * conflict from a concurrent change triggers another attempt, with waits that double each time.
 * Null or empty option fields mean "not given", and executeVerbose overwrites some of them, so a
 * command instance holds state for one run.
 */
package com.here.platform.cli.commands.catalog.layer;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.MainHelper;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.enums.ResultStatus;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.CrcAlgorithmDefinitionsConverter;
import com.here.platform.cli.parameters.converter.DataInOutConverter;
import com.here.platform.cli.parameters.converter.DataRedundancyConverter;
import com.here.platform.cli.parameters.converter.DigestConverter;
import com.here.platform.cli.parameters.converter.IndexDefinitionsConverter;
import com.here.platform.cli.parameters.converter.PartitioningTypeConverter;
import com.here.platform.cli.parameters.converter.VersionedLayerExtensionConverter;
import com.here.platform.cli.parameters.validators.ContentTypeValidator;
import com.here.platform.cli.parameters.validators.IndexDefinitionsValidator;
import com.here.platform.cli.parameters.validators.OptionalFieldValidator;
import com.here.platform.cli.parameters.validators.PartitioningTypeValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.parameters.validators.StorageCapacityValidator;
import com.here.platform.cli.parameters.validators.TtlValidator;
import com.here.platform.cli.util.CommandExecutionResult;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.ContentEncoding;
import com.here.platform.data.client.model.Coverage;
import com.here.platform.data.client.model.CrcAlgorithm;
import com.here.platform.data.client.model.DataRedundancy;
import com.here.platform.data.client.model.DigestAlgorithm;
import com.here.platform.data.client.model.IndexDefinition;
import com.here.platform.data.client.model.IndexLayerType;
import com.here.platform.data.client.model.InteractiveMapLayerType;
import com.here.platform.data.client.model.InteractiveMapProperties;
import com.here.platform.data.client.model.LayerSchema;
import com.here.platform.data.client.model.LayerType;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.MaxMemoryPolicy;
import com.here.platform.data.client.model.ObjectStoreLayerTtl;
import com.here.platform.data.client.model.ObjectStoreLayerType;
import com.here.platform.data.client.model.Partitioning;
import com.here.platform.data.client.model.PartitioningType;
import com.here.platform.data.client.model.StreamLayerType;
import com.here.platform.data.client.model.StreamProperties;
import com.here.platform.data.client.model.Ttl;
import com.here.platform.data.client.model.VersionedLayerExtension;
import com.here.platform.data.client.model.VersionedLayerProperties;
import com.here.platform.data.client.model.VersionedLayerType;
import com.here.platform.data.client.model.VolatileLayerType;
import com.here.platform.data.client.model.VolatileProperties;
import com.here.platform.data.client.model.VolatileVolume;
import com.here.platform.data.client.model.Volume;
import com.here.platform.data.client.model.Volumes;
import com.here.platform.data.client.model.WritableCatalogConfiguration;
import com.here.platform.data.client.model.WritableLayer;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import scala.Option;

/**
 * JCommander parses options of this command in name=value form, for example --ttl=600000.
 */
@Parameters(separators = "=", commandDescription = "Adds the specified layer to a catalog")
public class Add extends ScopedCommand {
  /**
   * Positions inside catLayer of the three required positional arguments.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final int LAYER_NAME = 2;

  /**
   * Milliseconds, one hour. setDefaultTTL assigns it when ttl is still null for layer types other
   * than index, versioned, object store and interactive map.
   */
  private static final String DEFAULT_TTL = "3600000";

  /**
   * Exactly three positional values, read by executeVerbose through the index constants above.
   */
  @Parameter(
    description = "<catalog HRN> <layer ID> <layer name>",
    arity = 3,
    required = true,
    validateWith = RequiredFieldValidator.class
  )
  private List<String> catLayer;

  /**
   * The six type flags below are read by getLayerType, which rejects a run where more than one is
   * set, or none.
   */
  @Parameter(description = "The new layer is of type versioned", names = "--versioned")
  private boolean versionedLayer;

  @Parameter(description = "The new layer is of type stream", names = "--stream")
  private boolean streamLayer;

  @Parameter(description = "The new layer is of type volatile", names = "--volatile")
  private boolean volatileLayer;

  @Parameter(description = "The new layer is of type index", names = "--index")
  private boolean indexLayer;

  @Parameter(description = "The new layer is of type object store", names = "--objectstore")
  private boolean objectStoreLayer;

  @Parameter(description = "The new layer is of type interactive map", names = "--interactivemap")
  private boolean interactiveMapLayer;

  @Parameter(
    description = "Summary of the layer description",
    names = "--summary",
    required = true,
    validateWith = RequiredFieldValidator.class
  )
  private String summary;

  @Parameter(
    description = "Description of the layer",
    names = "--description",
    required = true,
    validateWith = RequiredFieldValidator.class
  )
  private String description;

  /**
   * Stays null unless given, so the applicability check only fires for user input; executeVerbose
   * replaces null with generic partitioning after that check.
   */
  @Parameter(
    description = "Partitioning of the layer <generic|heretile[:1,2,...,15]> (generic by default)",
    names = "--partitioning",
    validateWith = PartitioningTypeValidator.class,
    converter = PartitioningTypeConverter.class
  )
  private PartitioningType partitioning = null;

  /**
   * Null means not given; setDefaultContentType fills it after the applicability check, so a
   * default value is never rejected.
   */
  @Parameter(
    description = "Content type of the layer\n"
        + "  Common examples are 'application/x-protobuf', 'application/vnd.geo+json', 'text/plain', 'text/csv', etc\n"
        + "  The default value is application/x-protobuf",
    names = {"--content-type"}
  )
  private String contentType = null;

  /**
   * An empty string means no encoding; getContentEncoding maps only "gzip", in any letter case, to
   * an encoding, and any other value sends none.
   */
  @Parameter(
    description = "Content encoding of the layer. "
        + "Should be either equal 'gzip' or omitted. Uncompressed (no encoding) by default",
    names = {"--content-encoding"},
    validateWith = ContentTypeValidator.class
  )
  private String contentEncoding = "";

  /**
   * An empty set is not sent to the builder at all.
   */
  @Parameter(
    description = "Keywords that help to find the layer",
    names = {"--tags"},
    variableArity = true
  )
  private Set<String> tags = Collections.emptySet();

  @Parameter(
    description = "The HRN of the data schema for this layer",
    names = {"--schema"}
  )
  private String layerSchema = null;

  /**
   * Upper-cased before use, so "cn-hk" is sent as "CN-HK".
   */
  @Parameter(
    description =
        "A list of ISO 3166 two-letter codes for countries and\n"
            + "  regions optionally followed by up to three characters codes for subdivisions,\n"
            + "  such as 'DE' for Germany, 'PL' for Poland or 'CN-HK' for Hong Kong, China\n"
            + "  Codes must be separated by spaces",
    names = {"--coverage"},
    variableArity = true
  )
  private Set<String> adminAreas = Collections.emptySet();

  /**
   * Kept as raw text and turned into a MaxMemoryPolicy only when a volatile volume is built.
   */
  @Parameter(
    description = "Eviction policy of the layer. <failOnWrite|replaceLessRecentlyUsedKey>",
    names = {"--max-memory-policy"}
  )
  private String maxMemoryPolicy = null;

  /**
   * Used only for volatile layers; --data-redundancy is accepted only together with this value.
   */
  @Parameter(
    description =
        "The storage capacity of the layer "
            + "specified in megabytes, with an increment step of 100 (Min 100 Max 21000)",
    names = {"--storage-capacity"},
    validateWith = StorageCapacityValidator.class
  )
  private Long storageCapacityMb = null;

  @Parameter(
    description = "Data redundancy for the layer. <single-instance|multi-instance>",
    names = {"--data-redundancy"},
    converter = DataRedundancyConverter.class
  )
  private DataRedundancy dataRedundancy = null;

  /**
   * Kept as text because index and object store layers take named periods such as "7.days", while
   * stream and volatile layers parse it as a number of milliseconds.
   */
  @Parameter(
    description =
        "Expiry time in milliseconds for the layer\n"
            + "  Min/max/default value for Volatile layer: 1 min(60000 ms)/7 days(604800000 ms)/1 hour (3600000 ms)\n"
            + "  Min/max/default value for Stream layer: 10 min(600000 ms)/3 days(259200000 ms)/1 hour (3600000 ms)\n"
            + "  Min/max/default value for Index layer: 7.days/unlimited/7.days\n"
            + "  Min/max/default value for Object Store layer: 1.days/unlimited/unlimited\n"
            + "  Possible values for Index layer: "
            + "<7.days|1.month|2.months|3.months|4.months|6.months|1.year|1.5.years|2.years|unlimited>\n"
            + "  Possible values for Object Store layer: "
            + "<1.days|3.days|7.days|15.days|1.month|2.months|3.months|4.months|6.months|1.year|1.5.years"
            + "|2.year|3.years|5.years|unlimited>",
    names = {"--ttl"},
    validateWith = TtlValidator.class
  )
  private String ttl = null;

  @Parameter(
    description =
        "Extension definition that allows a layer's content to be based on an "
            + "existing layer in the following format: catalogHrn,layerId[,baseVersion]",
    names = {"--extends"},
    converter = VersionedLayerExtensionConverter.class
  )
  private VersionedLayerExtension withExtends = null;

  /**
   * The converted value is passed to the stream properties as kilobits-per-second input
   * throughput.
   */
  @Parameter(
    description = "Max throughput for incoming data of the layer\n"
        + "  Default value is 1MB\n"
        + "  Min/max value: 100KB/32MB\n"
        + "  Supported modifiers to switch from KB to MB and vice versa\n"
        + "  If modifier is not present MB is used by default",
    names = {"--data-in"},
    converter = DataInOutConverter.class
  )
  private Long dataIn = null;

  /**
   * The converted value is passed to the stream properties as kilobits-per-second output
   * throughput.
   */
  @Parameter(
    description = "Max throughput for outgoing data of the layer\n"
        + "  Default value is 4MB\n"
        + "  Min/max value: 100KB/64MB\n"
        + "  Supported modifiers to switch from KB to MB and vice versa\n"
        + "  If modifier is not present MB is used by default",
    names = {"--data-out"},
    converter = DataInOutConverter.class
  )
  private Long dataOut = null;

  /**
   * Read only when a stream layer is built; null leaves it out of the stream properties.
   */
  @Parameter(
    description = "The number of Kafka partitions for Stream Layer. Default value is 4",
    names = {"--parallelization"}
  )
  private Integer parallelization = null;

  @Parameter(
    description = "Array of labels (cost allocation tags) used for grouping billing records together",
    names = "--billing-tags",
    variableArity = true
  )
  private Set<String> billingTags = Collections.emptySet();

  /**
   * Defaults to null rather than an empty set, so the applicability check and
   * getInteractiveMapLayer can tell an omitted option from a given one.
   */
  @Parameter(
    description = "Array of searchable properties used in interactive map layer",
    names = "--searchable-properties",
    variableArity = true
  )
  private Set<String> searchableProperties = null;

  @Parameter(
    description = "Digest algorithm to calculate layer checksum. <md5|sha-1|sha-256>",
    names = {"--digest"},
    converter = DigestConverter.class,
    validateWith = RequiredFieldValidator.class
  )
  private DigestAlgorithm digest = null;

  /**
   * Must be non-empty for an index layer; getIndexLayer throws otherwise.
   */
  @Parameter(
    description =
        "Index layer definitions in format"
            + " index-name:<bool|int|string|heretile|timewindow>[:duration][:zoom-level]",
    names = {"--index-definitions"},
    variableArity = true,
    converter = IndexDefinitionsConverter.class,
    validateWith = IndexDefinitionsValidator.class
  )
  private Set<IndexDefinition> indexDefinitions = Collections.emptySet();

  @Parameter(
    description = "Cyclic redundancy check algorithm type:<CRC-32C|crc-32c>",
    converter = CrcAlgorithmDefinitionsConverter.class,
    names = "--crc"
  )
  private CrcAlgorithm crcAlgorithm = null;

  /**
   * Message handed to the permission check when retries end in failure.
   */
  private static final String ERROR_MESSAGE = "Failed to update catalog";

  /**
   * True selects offline local mode and removes the object store and interactive map flags from
   * the list shown in type errors.
   */
  private boolean local;

  public Add() {
    local = false;
  }

  public Add(boolean local) {
    this.local = local;
  }

  /**
   * Local commands use LOCAL_OFFLINE; otherwise the scoped command's own mode applies.
   */
  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  /**
   * Builds the layer type first, so a bad combination of type flags fails before the HRN is parsed
   * or any client is created. Validation runs before the defaults are assigned, so defaults are
   * never checked against the layer type.
   */
  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    LayerType layerType = getLayerType();
    LayerTypeName layerTypeName = layerType.layerType();
    validateOptionalLayerProperties(layerTypeName);
    setDefaultTTL(layerTypeName);
    setDefaultContentType(layerTypeName);
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerId = catLayer.get(LAYER_ID);
    String layerName = catLayer.get(LAYER_NAME);

    // The admin API is created from settings resolved for this context's actor system.
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    // Volatile layers get a volatile volume; every other type gets a durable one.
    Volume volume = getVolumeType(layerTypeName);

    if (partitioning == null) {
      partitioning = Partitioning.Generic();
    }

    WritableLayer.Builder layerBuilder =
        new WritableLayer.Builder()
            .withId(layerId)
            .withName(layerName)
            .withSummary(summary)
            .withDescription(description)
            .withLayerType(layerType)
            .withVolume(volume)
            .withPartitioning(partitioning)
            .withContentType(contentType);

    // The schema text is parsed as an HRN only when it was given.
    if (layerSchema != null) {
      layerBuilder.withSchema(new LayerSchema(HRN.fromString(layerSchema)));
    }

    getContentEncoding().ifPresent(layerBuilder::withContentEncoding);

    if (!tags.isEmpty()) {
      layerBuilder.withTags(tags);
    }

    if (!billingTags.isEmpty()) {
      layerBuilder.withBillingTags(billingTags);
    }

    // Codes are normalised to upper case and collected into a set, so "de" and "DE" collapse to a
    // single entry.
    if (!adminAreas.isEmpty()) {
      Set<String> adminAreasUpperCase =
          adminAreas.stream().map(String::toUpperCase).collect(Collectors.toSet());
      layerBuilder.withCoverage(new Coverage.Builder().withAdminAreas(adminAreasUpperCase).build());
    }

    if (digest != null) {
      layerBuilder.withDigest(digest);
    }

    if (crcAlgorithm != null) {
      layerBuilder.withCrc(crcAlgorithm);
    }

    // The same builder instance is reused on every retry, so each attempt appends an identical
    // layer.
    addLayerWithRetries(hrn, adminApi, layerBuilder);

    return "Layer " + layerId + " has been added to the catalog";
  }

  /**
   * Runs the first attempt directly, then pollAsyncAPI keeps calling getResult until the status is
   * SUCCESS or FAILURE_WITHOUT_RETRY. The wait starts at one second and doubles after each
   * attempt: 1 s, 2 s, 4 s and so on.
   */
  private void addLayerWithRetries(HRN hrn, AdminApi adminApi, WritableLayer.Builder layerBuilder) {
    CommandExecutionResult<Void> firstResult = getResult(hrn, adminApi, layerBuilder);

    int retriesIntervalInSeconds = 1;
    try {
      PollAsyncUtil.pollAsyncAPI(
          firstResult,
          (result) -> getResult(hrn, adminApi, layerBuilder),
          (result) -> result.getStatus() == ResultStatus.SUCCESS,
          (result) -> result.getStatus() == ResultStatus.FAILURE_WITHOUT_RETRY,
          retriesIntervalInSeconds,
          PollAsyncUtil.RetryStrategy.DOUBLE_TIME);
    } catch (AsynchronousPollFailedException e) {
      // When polling ends in failure, the root exception of the last attempt goes to the
      // permission check together with the catalog HRN.
      DataCommandUtil.checkPermissions(
          ERROR_MESSAGE,
          e.getFailedState(CommandExecutionResult.class).getRootException(),
          hrn);
    }
  }

  /**
   * A read-modify-write of the whole catalog configuration. Every attempt reads the layer list
   * again, so a retry after a conflict includes layers that another writer added in the meantime.
   * Returns a result instead of throwing for interrupted or failed futures.
   */
  public CommandExecutionResult<Void> getResult(
      HRN hrn, AdminApi adminApi, WritableLayer.Builder layerBuilder) {
    CommandExecutionResult<Void> result = new CommandExecutionResult<>();
    try {
      // Will throw an exception if it does not exist
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

      // Blocks until the configuration is fetched; a failed future surfaces as ExecutionException.
      CatalogConfiguration existingConfiguration =
          adminApi.getConfiguration(hrn).toCompletableFuture().get();

      // The existing layers are converted to builders so they can be written back unchanged, with
      // the new layer appended at the end of the list.
      List<WritableLayer.Builder> layerBuilders =
          DataCommandUtil.convertLayersToWritableLayers(existingConfiguration.getLayers());
      layerBuilders.add(layerBuilder);

      // Catalog-level fields are copied from the fetched configuration, so the update changes only
      // the layer list.
      WritableCatalogConfiguration updatedConfiguration =
          new WritableCatalogConfiguration.Builder()
              .withId(existingConfiguration.getId())
              .withHrn(existingConfiguration.getHrn())
              .withName(existingConfiguration.getName())
              .withDescription(existingConfiguration.getDescription())
              .withLayers(layerBuilders)
              .withSummary(existingConfiguration.getSummary())
              .withTags(existingConfiguration.getTags())
              .withNotificationsEnabled(existingConfiguration.isNotificationsEnabled())
              .build();

      // Blocks until the server accepts the new configuration; only after that is the status set
      // to SUCCESS.
      adminApi.updateConfiguration(updatedConfiguration).toCompletableFuture().get();
      result.setStatus(ResultStatus.SUCCESS);
    } catch (InterruptedException | ExecutionException e) {
      result.setStatus(getResultStatus(MainHelper.getRootCause(e)));
      result.setRootException(MainHelper.getRootCause(e));
    }

    return result;
  }

  /**
   * Classifies a failure by its message text. Only a message that contains both "Unexpected
   * response status 409" and the concurrent-modification phrase gives FAILURE_WITH_RETRY. A null
   * message, or any other text, gives FAILURE_WITHOUT_RETRY and stops the polling.
   */
  private ResultStatus getResultStatus(Throwable exception) {
    String exceptionMessage = exception.getMessage();
    if (exceptionMessage != null
        && exceptionMessage.contains("Unexpected response status 409")
        && exceptionMessage.contains(
        "another modifying operation is being executed at the same time")) {
      return ResultStatus.FAILURE_WITH_RETRY;
    }
    return ResultStatus.FAILURE_WITHOUT_RETRY;
  }

  /**
   * Leaves ttl alone for the four listed types. For any other type, a null ttl becomes "3600000",
   * while a value the user gave is kept.
   */
  private void setDefaultTTL(LayerTypeName layerTypeName) {
    switch (layerTypeName) {
      case Index:
      case Versioned:
      case ObjectStore:
      case InteractiveMap:
        break;

      default:
        if (ttl == null) {
          ttl = DEFAULT_TTL;
        }
    }
  }

  /**
   * An interactive map always gets "application/geo+json", replacing any user value. Object store
   * keeps whatever was given, possibly null. Every other type gets "application/x-protobuf" only
   * when nothing was given; for example --versioned with no --content-type yields protobuf.
   */
  private void setDefaultContentType(LayerTypeName layerTypeName) {
    if (layerTypeName == LayerTypeName.InteractiveMap) {
      contentType = "application/geo+json";
    } else if (layerTypeName != LayerTypeName.ObjectStore && contentType == null) {
      contentType = "application/x-protobuf";
    }
  }

  /**
   * Each option the user supplied is checked against the chosen layer type through
   * OptionalFieldValidator. The check depends on null, or an empty collection or string, meaning
   * "not given", so field defaults must stay in that form.
   */
  private void validateOptionalLayerProperties(LayerTypeName layerTypeName) {
    if (partitioning != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.PARTITIONING);
    }
    if (ttl != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.TTL);
    }
    if (storageCapacityMb != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.STORAGE_CAPACITY_MB);
    }
    if (dataRedundancy != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DATA_REDUNDANCY);
    }
    if (maxMemoryPolicy != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.MAX_MEMORY_POLICY);
    }
    if (dataIn != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DATA_IN);
    }
    if (dataOut != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DATA_OUT);
    }
    if (parallelization != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.PARALLELIZATION);
    }
    if (digest != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.DIGEST);
    }
    if (!indexDefinitions.isEmpty()) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.INDEX_DEFINITIONS);
    }
    if (contentType != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.CONTENT_TYPE);
    }
    if (!contentEncoding.isEmpty()) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.CONTENT_ENCODING);
    }
    if (layerSchema != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.SCHEMA);
    }
    if (searchableProperties != null) {
      OptionalFieldValidator.fieldApplicable(layerTypeName, LayerProperties.SEARCHABLE_PROPERTIES);
    }
  }

  /**
   * The memory policy applies only to a volatile volume, and only when given. For all other types
   * the option is ignored here, and the applicability check decides whether it was allowed at all.
   */
  private Volume getVolumeType(LayerTypeName type) {
    switch (type) {
      case Volatile:
        VolatileVolume.Builder volumeBuilder = new VolatileVolume.Builder();
        if (maxMemoryPolicy != null) {
          volumeBuilder.withMaxMemoryPolicy(MaxMemoryPolicy.valueOf(maxMemoryPolicy));
        }
        return volumeBuilder.build();
      default:
        return Volumes.Durable();
    }
  }

  /**
   * Counts how many type flags are true. Two or more raise an error listing the allowed flags; in
   * local mode the list is "--versioned, --volatile, --stream, --index". Zero flags also raise an
   * error. Otherwise the single set flag picks the builder method.
   */
  private LayerType getLayerType() {
    long optionsSelected =
        Stream.of(
            versionedLayer,
            volatileLayer,
            streamLayer,
            indexLayer,
            objectStoreLayer,
            interactiveMapLayer)
            .filter(x -> x)
            .count();

    List<String> allowedLayers =
        Stream.of("--versioned", "--volatile", "--stream", "--index").collect(Collectors.toList());

    if (!local) {
      allowedLayers.add("--objectstore");
      allowedLayers.add("--interactivemap");
    }

    String layersString = String.join(", ", allowedLayers);

    if (optionsSelected > 1) {
      throw new RuntimeException(
          String.format("Only one layer type (%s) must be specified", layersString));
    }

    if (versionedLayer) {
      return getVersionedLayer();
    } else if (volatileLayer) {
      return getVolatileLayer();
    } else if (streamLayer) {
      return getStreamLayer();
    } else if (indexLayer) {
      return getIndexLayer();
    } else if (objectStoreLayer) {
      return getObjectStoreLayer();
    } else if (interactiveMapLayer) {
      // Interactive map layers are rejected explicitly in local mode.
      if (local) {
        throw new RuntimeException(
            "Interactive Map layers are currently not supported in local data commands");
      } else {
        return getInteractiveMapLayer();
      }
    } else {
      throw new RuntimeException(
          String.format("A layer type (%s) must be specified", layersString));
    }
  }

  /**
   * The extension is wrapped in a Scala Option for VersionedLayerProperties, and the second
   * constructor argument is always empty. Without --extends no properties are set.
   */
  private LayerType getVersionedLayer() {
    VersionedLayerType.Builder builder = new VersionedLayerType.Builder();
    Optional.ofNullable(withExtends)
        .ifPresent(
            ext ->
                builder.withProperties(
                    new VersionedLayerProperties(Option.apply(ext), Option.empty())));
    return builder.build();
  }

  /**
   * TTL is checked against the volatile range and parsed as milliseconds. Capacity with redundancy
   * sets both; capacity alone sets only capacity; redundancy alone throws; with neither, no
   * volatile properties are attached.
   */
  private LayerType getVolatileLayer() {
    VolatileLayerType.Builder builder = new VolatileLayerType.Builder();
    VolatileProperties.Builder propertiesBuilder = new VolatileProperties.Builder();

    if (ttl != null) {
      TtlValidator.validateTtl(ttl, LayerTypeName.Volatile);
      builder.withTtl(Long.parseLong(ttl));
    }

    if (storageCapacityMb != null && dataRedundancy != null) {
      propertiesBuilder.withStorageCapacityMb(storageCapacityMb);
      propertiesBuilder.withDataRedundancy(dataRedundancy);
      builder.withVolatileProperties(propertiesBuilder.build());
    } else if (storageCapacityMb != null) {
      propertiesBuilder.withStorageCapacityMb(storageCapacityMb);
      builder.withVolatileProperties(propertiesBuilder.build());
    } else if (dataRedundancy != null) {
      throw new RuntimeException(
          "--storage-capacity must also be specified when --data-redundancy is used");
    }

    return builder.build();
  }

  /**
   * Rejects empty definitions before building. The TTL is matched by name ignoring case, so
   * "1.Month" works, and every parsed definition is added to the layer type.
   */
  private LayerType getIndexLayer() {
    if (indexDefinitions.isEmpty()) {
      throw new RuntimeException("Index layer cannot be created with empty index definitions");
    }

    IndexLayerType.Builder layerTypeBuilder = new IndexLayerType.Builder();

    if (ttl != null) {
      TtlValidator.validateTtl(ttl, LayerTypeName.Index);
      layerTypeBuilder.withTtl(Ttl.valueOfIgnoreCase(ttl));
    }

    indexDefinitions.forEach(layerTypeBuilder::addIndexDefinition);

    return layerTypeBuilder.build();
  }

  /**
   * TTL is checked against the stream range and parsed as milliseconds. Stream properties are
   * attached only if at least one of data-in, data-out or parallelization was given, so an unset
   * field is never sent as a value.
   */
  private LayerType getStreamLayer() {
    StreamLayerType.Builder streamLayerTypeBuilder = new StreamLayerType.Builder();

    if (Objects.nonNull(ttl)) {
      TtlValidator.validateTtl(ttl, LayerTypeName.Stream);
      streamLayerTypeBuilder.withTtl(Long.parseLong(ttl));
    }

    StreamProperties.Builder streamPropertiesBuilder = new StreamProperties.Builder();
    Optional.ofNullable(dataIn).ifPresent(streamPropertiesBuilder::withDataInThroughputKbps);
    Optional.ofNullable(dataOut).ifPresent(streamPropertiesBuilder::withDataOutThroughputKbps);
    Optional.ofNullable(parallelization).ifPresent(streamPropertiesBuilder::withParallelization);

    if (Objects.nonNull(dataIn) || Objects.nonNull(dataOut) || Objects.nonNull(parallelization)) {
      streamLayerTypeBuilder.withStreamProperties(streamPropertiesBuilder.build());
    }

    return streamLayerTypeBuilder.build();
  }

  /**
   * The TTL, when given, must pass the object store check and is then matched by name ignoring
   * case; otherwise no TTL is set.
   */
  private LayerType getObjectStoreLayer() {
    ObjectStoreLayerType.Builder layerTypeBuilder = new ObjectStoreLayerType.Builder();
    if (Objects.nonNull(ttl)) {
      TtlValidator.validateTtl(ttl, LayerTypeName.ObjectStore);
      layerTypeBuilder.withTtl(ObjectStoreLayerTtl.valueOfIgnoreCase(ttl));
    }
    return layerTypeBuilder.build();
  }

  /**
   * Properties are attached only when --searchable-properties was given. The set is copied into a
   * list, so its order follows the set's iteration order.
   */
  private LayerType getInteractiveMapLayer() {
    InteractiveMapLayerType.Builder interactiveMapLayerTypeBuilder =
        new InteractiveMapLayerType.Builder();
    InteractiveMapProperties.Builder interactiveMapPropertiesBuilder =
        new InteractiveMapProperties.Builder();

    if (searchableProperties != null) {
      interactiveMapPropertiesBuilder.withSearchableProperties(new ArrayList<>(searchableProperties));
      interactiveMapLayerTypeBuilder.withInteractiveMapProperties(interactiveMapPropertiesBuilder.build());
    }

    return interactiveMapLayerTypeBuilder.build();
  }

  /**
   * Lower-cases before comparing, so "GZIP" and "Gzip" both map to gzip, and an empty string gives
   * no encoding.
   */
  private Optional<ContentEncoding> getContentEncoding() {
    if ("gzip".equals(contentEncoding.toLowerCase())) {
      return Optional.of(ContentEncoding.gzip);
    }
    return Optional.empty();
  }

  @Override
  public String getExtendedHelp() {
    return "Adds the specified layer to a catalog";
  }
}
