/*
 * Streams input-format changes from the configured project's feature activity stream layer by
 * configuring the catalog StreamGet command and delegating to it. execute first looks up the
 * configured project and resolves its INPUT catalog HRN. It then copies this command's output,
 * delimiter, timeout and limit options onto a new StreamGet. Finally it runs StreamGet verbosely
 * and returns its result.
 */
package com.here.platform.cli.commands.maps.input.change;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.stream.StreamGet;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.converter.UnescapeDelimiterConverter;

import java.util.Arrays;

@Parameters(
        separators = "=",
        commandDescription = "Downloads input changed partitions from the stream layer")

public class Tail extends MapsCommand {

    /**
     * This fixed layer inside the input catalog is the one always read, and no option selects a
     * different stream layer.
     */
    private static final String STREAM_LAYER_ID = "feature-activity-stream";

    @Parameter(
            names = "--output",
            description =
                    "The output directory for the streamed data, if no output specified we output to STDOUT")
    private String outputPath;

    /**
     * The value passes through UnescapeDelimiterConverter before it is stored. With the empty
     * default, no separator text is handed to StreamGet.
     */
    @Parameter(
            names = "--delimiter",
            description =
                    "The delimiter for printing streamed data to the standard output (an empty by default)",
            converter = UnescapeDelimiterConverter.class)
    private String delimiter = "";

    /**
     * Has no default, so when the option is omitted it stays null and is forwarded to StreamGet as
     * null.
     */
    @Parameter(
            names = "--limit",
            description = "The maximum number of feature changes to be displayed",
            validateWith = PositiveInteger.class)
    private Integer limit;

    /**
     * Stays null when omitted, which is the case the description calls an infinite subscription.
     * PositiveInteger rejects zero and negative values.
     */
    @Parameter(
            names = "--timeout",
            description =
                    "The subscription timeout in seconds (infinite by default)",
            validateWith = PositiveInteger.class)
    private Long timeout;

    @Override
    public String execute(final ExecutionContext context) throws RuntimeException {
        StreamGet streamGet = new StreamGet();
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.INPUT);
        // StreamGet receives catalog and layer as a two-element list, with the catalog HRN first
        // and the stream layer ID second.
        streamGet.setCatLayer(Arrays.asList(livemapCatalogHrn, STREAM_LAYER_ID));
        streamGet.setDelimiter(delimiter);
        // All setters run before executeVerbose, so StreamGet has its full configuration when it
        // starts. A null limit or timeout is passed on unchanged.
        streamGet.setTimeout(timeout);
        streamGet.setOutputPath(outputPath);
        streamGet.setLimit(limit);
        return streamGet.executeVerbose(context);
    }


}
