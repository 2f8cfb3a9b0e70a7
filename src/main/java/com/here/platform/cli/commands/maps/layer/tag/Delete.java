/*
 * Defines a hidden command that deletes one tag from a layer of the configured project's livemap
 * catalog. execute resolves the LIVEMAP catalog HRN and builds a ManageTagsApi client from the
 * context. It calls deleteTag with the layer ID, tag ID and HRN, and the Tag returned by the
 * service supplies the ID shown in the success message.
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

@Parameters(separators = "=", commandDescription = "Deletes a layer tag")

public class Delete extends MapsCommand {

    private static final int LAYER_ID_INDEX = 0;
    private static final int TAG_ID_INDEX = 1;
    /**
     * Both values are required, with the layer ID first and the tag ID second, and they are read
     * through the index constants.
     */
    @Parameter(description = "<layer ID> <tag ID>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory = new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        // The argument order differs from createTag: here the catalog HRN comes last, after the
        // tag ID, whereas createTag takes it second.
        final Tag result =
                manageTagsApi.deleteTag(params.get(LAYER_ID_INDEX), params.get(TAG_ID_INDEX), livemapCatalogHrn);
        return String.format("Layer tag %s has been deleted", ConsoleFormatHelper.bold(result.getId()));
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
