/*
 * Reads a stream layer by subscribing under a consumer group, turning the subscription's
 * partitions into a Pekko stream and fetching each one's content in order, optionally decoding it
 * with a protobuf decoder. Each payload is written either to standard output followed by the
 * delimiter, or to a new file in the output directory, where repeated names get an _n suffix.
 * executeVerbose sets the context, settings and read engine fields before the stream runs, since
 * the per-partition methods read them. The subscription is shut down when the stream ends, when
 * the timeout passes, or when reading fails.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.RetrievingContentCommand;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.catalog.layer.Utils;
import com.here.platform.cli.commands.catalog.layer.partition.codec.Codec;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.CodecConverter;
import com.here.platform.cli.parameters.converter.UnescapeDelimiterConverter;
import com.here.platform.cli.parameters.validators.CodecValidator;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.data.client.converters.DefaultPartitionDecoders;
import com.here.platform.data.client.converters.PartitionDecoder;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.ReadEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.Partition;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.javadsl.Subscription;
import com.here.platform.data.client.service.stream.StreamEmbeddedPartitionMessage;
import com.here.platform.data.client.settings.ConsumerSettings;
import com.here.platform.data.client.settings.Settings;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.pekko.Done;
import org.apache.pekko.NotUsed;
import org.apache.pekko.stream.Materializer;
import org.apache.pekko.stream.javadsl.Sink;
import org.apache.pekko.stream.javadsl.Source;

@Parameters(separators = "=", commandDescription = "Reads partitions from the stream layer")
public class StreamGet extends ScopedCommand implements RetrievingContentCommand {

  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  /**
   * Added to each file name when decoding is on, both when building names and when matching
   * existing files.
   */
  private static final String SUFFIX_FOR_DECODED_PARTITION = "-decoded.json";

  /**
   * Null when --decode is not given; every check treats null like decoding off.
   */
  private Codec codec;
  private Long timeout;
  private String consumerGroup;
  private Integer limit;
  /**
   * Empty by default, so partitions printed to standard output run together with nothing between
   * them.
   */
  private String delimiter = "";
  private String outputPath;
  private List<String> catLayer;
  /**
   * Set by executeVerbose and read later from within the stream callbacks in getPartitionData.
   */
  private ExecutionContext context;
  private Settings settings;
  private ReadEngine readEngine;
  private boolean local = false;

  @Parameter(
    description = "<catalog HRN> <layer ID>",
    required = true,
    arity = 2
  )
  public void setCatLayer(List<String> catLayer) {
    this.catLayer = catLayer;
  }

  @Parameter(
    names = "--output",
    description = "The output directory for the streamed data, if no output specified "
      + "we output to STDOUT")
  public void setOutputPath(final String outputPath) {
    this.outputPath = outputPath;
  }

  @Parameter(
    names = "--delimiter",
    description = "The delimiter for printing streamed data to the standard output (an empty by default)",
    converter = UnescapeDelimiterConverter.class)
  public void setDelimiter(String delimiter) {
    this.delimiter = delimiter;
  }

  @Parameter(
    names = "--limit",
    description = "The maximum number of partitions to be downloaded",
    validateWith = PositiveInteger.class)
  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  @Parameter(
    names = "--consumer-group",
    description = "The name of a consumer, or groupName if you are distributing the consumer")
  public void setConsumerGroup(String id) {
    this.consumerGroup = id;
  }

  @Parameter(
    names = "--timeout",
    description = "The subscription timeout in seconds (infinite by default)",
    validateWith = PositiveInteger.class)
  public void setTimeout(Long timeout) {
    this.timeout = timeout;
  }

  @Parameter(
    names = "--decode",
    description = "Determines whether the partition content is decoded and converted to JSON\n"
      + "  The default value is false, which means the content is not decoded\n"
      + "  Must follow the <true|false:[path/to/schema.zip]> structure",
    validateWith = CodecValidator.class,
    converter = CodecConverter.class
  )
  public void setCodec(Codec codec) {
    this.codec = codec;
  }

  @Override
  public boolean hasToPrintToStdout() {
    return outputPath == null || outputPath.isEmpty();
  }

  public StreamGet() {
  }

  public StreamGet(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // A local catalog normally runs offline. Decoding with no schema file builds the decoder from
    // the catalog and settings instead, so that case uses LOCAL_ONLINE.
    if (local && codec != null && codec.isActive() && codec.getPathToSchema() == null) {
      return ClientConfigurationMode.LOCAL_ONLINE;
    }
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  public String executeVerbose(final ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    // Without a given group, each run subscribes under a fresh random group name.
    if (consumerGroup == null) {
      consumerGroup = UUID.randomUUID().toString();
    }
    validate(hrn);

    // The output directory is created and reported before any data is read; in quiet mode only its
    // absolute path is printed.
    if (!hasToPrintToStdout()) {
      String outputAbsolutePath = Utils.createOutputDir(outputPath);
      if (!isQuiet(context.getDefaultOutputFormat())) {
        ConsolePrinter.printInfo("Partitions are being downloaded to " + outputAbsolutePath);
      } else {
        ConsolePrinter.printInfo(outputAbsolutePath);
      }
    }

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Materializer materializer = Materializer.createMaterializer(context.getActorSystem());
    this.context = context;
    settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    QueryApi queryApi = dataClient.queryApi(hrn, settings);
    readEngine = DataEngine.get(context.getActorSystem()).readEngine(hrn, settings);
    CompletionStage<Subscription> subscriptionFuture =
        queryApi.subscribe(
            layerName,
            new ConsumerSettings.Builder().withGroupName(consumerGroup).build());
    try {
      // Blocks until the subscription is set up; a failure here surfaces as the ExecutionException
      // handled below.
      Source<Partition, NotUsed> partitionSource = subscriptionFuture
          .toCompletableFuture()
          .thenApply(Subscription::getPartitions)
          .get();
      if (limit != null) {
        // take ends the stream after limit partitions, which lets the wait below finish even when
        // no timeout is set.
        partitionSource = partitionSource.take(limit);
      }

      CompletableFuture<Done> doneCompletableFuture = readDataFromStreamLayer(hrn, materializer, partitionSource);
      // Without a timeout this waits until the stream ends or fails.
      if (timeout != null) {
        doneCompletableFuture.get(timeout, TimeUnit.SECONDS);
      } else {
        doneCompletableFuture.get();
      }
      shutDownSubscription(subscriptionFuture);
    } catch (InterruptedException e) {
      // The interrupt flag is restored in finally, even if the shutdown itself throws.
      try {
        shutDownSubscription(subscriptionFuture);
      } finally {
        Thread.currentThread().interrupt();
      }
      throw new RuntimeException("Interrupted while reading partitions", e);
    } catch (ExecutionException e) {
      // If the subscription never came up there is nothing to shut down, and calling
      // shutDownSubscription on the failed future would only throw again.
      if (!subscriptionFuture.toCompletableFuture().isCompletedExceptionally()) {
        shutDownSubscription(subscriptionFuture);
      }
      throw new RuntimeException("Failed to read partitions", e);
    } catch (TimeoutException te) {
      shutDownSubscription(subscriptionFuture);
      return "";
    }
    return "";
  }

  private void validate(final HRN hrn) {
    HrnUtil.validateLocal(hrn, local);
  }

  private CompletableFuture<Done> readDataFromStreamLayer(
      HRN hrn,
      Materializer materializer,
      Source<Partition, NotUsed> partitionSource) {

    // flatMapConcat fetches the partitions one at a time, so payloads reach the sink in
    // subscription order.
    return partitionSource
        .flatMapConcat(partition -> Source.completionStage(getPartitionData(hrn, partition)))
        .runWith(Sink.foreach(this::processPartitionPayload), materializer)
        .toCompletableFuture();
  }

  private CompletionStage<PartitionData> getPartitionData(HRN hrn, Partition partition) {
    // An embedded message with an empty partition name is named from the catalog resource, the
    // layer ID and the current time, and is never decoded.
    if (partition instanceof StreamEmbeddedPartitionMessage
        && ((StreamEmbeddedPartitionMessage) partition)
            .raw().metaData().partition().isEmpty()) {
      return readEngine.get(
          partition,
          data -> new PartitionData(resolveNotificationMessageName(hrn.resource(), catLayer.get(1)), data));
    } else if (codec != null && codec.isActive()) {
      // A schema file given after --decode is used when present; otherwise the decoder is built
      // from the catalog HRN, the settings and the actor system.
      final PartitionDecoder partitionDecoder = Optional.ofNullable(codec.getPathToSchema())
        .map(Path::toFile)
        .map(DefaultPartitionDecoders::protobufPartitionDecoder)
        .orElseGet(() -> DefaultPartitionDecoders.protobufPartitionDecoder(hrn, settings, context.getActorSystem()));

      return readEngine.get(
        partition,
        data -> new PartitionData(partition.getPartition(), data),
        partitionDecoder);
    } else {
      return readEngine.get(partition, data -> new PartitionData(partition.getPartition(), data));
    }
  }

  // Appends "_<n>" to the file name when files with the same name already exist in the output directory
  private Path getPathForFiles(PartitionData partitionData) {
    File outputDir = new File(this.outputPath);
    String baseName = partitionData.getName();
    String extension = (codec != null && codec.isActive()) ? SUFFIX_FOR_DECODED_PARTITION : "";

    // A missing directory holds no clashing files, so the plain name is used.
    if (!outputDir.exists()) {
      return resolveInOutputDir(baseName + extension);
    }

    // Matches the base name alone or with an _n index, followed by the extension. Quoting keeps
    // dots or other regex characters in names literal.
    Pattern fileNamePattern = Pattern.compile(Pattern.quote(baseName) + "(?:_(\\d+))?" + Pattern.quote(extension));

    List<String> existingFiles = Arrays.stream(outputDir.listFiles())
      .map(File::getName)
      .filter(candidateName -> fileNamePattern.matcher(candidateName).matches())
      .collect(Collectors.toList());

    if (existingFiles.isEmpty()) {
      return resolveInOutputDir(baseName + extension);
    }

    // An unsuffixed match counts as index 0. With p1 and p1_2 present the next name is p1_3, and
    // with only p1 present it is p1_1. With decoding on, p1-decoded.json is followed by
    // p1_1-decoded.json.
    int maxIndex = 0;
    for (String fileName : existingFiles) {
      Matcher matcher = fileNamePattern.matcher(fileName);
      if (matcher.matches()) {
        String indexStr = matcher.group(1);
        if (indexStr != null) {
          maxIndex = Math.max(maxIndex, Integer.parseInt(indexStr));
        }
      }
    }

    String newFileName = baseName + "_" + (maxIndex + 1) + extension;
    return resolveInOutputDir(newFileName);
  }

  // Resolves a file name against the output directory and ensures the result stays inside it
  private Path resolveInOutputDir(String fileName) {
    // Names such as "../x", "." or "" normalize to the directory itself or to a path outside it,
    // and are rejected. A name that passes is returned as the unnormalized target.
    Path baseDir = Paths.get(this.outputPath).toAbsolutePath().normalize();
    Path target = Paths.get(this.outputPath, fileName);
    Path normalizedTarget = target.toAbsolutePath().normalize();
    if (!normalizedTarget.startsWith(baseDir) || normalizedTarget.equals(baseDir)) {
      throw new IllegalArgumentException(
          "Partition name " + fileName + " resolves outside of the output directory " + outputPath);
    }
    return target;
  }

  private Done processPartitionPayload(PartitionData partitionData) {
    // Each payload goes wholly to one place, chosen by whether --output was given.
    if (!hasToPrintToStdout()) {
      writeToFs(partitionData);
    } else {
      writeToStdOut(partitionData);
    }
    return Done.getInstance();
  }

  private void writeToStdOut(PartitionData partitionData) {
    // write to stdout
    synchronized (System.out) {
      // The wrapper is only flushed, never closed, because closing it would also close System.out.
      DataOutputStream dataOutput = new DataOutputStream(System.out);
      try {
        dataOutput.write(partitionData.getData());
        // With --limit=1 no delimiter follows the single payload; otherwise every payload, the
        // last one included, is followed by one.
        if (limit == null || limit > 1) {
          dataOutput.write(delimiter.getBytes());
        }
        dataOutput.flush();
      } catch (IOException e) {
        throw new UncheckedIOException(
            "Can not write a partition " + partitionData.getName() + " to STDOUT", e);
      }
    }
  }

  private void writeToFs(PartitionData partitionData) {
    try {
      // Files.write with no options creates the file, or truncates one at the same path;
      // getPathForFiles adds an index when the name is already taken.
      Files.write(getPathForFiles(partitionData), partitionData.getData());
    } catch (IOException e) {
      throw new UncheckedIOException(
          "Can not write a partition " + partitionData.getName() + " to " + outputPath, e);
    }
  }

  private void shutDownSubscription(CompletionStage<Subscription> subscription) {
    try {
      // thenAccept runs the shutdown only once the subscription exists; if the subscription future
      // failed, get throws and the failure is wrapped.
      subscription
          .thenAccept(it -> it.getSubscriptionControl().shutdown())
          // then after the shutdown has completed :
          .toCompletableFuture()
          // wait for completion :
          .get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to shutdown subscription", e);
    }
  }

  // Builds a timestamp-based file name for a partition that comes as a notification message
  private String resolveNotificationMessageName(String catalogName, String layerName) {
    // Timestamp.toString puts spaces, colons and a dot into the name. These, and any in the
    // catalog or layer names, become hyphens, so the file name contains none of them.
    String timestamp = new Timestamp(System.currentTimeMillis()).toString();
    String name = catalogName + "_" + layerName + "_" + timestamp;
    return name.replaceAll("\\s+|:+|\\.+", "-");
  }
}
