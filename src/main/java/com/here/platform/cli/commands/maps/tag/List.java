/*
 * Lists the map tags of the configured project's live map catalog as a two-column table. execute
 * resolves the LIVEMAP catalog HRN through MapsUtils, fetches the tags through
 * ManageTagsApi.listMapTags and hands them to formatVerboseOutput. That method pads each tag ID to
 * one shared width and prints each tag's layers as comma-joined key=value pairs beside it.
 */
package com.here.platform.cli.commands.maps.tag;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.InteractiveMapClientFactory;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.interactivemap.api.ManageTagsApi;
import com.here.platform.cli.interactivemap.model.MapTag;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import java.util.Map;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Lists map tags")
public class List extends MapsCommand {

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory =
                new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        // The second argument is passed as false; its meaning is defined by ManageTagsApi.
        java.util.List<MapTag> mapTags = manageTagsApi.listMapTags(livemapCatalogHrn, false);
        return formatVerboseOutput(mapTags);
    }

    private String formatVerboseOutput(java.util.List<MapTag> mapTags) {
        StringBuilder result = new StringBuilder();
        // Column width is the longest non-null tag ID plus 10; with IDs "v1" and "release-1" it is
        // 9 + 10 = 19, and with no IDs at all it falls back to 10 + 10 = 20.
        int maxLengthOfTagId =
                mapTags.stream()
                                .filter(value -> value.getId() != null)
                                .mapToInt(value -> value.getId().length())
                                .max()
                                .orElse(10)
                        + 10;
        // The header row uses the same padded width as the data rows, so the layers column lines
        // up under "layers".
        result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID", maxLengthOfTagId)))
                .append(ConsoleFormatHelper.bold("layers"))
                .append(System.lineSeparator());
        // Keys rows by tag ID and joins each tag's layers into one string, so layers {roads=3,
        // poi=7} become "roads=3,poi=7" in the layer map's entry order; two tags sharing an ID
        // make toMap throw IllegalStateException.
        Map<String, String> formattedMap =
                mapTags.stream()
                        .collect(
                                Collectors.toMap(
                                        MapTag::getId,
                                        tag ->
                                                tag.getLayers().entrySet().stream()
                                                        .map(entry -> entry.getKey() + "=" + entry.getValue())
                                                        .collect(Collectors.joining(","))));
        // Rows follow the collected map's iteration order, which is not tied to the order the API
        // returned the tags in.
        formattedMap.forEach(
                (key, value) ->
                        result.append(ConsoleFormatHelper.padRight(key, maxLengthOfTagId))
                                .append(value)
                                .append(System.lineSeparator()));
        return result.toString();
    }
}
