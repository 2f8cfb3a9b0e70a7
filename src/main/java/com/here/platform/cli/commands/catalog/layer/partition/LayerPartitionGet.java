/*
 * Downloads the contents of partitions from one layer of a catalog, either to files in an output
 * directory or, for a single partition, to standard output. executeVerbose drives the run: it
 * validates the arguments, builds the client, read engine and query API into fields, finds the
 * layer type, and picks a lookup path (index query, all partitions, prefix filter, or explicit
 * IDs). The chosen partitions are kept in a field and then either streamed to stdout or written to
 * files by a Pekko stream that fetches up to four at once. Files that are no longer found are
 * counted as failures without stopping the stream. The helper methods read the fields set in
 * executeVerbose, so they only work after it has begun.
 */
package com.here.platform.cli.commands.catalog.layer.partition;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.RetrievingContentCommand;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.catalog.layer.Utils;
import com.here.platform.cli.commands.catalog.layer.partition.codec.Codec;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.exception.NotFoundException;
import com.here.platform.cli.exception.PartitionDownloadException;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.CodecConverter;
import com.here.platform.cli.parameters.converter.DateTimeToMillisConverter;
import com.here.platform.cli.parameters.converter.VersionedLayerContextConverter;
import com.here.platform.cli.parameters.validators.CodecValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.data.client.common.VolatilePartitionsFilter;
import com.here.platform.data.client.converters.DefaultPartitionDecoders;
import com.here.platform.data.client.converters.PartitionDecoder;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.ReadEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.IndexPartition;
import com.here.platform.data.client.javadsl.Partition;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.AdditionalFields;
import com.here.platform.data.client.model.ByteRange;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.VersionedLayerContext;
import com.here.platform.data.client.settings.Settings;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.pekko.NotUsed;
import org.apache.pekko.japi.function.Procedure;
import org.apache.pekko.stream.ActorAttributes;
import org.apache.pekko.stream.IOResult;
import org.apache.pekko.stream.Materializer;
import org.apache.pekko.stream.Supervision;
import org.apache.pekko.stream.javadsl.FileIO;
import org.apache.pekko.stream.javadsl.Source;
import org.apache.pekko.stream.javadsl.StreamConverters;
import org.apache.pekko.util.ByteString;

@Parameters(
  separators = "=",
  commandDescription = "Downloads contents of one or more partitions"
)
public class LayerPartitionGet extends ScopedCommand implements RetrievingContentCommand {

  /**
   * Index into catLayer, whose two positional values are the catalog HRN followed by the layer ID.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  /**
   * Largest number of partition downloads the mapAsync stage keeps running at once.
   */
  private static final int PARALLELISM = 4;
  /**
   * Appended to the partition ID to name the output file when decoding is on, so partition "100"
   * is written as "100-decoded.json".
   */
  private static final String SUFFIX_FOR_DECODED_PARTITION = "-decoded.json";

  @Parameter(
    description = "<catalog HRN> <layer ID>",
    required = true,
    arity = 2
  )
  private List<String> catLayer;

  /**
   * An entry written as "id:path" is split by getOptionalPartitionPath into the ID and a relative
   * output path.
   */
  @Parameter(names = "--partitions",
      description = "List of IDs of the partition to download, separated by space",
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class)
  private List<String> partitionsId;

  @Parameter(names = "--all", description = "Downloads all partitions")
  private boolean allPartitions;

  @Parameter(names = "--output", description = "The output directory for the downloaded partitions")
  private String outputPath;

  @Parameter(names = "--version",
      description = "The metadata version of the catalog (latest by default)")
  private Long version = null;

  @Parameter(names = "--filter", description = "The query string required for Index layer")
  private String filter;

  @Parameter(names = "--context",
      description = "The context where the operation will be performed on a composite layers. "
          + "Only available for versioned layers.\n  Available values: default, "
          + "extension, super",
      converter = VersionedLayerContextConverter.class)
  private VersionedLayerContext versionedLayerContext = null;

  /**
   * When the codec is active and has no schema path, the decoder is built from the catalog HRN and
   * settings instead of a schema file.
   */
  @Parameter(names = "--decode",
      description = "Determines whether the partition content is decoded and converted to JSON"
          + "\n  The default value is false, which means the content is not decoded"
          + "\n  Must follow the <true|false:[path/to/schema.zip]> structure",
      validateWith = CodecValidator.class,
      converter = CodecConverter.class)
  private Codec codec;

