/*
 * Downloads features from one layer of the configured map project's input catalog. It builds a
 * FeatureGet command, checks which options may be combined, copies the options onto that command
 * and returns the result of its executeVerbose. Only the layer ID comes from this command's
 * positional parameter; the catalog HRN is looked up from the project every time.
 */
package com.here.platform.cli.commands.maps.input;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureGet;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.converter.SearchParamConverter;
import com.here.platform.cli.parameters.splitter.SemiColonSplitter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.SearchParamValidator;
import com.here.platform.data.client.model.geojson.BoundingBox;
import com.here.platform.data.client.model.geojson.SearchParam;

import java.util.Arrays;
import java.util.Collections;

/**
 * The map input get class.
 */
@Parameters(separators = "=", 
            commandDescription = "Reads features from an input map layer")
public class Get extends MapsCommand {

    /**
     * Applied only when --limit is absent and --all is not set. For example, a plain "get myLayer"
     * fetches at most 100 features.
     */
    private final int DEFAULT_LIMIT = 100;

    /**
     * Layer ID
     */
    @Parameter(description = "<layer ID>",
               arity = 1,
               required = true)
    private java.util.List<String> params;

    /**
     * The path to output folder (directory)
     */
    @Parameter(names = "--output",
               description = "The output directory for the interactive map layer data")
    String outputPath;

    /**
     * A number of features to fetch
     */
    @Parameter(names = "--limit",
               description = "Number of features to be fetched. Default is 100",
               validateWith = PositiveInteger.class)
    private Integer limit = null;

    /**
     * The features IDs to download. Space separated
     */
    @Parameter(names = "--ids",
               description = "List of IDs of the features to download, separated by space",
               variableArity = true,
               validateWith = ParameterValueNotSupportedValidator.class)
    private java.util.List<String> ids;


    /**
     * Features filters
     */
    @Parameter(names = "--filter",
               description = "The filter query for the interactive map layer (for example, --filter \"p.age>20;p.departmentId=123,456\")",
               variableArity = true,
               splitter = SemiColonSplitter.class,
               converter = SearchParamConverter.class,
               validateWith = SearchParamValidator.class)
    private java.util.List<SearchParam> filter = Collections.emptyList();

    /**
     * Bounding box for features search in WGS'84 format, The order of coordinates is
     * westLongitude, southLatitude, eastLongitude, northLatitude
     */
    @Parameter(names = "--bbox",
               description = "The bounding box query for the interactive map layer in WGS'84 format\n"
                             + "  The order of coordinates is westLongitude,southLatitude,eastLongitude,northLatitude (for example, --bbox 13.082,52.416,13.628,52.626)",
               converter = BoundingBoxConverter.class,
               validateWith = BoundingBoxValidator.class)
    private BoundingBox bbox;

    /**
     * When set, no limit is passed to FeatureGet at all, and validateParams rejects any other
     * selection option.
     */
    @Parameter(names = {"--all"}, description = "Downloads all features to the current directory")
    private boolean allFeatures;

    /**
     * Index of the layer ID in params; arity = 1 means the list holds exactly that one element.
     */
    private static final int LAYER_ID_INX = 0;

    @SuppressWarnings("lgtm[java/boxed-expr]")
    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        FeatureGet featureGetCommand = new FeatureGet();

        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        // Resolves the HRN of the project's INPUT catalog, which becomes the first element of the
        // catalog/layer pair.
        String inputCatalogHrn = MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.INPUT);

        // Runs after the project lookup, so a missing project is reported before a bad option
        // combination.
        validateParams();
        // FeatureGet expects a [catalog HRN, layer ID] pair.
        featureGetCommand.setCatLayer(Arrays.asList(inputCatalogHrn, params.get(LAYER_ID_INX)));
        featureGetCommand.setBbox(bbox);
        if (!allFeatures) {
            // limit stays null unless --limit was given, so null means "use the default". For
            // example, --limit=5 sends 5 and no flag sends 100.
            featureGetCommand.setLimit(limit == null ? DEFAULT_LIMIT : limit);
        }
        featureGetCommand.setFilter(filter);
        featureGetCommand.setIds(ids);
        featureGetCommand.setAllFeatures(allFeatures);
        featureGetCommand.setOutputPath(outputPath);

        return featureGetCommand.executeVerbose(context);
    }

    private void validateParams() {
        // A null or empty ids list counts as no --ids. filter defaults to an empty list, so
        // isEmpty is the absence test; --filter together with --bbox is allowed.
        if ((ids != null && !ids.isEmpty()) && (!filter.isEmpty())) {
            throw new ParameterException("Only one of --ids, --filter is allowed");
        }
        if ((ids != null && !ids.isEmpty()) && (bbox != null)) {
            throw new ParameterException("Only one of --ids, --bbox is allowed");
        }
        // limit defaults to null, so any explicit --limit is caught here. For example, --all
        // --limit=5 and --all --bbox=... are both rejected.
        if (allFeatures && ((ids != null && !ids.isEmpty()) || !filter.isEmpty() || bbox != null || limit != null)) {
            throw new ParameterException("Only one of --all, --ids, --filter, --bbox, --limit is allowed");
        }
    }
}
