/*
 * Lists features from one layer of the configured map project's input catalog by running a
 * FeatureList command and post-processing its text line by line. With --quiet it returns only the
 * first token of each data line. Otherwise it drops "olp catalog" lines and queries the layer's
 * total feature count through QueryApi. It then appends a truncation warning when an unfiltered
 * listing was cut off, and adds a hint to use the get command.
 */
package com.here.platform.cli.commands.maps.input;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureList;
import com.here.platform.cli.commands.catalog.layer.feature.FeatureUtil;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.converter.SearchParamConverter;
import com.here.platform.cli.parameters.splitter.SemiColonSplitter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.SearchParamValidator;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.geojson.BoundingBox;
import com.here.platform.data.client.model.geojson.SearchParam;
import com.here.platform.data.client.settings.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

/**
 * The map input list class.
 */
@Parameters(separators = "=", 
            commandDescription = "Lists features from input layers")
public class List extends MapsCommand {

    /**
     * Layer ID
     */
    @Parameter(description = "<layer ID>",
               arity = 1,
               required = true)
    private java.util.List<String> params;

    /**
     * A number of features to print
     */
    @Parameter(names = "--limit",
               description = "Number of features to be fetched. Default is 200",
               validateWith = PositiveInteger.class)
    private Integer limit = 200;

    /**
     * The features IDs to print. Space separated
     */
    @Parameter(names = "--ids",
               description = "List of IDs of the features to print, separated by space",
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
     * Switches the output to bare feature IDs, one per line, and skips the feature-count query
     * entirely.
     */
    @Parameter(names = "--quiet",
               description = "Prints only feature IDs")
    private boolean quiet;

    /**
     * Index of the layer ID in params; arity = 1 means the list holds exactly that one element.
     */
    private static final int LAYER_ID_INX = 0;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        FeatureList featureListCommand = new FeatureList();
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String inputCatalogHrn = MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.INPUT);

        // FeatureList expects a [catalog HRN, layer ID] pair, the HRN being the project's INPUT
        // catalog.
        featureListCommand.setCatLayer(Arrays.asList(inputCatalogHrn, params.get(LAYER_ID_INX)));
        featureListCommand.setBbox(bbox);
        // Unlike Get, a limit is always sent, because limit defaults to 200 instead of null.
        featureListCommand.setLimit(limit);
        featureListCommand.setFilter(filter);
        featureListCommand.setIds(ids);


        // The FeatureList output is treated as plain text and split on the platform line separator
        // for filtering.
        java.util.List<String> response = Arrays.asList(featureListCommand.execute(context).split(System.lineSeparator()));

        if (quiet) {
            // Returns before the count query, so --quiet costs only the FeatureList call.
            return extractFeatureIds(response);
        }

        // Removes every line that mentions "olp catalog" from the normal output.
        String result = response.stream()
            .filter(l -> !l.contains("olp catalog"))
            .collect(Collectors.joining(System.lineSeparator()));

        DataClient dataClient = DataClient.get(context.getActorSystem());
        Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
        QueryApi queryApi = dataClient.queryApi(HRN.apply(inputCatalogHrn), settings);
        // A separate query for the total number of features in the layer, used only for the
        // truncation warning below.
        Long featureCount = FeatureUtil.getFeatureCount(queryApi, params.get(LAYER_ID_INX));
        // The warning is shown only when no ids, bbox or filter narrowed the query. For example,
        // limit 200 and featureCount 350 give "200 of 350 features have been displayed".
        if (ids == null && bbox == null && filter.isEmpty() && featureCount > limit) {
            result = result
                     + System.lineSeparator()
                     + ConsoleFormatHelper.formatWarningMessage(String.format("%d of %d features have been displayed. Use the %s parameter to display more features", limit, featureCount, ConsoleFormatHelper.bold("--limit")));
        }
        // The download hint is added only when the raw FeatureList output had more than one line.
        if (response.size() > 1) {
            result += System.lineSeparator() + "Use " + ConsoleFormatHelper.bold("maps input get <layer ID>") + " to download features";
        }
        return result;
    }

    /**
     * Returns an empty string for a one-line output. Otherwise it drops any line containing "ID"
     * or "olp catalog" and keeps the text before the first space. For example, "abc123 Point ..."
     * becomes "abc123".
     */
    private String extractFeatureIds(java.util.List<String> result) {
        if (result.size() == 1) {
            return "";
        }
        return result.stream()
            .filter(line -> !line.contains("ID"))
            .filter(line -> !line.contains("olp catalog"))
            .map(str -> str.split(" ")[0])
            .collect(Collectors.joining(System.lineSeparator()));
    }
}
