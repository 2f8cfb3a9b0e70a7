/*
 * Uploads local files as partitions of one catalog layer and publishes them, as an index
 * publication for Index layers and as a batch publication otherwise. executeVerbose resolves the
 * catalog and layer, checks that the catalog exists and reads the layer type. It then rejects
 * options that do not fit that type and turns --partitions and/or --input into a set of
 * PartitionDescription values. The set is streamed through a progress bar, and up to four
 * writeEngine puts run at a time, each yielding a CommitPartition; that source is handed to
 * publishIndex or publishBatch. executeVerbose stores context, settings and writeEngine in fields
 * that putPartition reads later, so it must run before any upload.
 */
package com.here.platform.cli.commands.catalog.layer.partition;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.InputStreamHelper;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.catalog.layer.partition.codec.Codec;
import com.here.platform.cli.config.IndexConfigParser;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.CodecConverter;
import com.here.platform.cli.parameters.converter.IndexFieldsConverter;
import com.here.platform.cli.parameters.converter.KeyValueMapConverter;
import com.here.platform.cli.parameters.converter.VersionDependencyConverter;
import com.here.platform.cli.parameters.splitter.NotQuotedSpaceSplitter;
import com.here.platform.cli.parameters.validators.CodecValidator;
import com.here.platform.cli.parameters.validators.IndexFieldsValidator;
import com.here.platform.cli.parameters.validators.OneLineKeyValueMapValidator;
import com.here.platform.cli.parameters.validators.PartitionPathValidator;
import com.here.platform.cli.parameters.validators.PathToDirectoryValidator;
import com.here.platform.cli.parameters.validators.VersionDependencyValidator;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.data.client.converters.DefaultPartitionEncoders;
import com.here.platform.data.client.converters.PartitionEncoder;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.WriteEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.CommitPartition;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.NewPartition;
import com.here.platform.data.client.javadsl.PublishApi;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.IndexType;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.VersionDependency;
import com.here.platform.data.client.settings.Settings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.apache.pekko.Done;
import org.apache.pekko.NotUsed;
import org.apache.pekko.stream.javadsl.Source;

@Parameters(
    separators = "=",
    commandDescription = "Puts partitions into the layer"
)
public class LayerPartitionPut extends ScopedCommand {

