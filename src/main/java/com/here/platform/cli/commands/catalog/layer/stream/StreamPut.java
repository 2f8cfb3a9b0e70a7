/*
 * Publishes new partitions to a stream layer of a catalog, taking each partition either from the
 * regular files under an input directory or from the pieces of the first line of standard input.
 * executeVerbose parses the catalog HRN and layer ID and validates local mode and the delimiter
 * rule. It then builds client settings, stores them in a field, checks the catalog and obtains a
 * write engine. publishPartitions builds the full partition list up front through
 * generatePendingPartitions and then blocks until the publish completes. When --encode is active,
 * it first picks a protobuf encoder. The settings field must be assigned before publishPartitions
 * runs, because the encoder fallback reads it.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.catalog.layer.partition.codec.Codec;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.CodecConverter;
import com.here.platform.cli.parameters.converter.EscapeDelimiterConverter;
import com.here.platform.cli.parameters.validators.CodecValidator;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.data.client.converters.DefaultPartitionEncoders;
import com.here.platform.data.client.converters.PartitionEncoder;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.WriteEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.NewPartition;
import com.here.platform.data.client.model.PendingPartition;
import com.here.platform.data.client.settings.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.pekko.stream.javadsl.Source;

@Parameters(separators = "=", commandDescription = "Publishes new partitions to a stream layer")
public class StreamPut extends ScopedCommand {

  /**
   * Positions inside catLayer; the positional arguments must arrive as catalog HRN first, then
   * layer ID.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;

  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = 2
  )
  private List<String> catLayer;

  /**
   * When this is null, partitions are read from standard input instead, and --delimiter becomes
   * mandatory.
   */
  @Parameter(
      names = "--input",
      description = "The input directory to read partitions from"
  )
  private String inputPath;

  /**
   * Passed straight to String.split, so the value is treated as a regular expression rather than a
   * literal string.
   */
  @Parameter(
      names = "--delimiter",
      description = "The delimiter for reading partitions from the standard input",
      converter = EscapeDelimiterConverter.class
  )
  private String delimiter;

  /**
   * Caps how many partitions are built, applied after filtering and sorting (directory) or after
   * dropping empty pieces (stdin).
   */
  @Parameter(
      names = "--limit",
      description = "The maximum number of partitions to be published",
      validateWith = PositiveInteger.class
  )
  private Integer limit;

  /**
   * Null when --encode is absent; publishPartitions treats null and inactive the same way and
   * publishes raw bytes.
   */
  @Parameter(
      names = "--encode",
      description =
          "Determines whether the partition content is encoded and converted to protobuf\n"
              + "  The default value is false, which means the content is not encoded\n"
              + "  Must follow the <true|false:[path/to/schema.zip]> structure",
      validateWith = CodecValidator.class,
      converter = CodecConverter.class
  )
  private Codec codec;

  /**
   * Only the one-argument constructor sets this; it switches the configuration mode and is passed
   * to HrnUtil.validateLocal.
   */
  private boolean local = false;

  /**
   * Assigned in executeVerbose and later read by publishPartitions when no schema file is given.
   */
  private Settings settings;

  public StreamPut() {}

  public StreamPut(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() throws RuntimeException {
    // Local mode with encoding active but no schema path yields LOCAL_ONLINE, because the encoder
    // is then built from the catalog HRN and settings rather than from a schema file; any other
    // local run is offline.
    if (local && codec != null && codec.isActive() && codec.getPathToSchema() == null) {
      return ClientConfigurationMode.LOCAL_ONLINE;
    } else if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    } else {
      return super.getClientConfigurationMode();
    }
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);
    // Runs before any client is created, so a bad HRN or a missing delimiter fails without a
    // service call.
    validate(hrn);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    WriteEngine writeEngine = DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);

    // Interrupted or failed publishes are rethrown unchecked, carrying only the original
    // exception's message text.
    try {
      publishPartitions(context, writeEngine, hrn, layerName);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Publish partitions data has failed. " + e.getMessage());
    }
    return "Publishing of partitions to " + layerName + " layer completed";
  }

  private void validate(HRN hrn) {
    HrnUtil.validateLocal(hrn, local);
    validateDelimiter(inputPath, delimiter);
  }

  private void validateDelimiter(String inputPath, String delimiter) {
    // Only the combination of no input directory and no delimiter is rejected; with --input set,
    // any delimiter is ignored.
    if (inputPath == null && delimiter == null) {
      throw new RuntimeException(
          "Please specify a delimiter for reading partitions from standard input");
    }
  }

  private void publishPartitions(ExecutionContext context, WriteEngine writeEngine, HRN hrn,
      String layerName) throws InterruptedException, ExecutionException {
    if (codec != null && codec.isActive()) {
      // A schema file path, when present, builds the encoder from that file; otherwise the encoder
      // is built from the catalog HRN, the stored settings and the actor system.
      PartitionEncoder partitionEncoder = Optional.ofNullable(codec.getPathToSchema())
          .map(Path::toFile)
          .map(DefaultPartitionEncoders::protobufPartitionEncoder)
          .orElseGet(() -> DefaultPartitionEncoders
              .protobufPartitionEncoder(hrn, settings, context.getActorSystem()));

      // get() blocks until the stream has been fully published; a publish failure surfaces as
      // ExecutionException.
      writeEngine
          .publish(Source.from(generatePendingPartitions(layerName)), partitionEncoder)
          .toCompletableFuture()
          .get();
    } else {
      writeEngine.publish(Source.from(generatePendingPartitions(layerName)))
          .toCompletableFuture()
          .get();
    }
  }

  /**
   * Returns an eagerly built list, so every file is opened as a partition source, or the whole
   * stdin line is split, before publishing starts.
   */
  private List<PendingPartition> generatePendingPartitions(String layerName) {
    if (inputPath != null) {
      // Files.walk descends into subdirectories; the try-with-resources closes the directory
      // stream that walk keeps open.
      try (Stream<Path> pathStream = Files.walk(Paths.get(inputPath))) {
        // The sort uses only the file name, not the full path, so a/2.bin and b/1.bin come out as
        // 1.bin then 2.bin.
        Stream<Path> filteredAndSortedStream = pathStream
            .filter(Files::isRegularFile)
            .sorted(Comparator.comparing(Path::getFileName));
        if (limit != null) {
          filteredAndSortedStream = filteredAndSortedStream.limit(limit);
        }

        return filteredAndSortedStream
            .map(Path::toFile)
            .map(file -> new NewPartition.Builder()
                .withPartition(file.getName())
                .withLayer(layerName)
                .withData(file)
                .build())
            .collect(Collectors.toList());
      } catch (IOException e) {
        throw new UncheckedIOException("Error while reading partitions", e);
      }
    } else {
      // Only the first line is read; any further lines are ignored. Closing the reader also closes
      // System.in.
      try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
        Stream<String> stringStream;

        String line = in.readLine();
        // Null (no input at all) and an empty first line are both rejected before splitting.
        if (line != null && line.length() != 0) {
          // Empty pieces are dropped: "a,,b," with delimiter "," splits to a, "", b (split removes
          // trailing empties), leaving two partitions, a and b.
          stringStream = Arrays.stream(line.split(delimiter))
              .filter(part -> !part.isEmpty());
        } else {
          throw new RuntimeException("Standard input has no data");
        }

        if (limit != null) {
          stringStream = stringStream.limit(limit);
        }

        return stringStream.map(data -> new NewPartition.Builder()
            .withPartition(UUID.randomUUID().toString())
            .withLayer(layerName)
            .withData(data.getBytes())
            .build())
            .collect(Collectors.toList());
      } catch (IOException e) {
        throw new UncheckedIOException("Error while reading partitions", e);
      }
    }
  }
}
