/*
 * Uploads data to a stream layer. It first checks that the catalog and the layer exist, then looks
 * up the ingest endpoint for the catalog. It posts each pending partition through IngestionApi
 * with a SHA-256 checksum and one trace ID shared by the whole run. Partitions come either from
 * every non-empty regular file under an input directory, named by file name, or from the first
 * line of standard input split by a delimiter, each piece named by a random UUID. The optional
 * limit caps how many are sent.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.Api;
import com.here.platform.cli.apiclient.IngestionClientFactory;
import com.here.platform.cli.apiclient.LookupUtils;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.EscapeDelimiterConverter;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.settings.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Parameters(separators = "=", commandDescription = "Puts streaming data to the specified layer")
public class Ingest extends ScopedCommand {

  /**
   * Positions of the catalog HRN and the layer ID within the two positional arguments held in
   * catLayer.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;

  @Parameter(
    description = "<catalog HRN> <layer ID>",
    required = true,
    arity = 2
  )
  private List<String> catLayer;
  @Parameter(
    names = "--input",
    description = "The input directory to read partitions from")
  private String inputPath;
  /**
   * Required only when no --input is given (see validateDelimiter). It is handed to String.split,
   * so it is read as a regular expression.
   */
  @Parameter(
    names = "--delimiter",
    description = "The delimiter for reading partitions from the standard input",
    converter = EscapeDelimiterConverter.class)
  private String delimiter;
  /**
   * Applied after empty partitions are dropped, so with --limit=2 two non-empty partitions are
   * sent even if empty ones come first.
   */
  @Parameter(
    names = "--limit",
    description = "The maximum number of partitions to be published",
    validateWith = PositiveInteger.class)
  private Integer limit;
  @Parameter(
    names = "--billing-tag",
    description = "Billing tag (cost allocation tag) used with ingested messages")
  private String billingTag;
  /**
   * Filled with a random UUID in executeVerbose when absent; the same value goes on every message
   * sent in one run.
   */
  @Parameter(
    names = "--x-here-trace-id",
    description = "Trace ID used to mark this ingestion session "
      + "(random UUID will be generated if this parameter is skipped)")
  private String xTraceId;

  @Override
  public String executeVerbose(final ExecutionContext context) throws RuntimeException {
    // Fails before any network call when neither an input directory nor a delimiter is given.
    validateDelimiter();
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);
    final String errorMsg = String.format("Failed to get %s configuration",
      ConsoleFormatHelper.formatHrn(hrn)
    );
    // The IllegalArgumentException for a missing layer is not caught by the handlers below, so it
    // stops the command before any data is read.
    try {
      DataClient dataClient = DataClient.get(context.getActorSystem());
      Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
      AdminApi adminApi = dataClient.adminApi(settings);
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
      CatalogConfiguration existingConfiguration = adminApi.getConfiguration(hrn)
        .toCompletableFuture()
        .get();
      // Layer IDs are compared exactly, so the case must match.
      boolean layerExists = existingConfiguration
        .getLayers()
        .stream()
        .anyMatch(layer -> layer.getId().equals(layerName));
      if (!layerExists) {
        String layerWasNotFound = "Layer [%s] was not found in catalog configuration for catalog %s";
        throw new IllegalArgumentException(String.format(layerWasNotFound, layerName, hrn.toString()));
      }
    } catch (InterruptedException e) {
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      // Failures of the remote configuration calls are handed to checkPermissions together with
      // the catalog HRN for reporting.
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
    }

    // Resolves the base URL of the ingest API for this catalog; the layer ID is added to each
    // request by IngestionApi.
    String endpointUrl = LookupUtils.lookup(
      Api.INGEST_V1.getApiKey(),
      Api.INGEST_V1.getApiVersion(),
      hrn.toString(), context);

    IngestionClientFactory ingestionClientFactory = new IngestionClientFactory(context, endpointUrl);
    IngestionApi ingestionApi = ingestionClientFactory.build(IngestionApi.class);

    if (xTraceId == null) {
      xTraceId = UUID.randomUUID().toString();
    }

    // Partitions are posted one after another in stream order. A failing file read or request ends
    // the run, and the partitions before it have already been posted.
    generatePendingPartitions()
      .forEach(partition -> {
        // The checksum is computed over exactly the bytes that are posted, and the file name or
        // UUID becomes the message key.
        String digest = getDigest(partition.getData());
        ingestionApi.ingestData(layerName, partition.getData(), digest, xTraceId, partition.getName(), billingTag);
      });

    return "Publishing of partitions to " + layerName + " layer completed";
  }

  // Hex-encoded SHA-256 checksum of the partition content
  private static String getDigest(byte[] partition)
  {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      byte[] result = digest.digest(partition);
      StringBuilder sb = new StringBuilder();
      for (byte b: result) {
        // Adding 0x100 forces a three-digit hex string whose first digit is then dropped, which
        // keeps leading zeros: byte 0x0A gives 10+256=266, "10a", then "0a"; byte -1 gives
        // 255+256=511, "1ff", then "ff".
        sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Current Java distribution does not support SHA-256", e);
    }
  }

  /**
   * Builds the partitions to send. The directory branch returns before standard input is touched,
   * so stdin is read only when no --input is given.
   */
  private Stream<PartitionData> generatePendingPartitions() {
    if (inputPath != null) {
      // The directory is walked recursively. The walk is collected into a list so it can be closed
      // here, while file contents are still read lazily, one file at a time, as the caller
      // consumes the stream.
      try (Stream<Path> paths = Files.walk(Paths.get(inputPath))) {
        Stream<PartitionData> pendingPartitions = paths
            .filter(Files::isRegularFile)
            .collect(Collectors.toList())
            .stream()
            .map((Path path) -> {
              try {
                // Only the file name is kept, so files with the same name in different
                // subdirectories get the same message key.
                return new PartitionData(
                    path.getFileName().toString(),
                    Files.readAllBytes(path));
              } catch (IOException e) {
                throw new UncheckedIOException("Error while reading partitions", e);
              }
            })
            .filter(partitionData -> partitionData.getData().length > 0);
        if (limit != null) {
          pendingPartitions = pendingPartitions
              .limit(limit);
        }
        return pendingPartitions;
      } catch (IOException e) {
        throw new UncheckedIOException("Error while reading partitions", e);
      }
    }

    // Only the first line is read; anything after the first line break is ignored.
    try (final BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
      final String line = in.readLine();
      if (line == null || line.length() == 0) {
        throw new RuntimeException("Standard input has no data");
      }
      // Empty pieces are dropped before the limit: with delimiter "," the line "a,,b" yields "a"
      // and "b", and --limit=1 keeps just "a".
      Stream<String> pendingPartitions = Arrays.stream(line.split(delimiter))
          .filter(it -> !it.isEmpty());
      if (limit != null) {
        pendingPartitions = pendingPartitions
            .limit(limit);
      }
      // Each piece gets a random UUID name and is encoded with the platform default charset.
      return pendingPartitions.map(data -> new PartitionData(UUID.randomUUID().toString(), data.getBytes()))
          .filter(data -> data.getData().length > 0);
    } catch (IOException e) {
      throw new UncheckedIOException("Error while reading partitions", e);
    }
  }

  private void validateDelimiter() {
    if ((inputPath == null && delimiter == null)) {
      throw new RuntimeException(
        "Please specify a delimiter for reading partitions from standard input");
    }
  }
}