  @Parameter(names = "--modified-since",
      description = "Filters the partitions for Volatile layers based on when they were last "
          + "modified\n"
          + "  The timestamp must match the ISO-8601 format **YYYY-MM-DDThh:mm:ss**, "
          + "but only **YYYY** is mandatory",
      validateWith = RequiredFieldValidator.class, converter = DateTimeToMillisConverter.class)
  private Long modifiedSince;


  /**
   * Cached output path taken from an "id:path" partition argument; it is set at most once, on the
   * first call to getOptionalPartitionPath.
   */
  private String partitionPath;
  /**
   * Materializer for the stdout and file-download streams, created in executeVerbose; the
   * partition-listing helpers create their own.
   */
  private Materializer materializer;

  /**
   * Partitions chosen for this run, set in executeVerbose and read by the print and download
   * methods.
   */
  private List<? extends Partition> requestedPartitions;
  private ExecutionContext context;
  private Settings settings;
  private ReadEngine readEngine;
  private QueryApi queryApi;
  /**
   * Whether the command runs against a local catalog; it changes HRN validation and the client
   * configuration mode.
   */
  private boolean local;

  public LayerPartitionGet() {
    this.local = false;
  }

  public LayerPartitionGet(boolean local) {
    this.local = local;
  }

  @Override
  public boolean hasToPrintToStdout() {
    // Only true for exactly one --partitions entry, no --output, and no ":path" suffix on that
    // entry; calling this may split an "id:path" entry as a side effect.
    return partitionsId != null && partitionsId.size() == 1
        && outputPath == null && !getOptionalPartitionPath().isPresent();
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // A local run that decodes with no schema file needs LOCAL_ONLINE, because the decoder is then
    // built from the catalog; every other local run uses LOCAL_OFFLINE.
    if (local && codec != null && codec.isActive() && codec.getPathToSchema() == null) {
      return ClientConfigurationMode.LOCAL_ONLINE;
    } else if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  /**
   * Set-up order matters: the catalog existence check runs before the read engine and query API
   * are built, and the fields are assigned before any helper reads them.
   */
  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    final HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    final String layerName = catLayer.get(LAYER_ID);
    // Checks the HRN against the local flag and enforces that exactly one of --filter, --all or
    // --partitions is used, before any client work.
    validate(hrn);
    materializer = Materializer.createMaterializer(context.getActorSystem());
    this.context = context;
    final DataClient dataClient = DataClient.get(context.getActorSystem());

    settings = DataClientSettingsHelper.getSettings(context, dataClient);

    AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
    readEngine = DataEngine.get(context.getActorSystem())
        .readEngine(hrn, settings);
    queryApi = dataClient.queryApi(hrn, settings);
    try {
      LayerTypeName layerType = DataCommandUtil.getLayerType(queryApi, layerName);
      // Passes null for the change argument, which this command does not have, so only the other
      // options are checked against the layer type.
      validateParametersApplicability(layerType, modifiedSince, version,
          filter, codec, null, versionedLayerContext);
      // Versioned layers get the default context when --context is absent, so later queries always
      // receive a non-null context.
      if (layerType.equals(LayerTypeName.Versioned) && versionedLayerContext == null) {
        versionedLayerContext = VersionedLayerContext.DEFAULT;
      }
      // Index layers are always queried with --filter, which the applicability check has already
      // required to be non-empty.
      if (LayerTypeName.Index.equals(layerType)) {
        requestedPartitions = getIndexPartitions(layerName, filter);
      } else {
        if (allPartitions) {
          requestedPartitions = getAllPartitions(hrn, layerType, layerName);
        } else if (StringUtils.isNotBlank(filter)) {
          requestedPartitions = getFilteredPartitions(hrn, layerType, layerName);
          if (requestedPartitions.isEmpty()) {
            // An empty filtered result returns here, before the output directory is created.
            return "No partitions found";
          }
        } else {
          requestedPartitions = getPartitionsByIds(hrn, layerName, layerType);
          // With a single ID and no output location, the bytes are written to stdout and no
          // directory or file is created.
          if (hasToPrintToStdout()) {
            printPartition(hrn, requestedPartitions);
            return "";
          }
        }
      }
      return downloadRequestedPartitions(hrn, layerType, layerName, requestedPartitions);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to download partitions", e);
    }
  }