  /**
   * Positions in catLayer: the first positional argument is the catalog HRN and the second is the
   * layer ID.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  /**
   * Upper bound on partition puts in flight at once in writeBlobs; mapAsync still emits the
   * results in input order.
   */
  private static final int PARALLELISM = 4;

  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = 2)
  private List<String> catLayer;

  /**
   * Each entry is "<partition ID>:<path>" and is split at the first colon only, so a path may
   * itself contain colons; a path of "-" skips the file checks in checkPartitionPath.
   */
  @Parameter(
      names = { "--partitions" },
      description = "Description of partitions as key/value pairs (<partition ID>:<path to file>)",
      variableArity = true,
      validateWith = PartitionPathValidator.class
  )
  private List<String> partitionsPath;

  /**
   * Together with --partitions, the paths given there are resolved under this directory; used
   * alone, every non-hidden regular file at its top level becomes a partition named after the
   * file.
   */
  @Parameter(
      names = { "--input" },
      description = "The source directory to upload files from",
      validateWith = PathToDirectoryValidator.class
  )
  private String inputPath;

  /**
   * Used only by publishBatch, so Index publications ignore it; null when the option is absent, in
   * which case an empty list is sent.
   */
  @Parameter(
      names = { "--dependency" },
      description = "List of the dependencies for this publication in format catalog-hrn:version[:direct], "
                    + "where `direct` is either true (default value) or false",
      variableArity = true,
      validateWith = VersionDependencyValidator.class,
      converter = VersionDependencyConverter.class)
  private List<VersionDependency> dependencies;

  /**
   * Allowed only for Index layers; when present it is attached to every partition, and
   * index.properties is not consulted.
   */
  @Parameter(
      names = { "--index-fields" },
      description = "List of the index fields for this publication in format <bool|int|string|heretile|timewindow>:<index-key>:<index-value>",
      variableArity = true,
      validateWith = IndexFieldsValidator.class,
      converter = IndexFieldsConverter.class)
  private List<Triple<IndexType, String, String>> indexFields;

  /**
   * Starts as an empty list so getEntryCompletionStageFunction can iterate it without a null
   * check; every entry is added to every partition.
   */
  @Parameter(
          names = { "--metadata" },
          description = "List of a user-defined fields that can store an extra information (key1=val1 key2=val2...)",
          variableArity = true,
          splitter = NotQuotedSpaceSplitter.class,
          validateWith = OneLineKeyValueMapValidator.class,
          converter = KeyValueMapConverter.class)
  private List<Map.Entry<String,String>> metadata = new ArrayList<>();

  /**
   * Null when the option is absent; encoding happens only when the codec is active, and an active
   * codec is rejected for Index layers.
   */
  @Parameter(
          names = { "--encode" },
          description = "Determines whether the partition content is encoded and converted to protobuf\n"
                  + "  The default value is false, which means the content is not encoded\n"
                  + "  Must follow the <true|false:[path/to/schema.zip]> structure",
          validateWith = CodecValidator.class,
          converter = CodecConverter.class
  )
  private Codec codec;

  /**
   * These three fields are set by executeVerbose and read later by putPartition while the upload
   * stream runs.
   */
  private ExecutionContext context;
  private Settings settings;
  private WriteEngine writeEngine;
  /**
   * Selects the client configuration mode and is checked against the catalog HRN in
   * executeVerbose.
   */
  private boolean local;

  public LayerPartitionPut() {
    local = false;
  }

  public LayerPartitionPut(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // In local mode, an active codec without a schema path yields LOCAL_ONLINE; putPartition then
    // builds the encoder from the catalog through hrn and settings instead of from a schema file.
    if (local && codec != null && codec.isActive() && codec.getPathToSchema() == null) {
      return ClientConfigurationMode.LOCAL_ONLINE;
    } else if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    // Outside local mode the parent command decides.
    return super.getClientConfigurationMode();
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // arity = 2 guarantees that both positional values are present.
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);
    // Checks the HRN against the local flag before any client or API is created.
    HrnUtil.validateLocal(hrn, local);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    this.context = context;
    // Stored in a field because putPartition needs settings to build a catalog-based encoder.
    this.settings = DataClientSettingsHelper.getSettings(context, dataClient);

    AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    QueryApi queryApi = dataClient.queryApi(hrn, settings);
    // The latest-version query starts here and runs while the layer is inspected; only the batch
    // path waits for it.
    CompletableFuture<OptionalLong> latestVersion = getLatestVersion(queryApi);
    // writeBlobs only describes the uploads; they run when the publish call materializes
    // commitPartitionSource.
    this.writeEngine = DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);
    PublishApi publishApi = dataClient.publishApi(hrn, settings);

    final Set<PartitionDescription> partitionDescriptions;
    try {
      final LayerTypeName layerType = DataCommandUtil.getLayerType(queryApi, layerName);
      // Validation comes before parsing, so an option that does not fit the layer is rejected
      // before any file is checked.
      validateParametersApplicability(layerType);
      partitionDescriptions = parsePartitionDescriptions(layerType);
      Pair<LayerTypeName, String> layerTypeAndName = Pair.of(layerType, layerName);
      Source<CommitPartition, NotUsed> commitPartitionSource = writeBlobs(hrn,
          partitionDescriptions, layerTypeAndName);

      if (LayerTypeName.Index == layerType) {
        // get() blocks until the publication finishes; a failed upload or publish surfaces as an
        // ExecutionException.
        publishIndex(publishApi, layerName, commitPartitionSource).get();
      } else {
        // The batch publication is limited to this one layer and is based on the latest version
        // fetched earlier.
        publishBatch(publishApi, Optional.of(Collections.singletonList(layerName)),
                     latestVersion.get(), commitPartitionSource).get();
      }
    } catch (InterruptedException | ExecutionException e) {
      // Interruption or a failed publication is rethrown unchecked, keeping only the underlying
      // message.
      throw new RuntimeException("Partition publishing failed. " + e.getMessage());
    }

    // Names are trimmed and sorted so the report is stable; for example, "b" and " a" print as "a,
    // b".
    String partitionsUploaded = partitionDescriptions.stream()
        .map(partitionDescription -> partitionDescription.getPartitionName().trim())
        .sorted(Comparator.naturalOrder())
        .collect(Collectors.joining(", "));

    // With an empty set the publication still ran with an empty source, so the warning says that
    // only the metadata version moved.
    if (partitionDescriptions.size() > 1) {
      return System.lineSeparator() + "Partitions " + partitionsUploaded + " were successfully uploaded";
    } else if (partitionDescriptions.size() == 1) {
      return System.lineSeparator() + "Partition " + partitionsUploaded + " was successfully uploaded";
    } else {
      return ConsoleFormatHelper.formatWarningMessage(
          "No partition was found to upload. Only the catalog metadata version has been incremented");
    }
  }

  private void validateParametersApplicability(LayerTypeName layerType) {
    // An empty --index-fields list passes this check for any layer type.
    if (LayerTypeName.Index != layerType && indexFields != null && !indexFields.isEmpty()) {
      throw new RuntimeException("'--index-fields' parameter can be used only for an Index layer");
    }
    if (LayerTypeName.Stream == layerType){
      final String errorMsg = String.format("Cannot put partitions into the %s layer%s"
              + "Use 'catalog layer stream put' command instead", LayerTypeName.Stream,
              System.lineSeparator());
      throw new ParameterException(errorMsg);
    }
    if (LayerTypeName.Index.equals(layerType) && codec != null && codec.isActive()) {
      throw new ParameterException("The parameter --encode is not applicable for index layer");
    }
  }

  /**
   * Chooses one of three sources of partitions; with neither option the result is an empty set,
   * and the publication still goes ahead.
   */
  private Set<PartitionDescription> parsePartitionDescriptions(LayerTypeName layerType) {
    if (partitionsPath != null && inputPath != null) {
      // option "--partitions" and option "--input" are used together
      Set<PartitionDescription> selectedPartitionsFromInputDirectory = getSelectedPartitionsFromInputDirectory(layerType,
          inputPath);
      // For Index layers, explicit --index-fields win; otherwise index.properties in the input
      // directory assigns fields by file mask.
      if (LayerTypeName.Index == layerType) {
        if (indexFields != null && !indexFields.isEmpty()) {
          selectedPartitionsFromInputDirectory.forEach(
                  partitionDescription -> partitionDescription.addAllIndexField(indexFields));
        } else {
          populateIndexData(selectedPartitionsFromInputDirectory,
                  IndexConfigParser.loadIndexConfig(Paths.get(inputPath, "index.properties")));
          // Partitions that matched no mask are dropped, so they are not uploaded at all.
          selectedPartitionsFromInputDirectory = removeFilesWithoutIndexFields(selectedPartitionsFromInputDirectory);
        }
      }
      return selectedPartitionsFromInputDirectory;
    } else if (partitionsPath != null) {
      // option "--partitions" is used, no option "--input" is used
      Set<PartitionDescription> partitionsByName = getPartitionsByName(layerType);
      // Unlike the directory cases, index.properties is not read here and partitions without index
      // fields are kept.
      if (LayerTypeName.Index == layerType && indexFields != null) {
        partitionsByName.forEach(partitionDescription -> partitionDescription.addAllIndexField(indexFields));
      }
      return partitionsByName;
    } else if (inputPath != null) {
      // option "--input" is used, no option "--partitions" is used
      Set<PartitionDescription> partitionsFromInputDirectory = getPartitionsFromInputDirectory(layerType);
      if (LayerTypeName.Index == layerType) {
        if (indexFields != null && !indexFields.isEmpty()) {
          partitionsFromInputDirectory.forEach(
              partitionDescription -> partitionDescription.addAllIndexField(indexFields));
        } else {
          List<IndexDefinition> indexDefinitions = IndexConfigParser.loadIndexConfig(
              Paths.get(inputPath,"index.properties"));
          populateIndexData(partitionsFromInputDirectory, indexDefinitions);
          partitionsFromInputDirectory = removeFilesWithoutIndexFields(partitionsFromInputDirectory);
        }
      }
      return partitionsFromInputDirectory;
    }

    // Reached only when neither --partitions nor --input was given.
    return Collections.emptySet();
  }

  private Set<PartitionDescription> removeFilesWithoutIndexFields(
      Set<PartitionDescription> allPartitions) {
    // Keeps only descriptions with at least one index field; the result is a new set, and the
    // input is left unchanged.
    return allPartitions.stream()
        .filter(partitionDescription -> partitionDescription.getIndexFields().size() > 0)
        .collect(Collectors.toSet());
  }

  private void populateIndexData(Set<PartitionDescription> partitionsFromInputDirectory,
                                 List<IndexDefinition> indexDefinitions) {
    // Every definition is tested against every partition, so a file that matches several masks
    // gets several index fields.
    indexDefinitions.forEach(indexDefinition ->
        partitionsFromInputDirectory.forEach(partitionDescription -> {
          String partitionPath = partitionDescription.getPartitionPath();
          // The mask is a regular expression matched against the whole file name, not the path:
          // ".*\.bin" matches "a.bin", and "a" does not match "ab".
          boolean matches = Paths.get(partitionPath).getFileName().toString()
              .matches(indexDefinition.fileMask);
          if (matches) {
            IndexType indexType = IndexType.valueOfIgnoreCase(indexDefinition.indexType);
            partitionDescription.addIndexField(
                Triple.of(indexType,
                    indexDefinition.indexKey,
                    indexDefinition.indexValue));
          }
        }));
  }

  private Set<PartitionDescription> getSelectedPartitionsFromInputDirectory(
      LayerTypeName layerType, String inputPath) {
    // Missing files are collected rather than thrown at once, so one error lists all of them.
    List<String> nonExistingFiles = new ArrayList<>();
    Set<PartitionDescription> partitionsByName = getPartitionsByName(partitionSpec -> {
      // Split limit 2 keeps later colons in the path: "p1:sub/a:b" yields "sub/a:b".
      String pathToFile = partitionSpec.split(":", 2)[1];
      if (Paths.get(pathToFile).isAbsolute()) {
        // Relative paths only, because each one is joined onto the --input directory below.
        throw new ParameterException("Path specified in --partitions should be relative to --input value");
      }
      String fullPath = inputPath + File.separator + pathToFile;
      if (!Files.exists(Paths.get(fullPath))) {
        nonExistingFiles.add(fullPath);
      }
      return fullPath;
    }, layerType);

    // Thrown only after every spec has been mapped, with singular or plural wording by count.
    if (nonExistingFiles.size() == 1) {
      throw new ParameterException(String.format("File %s doesn't exist",
          nonExistingFiles.get(0)));
    } else if (nonExistingFiles.size() > 1) {
      throw new ParameterException(String.format("Files %s don't exist",
          String.join(",", nonExistingFiles)));
    }
    return partitionsByName;
  }

  private Set<PartitionDescription> getPartitionsFromInputDirectory(LayerTypeName layerType) {
    Path path = Paths.get(inputPath);
    // Depth 1 lists the directory itself and its direct children; the root and any subdirectories
    // are dropped by the regular-file filter, and try-with-resources closes the directory stream.
    try (Stream<Path> pathStream = Files.walk(path, 1)) {
      List<File> nonHiddenRegularFiles = pathStream
          .filter(candidate -> Files.isRegularFile(candidate))
          .map(Path::toFile)
          .filter(file ->
              !file.getName().startsWith(".") && !file.getName().equals("index.properties"))
          .collect(Collectors.toList());
      return nonHiddenRegularFiles.stream()
          .map(file -> new PartitionDescription(file.getAbsolutePath(), file.getName(), layerType))
          .collect(Collectors.toSet());
    } catch (IOException e) {
      throw new UncheckedIOException(
          "Error while trying to list input files in " + path.toAbsolutePath().toString(), e);
    }
  }

  private Set<PartitionDescription> getPartitionsByName(LayerTypeName layerType) {
    // Without --input, each path is used as given, relative to the working directory, and must be
    // an existing file unless it is "-".
    return getPartitionsByName(partitionSpec -> {
      final String partitionPath = partitionSpec.split(":", 2)[1];
      checkPartitionPath(partitionPath);
      return partitionPath;
    }, layerType);
  }

  private Set<PartitionDescription> getPartitionsByName(Function<String, String> function,
                                                        LayerTypeName layerType) {
    // The ID is the text before the first colon: "tile1:data/t.bin" gives ID "tile1" and path
    // "data/t.bin". PartitionDescription has no equals or hashCode, so two specs with the same ID
    // stay separate set entries.
    return partitionsPath.stream()
        .map(partitions -> new PartitionDescription(function.apply(partitions),
            partitions.split(":", 2)[0], layerType))
        .collect(Collectors.toSet());
  }

  private void checkPartitionPath(String path) {
    // "-" is exempt from the existence and directory checks.
    if (!"-".equals(path)) {
      File partition = new File(path);
      if (!partition.exists()) {
        throw new ParameterException(
            "The file with partition contents " + partition.getAbsolutePath() + " does not exist");
      } else if (partition.isDirectory()) {
        throw new ParameterException(
            partition.getAbsolutePath() + " is a directory. A partition content should be a file");
      }
    }
  }

  private Source<CommitPartition, NotUsed> writeBlobs(HRN hrn,
                                                      Set<PartitionDescription> partitions,
                                                      Pair<LayerTypeName, String> layerTypeAndName) {
    // The progress bar steps as each description enters the stream, that is, as its put is
    // dispatched, not when it completes.
    return withProgressBar(Source.from(partitions), partitions.size())
        .mapAsync(PARALLELISM, getEntryCompletionStageFunction(hrn, layerTypeAndName));
  }

  private org.apache.pekko.japi.function.Function<PartitionDescription,
      CompletionStage<CommitPartition>> getEntryCompletionStageFunction(
      HRN hrn, Pair<LayerTypeName, String> layerTypeAndName) {
    // Builds and writes one partition for each description; a failure here fails the whole stream
    // and so the publication.
    return entry -> {
      NewPartition.Builder partitionBuilder = new NewPartition.Builder();
      partitionBuilder.withPartition(entry.getPartitionName())
                      .withLayer(layerTypeAndName.getRight());

      metadata.forEach(metadataEntry -> partitionBuilder
              .addMetadata(metadataEntry.getKey(), metadataEntry.getValue()));

      // Non-Index layers have empty index-field lists, because fields are only added on the Index
      // paths of parsePartitionDescriptions.
      if (layerTypeAndName.getLeft() == entry.getPartitionLayerType()) {
        entry.getIndexFields().forEach(indexField -> {
          IndexType indexType = indexField.getLeft();
          String indexKey = indexField.getMiddle();
          String indexValue = indexField.getRight();
          switch (indexType) {
            case Bool:
              // parseBoolean yields false for any text other than "true" in any case.
              partitionBuilder.addBooleanField(indexKey, Boolean.parseBoolean(indexValue));
              break;
            case String:
              partitionBuilder.addStringField(indexKey, indexValue);
              break;
            case Int:
              // A non-numeric value throws NumberFormatException, which fails the upload stream.
              partitionBuilder.addIntField(indexKey, Integer.parseInt(indexValue));
              break;
            case TimeWindow:
              // TimeWindow and HereTile values are both parsed as long.
              partitionBuilder.addTimeWindowField(indexKey, Long.parseLong(indexValue));
              break;
            case HereTile:
              partitionBuilder.addHereTileField(indexKey, Long.parseLong(indexValue));
              break;
            default:
              throw new RuntimeException("Incorrect index filed type");
          }
        });
      }

      // The stream is opened once the builder is filled and is closed when the put completes,
      // whether it succeeded or failed.
      InputStream inputStream = InputStreamHelper.open(entry.getPartitionPath());
      partitionBuilder.withData(inputStream);
      final CompletionStage<CommitPartition> put;
      // If building or starting the put throws synchronously, no completion callback exists yet,
      // so the stream is closed here before rethrowing.
      try {
        put = putPartition(hrn, partitionBuilder.build());
      } catch (RuntimeException e) {
        closeInputStream(inputStream);
        throw e;
      }
      // whenComplete passes through the original result or failure after closing.
      return put.whenComplete((commitPartition, error) -> closeInputStream(inputStream));
    };
  }

  private CompletionStage<CommitPartition> putPartition(HRN hrn, NewPartition partition) {
    // A schema path means a file-based protobuf encoder; without one, the encoder is built from
    // the catalog using the stored settings and actor system.
    if (codec != null && codec.isActive()) {
      PartitionEncoder partitionEncoder = Optional.ofNullable(codec.getPathToSchema())
              .map(Path::toFile)
              .map(DefaultPartitionEncoders::protobufPartitionEncoder)
              .orElseGet(() -> DefaultPartitionEncoders.protobufPartitionEncoder(hrn, settings,
                  context.getActorSystem()));
      return writeEngine.put(partition, partitionEncoder);
    }
    return writeEngine.put(partition);
  }

  /**
   * A close failure is only printed as a warning, so it never changes the outcome of a put.
   */
  private static void closeInputStream(InputStream inputStream) {
    try {
      inputStream.close();
    } catch (IOException e) {
      ConsolePrinter.printWarning(e.getMessage());
    }
  }


  private Source<PartitionDescription, NotUsed> withProgressBar(
      Source<PartitionDescription, NotUsed> source,
      int size) {
    // With zero partitions no progress bar is created.
    if (size > 0) {
      ProgressBarControl pb = ProgressBar.newProgressBar(size);
      return source
          .map(partition -> {
            pb.step();
            return partition;
          })
          .watchTermination((notUsed, completionStage) -> {
            // Closes the bar whether the stream completes or fails.
            completionStage.whenComplete((result, error) -> pb.close());
            return notUsed;
          });
    } else {
      return source;
    }
  }

  /**
   * Returns the future unjoined so executeVerbose can start the query early and wait only when it
   * is needed.
   */
  private static CompletableFuture<OptionalLong> getLatestVersion(QueryApi queryApi) {
    return queryApi.getLatestVersion(OptionalLong.empty())
        .toCompletableFuture();
  }

  private CompletableFuture<Done> publishBatch(PublishApi publishApi,
                                               Optional<List<String>> layerIds,
                                               OptionalLong latestVersion,
                                               Source<CommitPartition, NotUsed> commitPartitionSource) {

    // Dependencies default to an empty list when --dependency was not given.
    return publishApi.publishBatch2(
        latestVersion,
        layerIds,
        dependencies == null ? Collections.emptyList() : dependencies,
        commitPartitionSource).toCompletableFuture();
  }

  private CompletableFuture<Done> publishIndex(PublishApi publishApi,
                                               String layerName,
                                               Source<CommitPartition, NotUsed> commitPartitionSource) {
    // An index publication takes no base version and no dependencies.
    return publishApi.publishIndex(layerName, commitPartitionSource).toCompletableFuture();
  }

  /**
   * One rule loaded from index.properties by IndexConfigParser: the constants are the property key
   * names, fileMask is a regex on file names, and indexType is matched case-insensitively to an
   * IndexType.
   */
  public static class IndexDefinition {
    public static String FILE_MASK_KEY = "fileMask";
    public static String INDEX_TYPE = "indexType";
    public static String INDEX_KEY = "indexKey";
    public static String INDEX_VALUE = "indexValue";

    public String fileMask;
    public String indexType;
    public String indexKey;
    public String indexValue;
  }

  /**
   * One partition to upload: its content path, its ID, the layer type it was parsed for, and any
   * index fields; equality is by identity because equals is not overridden.
   */
  public static class PartitionDescription {

    private String partitionPath;
    private String partitionName;
    private LayerTypeName partitionLayerType;
    /**
     * Grows only through the add methods; callers read it through a copy.
     */
    private final List<Triple<IndexType, String, String>> indexFields = new ArrayList<>();

    public PartitionDescription(String partitionPath, String partitionName,
                                LayerTypeName partitionLayerType) {
      this.partitionPath = partitionPath;
      this.partitionName = partitionName;
      this.partitionLayerType = partitionLayerType;
    }

    public PartitionDescription addIndexField(Triple<IndexType, String, String> indexData) {
      indexFields.add(indexData);
      return this;
    }

    public void addAllIndexField(List<Triple<IndexType, String, String>> indexFields) {
      // Adds the given triples to this description; the same --index-fields list is appended to
      // every partition.
      this.indexFields.addAll(indexFields);
    }

    public String getPartitionPath() {
      return partitionPath;
    }

    public String getPartitionName() {
      return partitionName;
    }

    public LayerTypeName getPartitionLayerType() {
      return partitionLayerType;
    }

    public List<Triple<IndexType, String, String>> getIndexFields() {
      // Returns a copy, so changes made by callers do not reach this description.
      return new ArrayList<>(this.indexFields);
    }
  }
}
