/*
 * Reads features from one layer of the configured project's live-map catalog by filling a
 * FeatureGet command from its options and running it verbosely. Option combinations are checked
 * before the project is looked up. A limit of 100 applies unless --limit is given, and no limit is
 * set with --all.
 */
package com.here.platform.cli.commands.maps;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureGet;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.data.client.model.geojson.BoundingBox;

import java.util.Arrays;

@Parameters(separators = "=", commandDescription = "Reads features from an livemap map layer")
public class Get extends MapsCommand {

  /**
   * Used only when --limit is absent and --all is not set.
   */
  private final int DEFAULT_LIMIT = 100;

  /**
   * Arity 1 means the list holds exactly the layer ID, read at LAYER_ID_INX.
   */
  @Parameter(description = "<layer ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(
      names = "--output",
      description = "The output directory for the interactive map layer data")
  String outputPath;

  @Parameter(names = "--limit", description = "Number of features to be fetched. Default is 100",
      validateWith = PositiveInteger.class)
  private Integer limit = null;

  @Parameter(names = "--ids",
      description = "List of IDs of the features to download, separated by space",
      variableArity = true, validateWith = ParameterValueNotSupportedValidator.class)
  private java.util.List<String> ids;

  @Parameter(names = "--bbox", description = "The bounding box query for the interactive map "
      + "layer in WGS'84 format\n  The order of coordinates is westLongitude,southLatitude,"
      + "eastLongitude,northLatitude (for example, --bbox 13.082,52.416,13.628,52.626)",
      converter = BoundingBoxConverter.class, validateWith = BoundingBoxValidator.class)
  private BoundingBox bbox;

  @Parameter(names = "--all", description = "Downloads all features to the current directory")
  private boolean allFeatures;

  private static final int LAYER_ID_INX = 0;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    FeatureGet featureGetCommand = new FeatureGet();

    // Validating first makes bad combinations fail before any remote project or catalog lookup.
    validateParams();

    ProjectStatus project = MapsUtils.getConfiguredProject(context);

    // Throws if the project has no LIVEMAP resource.
    String inputCatalogHrn = MapsUtils
        .getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
    featureGetCommand.setCatLayer(Arrays.asList(inputCatalogHrn, params.get(LAYER_ID_INX)));
    featureGetCommand.setBbox(bbox);
    // validateParams guarantees limit is null when --all is set, so skipping setLimit loses no
    // user value.
    if (!allFeatures) {
      featureGetCommand.setLimit(limit == null ? DEFAULT_LIMIT : limit);
    }
    featureGetCommand.setIds(ids);
    featureGetCommand.setAllFeatures(allFeatures);
    featureGetCommand.setOutputPath(outputPath);

    return featureGetCommand.executeVerbose(context);
  }

  private void validateParams() {
    // An empty --ids list counts as not given in both checks.
    if (ids != null && !ids.isEmpty() && bbox != null) {
      throw new ParameterException("Only one of --ids, --bbox is allowed");
    }
    if (allFeatures && ((ids != null && !ids.isEmpty()) || bbox != null || limit != null)) {
      throw new ParameterException("Only one of --all, --ids, --bbox, --limit is allowed");
    }
  }

}