  private String downloadRequestedPartitions(HRN hrn, LayerTypeName layerType, String layerName,
      List<? extends Partition> requestedPartitions) throws ExecutionException,
      InterruptedException {
    // The output directory is created before the empty checks, so it exists even when nothing is
    // downloaded.
    outputPath = createOutputDir(outputPath, hrn.resource(), layerName);

    // Quiet output skips the progress bar, the empty-result messages and the per-partition
    // summaries, printing only the output directory.
    if (!isQuiet(context.getDefaultOutputFormat())) {
      // Reports the --modified-since timestamp as the raw millisecond value produced by the
      // converter.
      if (modifiedSince != null && requestedPartitions.isEmpty()) {
        return System.lineSeparator() + String.format("No partitions found "
            + "modified after %s timestamp", modifiedSince);
      } else if (requestedPartitions.isEmpty()) {
        return System.lineSeparator() + "Not found partitions to download";
      }
      DownloadedPartitions downloadResults = downloadPartitionsWithProgressBar(hrn);
      printDownloadSuccessfulMessage(downloadResults.getSuccessfulDownloads(), layerType);
      // Runs after the success message, so the successful IDs are printed before this method
      // throws for any missing ones.
      printDownloadFailedMessage(downloadResults.getFailedDownloads(), layerType);
      return "";
    } else {
      downloadPartitions(hrn);
      ConsolePrinter.printInfo(outputPath);
      return "";
    }
  }

  private void printDownloadFailedMessage(List<Partition> failedDownloads,
      LayerTypeName layerType) {
    // The wording is chosen by count: one failure uses "Partition ... was", more use "Partitions:
    // ... were"; after printing, a RuntimeException is thrown.
    int size = failedDownloads.size();
    if (size > 0) {
      if (size > 1) {
        ConsolePrinter.printError(String.format("Partitions: %s were not found",
            getCommaSeparatedPartitionsIds(failedDownloads, layerType)));
      } else {
        ConsolePrinter.printError(String.format("Partition %s was not found",
            getCommaSeparatedPartitionsIds(failedDownloads, layerType)));
      }
      throw new RuntimeException("Failed to download some partitions. Possibly, partitions were "
          + "deleted due to layer TTL configuration");
    }
  }

  private String getCommaSeparatedPartitionsIds(List<Partition> partitions,
      LayerTypeName layerType) {
    String downloadedPartitions;
    // Index partitions are named by data handle, matching the file names used for them; other
    // layers use the partition ID, e.g. "a,b,c".
    if (LayerTypeName.Index.equals(layerType)) {
      downloadedPartitions = partitions
          .stream()
          .map(p -> (IndexPartition) p)
          .map(IndexPartition::getDataHandle)
          .collect(Collectors.joining(","));
    } else {
      downloadedPartitions = partitions
          .stream()
          .map(Partition::getPartition)
          .collect(Collectors.joining(","));
    }
    return downloadedPartitions;
  }

  private void printDownloadSuccessfulMessage(List<Partition> successfulDownloads,
      LayerTypeName layerType) {
    int size = successfulDownloads.size();
    // Chooses the message by count: one, several, or none downloaded; the IDs are joined with
    // commas and followed by the output directory.
    if (size == 1) {
      ConsolePrinter.printDefault(String.format("%s Partition %s was successfully downloaded to %s",
          System.lineSeparator(), getCommaSeparatedPartitionsIds(successfulDownloads, layerType),
          outputPath));
    } else if (size > 1) {
      ConsolePrinter.printDefault(String
          .format("%s Partitions: %s were successfully downloaded to %s", System.lineSeparator(),
              getCommaSeparatedPartitionsIds(successfulDownloads, layerType), outputPath));
    } else {
      ConsolePrinter
          .printDefault(String.format("%s None partition was downloaded", System.lineSeparator()));
    }
  }

