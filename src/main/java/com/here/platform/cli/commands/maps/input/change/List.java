/*
 * Defines the command that shows input-format feature changes for one layer, capped by a limit. It
 * passes the layer ID and the limit, with the INPUT format, to
 * FeatureChangeUtils.getFeatureChangeList and returns that call's string.
 */
package com.here.platform.cli.commands.maps.input.change;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.change.FeatureChangeUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;

@Parameters(separators = "=", commandDescription = "Displays input changed features")
public class List extends MapsCommand {
    @Parameter(description = "<layer ID>", arity = 1, required = true)
    private java.util.List<String> params;

    /**
     * Defaults to 200. PositiveInteger rejects zero or negative input at parse time, so the value
     * handed on is always positive.
     */
    @Parameter(names = "--limit",
            description =
                    "The maximum number of feature changes to be displayed. Default value: 200",
            validateWith = PositiveInteger.class)
    private Integer limit = 200;

    @Override
    public String execute(final ExecutionContext context) throws RuntimeException {
        return FeatureChangeUtils.getFeatureChangeList(
                context, ProjectResource.FormatEnum.INPUT, params.get(0), limit);
    }
}
