/*
 * Defines the command that downloads input-format feature changes for one layer into an output
 * directory. Parsing fills the three fields. execute then passes them, with the INPUT format, to
 * FeatureChangeUtils.downloadFeatureChanges and returns that call's string as the command output.
 */
package com.here.platform.cli.commands.maps.input.change;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.change.FeatureChangeUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;

@Parameters(separators = "=", commandDescription = "Downloads input changed features")

public class Get extends MapsCommand {
    /**
     * Exactly one positional value is accepted, and execute reads it at index 0 as the layer ID.
     */
    @Parameter(description = "<layer ID>", arity = 1, required = true)
    private java.util.List<String> params;

    @Parameter(names = "--output", description = "The output directory for the changed features data")
    String outputPath;

    /**
     * Defaults to 200 when the option is absent. PositiveInteger rejects zero and negative values
     * during parsing, before execute runs.
     */
    @Parameter(names = "--limit",
            description =
                    "The maximum number of feature changes to be downloaded. Default value: 200",
            validateWith = PositiveInteger.class)
    private Integer limit = 200;

    @Override
    public String execute(final ExecutionContext context) throws RuntimeException {
        return FeatureChangeUtils.downloadFeatureChanges(
                context, ProjectResource.FormatEnum.INPUT, params.get(0), limit, outputPath);
    }
}