  private List<? extends Partition> getPartitionsByIds(HRN hrn, String layerName,
      LayerTypeName layerType) throws ExecutionException, InterruptedException {
    List<? extends Partition> requestedPartitions;
    // Volatile layers filter by IDs on the server and honour --modified-since; other layers fetch
    // by ID at the resolved catalog version.
    if (LayerTypeName.Volatile.equals(layerType)) {
      requestedPartitions = getVolatilePartitions(layerName,
          modifiedSince, partitionsId, null);
    } else {
      requestedPartitions = getRequestedPartitions(hrn, layerName, partitionsId);
    }
    List<String> missingPartitions = findMissingPartitions(requestedPartitions,
        partitionsId);
    // With --modified-since, IDs the timestamp filtered out are expected to be missing, so the
    // error is raised only when no timestamp is given.
    if (!missingPartitions.isEmpty() && modifiedSince == null) {
      throw new RuntimeException("Some of the requested partitions do not exist:"
          + System.lineSeparator()
          + String.join(System.lineSeparator(), missingPartitions));
    }
    return requestedPartitions;
  }

  private List<? extends Partition> getFilteredPartitions(HRN hrn, LayerTypeName layerType,
      String layerName) throws ExecutionException, InterruptedException {
    // Volatile layers apply the prefix filter to the volatile listing together with
    // --modified-since; other layers filter the full listing at the catalog version.
    if (LayerTypeName.Volatile.equals(layerType)) {
      return getVolatilePartitions(layerName, modifiedSince, null, filter);
    }
    return getFilteredPartitions(hrn, layerName);
  }

  private List<? extends Partition> getAllPartitions(HRN hrn, LayerTypeName layerType,
      String layerName) throws ExecutionException, InterruptedException {
    if (LayerTypeName.Volatile.equals(layerType)) {
      return getVolatilePartitions(layerName, modifiedSince, null, null);
    }
    // A null filter makes getPartitionFilterFunction leave the stream unfiltered.
    return getAllPartitions(hrn, layerName, null);
  }

  private void validate(HRN hrn) {
    HrnUtil.validateLocal(hrn, local);
    validateFilterParameters(partitionsId, filter, allPartitions);
  }

  private void validateFilterParameters(List<String> partitionsId,
      String filter, boolean allPartitions) {
    boolean indexFilter = StringUtils.isNotEmpty(filter);
    // A non-empty --filter excludes both --partitions and --all; without it exactly one of --all
    // or --partitions must be given, e.g. "--all --partitions a" fails.
    if (indexFilter && (partitionsId != null || allPartitions)) {
      throw new RuntimeException(
          "You can specify only one of `--filter`, `--all`, or `--partitions` parameters");
    }
    if (!indexFilter) {
      if (!allPartitions && partitionsId == null) {
        throw new RuntimeException(
            "You must specify one of `--all` or `--partitions` parameters");
      }
      if (allPartitions && partitionsId != null) {
        throw new RuntimeException(
            "You must specify only one of `--all` or `--partitions` parameters");
      }
    }
  }

  public static void validateParametersApplicability(LayerTypeName layerType,
      Long modifiedSince, Long version, String filter, Codec codec, String change,
      VersionedLayerContext context) {
    // Checks run in a fixed order, so the first option that does not fit the layer type is the one
    // reported.
    if (layerType != LayerTypeName.Volatile && layerType != LayerTypeName.Index
        && layerType != LayerTypeName.Versioned) {
      throw new ParameterException(
          "Only layers of types Versioned, Volatile, or Index are supported");
    }
    if (!LayerTypeName.Volatile.equals(layerType) && modifiedSince != null) {
      throw new ParameterException(
          "The parameter --modified-since applies only to volatile layers");
    }
    if (!LayerTypeName.Versioned.equals(layerType) && version != null) {
      throw new ParameterException(
          "The parameter --version applies only to versioned layers");
    }
    if (!LayerTypeName.Versioned.equals(layerType) && context != null) {
      throw new ParameterException(
          "The parameter --context applies only to versioned layers");
    }
    if (!LayerTypeName.Versioned.equals(layerType) && change != null) {
      throw new ParameterException(
          "The parameter --change applies only to versioned layers");
    }
    // Decoding is rejected for index layers only when the codec is active; an inactive codec
    // passes.
    if (LayerTypeName.Index.equals(layerType) && codec != null && codec.isActive()) {
      throw new ParameterException(
          "The parameter --decode is not applicable for index layer");
    }
    if (LayerTypeName.Index.equals(layerType) && (filter == null || filter.isEmpty())) {
      throw new ParameterException("`--filter` parameter cannot be empty for index layer");
    }
  }

