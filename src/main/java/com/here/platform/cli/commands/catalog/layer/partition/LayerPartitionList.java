/*
 * Lists the partitions of a layer as JSON, then renders that JSON as a table or, in quiet mode, as
 * one name per line. executeJson resolves the catalog and layer, checks that the catalog exists
 * and validates the options against the layer type. It then streams partitions from a source
 * chosen by the type: an index query, volatile partitions limited by modification time, or
 * versioned partitions at one version or across a version range. The stream is capped and each
 * partition becomes a JSON object. formatJson and formatJsonAsQuiet read those objects back and
 * tell index partitions apart by their missing partition key.
 */
package com.here.platform.cli.commands.catalog.layer.partition;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.DateTimeToMillisConverter;
import com.here.platform.cli.parameters.converter.VersionedLayerContextConverter;
import com.here.platform.cli.parameters.validators.PartitionChangeValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.data.client.common.VolatilePartitionsFilter;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.IndexPartition;
import com.here.platform.data.client.javadsl.Partition;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.javadsl.ReferencePartition;
import com.here.platform.data.client.model.AdditionalField;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.VersionedLayerContext;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.apache.pekko.NotUsed;
import org.apache.pekko.stream.Materializer;
import org.apache.pekko.stream.javadsl.Source;
import org.apache.pekko.stream.javadsl.StreamConverters;
import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists partitions in the layer")
public class LayerPartitionList extends JsonScopedCommand {

