/*
 * Reads features from an interactive map layer and either prints them as JSON or writes them to a
 * .geojson file. JCommander calls the annotated setters to fill the option fields. executeVerbose
 * then checks that the options can be combined, confirms the catalog exists and stores the
 * context, materializer, query API and read engine in fields the helper methods read. For that
 * reason the helpers only work after executeVerbose has set those fields. Without --output and
 * without --all, the query result is printed. Otherwise it is written to a file: a single query
 * result in one write, or, for --all, a streamed export that is written batch by batch, with an
 * optional progress bar.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.RetrievingContentCommand;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.catalog.layer.Utils;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.converter.SearchParamConverter;
import com.here.platform.cli.parameters.splitter.SemiColonSplitter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.SearchParamValidator;
import com.here.platform.cli.progress.ProgressBar;
import com.here.platform.cli.progress.ProgressBarControl;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.ReadEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.geojson.BoundingBox;
import com.here.platform.data.client.model.geojson.FeatureCollection;
import com.here.platform.data.client.model.geojson.SearchParam;
import com.here.platform.data.client.model.geojson.Statistics;
import com.here.platform.data.client.settings.Settings;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.OptionalInt;
import java.util.StringJoiner;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.apache.pekko.stream.Materializer;

@Parameters(separators = "=", commandDescription = "Reads features from an interactive map layer")
public class FeatureGet extends ScopedCommand implements RetrievingContentCommand {

  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final String FAILED_MESSAGE =
      "Failed to download data from the interactive map layer";
  private static final String NO_FEATURES_MESSAGE =
      "Layer contains no features for the given input criteria";
  /**
   * These keys are passed to the progress callback: PB_STEP advances the bar, and PB_MAX corrects
   * its total.
   */
  private static final String PB_STEP = "step";
  private static final String PB_MAX = "max";

  /**
   * These fields are filled during executeVerbose and downloadFeatures and shared with the private
   * helpers.
   */
  private String outputAbsolutePath;
  private String outputFileName;
  private Materializer materializer;
  private ExecutionContext context;
  private ReadEngine readEngine;
  private QueryApi queryApi;

  private List<String> catLayer;
  private String outputPath;
  private Integer limit;
  private List<String> ids;
  /**
   * filter starts as an empty list, so validate and getOutputFileName can call isEmpty on it,
   * while ids, bbox and limit stay null when they are not given.
   */
  private List<SearchParam> filter = Collections.emptyList();
  private BoundingBox bbox;
  private boolean allFeatures;

  @Parameter(description = "<catalog HRN> <layer ID>", required = true, arity = 2)
  public void setCatLayer(List<String> catLayer) {
    this.catLayer = catLayer;
  }

  @Parameter(
      names = "--output",
      description = "The output directory for the interactive map layer data")
  public void setOutputPath(String outputPath) {
    this.outputPath = outputPath;
  }

  @Parameter(names = "--limit", description = "Number of features to be fetched. Default is 30,000",
      validateWith = PositiveInteger.class)
  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  @Parameter(
      names = "--ids",
      description = "List of IDs of the features to download, separated by space",
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class)
  public void setIds(List<String> ids) {
    this.ids = ids;
  }

  @Parameter(
      names = "--filter",
      description =
          "The filter query for the interactive map layer (for example, --filter \"p.age>20;p.departmentId=123,456\")",
      variableArity = true,
      splitter = SemiColonSplitter.class,
      converter = SearchParamConverter.class,
      validateWith = SearchParamValidator.class)
  public void setFilter(List<SearchParam> filter) {
    this.filter = filter;
  }

  @Parameter(
      names = "--bbox",
      description =
          "The bounding box query for the interactive map layer in WGS'84 format\n"
              + "  The order of coordinates is westLongitude,southLatitude,eastLongitude,northLatitude (for example, --bbox 13.082,52.416,13.628,52.626)",
      converter = BoundingBoxConverter.class,
      validateWith = BoundingBoxValidator.class)
  public void setBbox(BoundingBox bbox) {
    this.bbox = bbox;
  }

  @Parameter(
      names = "--all",
      description = "Downloads all features")
  public void setAllFeatures(boolean allFeatures) {
    this.allFeatures = allFeatures;
  }

  /**
   * Output goes to stdout only when no output path is given and --all is off. For example,
   * "--output=" gives an empty path and still prints, while --all without --output writes a file.
   */
  @Override
  public boolean hasToPrintToStdout() {
    return (outputPath == null || outputPath.isEmpty()) && !allFeatures;
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // The options are validated before any client is created or any request is sent.
    validate();
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);

    AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
    this.context = context;
    this.materializer = Materializer.createMaterializer(context.getActorSystem());
    this.queryApi = dataClient.queryApi(hrn, settings);
    readEngine = DataEngine.get(context.getActorSystem()).readEngine(hrn, settings);

    try {
      // The layer is checked before any read, so a layer that fails this check never reaches the
      // query or the export.
      FeatureUtil.validateInteractiveMapLayer(queryApi, layerName);
      if (hasToPrintToStdout()) {
        return printFeatures(layerName);
      }
      return downloadFeatures(layerName);
    } catch (InterruptedException | ExecutionException | JsonProcessingException e) {
      throw new RuntimeException(FAILED_MESSAGE, e);
    }
  }

  private String printFeatures(String layerName)
      throws ExecutionException, InterruptedException, JsonProcessingException {
    // In quiet output format the JSON is compact, and otherwise it is pretty-printed. An empty
    // result returns a message instead of an empty collection.
    FeatureCollection featureCollection =
        FeatureUtil.getFeatureCollectionResult(queryApi, layerName, ids, bbox, filter, limit);
    if (featureCollection.getFeatures().isEmpty()) {
      return NO_FEATURES_MESSAGE;
    }
    if (isQuiet(context.getDefaultOutputFormat())) {
      return FeatureUtil.getObjectMapper().writeValueAsString(featureCollection);
    }

    return FeatureUtil.getObjectMapper()
        .writerWithDefaultPrettyPrinter()
        .writeValueAsString(featureCollection);
  }

  private String downloadFeatures(String layerName)
      throws ExecutionException, InterruptedException, JsonProcessingException {
    // With --all and no --output, an empty path is used, so Utils.createOutputDir never receives
    // null.
    if (allFeatures && outputPath == null) {
      outputPath = "";
    }
    outputAbsolutePath = Utils.createOutputDir(outputPath);
    // The name is computed once, so both branches below and the returned message use the same
    // file.
    outputFileName = getOutputFileName(layerName);
    if (allFeatures) {
      Statistics statistics = queryApi.getIMLStatistics(layerName).toCompletableFuture().get();
      // The count may be an estimate. Only an exact zero ends early, so an estimated zero still
      // runs the export.
      if (statistics.getCount().getValue() == 0 && !statistics.getCount().getEstimated()) {
        return NO_FEATURES_MESSAGE;
      }
      // In quiet mode the callback does nothing, so no progress bar is shown.
      if (isQuiet(context.getDefaultOutputFormat())) {
        //we need 'quiet-verbose' here, we do not want progressbar
        downloadAllFeatures(layerName, statistics, (k, v) -> {});
      } else {
        downloadAllFeaturesWithProgressBar(layerName, statistics);
      }
    } else {
      // This branch runs the same query as printFeatures, but the file is always pretty-printed,
      // whatever the output format.
      FeatureCollection featureCollection =
          FeatureUtil.getFeatureCollectionResult(queryApi, layerName, ids, bbox, filter, limit);
      if (featureCollection.getFeatures().isEmpty()) {
        return NO_FEATURES_MESSAGE;
      }
      String result =
          FeatureUtil.getObjectMapper()
              .writerWithDefaultPrettyPrinter()
              .writeValueAsString(featureCollection);

      try {
        // Files.write with no options creates the file or truncates it, so an existing file with
        // the same name is replaced.
        Files.write(Paths.get(outputAbsolutePath, outputFileName),
            result.getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
        throw new UncheckedIOException("Can not write features to " + outputPath, e);
      }
    }

    // In quiet mode only the file path is returned, so it can be used by a script.
    if (isQuiet(context.getDefaultOutputFormat())) {
      return outputAbsolutePath + File.separator + outputFileName;
    }

    return "Features were successfully downloaded to " + outputAbsolutePath + File.separator
        + outputFileName;
  }

  private void downloadAllFeaturesWithProgressBar(String layerName, Statistics statistics)
      throws ExecutionException, InterruptedException {
    // The bar starts with the count from the statistics, which may be an estimate.
    // Try-with-resources closes the bar even if the export throws.
    try (ProgressBarControl pb = ProgressBar.newProgressBar(statistics.getCount().getValue())) {

      BiConsumer<String, Long> pbFunction = (k, v) -> {
        if (k.equals(PB_STEP)) {
          pb.stepBy(v);
        }
        if (k.equals(PB_MAX)) {
          pb.maxHint(v);
        }
      };

      downloadAllFeatures(layerName, statistics, pbFunction);
    }
  }

  private void downloadAllFeatures(String layerName, Statistics statistics,
      BiConsumer<String, Long> pbFunc)
      throws InterruptedException, ExecutionException {

    // The lambdas below can only use effectively final locals, so the running count and the
    // first-item flag live in atomic holders.
    AtomicLong featureCount = new AtomicLong();
    AtomicBoolean isFirst = new AtomicBoolean(true);
    // The collection wrapper is written by hand, so each exported batch can be added to the file
    // as it arrives instead of building one FeatureCollection in memory.
    String start = "{\"type\":\"FeatureCollection\",\"features\":[";
    String end = "]}";

    try (BufferedWriter writer = Files
        .newBufferedWriter(Paths.get(outputAbsolutePath, outputFileName))) {
      writer.write(start);
      writer.newLine();

      // runForeach handles the emitted batches one at a time. get() blocks until the stream ends,
      // and a failure inside the stream comes out as an ExecutionException.
      readEngine.exportIMLFeatures(layerName, OptionalInt.of(100))
          .runForeach(features -> {

            features.forEach(f -> {
              try {
                String feature = FeatureUtil.getObjectMapper().writeValueAsString(f);
                // getAndSet(false) returns true only for the first feature, so a comma and a new
                // line go before every feature except the first. For three features the output is
                // f1, then ",\nf2", then ",\nf3".
                if (!isFirst.getAndSet(false)) {
                  writer.write(",");
                  writer.newLine();
                }
                writer.write(feature);
              } catch (IOException e) {
                throw new UncheckedIOException("Can not write features to " + outputPath, e);
              }
            });
            // Flushing after each batch pushes finished batches to disk while the export is still
            // running.
            writer.flush();
            featureCount.addAndGet(features.size());
            pbFunc.accept(PB_STEP, (long) features.size());
          }, materializer)
          .toCompletableFuture().get();

      //imlStatistics does not provide exact number of features, therefore, we sync that here
      if (featureCount.get() < statistics.getCount().getValue()) {
        // This only ever lowers the total. For example, an estimate of 1000 with 950 exported
        // features sets the bar maximum to 950, so the bar can reach its end.
        pbFunc.accept(PB_MAX, featureCount.get());
      }

      // The closing bracket is written only after the stream has completed.
      writer.newLine();
      writer.write(end);
    } catch (IOException e) {
      throw new UncheckedIOException("Can not write features to " + outputPath, e);
    }
  }

  /**
   * A null or empty ids list counts as absent. --bbox and --filter may be combined, but --ids
   * excludes both of them. --all excludes every other selector and also --limit. For example,
   * "--all --limit=10" is rejected.
   */
  private void validate() {
    if (ids != null && !ids.isEmpty() && bbox != null) {
      throw new ParameterException("Only one of --ids, --bbox is allowed");
    }

    if (ids != null && !ids.isEmpty() && !filter.isEmpty()) {
      throw new ParameterException("Only one of --ids, --filter is allowed");
    }

    if (allFeatures && ((ids != null && !ids.isEmpty()) || !filter.isEmpty() || bbox != null || limit != null)) {
      throw new ParameterException("Only one of --all, --ids, --filter, --bbox, --limit is allowed");
    }
  }

  /**
   * The name starts with "<layer>_features" followed by the first matching case, checked in this
   * order: all, ids, bbox, filter, none. ids counts as soon as it is non-null. For layer "roads"
   * with keys "p.age" and "p.departmentId", the filter case gives
   * "roads_features_filter_p.age_p.dep.geojson". The bbox and filter names have no timestamp, so
   * running again with the same criteria overwrites the same file.
   */
  private String getOutputFileName(String layerName) {
    StringJoiner fileName = new StringJoiner("_");
    // The timestamp uses the local time zone and has one-second resolution, so two runs in the
    // same second produce the same name.
    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    fileName.add(layerName).add("features");
    if (allFeatures) {
      fileName.add("all").add(timestamp);
    } else if (ids != null) {
      fileName.add("ids").add(timestamp);
    } else if (bbox != null) {
      fileName
          .add("bbox")
          .add(String.valueOf(bbox.getWestLongitude()))
          .add(String.valueOf(bbox.getSouthLatitude()))
          .add(String.valueOf(bbox.getEastLongitude()))
          .add(String.valueOf(bbox.getNorthLatitude()));
    } else if (filter != null && !filter.isEmpty()) {
      // only three keys for max
      fileName
          .add("filter")
          .add(filter
              .stream()
              .limit(3)
              .map(x -> x.key().substring(0,Math.min(5, x.key().length())))
              .collect(Collectors.joining("_")));
    } else {
      fileName.add(timestamp);
    }

    // StringJoiner joins its parts with "_", and its string value is followed by the extension.
    return fileName + ".geojson";
  }

  /**
   * Quiet handling is already done inside the verbose paths, so the result is returned unchanged.
   */
  @Override
  public String formatVerboseAsQuiet(String result) {
    return result;
  }
}