  private Optional<String> getOptionalPartitionPath() {
    if (partitionPath != null) {
      return Optional.of(partitionPath);
    }
    // Only a single ID may carry a path: "p1:out/dir" becomes the ID "p1" in partitionsId and the
    // cached path "out/dir". The split uses the first colon, so "p1:a:b" gives the path "a:b".
    if (partitionsId != null && partitionsId.size() == 1) {
      String partition = partitionsId.get(0);
      if (partition.contains(":")) {
        String partitionName = partition.substring(0, partition.indexOf(":"));
        partitionsId.replaceAll(partitionWithPath -> partitionName);
        partitionPath = partition.substring(partition.indexOf(":") + 1);
        return Optional.of(partitionPath);
      }
    }
    return Optional.empty();
  }

  /**
   * Index partitions are stored under their data handle; other partitions use their ID, with
   * "-decoded.json" appended when decoding is active.
   */
  private Path getPathForPartition(Partition part, String outputPath) {
    if (part instanceof IndexPartition) {
      return resolveInOutputDir(outputPath, ((IndexPartition) part).getDataHandle());
    }
    if (codec != null && codec.isActive()) {
      return resolveInOutputDir(outputPath, part.getPartition() + SUFFIX_FOR_DECODED_PARTITION);
    }
    return resolveInOutputDir(outputPath, part.getPartition());
  }

  private static Path resolveInOutputDir(String outputPath, String fileName) {
    // Both paths are made absolute and normalized before comparing, so ".." segments in fileName
    // are resolved before the containment test.
    Path base = Paths.get(outputPath).toAbsolutePath().normalize();
    Path candidate = Paths.get(outputPath, fileName);
    Path normalized = candidate.toAbsolutePath().normalize();
    // Rejects a name that leaves the output directory or resolves to the directory itself: "../x"
    // and "." both throw, while "a/b" is accepted and returned relative to outputPath.
    if (!normalized.startsWith(base) || normalized.equals(base)) {
      throw new IllegalArgumentException(
          String.format("Partition file name %s resolves outside of %s", fileName, outputPath));
    }
    return candidate;
  }

  private static List<String> findMissingPartitions(
      List<? extends Partition> requestedPartitions, List<String> partitionsId) {
    List<String> missingPartitions = new ArrayList<>();

    // IDs are compared only when the counts differ: asking for [a, b, c] and getting [a, c] yields
    // [b], while equal counts return an empty list without any comparison.
    if (requestedPartitions.size() != partitionsId.size()) {
      for (String partition : partitionsId) {
        if (requestedPartitions.stream()
            .noneMatch(
                remotePart -> remotePart.getPartition().equals(partition))) {
          missingPartitions.add(partition);
        }
      }
    }
    return missingPartitions;
  }

  /**
   * Creates folder that was specified by user or with the related to catalog name.
   */
  private String createOutputDir(String folderName, String catalog, String layer) {
    // Three cases: with neither --output nor a partition path the directory is
    // "./<resource>-<layer>"; with both it is the --output folder joined with the partition path;
    // with only one it is that value resolved against ".".
    Optional<String> optionalPath = getOptionalPartitionPath();
    Path path;
    if ((folderName == null) && (!optionalPath.isPresent())) {
      path = resolveOutputDir(catalog, layer);
    } else if ((folderName != null) && (optionalPath.isPresent())) {
      path = Paths.get(folderName).resolve(optionalPath.get());
    } else {
      path = optionalPath.map(this::resolveOutputDir).orElseGet(
          () -> resolveOutputDir(folderName));
    }
    return Utils.createFolderWithParentsIfNeeded(path);
  }

  private Path resolveOutputDir(String folderName) {
    // Resolving against "." keeps relative names under the working directory; an absolute folder
    // name replaces "." entirely, as Path.resolve does with absolute arguments.
    return Paths.get(".").resolve(folderName);
  }

  private Path resolveOutputDir(String catalog, String layer) {
    return resolveOutputDir(catalog + "-" + layer);
  }


  private List<Partition> getRequestedPartitions(HRN catalog, String layer,
      List<String> partitionsId)
      throws ExecutionException, InterruptedException {
    // The version comes from DataCommandUtil, using --version when it is given.
    long version = DataCommandUtil.getCatalogVersionToDownload(queryApi, catalog, this.version);
    CompletionStage<List<Partition>> completionStage =
        queryApi.getPartitionsById(version, layer, partitionsId, versionedLayerContext,
            Collections.emptySet())
            .thenApply(ArrayList::new);
    return completionStage.toCompletableFuture().get();
  }

