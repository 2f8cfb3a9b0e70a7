/*
 * Replaces the layer versions of an existing map tag in the configured project's live map catalog.
 * execute resolves the LIVEMAP catalog HRN through MapsUtils and builds a ManageTagsApi client
 * from the context. It sends a MapTag holding only the layer map, with the tag ID passed
 * separately to updateMapTag. It mirrors the tag Create command except that layers are mandatory
 * here.
 */
package com.here.platform.cli.commands.maps.tag;

import com.beust.jcommander.Parameter;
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
import com.here.platform.cli.parameters.converter.KeyObjectValueMapConverter;
import com.here.platform.cli.parameters.validators.CommaSeparatedKeyValueMapValidator;

import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Updates a map tag")
public class Update extends MapsCommand {

    @Parameter(description = "<tag ID>", arity = 1, required = true)
    private java.util.List<String> params;

    /**
     * Unlike in Create, --layers is required, so the command does not run without it and the
     * request body always gets a layers map.
     */
    @Parameter(names = "--layers",
            description =
                    "Comma-separated key-value pairs where the key and the value "
                            + "represent the layer ID and the numeric version, respectively",
            validateWith = CommaSeparatedKeyValueMapValidator.class,
            converter = KeyObjectValueMapConverter.class,
            required = true)
    private java.util.List<Map.Entry<String, Object>> layers = new ArrayList<>();

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory =
                new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        // No ID is set on the body; the tag is identified only by the first argument to
        // updateMapTag, and duplicate layer IDs make toMap throw IllegalStateException before any
        // call.
        MapTag mapTag =
                new MapTag().layers(layers.stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
        // The printed ID comes from the response object, not from params.
        MapTag result = manageTagsApi.updateMapTag(params.get(0), livemapCatalogHrn, mapTag);
        return String.format("Map tag %s has been updated", ConsoleFormatHelper.bold(result.getId()));
    }
}
