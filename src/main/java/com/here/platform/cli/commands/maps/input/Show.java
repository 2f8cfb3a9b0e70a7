/*
 * Shows the layer IDs of the configured map project's input catalog. It runs the catalog Show
 * command for that catalog's HRN as JSON and reduces the result to one layer ID per line.
 */
package com.here.platform.cli.commands.maps.input;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;

import java.util.Collections;

import org.json.JSONObject;

/**
 * The map input show class.
 */
@Parameters(separators = "=", 
            commandDescription = "Shows input layers")
public class Show extends MapsCommand {

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        // Fully qualified because this class is also named Show.
        com.here.platform.cli.commands.catalog.Show catalogShowCommand = new com.here.platform.cli.commands.catalog.Show();

        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String inputCatalogHrn = MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.INPUT);

        catalogShowCommand.setCatalogIds(Collections.singletonList(inputCatalogHrn));
        // Uses the JSON form of the catalog description so layer IDs can be read directly instead
        // of parsed from text.
        return formatVerboseOutput(catalogShowCommand.executeJson(context));
    }

    @SuppressWarnings("lgtm[java/uncaught-number-format-exception]")
    private String formatVerboseOutput(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // getJSONArray throws if "layers" is absent. An empty array yields an empty string, and a
        // layer without an "id" gives an empty line, since optString returns "".
        jsonObject.getJSONArray("layers").forEach(layerObj -> {
            JSONObject layer = (JSONObject)layerObj;
            response.append(layer.optString("id"));
            response.append(System.lineSeparator());
        });

        return response.toString();
    }
}