  private List<Partition> getFilteredPartitions(HRN catalog, String layer)
      throws ExecutionException, InterruptedException {
    return getAllPartitions(catalog, layer, filter);
  }

  private List<Partition> getAllPartitions(HRN catalog, String layer, String filter)
      throws ExecutionException, InterruptedException {
    // Two blocking steps: first the future that yields the partition Source, then the run that
    // drains that Source into the list.
    long version = DataCommandUtil.getCatalogVersionToDownload(queryApi, catalog, this.version);
    final List<Partition> partitionsList = new ArrayList<>();
    Source<Partition, NotUsed> source =
        queryApi.getPartitions(version, layer, versionedLayerContext, Collections.emptySet())
            .thenApply(getPartitionFilterFunction(filter))
            .toCompletableFuture().get();
    // The list is only filled once this run completes, so it is complete when returned; a new
    // materializer is made for this run.
    source.runForeach(partitionsList::add, Materializer
        .createMaterializer(context.getActorSystem())).toCompletableFuture().get();
    return partitionsList;
  }

  private List<? extends Partition> getIndexPartitions(String layerId, String filter)
      throws ExecutionException, InterruptedException {
    final List<IndexPartition> partitions = new ArrayList<>();
    // The filter goes to the index query as an Optional, and the returned iterator is drained into
    // a list before returning.
    queryApi.queryIndexAsIterator(layerId, Optional.ofNullable(filter))
        .toCompletableFuture().get().forEachRemaining(partitions::add);
    return partitions;
  }

  private List<? extends Partition> getVolatilePartitions(String layerName, Long modifiedSince,
      List<String> partitionsId, String filter) throws ExecutionException, InterruptedException {
    // Builder criteria are optional: no timestamp and no IDs means every volatile partition is
    // requested; IDs pass through a HashSet, so duplicates collapse to one.
    VolatilePartitionsFilter.Builder builder = new VolatilePartitionsFilter.Builder();
    if (modifiedSince != null) {
      builder.withSinceTimestamp(modifiedSince);
    }
    if (partitionsId != null) {
      builder.withIds(new HashSet<>(partitionsId));
    }
    final List<Partition> partitions = new ArrayList<>();
    queryApi.getVolatilePartitions(layerName, builder.build(),
        AdditionalFields.AllFields())
        .thenApply(getPartitionFilterFunction(filter))
        .toCompletableFuture().get()
        .runForeach(partitions::add,
            Materializer.createMaterializer(context.getActorSystem())).toCompletableFuture().get();
    return partitions;
  }

  private Function<org.apache.pekko.stream.javadsl.Source<Partition, NotUsed>,
      org.apache.pekko.stream.javadsl.Source<Partition, NotUsed>> getPartitionFilterFunction(
      String filter) {
    // The filter is a prefix match on the partition ID: filter "12" keeps "123" and drops "312"; a
    // blank filter returns the source unchanged.
    return source -> {
      if (StringUtils.isBlank(filter)) {
        return source;
      }
      return source.filter(partition -> partition.getPartition().startsWith(filter));
    };
  }

