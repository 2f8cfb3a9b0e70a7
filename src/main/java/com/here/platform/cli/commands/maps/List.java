/*
 * Lists features of a live-map layer through FeatureList and post-processes its text output line
 * by line. With --quiet it returns only the first token of each data line. Otherwise it drops
 * lines containing "olp catalog" and asks the catalog's QueryApi for the layer's feature count.
 * When neither --ids nor --bbox was given and the count exceeds the limit, a warning is appended.
 */
package com.here.platform.cli.commands.maps;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureList;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureUtil;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.geojson.BoundingBox;
import com.here.platform.data.client.settings.Settings;

import java.util.Arrays;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Lists features from livemap layers")
public class List extends MapsCommand {

  @Parameter(description = "<layer ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(names = "--limit", description = "Number of features to be fetched. Default is 200",
      validateWith = PositiveInteger.class)
  private Integer limit = 200;

  @Parameter(names = "--ids",
      description = "List of IDs of the features to print, separated by space",
      variableArity = true, validateWith = ParameterValueNotSupportedValidator.class)
  private java.util.List<String> ids;

  @Parameter(names = "--bbox", description = "The bounding box query for the interactive map "
      + "layer in WGS'84 format\n  The order of coordinates is westLongitude,southLatitude,"
      + "eastLongitude,northLatitude (for example, --bbox 13.082,52.416,13.628,52.626)",
      converter = BoundingBoxConverter.class, validateWith = BoundingBoxValidator.class)
  private BoundingBox bbox;

  @Parameter(names = "--quiet", description = "Prints only feature IDs")
  private boolean quiet;

  private static final int LAYER_ID_INX = 0;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    FeatureList featureListCommand = new FeatureList();
    ProjectStatus project = MapsUtils.getConfiguredProject(context);

    String livemapCatalogHrn = MapsUtils
        .getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
    featureListCommand.setCatLayer(Arrays.asList(livemapCatalogHrn, params.get(LAYER_ID_INX)));
    featureListCommand.setBbox(bbox);
    featureListCommand.setLimit(limit);
    featureListCommand.setIds(ids);

    // Output is split on the platform line separator, so the filters below work per printed line.
    java.util.List<String> response = Arrays
        .asList(featureListCommand.execute(context).split(System.lineSeparator()));

    if (quiet) {
      // Returns before the data client is created, so quiet mode makes no count request.
      return extractFeatureIds(response);
    }

    String result = response.stream().filter(line -> !line.contains("olp catalog"))
        .collect(Collectors.joining(System.lineSeparator()));

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    QueryApi queryApi = dataClient.queryApi(HRN.apply(livemapCatalogHrn), settings);

    // The count is read for the layer but compared with limit only for unfiltered listings.
    Long featureCount = FeatureUtil.getFeatureCount(queryApi, params.get(LAYER_ID_INX));

    // Example: limit 200 and count 350 append "200 of 350 features have been displayed..." to the
    // output.
    if (ids == null && bbox == null && featureCount > limit) {
      result = result + System.lineSeparator() + ConsoleFormatHelper
          .formatWarningMessage(String.format("%d of %d features have been displayed. Use the %s "
                  + "parameter to display more features", limit, featureCount,
              ConsoleFormatHelper.bold("--limit")));
    }

    return result;
  }

  /**
   * A single line (no data rows) gives an empty string. Otherwise lines containing "ID" or "olp
   * catalog" are dropped and each remaining line is cut at its first space; for example, "f1 Point
   * ..." becomes "f1".
   */
  private String extractFeatureIds(java.util.List<String> result) {
    if (result.size() == 1) {
      return "";
    }
    return result.stream().filter(line -> !line.contains("ID"))
        .filter(line -> !line.contains("olp catalog")).map(str -> str.split(" ")[0])
        .collect(Collectors.joining(System.lineSeparator()));
  }
}
