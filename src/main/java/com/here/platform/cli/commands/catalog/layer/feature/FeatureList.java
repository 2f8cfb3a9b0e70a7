/*
 * Implements the command that lists the features of an interactive map layer. JCommander fills the
 * fields through the annotated setters. executeVerbose then rejects conflicting options, checks
 * that the catalog exists and that the layer is an interactive map layer, and fetches features
 * through FeatureUtil using the ids, bbox, filter and limit values. Quiet mode prints one feature
 * ID per line. Otherwise the output is a padded table of ID, geometry type and timestamps,
 * followed by a hint naming the get command.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.converter.SearchParamConverter;
import com.here.platform.cli.parameters.splitter.SemiColonSplitter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.SearchParamValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.geojson.BoundingBox;
import com.here.platform.data.client.model.geojson.Feature;
import com.here.platform.data.client.model.geojson.FeatureCollection;
import com.here.platform.data.client.model.geojson.SearchParam;
import com.here.platform.data.client.settings.Settings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

@Parameters(
    separators = "=",
    commandDescription = "Lists features from an interactive map layer"
)
public class FeatureList extends ScopedCommand {
  /**
   * Indexes into catLayer, which holds exactly two positional values because of arity = 2: the
   * catalog HRN comes first and the layer ID second.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final String NO_FEATURES_MESSAGE =
      "Layer contains no features for the given input criteria";
  /**
   * Affects only the prefix of the closing hint: "olp local" when true and "olp" otherwise.
   */
  private boolean local;

  private List<String> catLayer;

  public FeatureList() {
    this(false);
  }

  public FeatureList(boolean local) {
    this.local = local;
  }

  /**
   * Stays at 200 when --limit is absent; the PositiveInteger validator rejects zero and negative
   * values.
   */
  private Integer limit = 200;

  /**
   * Stays null when --ids is not given; validate treats null and an empty list alike.
   */
  private List<String> ids;

  /**
   * Starts as an empty list rather than null, so validate can call isEmpty without a null check
   * when --filter is absent.
   */
  private List<SearchParam> filter = Collections.emptyList();

  /**
   * Null means no bounding-box restriction.
   */
  private BoundingBox bbox;

  @Parameter(description = "<catalog HRN> <layer ID>", required = true, arity = 2)
  public void setCatLayer(List<String> catLayer) {
    this.catLayer = catLayer;
  }

  @Parameter(
      names = "--limit",
      description = "Number of features to be fetched. Default is 200",
      validateWith = PositiveInteger.class
  )
  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  @Parameter(
      names = "--ids",
      description = "List of IDs of the features to download, separated by space",
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class
  )
  public void setIds(List<String> ids) {
    this.ids = ids;
  }

  /**
   * Each --filter value is split on semicolons and every piece becomes one SearchParam, so
   * "p.age>20;p.departmentId=123,456" yields two parameters.
   */
  @Parameter(
      names = "--filter",
      description = "The filter query for the interactive map layer "
          + "(for example, --filter \"p.age>20;p.departmentId=123,456\")",
      variableArity = true,
      splitter = SemiColonSplitter.class,
      converter = SearchParamConverter.class,
      validateWith = SearchParamValidator.class
  )
  public void setFilter(List<SearchParam> filter) {
    this.filter = filter;
  }

  @Parameter(
      names = "--bbox",
      description = "The bounding box query for the interactive map layer in WGS'84 format\n  "
          + "The order of coordinates is westLongitude,southLatitude,eastLongitude,northLatitude "
          + "(for example, --bbox 13.082,52.416,13.628,52.626)",
      converter = BoundingBoxConverter.class,
      validateWith = BoundingBoxValidator.class
  )
  public void setBbox(BoundingBox bbox) {
    this.bbox = bbox;
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    // Runs before any client is built, so conflicting options fail without a remote call.
    validate();

    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);

    AdminApi adminApi = dataClient.adminApi(settings);
    // The catalog existence check comes first, so a wrong HRN is reported before any layer lookup
    // is attempted.
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    QueryApi queryApi = dataClient.queryApi(hrn, settings);
    try {
      // The layer must pass the interactive-map-layer check before features are fetched.
      FeatureUtil.validateInteractiveMapLayer(queryApi, layerName);

      FeatureCollection featureCollection =
          FeatureUtil.getFeatureCollectionResult(queryApi, layerName, ids, bbox, filter, limit);

      if (isQuiet(context.getDefaultOutputFormat())) {
        return formatQuiet(featureCollection);
      }

      return formatVerbose(featureCollection);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to read features", e);
    }
  }

  private void validate() {
    // --ids may not be combined with --bbox or with a non-empty --filter, although --bbox and
    // --filter may be used together; an empty ID list counts as absent.
    if (ids != null && !ids.isEmpty() && bbox != null) {
      throw new ParameterException("Only one of --ids, --bbox is allowed");
    }

    if (ids != null && !ids.isEmpty() && !filter.isEmpty()) {
      throw new ParameterException("Only one of --ids, --filter is allowed");
    }
  }

  private String formatQuiet(FeatureCollection featureCollection) {
    ArrayList<String> response = new ArrayList<>();
    if (!featureCollection.getFeatures().isEmpty()) {
      for (Feature feature : featureCollection.getFeatures()) {
        response.add(feature.getId());
      }
    }

    // An empty collection gives an empty string, because joining an empty list yields "".
    return String.join(System.lineSeparator(), response);
  }

  private String formatVerbose(FeatureCollection featureCollection) {
    StringBuilder response = new StringBuilder();

    final List<Feature> features = featureCollection.getFeatures();
    // The early return guarantees that the width computations below run on a non-empty list.
    if (features.isEmpty()) {
      response.append(NO_FEATURES_MESSAGE);
      return response.toString();
    }

    // The ID column is as wide as the longest ID plus 5. For example, a longest ID of 12
    // characters gives a width of 17; orElse is reached only for an empty list, which the return
    // above rules out.
    int maxIdLength = features
        .stream()
        .map(feature -> feature.getId().length())
        .max(Integer::compareTo)
        .orElse(5) + 5;
    // The width is taken from the geometry class's simple name, or from "undefined" (9) when there
    // is no geometry. It is raised to at least the header width of 12 and then increased by 5, so
    // all-"Point" rows give max(5, 12) + 5 = 17.
    int maxGeometryTypeLength = features
        .stream()
        .map(feature -> feature.getGeometry() != null
            ? feature.getGeometry().getClass().getSimpleName().length()
            : "undefined".length())
        .max(Integer::compareTo)
        .orElse(5);
    int headerLength = "geometryType".length();
    maxGeometryTypeLength = Math.max(maxGeometryTypeLength, headerLength) + 5;

    // The header cells are padded to the same widths as the rows; createdAt has a fixed width of
    // 20 and updatedAt is last, so it needs no padding.
    response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID", maxIdLength)
        + ConsoleFormatHelper.padRight("geometryType", maxGeometryTypeLength)
        + ConsoleFormatHelper.padRight("createdAt", 20) + "updatedAt"
    ));

    for (Feature feature : features) {
      response.append(System.lineSeparator());
      // The appended space keeps at least one blank between an ID and the next column for the
      // longest ID.
      response.append(ConsoleFormatHelper.padRight(feature.getId() + " ", maxIdLength));
      response.append(ConsoleFormatHelper.padRight(feature.getGeometry() != null
          ? feature.getGeometry().getClass().getSimpleName()
          : "undefined ", maxGeometryTypeLength));
      // Both timestamps are read from the "@ns:com:here:xyz" map inside the properties.
      // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds and throws
      // IllegalArgumentException for any other type.
      response.append(ConsoleFormatHelper.padRight(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(
          ((Map<?, ?>) feature.getProperties().get("@ns:com:here:xyz")).get("createdAt")
      ) + " ", 20));
      response.append(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(
          ((Map<?, ?>) feature.getProperties().get("@ns:com:here:xyz")).get("updatedAt")
      ));
    }

    String cmd = local ? "olp local" : "olp";
    response.append(System.lineSeparator()).append(System.lineSeparator())
        .append("Use " + ConsoleFormatHelper.bold(cmd + " catalog layer feature get <catalog HRN> "
            + "<layer ID> --ids=<featureId>") + " to download features");
    return response.toString();
  }

  /**
   * Passes the result through unchanged, because executeVerbose already chooses the quiet format
   * itself.
   */
  @Override
  public String formatVerboseAsQuiet(String result) {
    return result;
  }
}
