/*
 * Creates a map tag in the live map catalog of the configured map project. execute resolves the
 * project and its LIVEMAP catalog HRN through MapsUtils and builds a ManageTagsApi client from the
 * execution context. It then sends a MapTag carrying the tag ID and, when given, the layer
 * versions. The printed ID comes from the server's response rather than from the argument.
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

@Parameters(separators = "=", commandDescription = "Creates a map tag")
public class Create extends MapsCommand {

    /**
     * Single positional tag ID; arity 1 and required, read as params.get(0).
     */
    @Parameter(description = "<tag ID>", arity = 1, required = true)
    private java.util.List<String> params;

    /**
     * Optional; the pairs are checked by the comma-separated validator and converted into layer ID
     * and version entries, and the list stays empty when the option is absent.
     */
    @Parameter(names = "--layers",
            description =
                    "Comma-separated key-value pairs where the key and the value "
                            + "represent the layer ID and the numeric version, respectively",
            validateWith = CommaSeparatedKeyValueMapValidator.class,
            converter = KeyObjectValueMapConverter.class)
    private java.util.List<Map.Entry<String, Object>> layers = new ArrayList<>();

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory =
                new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        MapTag mapTag = new MapTag();
        mapTag.id(params.get(0));
        // With no --layers the request's layers field is left unset rather than set to an empty
        // map.
        if (!layers.isEmpty()) {
            // Collectors.toMap throws IllegalStateException if the same layer ID appears twice, as
            // in "a=1,a=2", so no request is sent in that case.
            mapTag.layers(layers.stream().collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
        }
        MapTag result = manageTagsApi.createMapTag(livemapCatalogHrn, mapTag);
        return String.format("Map tag %s has been created", ConsoleFormatHelper.bold(result.getId()));
    }
}
