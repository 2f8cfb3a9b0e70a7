/*
 * Prints the tags of one layer in the configured project's livemap catalog as a two-column table.
 * execute resolves the LIVEMAP catalog HRN and fetches the layer's tags with listTags.
 * formatVerboseOutput then lays out a bold ID and version header followed by one row per tag.
 */
package com.here.platform.cli.commands.maps.layer.tag;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.InteractiveMapClientFactory;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.interactivemap.api.ManageTagsApi;
import com.here.platform.cli.interactivemap.model.Tag;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

@Parameters(separators = "=", commandDescription = "Lists layer tags")

public class List extends MapsCommand {
    private static final int LAYER_ID_INDEX = 0;
    @Parameter(description = "<layer ID>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn = MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory = new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        // Tags are requested for the single positional layer ID within the resolved catalog, and
        // the call passes false as its third argument.
        final java.util.List<Tag> tags =
                manageTagsApi.listTags(params.get(LAYER_ID_INDEX), livemapCatalogHrn, false);
        return formatVerboseOutput(tags);
    }

    /**
     * Every row, including the header, pads its ID cell to one shared width, so the version column
     * lines up under its heading.
     */
    private String formatVerboseOutput(final java.util.List<Tag> layerTags) {
        final StringBuilder result = new StringBuilder();
        // ID column width: longest tag ID plus 10 characters of padding
        final int maxLengthOfTagId = layerTags.stream()
                                                  .filter(value -> value.getId() != null)
                                                  .mapToInt(value -> value.getId().length()).max().orElse(10) + 10;

        // Example: for IDs "v1" and "release-2" the width is 9 + 10 = 19. An empty list, or one
        // whose IDs are all null, falls back to 10 + 10 = 20, so the header still prints with
        // fixed padding.
        result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID", maxLengthOfTagId)))
                .append(ConsoleFormatHelper.bold("version")).append(System.lineSeparator());

        // Rows keep the order returned by listTags. The version is appended as is, so the column
        // width depends only on the IDs.
        layerTags.forEach(layerTag -> result.append(ConsoleFormatHelper.padRight(layerTag.getId(), maxLengthOfTagId))
                                              .append(layerTag.getVersion())
                                              .append(System.lineSeparator()));
        return result.toString();
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
