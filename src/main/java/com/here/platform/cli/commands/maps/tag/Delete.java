/*
 * Deletes a map tag from the live map catalog of the configured map project. execute resolves the
 * project and its LIVEMAP catalog HRN through MapsUtils, builds a ManageTagsApi client from the
 * context, and reports the ID of the tag object that deleteMapTag returns.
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

@Parameters(separators = "=", commandDescription = "Deletes a map tag")
public class Delete extends MapsCommand {

    @Parameter(description = "<tag ID>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory =
                new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        // Argument order differs from createMapTag: the tag ID comes first, then the catalog HRN.
        MapTag result = manageTagsApi.deleteMapTag(params.get(0), livemapCatalogHrn);
        return String.format("Map tag %s has been deleted", ConsoleFormatHelper.bold(result.getId()));
    }
}
