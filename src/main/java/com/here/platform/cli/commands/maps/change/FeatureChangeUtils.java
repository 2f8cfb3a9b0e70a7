/*
 * Reads a layer's feature change history from a map project catalog and either prints it as a
 * table or emits the raw changesets as JSON. Both public methods resolve the configured project,
 * catalog HRN and QueryApi the same way. They validate the layer, then fetch a map from change
 * version to Changeset. getFeatureChangeList flattens every changeset into FeatureChange rows,
 * sorts them newest first and keeps limit rows. downloadFeatureChanges keeps the limit newest
 * versions and prints them or writes one file per version.
 */
package com.here.platform.cli.commands.maps.change;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.Utils;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureUtil;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.geojson.Changeset;
import com.here.platform.data.client.settings.Settings;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class FeatureChangeUtils {

  /**
   * Here limit counts feature rows, not versions. Example: version 7 with three inserts and
   * version 5 with two deletes, limit 4, gives all three rows of 7 and the first row of 5.
   */
  public static String getFeatureChangeList(
      ExecutionContext context,
      ProjectResource.FormatEnum catalogType,
      String layerName,
      int limit) {
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    HRN catalogHrn = HRN.apply(MapsUtils.getMapProjectCatalog(project, catalogType));
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    QueryApi queryApi = dataClient.queryApi(catalogHrn, settings);

    java.util.List<FeatureChange> featureChanges = new ArrayList<>();
    try {
      // Validation runs before any change is fetched, so a rejected layer fails before the change
      // history is read.
      FeatureUtil.validateInteractiveMapLayer(queryApi, layerName);
      final Map<Long, Changeset> changes =
          FeatureUtil.getFeatureChanges(queryApi, context.getActorSystem(), layerName);

      // Within one version, rows are added as inserted, then deleted, then updated. List.sort is
      // stable, so that order survives the version sort below.
      changes.forEach(
          (key, value) -> {
            value
                .getInserted()
                .getFeatures()
                .forEach(
                    inserted ->
                        featureChanges.add(
                            FeatureChange.fromFeature(key, FeatureChangeType.INSERTED, inserted)));
            value
                .getDeleted()
                .getFeatures()
                .forEach(
                    deleted ->
                        featureChanges.add(
                            FeatureChange.fromFeature(key, FeatureChangeType.DELETED, deleted)));
            value
                .getUpdated()
                .getFeatures()
                .forEach(
                    updated ->
                        featureChanges.add(
                            FeatureChange.fromFeature(key, FeatureChangeType.UPDATED, updated)));
          });
    } catch (InterruptedException | ExecutionException e) {
      // Interruption and async failures are rethrown unchecked with the cause kept.
      throw new RuntimeException("Failed to read features", e);
    }

    // Reversed natural order puts the highest version first; a null version would throw during the
    // sort.
    featureChanges.sort(Comparator.comparing(FeatureChange::getChangeVersion).reversed());

    return formatVerbose(featureChanges.stream().limit(limit).collect(Collectors.toList()));
  }

  /**
   * Here limit counts change versions, each with all of its features.
   */
  public static String downloadFeatureChanges(
      ExecutionContext context,
      ProjectResource.FormatEnum catalogType,
      String layerName,
      int limit,
      String outputPath)
      throws RuntimeException {
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    HRN catalogHrn = HRN.apply(MapsUtils.getMapProjectCatalog(project, catalogType));
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    QueryApi queryApi = dataClient.queryApi(catalogHrn, settings);

    try {
      FeatureUtil.validateInteractiveMapLayer(queryApi, layerName);
      // The stream sort only chooses which versions are kept. Collectors.toMap returns a map with
      // no ordering guarantee, so output order is not tied to version order.
      final Map<Long, Changeset> changes =
          FeatureUtil.getFeatureChanges(queryApi, context.getActorSystem(), layerName).entrySet()
              .stream()
              .sorted(Map.Entry.comparingByKey(Comparator.reverseOrder()))
              .limit(limit)
              .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
      // Blank covers null, empty and whitespace-only paths; these print the JSON instead of
      // writing files.
      if (changes.isEmpty()) return "No feature changes found";
      else if (StringUtils.isBlank(outputPath)) return printFeatureChanges(changes);
      else return downloadFeatures(changes, outputPath);
    } catch (IOException | InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to read features", e);
    }
  }

  private static String printFeatureChanges(Map<Long, Changeset> changes)
      throws JsonProcessingException {
    // Serializes the whole map as one pretty-printed JSON object keyed by version number.
    return FeatureUtil.getObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(changes);
  }

  /**
   * Writes each changeset to a file named by its bare version (e.g. "12", no extension) in the
   * created output directory. Existing files are overwritten. A failed write stops the loop, and
   * files already written remain.
   */
  private static String downloadFeatures(Map<Long, Changeset> changes, String outputPath)
      throws ExecutionException, InterruptedException, JsonProcessingException {
    String outputAbsolutePath = Utils.createOutputDir(outputPath);

    for (Map.Entry<Long, Changeset> entry : changes.entrySet()) {
      String outputFileName = entry.getKey().toString();
      String result =
          FeatureUtil.getObjectMapper()
              .writerWithDefaultPrettyPrinter()
              .writeValueAsString(entry.getValue());
      try {
        Files.write(
            Paths.get(outputAbsolutePath, outputFileName), result.getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
        throw new UncheckedIOException("Can not write features to " + outputPath, e);
      }
    }
    return "Feature changes were successfully downloaded to " + outputAbsolutePath;
  }

  /**
   * Each column is as wide as its longest value plus 5 spaces of gap. The date columns are fixed,
   * and updatedAt comes last so it is unpadded.
   */
  private static String formatVerbose(java.util.List<FeatureChange> featureChanges) {
    StringBuilder response = new StringBuilder();

    if (featureChanges.isEmpty()) {
      response.append("No feature changes found");
      return response.toString();
    }

    // The version column is fixed at 12 (7 for "version" plus 5), whatever the version numbers
    // are.
    int maxChangeVersionIdLength = "version".length() + 5;
    // Example: types "inserted" (8) and "deleted" (7) give a width of 13.
    int maxChangeTypeLength =
        featureChanges.stream()
                .map(changeset -> changeset.getChangeType().length())
                .max(Integer::compareTo)
                .orElse(5)
            + 5;
    int maxIdLength =
        featureChanges.stream()
                .map(changeset -> changeset.getFeatureId().length())
                .max(Integer::compareTo)
                .orElse(5)
            + 5;

    // The header width is the floor here. E.g. if the longest geometry type is "Point" (5), the
    // width is max(5, 12) + 5 = 17.
    int maxGeometryTypeLength =
        Math.max(
                featureChanges.stream()
                    .map(changeset -> changeset.getGeometryType().length())
                    .max(Integer::compareTo)
                    .orElse(5),
                "geometryType".length())
            + 5;

    // 20 leaves room for the 16-character "dd/MM/yyyy HH:mm" dates plus a gap.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight("version", maxChangeVersionIdLength)
                + ConsoleFormatHelper.padRight("changeType", maxChangeTypeLength)
                + ConsoleFormatHelper.padRight("ID", maxIdLength)
                + ConsoleFormatHelper.padRight("geometryType", maxGeometryTypeLength)
                + ConsoleFormatHelper.padRight("createdAt", 20)
                + "updatedAt"));

    for (FeatureChange change : featureChanges) {
      // The separator is written before each row, so the output has no trailing line break.
      response.append(System.lineSeparator());
      response.append(
          ConsoleFormatHelper.padRight(change.getChangeVersion() + " ", maxChangeVersionIdLength));
      response.append(
          ConsoleFormatHelper.padRight(change.getChangeType() + " ", maxChangeTypeLength));
      response.append(ConsoleFormatHelper.padRight(change.getFeatureId() + " ", maxIdLength));
      response.append(
          ConsoleFormatHelper.padRight(change.getGeometryType() + " ", maxGeometryTypeLength));
      response.append(ConsoleFormatHelper.padRight(change.getCreatedAt(), 20));
      response.append(change.getUpdatedAt());
    }

    return response.toString();
  }
}