  /**
   * Extra metadata requested by every non-index query, so checksum, size and CRC can appear in the
   * output when the service returns them.
   */
  private static final Set<AdditionalField> ADDITIONAL_FIELDS =
      new HashSet<>(Arrays.asList(AdditionalField.Checksum, AdditionalField.DataSize,
          AdditionalField.Crc));
  /**
   * The %,d placeholder prints the limit with grouping separators, for example 100,000 in an
   * English locale.
   */
  private static final String LIST_COMMAND_LIMIT_REACHED =
      "The limit of %,d partitions has been reached";
  /**
   * The upper bound on listed partitions; one more than this is fetched to tell whether the limit
   * was exceeded.
   */
  private static final Integer PARTITIONS_LIST_LIMIT = 100000;
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  /**
   * Column widths passed to padRight; the header and the body use the same widths so that their
   * columns line up.
   */
  private static final int DATA_HANDLE_COLUMN_LENGTH = 40;
  private static final int PARTITION_COLUMN_LENGTH = 30;
  private static final int SIZE_COLUMN_LENGTH = 20;
  private static final int CHECKSUM_COLUMN_LENGTH = 50;
  /**
   * Positions in the list of numbers parsed from --change.
   */
  private static final int FROM_VERSION_INDEX = 0;
  private static final int TO_VERSION_INDEX = 1;

  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = 2)
  private List<String> catLayer;

  /**
   * When left null, the version is resolved by DataCommandUtil.getCatalogVersionToDownload.
   */
  @Parameter(
      names = {"--version"},
      description =
          "Metadata version of the catalog, applies only for versioned layers (latest by default)")
  private Long version = null;

  @Parameter(
      names = {"--change"},
      description =
          "Metadata version of the catalog for a version range in a versioned layer.\n"
              + "  Must follow the <startVersion[:endVersion]> structure. "
              + "If endVersion is not specified, the latest version is used",
      validateWith = PartitionChangeValidator.class)
  private String change;

  /**
   * For index layers this is sent as the index query; for other layers it is a case-sensitive name
   * prefix, and null or empty disables prefix filtering.
   */
  @Parameter(
      names = {"--filter"},
      description = "Prefix to filter the partitions, or the query string for Index Layers")
  private String filter;

  @Parameter(
      names = {"--modified-since"},
      description =
          "Filters the partitions for Volatile layers based on when they were last modified\n"
              +
              "  The timestamp must match the ISO-8601 format **YYYY-MM-DDThh:mm:ss**, "
              + "but only **YYYY** is mandatory",
      validateWith = RequiredFieldValidator.class,
      converter = DateTimeToMillisConverter.class)
  private Long modifiedSince;

  /**
   * Stays null unless given; executeJson sets DEFAULT for versioned layers after validation.
   */
  @Parameter(
      names = {"--context"},
      description =
          "The context where the operation will be performed on a composite layers. "
              +
              "Only available for versioned layers.\n  Available values: default, extension, super",
      converter = VersionedLayerContextConverter.class)
  private VersionedLayerContext versionedLayerContext = null;

  /**
   * When set through the constructor, the command uses the local offline client configuration and
   * prints the local command prefix in its hints.
   */
  private boolean local = false;

  public LayerPartitionList() {}

  public LayerPartitionList(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context)
      throws RuntimeException {

    final HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    final String layerName = catLayer.get(LAYER_ID);

    final DataClient dataClient = DataClient.get(context.getActorSystem());
    final Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);

    final AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    final QueryApi queryApi = dataClient.queryApi(hrn, settings);
    try {
      // Validation runs before the versioned context is defaulted, so it sees null when --context
      // was not given.
      LayerTypeName layerType = DataCommandUtil.getLayerType(queryApi, layerName);
      LayerPartitionGet.validateParametersApplicability(layerType, modifiedSince, version,
          filter, null, change, versionedLayerContext);
      // Versioned queries take a context, so DEFAULT is used when none was given; the field is
      // changed in place and stays set for the rest of the run.
      if (layerType.equals(LayerTypeName.Versioned) && versionedLayerContext == null) {
        versionedLayerContext = VersionedLayerContext.DEFAULT;
      }
      // The result has the shape {results: {items: [...]}}, and both formatters read exactly that
      // path.
      final JSONArray items = getPartitionsList(context, hrn, layerName, queryApi, layerType);
      final JSONObject results = new JSONObject();
      final JSONObject response = new JSONObject();
      results.put("items", items);
      response.put("results", results);
      return response;
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to download partitions list", e);
    }
  }

  private JSONArray getPartitionsList(ExecutionContext context, HRN hrn, String layerName,
                                      QueryApi queryApi, LayerTypeName layerType)
      throws InterruptedException, ExecutionException {
    final JSONArray items = new JSONArray();
    // Takes at most limit plus one elements and materializes the stream into a Java stream,
    // blocking until all of them are collected. With a limit of 100000, receiving 100001 elements
    // proves that more exist.
    List<? extends Partition> partitions =
        getPartitionsInLayer(queryApi, hrn, layerName, layerType)
            .take(PARTITIONS_LIST_LIMIT + 1)
            .runWith(
                StreamConverters.asJavaStream(),
                Materializer.createMaterializer(context.getActorSystem()))
            .collect(Collectors.toList());
    // Warns only when the extra element arrived; the list is then cut back to the limit before it
    // is converted to JSON.
    printWarningIfLimitReached(partitions.size());

    addPartitionsToJson(layerType, items,
        partitions.stream().limit(PARTITIONS_LIST_LIMIT).collect(Collectors.toList()));

    return items;
  }


  private void printWarningIfLimitReached(int numberOfPartitions) {
    if (numberOfPartitions > PARTITIONS_LIST_LIMIT) {
      ConsolePrinter.printWarning(String.format(LIST_COMMAND_LIMIT_REACHED,
          PARTITIONS_LIST_LIMIT));
    }
  }

  private void addPartitionsToJson(LayerTypeName layerType, JSONArray items,
                                   List<? extends Partition> partitions) {
    // Index layers yield IndexPartition elements and all other layers ReferencePartition, so each
    // branch casts to the type its layer produces.
    if (LayerTypeName.Index.equals(layerType)) {
      partitions.forEach(p -> buildIndexPartition(items, (IndexPartition) p));
    } else {
      partitions.forEach(p -> buildPartition(items, (ReferencePartition) p));
    }
  }

  private Source<? extends Partition, NotUsed> getPartitionsInLayer(QueryApi queryApi,
                                                                    HRN catalog, String layerId,
                                                                    LayerTypeName layerType)
      throws ExecutionException, InterruptedException {
    if (LayerTypeName.Index.equals(layerType)) {
      // The filter goes to the service as the index query; a null filter becomes an empty
      // Optional.
      return queryApi.queryIndex(layerId, Optional.ofNullable(filter))
          .toCompletableFuture()
          .get();
    } else {
      CompletionStage<Source<Partition, NotUsed>> partitions;
      if (LayerTypeName.Volatile.equals(layerType)) {
        final VolatilePartitionsFilter.Builder builder =
            new VolatilePartitionsFilter.Builder();
        // Without --modified-since, the volatile filter is built with no timestamp.
        if (modifiedSince != null) {
          builder.withSinceTimestamp(modifiedSince);
        }
        partitions = queryApi.getVolatilePartitions(layerId, builder.build(), ADDITIONAL_FIELDS);
      } else {
        // Resolved before --change is parsed, so it serves as the end of the range when --change
        // gives only a start.
        long toVersion = DataCommandUtil.getCatalogVersionToDownload(queryApi, catalog, version);
        if (change != null) {
          // Splits --change on the colon, so "5:8" gives a range from 5 to 8, while "5" gives a
          // range from 5 up to the toVersion resolved above. PartitionChangeValidator has already
          // checked the format.
          List<Long> versions =
              Arrays.stream(change.trim().split(":"))
                  .map(Long::parseLong)
                  .collect(Collectors.toList());
          long fromVersion = versions.get(FROM_VERSION_INDEX);
          if (versions.size() == 2) {
            toVersion = versions.get(TO_VERSION_INDEX);
          }
          partitions =
              queryApi
                  .getChanges(fromVersion, toVersion, layerId, versionedLayerContext,
                      ADDITIONAL_FIELDS);
        } else {
          partitions =
              queryApi.getPartitions(toVersion, layerId, versionedLayerContext, ADDITIONAL_FIELDS);
        }
      }
      // For non-index layers, the prefix filter is added as a stream stage inside thenApply. It is
      // attached before the future is awaited and is applied only as elements are pulled.
      if (filter != null && !filter.isEmpty()) {
        return partitions
            .thenApply(source -> source.filter(
                p -> p.getPartition().startsWith(filter))).toCompletableFuture().get();
      }
      return partitions.toCompletableFuture().get();
    }
  }

  /**
   * Reference partitions always carry the partition name and data handle; checksum, size and CRC
   * are added only when present.
   */
  private void buildPartition(JSONArray items, ReferencePartition p) {
    final JSONObject partition = new JSONObject();
    partition.put(PartitionProperties.PARTITION.toString(), p.getPartition());
    p.getChecksum().ifPresent(
        checksum -> partition.put(PartitionProperties.CHECKSUM.toString(), checksum));
    p.getDataSize().ifPresent(
        size -> partition.put(PartitionProperties.SIZE.toString(), size));
    p.getCrc().ifPresent(
        crc -> partition.put(PartitionProperties.CRC.toString(), crc));
    partition.put(PartitionProperties.DATA_HANDLE.toString(), p.getDataHandle());
    items.put(partition);
  }

  /**
   * No partition key is written here; isIndexPartition and formatJsonAsQuiet rely on its absence
   * to tell index partitions apart.
   */
  private void buildIndexPartition(JSONArray items, IndexPartition indexPartition) {
    JSONObject partition = new JSONObject();
    partition.put(PartitionProperties.DATA_HANDLE.toString(), indexPartition.getDataHandle());
    indexPartition.getChecksum().ifPresent(
        checksum -> partition.put(PartitionProperties.CHECKSUM.toString(), checksum));
    indexPartition.getDataSize()
        .ifPresent(size -> partition.put(PartitionProperties.SIZE.toString(), size));
    indexPartition.getCrc().ifPresent(crc -> partition.put(PartitionProperties.CRC.toString(), crc));
    items.put(partition);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    final JSONArray items = jsonObject.getJSONObject("results").getJSONArray("items");
    // An empty result returns one message and skips the header, which also keeps isIndexPartition
    // from reading a first element that does not exist.
    if (items.length() == 0) {
      if (modifiedSince != null) {
        response.append(String.format("No partitions found modified after %s timestamp",
            modifiedSince));
      } else {
        response.append("Layer contains no partitions");
      }
      return response.toString();
    }
    appendHeader(response, items);
    appendBody(response, items);

    return response.toString();
  }

  /**
   * Index tables lead with the data handle. Other tables lead with the partition name, followed by
   * size, data handle, checksum and CRC, in the same order the body writes them.
   */
  private void appendHeader(StringBuilder response, JSONArray items) {
    if (isIndexPartition(items)) {
      response.append(ConsoleFormatHelper.bold(
          ConsoleFormatHelper.padRight(PartitionProperties.DATA_HANDLE.toString(),
              DATA_HANDLE_COLUMN_LENGTH)
              + ConsoleFormatHelper.padRight(PartitionProperties.SIZE.toString(), SIZE_COLUMN_LENGTH)
              + ConsoleFormatHelper.padRight(PartitionProperties.CHECKSUM.toString(),
              CHECKSUM_COLUMN_LENGTH)
              + PartitionProperties.CRC.toString().toUpperCase()));
    } else {
      response.append(ConsoleFormatHelper.bold(
          ConsoleFormatHelper.padRight(PartitionProperties.PARTITION.toString(),
              PARTITION_COLUMN_LENGTH)
              + ConsoleFormatHelper.padRight(PartitionProperties.SIZE.toString(),
              SIZE_COLUMN_LENGTH)
              + ConsoleFormatHelper.padRight(PartitionProperties.DATA_HANDLE.toString(),
              DATA_HANDLE_COLUMN_LENGTH)
              + ConsoleFormatHelper.padRight(PartitionProperties.CHECKSUM.toString(),
              CHECKSUM_COLUMN_LENGTH)
              + PartitionProperties.CRC.toString().toUpperCase()));
    }
  }

  private void appendBody(StringBuilder response, JSONArray items) {
    if (isIndexPartition(items)) {
      formatIndexPartitionOutput(items, response);
    } else {
      formatPartitionOutput(items, response);
    }
    // The download hint uses the command prefix that matches the local or remote mode.
    String cmd = local ? "olp local" : "olp";
    response
        .append(System.lineSeparator())
        .append(String.format("Use %s to download partitions", ConsoleFormatHelper.bold(
            cmd + " catalog layer partition get <catalog HRN> <layer ID>")));
  }

  /**
   * Sizes are summed only over items that have one: sizes of 100 and 50 plus one missing give a
   * total of 150. When the sum is zero, no total line is printed and a single line break ends the
   * table.
   */
  private void formatIndexPartitionOutput(JSONArray items, StringBuilder response) {
    long total = 0;
    for (Object partObject : items) {
      JSONObject partition = (JSONObject) partObject;
      response.append(System.lineSeparator());
      response.append(ConsoleFormatHelper
          .padRight(
              partition.getString(PartitionProperties.DATA_HANDLE.toString()) + " ",
              DATA_HANDLE_COLUMN_LENGTH));
      String sizeStr = "";
      if (partition.has(PartitionProperties.SIZE.toString())) {
        long size = partition.getLong(PartitionProperties.SIZE.toString());
        sizeStr = Long.toString(size);
        total += size;
      }
      response.append(ConsoleFormatHelper.padRight(sizeStr + " ", SIZE_COLUMN_LENGTH));
      response.append(
          ConsoleFormatHelper
              .padRight(
                  partition.optString(PartitionProperties.CHECKSUM.toString()) + " ",
                  CHECKSUM_COLUMN_LENGTH));
      response.append(partition.optString(PartitionProperties.CRC.toString()));
    }
    if (total > 0) {
      response.append(System.lineSeparator()).append(System.lineSeparator()).append("Total size: ")
          .append(ConsoleFormatHelper.formatSize(total));
    } else {
      response.append(System.lineSeparator());
    }
  }

  /**
   * Follows the same rules as the index variant, but puts the partition name column first and
   * reads the data handle with getString, because buildPartition always writes it.
   */
  private void formatPartitionOutput(JSONArray items, StringBuilder response) {
    long total = 0;
    for (Object partObject : items) {
      JSONObject partition = (JSONObject) partObject;
      response.append(System.lineSeparator());
      response.append(ConsoleFormatHelper
          .padRight(partition.getString(PartitionProperties.PARTITION.toString()) + " ",
              PARTITION_COLUMN_LENGTH));
      String sizeStr = "";
      if (partition.has(PartitionProperties.SIZE.toString())) {
        long size = partition.getLong(PartitionProperties.SIZE.toString());
        sizeStr = Long.toString(size);
        total += size;
      }
      response.append(ConsoleFormatHelper.padRight(sizeStr + " ", SIZE_COLUMN_LENGTH));
      response.append(
          ConsoleFormatHelper
              .padRight(
                  partition.getString(PartitionProperties.DATA_HANDLE.toString()) + " ",
                  DATA_HANDLE_COLUMN_LENGTH));
      response.append(
          ConsoleFormatHelper
              .padRight(
                  partition.optString(PartitionProperties.CHECKSUM.toString()) + " ",
                  CHECKSUM_COLUMN_LENGTH));
      response.append(partition.optString(PartitionProperties.CRC.toString()));
    }
    if (total > 0) {
      response.append(System.lineSeparator()).append(System.lineSeparator()).append("Total size: ")
          .append(ConsoleFormatHelper.formatSize(total));
    } else {
      response.append(System.lineSeparator());
    }
  }

  /**
   * Decides from the first item only, so it assumes all items are of one kind and that the array
   * is not empty; formatJson makes sure it is not.
   */
  private boolean isIndexPartition(JSONArray partition) {
    return !partition.getJSONObject(0).has(PartitionProperties.PARTITION.toString());
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output lists data handles for index partitions and partition names for the others,
    // joined by line separators; an empty item array gives an empty string.
    ArrayList<String> response = new ArrayList<>();
    JSONArray items = result.getJSONObject("results").getJSONArray("items");
    for (Object partObject : items) {
      JSONObject partition = (JSONObject) partObject;
      if (!partition.has(PartitionProperties.PARTITION.toString())) {
        response.add(partition.optString(PartitionProperties.DATA_HANDLE.toString()));
      } else {
        response.add(partition.optString(PartitionProperties.PARTITION.toString()));
      }
    }
    return response.stream().collect(Collectors.joining(System.lineSeparator()));
  }


  @Override
  public String getExtendedHelp() {
    String cmd = local ? "olp local" : "olp";
    return "Lists available partitions for a given layer and catalog "
        + System.lineSeparator()
        +
        "[--filter] is an optional case-sensitive argument that allows to display only partitions with name starting from [filter] prefix "
        + System.lineSeparator()
        + "Example: "
        + cmd
        + " catalog layer partition list hrn:here:data::realm:catalog-id layer-id --filter my-partition";
  }
}