  private void printPartition(HRN hrn,
      List<? extends Partition> partitionsList) throws InterruptedException, ExecutionException {
    // With --modified-since, an empty result means the timestamp excluded the partition, which is
    // reported as NotFoundException.
    if (requestedPartitions.isEmpty() && modifiedSince != null) {
      throw new NotFoundException(String.format("No partitions found modified "
          + "after %s timestamp", modifiedSince));
    }
    // Only the first partition is streamed; the bytes go straight to System.out, and the final get
    // blocks until the write has finished or failed.
    getDataAsSource(hrn, partitionsList.get(0))
        .thenApply(source -> source.runWith(StreamConverters.fromOutputStream(() -> System.out),
            materializer))
        .whenComplete((ioResultCompletableFuture, throwable) -> {
          try {
            ioResultCompletableFuture.toCompletableFuture().get();
          } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("Failed to download partitions", e);
          }
        }).get();
  }

  private DownloadedPartitions downloadPartitionsWithProgressBar(HRN hrn)
      throws ExecutionException, InterruptedException {
    // The bar is sized to the partition count and advanced once per IOResult emitted by the
    // stream; try-with-resources closes it even on failure.
    try (ProgressBarControl pb = ProgressBar.newProgressBar(requestedPartitions.size())) {
      return downloadPartitions(hrn, p -> pb.step());
    }
  }

  private void downloadPartitions(HRN hrn) throws ExecutionException, InterruptedException {
    // Quiet mode passes a no-op callback, so the same stream runs without progress output.
    downloadPartitions(hrn, p -> {
    });
  }

  private DownloadedPartitions downloadPartitions(HRN hrn, Procedure<IOResult> procedure)
      throws ExecutionException, InterruptedException {
    // Both result lists are synchronized because mapAsync runs up to PARALLELISM element functions
    // concurrently.
    final List<Partition> failedDownloads = Collections.synchronizedList(new LinkedList<>());
    // Partitions that no longer exist are recorded and skipped; any other failure stops the stream
    org.apache.pekko.japi.function.Function<Throwable, Supervision.Directive> decider = exc -> {
      // The not-found cause is looked for two levels down, below the PartitionDownloadException
      // and the exception it wraps; Supervision.resume drops the element and the stream continues.
      if (exc.getCause().getCause() instanceof com.here.platform.data.client.NotFoundException) {
        PartitionDownloadException pde = (PartitionDownloadException) exc;
        failedDownloads.add(pde.getPartition());
        return Supervision.resume();
      }
      // Stopping fails the stream, so the get at the end of the pipeline throws ExecutionException
      // to the caller.
      return Supervision.stop();
    };
    final List<Partition> successfulDownloads = Collections.synchronizedList(new LinkedList<>());
    Source.from(requestedPartitions)
        .mapAsync(PARALLELISM, partition ->
            {
              try {
                // The file path is resolved inside the try, so a name that resolves outside the
                // output directory is also wrapped in PartitionDownloadException.
                Path partitionPath = getPathForPartition(partition, outputPath);
                // The get blocks only until the data Source is available; the returned stage
                // completes when the file write ends, and mapAsync waits for it before emitting
                // the IOResult.
                CompletionStage<IOResult> completionStage = getDataAsSource(hrn, partition)
                    .thenApply(source -> source.runWith(FileIO.toPath(partitionPath), materializer))
                    .get();
                // The partition is recorded once its Source is obtained and the file write has
                // started.
                successfulDownloads.add(partition);
                return completionStage;
              } catch (Exception exception) {
                throw new PartitionDownloadException(partition, exception);
              }
            }
        )
        .withAttributes(ActorAttributes.withSupervisionStrategy(decider))
        .runForeach(procedure, materializer)
        .toCompletableFuture()
        .get();
    // Failures the decider resumed on are returned for reporting; the caller throws if there are
    // any.
    return DownloadedPartitions.of(successfulDownloads, failedDownloads);
  }

  private CompletableFuture<Source<ByteString, NotUsed>> getDataAsSource(HRN hrn,
      Partition partition) {
    // With an active codec the bytes are decoded; a schema file given with --decode takes
    // priority, otherwise the decoder is built from the catalog HRN and settings.
    if (codec != null && codec.isActive()) {
      PartitionDecoder partitionDecoder = Optional.ofNullable(codec.getPathToSchema())
          .map(Path::toFile)
          .map(DefaultPartitionDecoders::protobufPartitionDecoder)
          .orElseGet(() -> DefaultPartitionDecoders
              .protobufPartitionDecoder(hrn, settings, context.getActorSystem()));

      return readEngine
          .getDataAsSource(partition, ByteRange.all(), partitionDecoder)
          .toCompletableFuture();

    } else {
      // Without decoding, the raw partition bytes are returned as stored.
      return readEngine
          .getDataAsSource(partition).toCompletableFuture();
    }
  }

  /**
   * Holds the outcome of one download run as two lists, successful and not-found partitions,
   * stored as passed in.
   */
  protected static class DownloadedPartitions {

    private final List<Partition> successfulDownloads;
    private final List<Partition> failedDownloads;

    private DownloadedPartitions(List<Partition> successfulDownloads,
        List<Partition> failedDownloads) {
      this.successfulDownloads = successfulDownloads;
      this.failedDownloads = failedDownloads;
    }

    protected static DownloadedPartitions of(List<Partition> successfulDownloads,
        List<Partition> failedDownloads) {
      return new DownloadedPartitions(successfulDownloads, failedDownloads);
    }

    protected List<Partition> getSuccessfulDownloads() {
      return successfulDownloads;
    }

    protected List<Partition> getFailedDownloads() {
      return failedDownloads;
    }

  }
}
