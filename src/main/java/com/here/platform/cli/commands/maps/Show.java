/*
 * Prints the layer IDs of the map project's livemap catalog, one per line, by running the
 * catalog-level Show command and reading the "layers" array of its JSON result.
 */
package com.here.platform.cli.commands.maps;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;

import java.util.Collections;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows livemap layers")
public class Show extends MapsCommand {

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    // The catalog Show command is reused with only the catalog ID set, so its other options keep
    // their defaults.
    com.here.platform.cli.commands.catalog.Show catalogShowCommand =
        new com.here.platform.cli.commands.catalog.Show();
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    String inputCatalogHrn =
        MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
    catalogShowCommand.setCatalogIds(Collections.singletonList(inputCatalogHrn));
    return formatVerboseOutput(catalogShowCommand.executeJson(context));
  }

  /**
   * getJSONArray throws if "layers" is absent. optString yields an empty string for a layer
   * without "id", which prints as a blank line.
   */
  private String formatVerboseOutput(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    jsonObject
        .getJSONArray("layers")
        .forEach(
            layerObj -> {
              JSONObject layer = (JSONObject) layerObj;
              response.append(layer.optString("id"));
              response.append(System.lineSeparator());
            });
    return response.toString();
  }
}
