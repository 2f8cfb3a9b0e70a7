/*
 * Defines a hidden command that sets the version of an existing tag on a layer of the configured
 * project's livemap catalog. execute resolves the LIVEMAP catalog HRN and builds a ManageTagsApi
 * client. It sends a Tag carrying only the new version to updateTag, together with the layer ID,
 * tag ID and HRN, and reports the ID from the returned tag.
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

@Parameters(separators = "=", commandDescription = "Updates a layer tag")

public class Update extends MapsCommand {

    private static final int LAYER_ID_INDEX = 0;
    private static final int TAG_ID_INDEX = 1;
    @Parameter(description = "<layer ID> <tag ID>", arity = 2, required = true)
    private java.util.List<String> params;
    /**
     * Unlike in Create, this option is required, because the version is the only field the update
     * sends.
     */
    @Parameter(names = "--version", description = "The layer version to update tag with", required = true)
    private Long version;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn = MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory = new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        // The layer ID and tag ID travel as separate arguments to updateTag, so the version is the
        // only field set on this Tag.
        Tag tag = new Tag();
        tag.version(version);
        final Tag result =
                manageTagsApi.updateTag(params.get(LAYER_ID_INDEX), params.get(TAG_ID_INDEX), livemapCatalogHrn, tag);
        return String.format("Layer tag %s has been updated", ConsoleFormatHelper.bold(result.getId()));
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
