/*
 * Defines a hidden command that creates a tag on a layer of the configured project's livemap
 * catalog. execute resolves the LIVEMAP catalog HRN and builds a ManageTagsApi client from the
 * context. It fills a Tag from the positional arguments and the optional version, sends it with
 * createTag, and reports the ID returned by the service.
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

import java.util.Optional;

@Parameters(separators = "=", commandDescription = "Creates a layer tag")

public class Create extends MapsCommand {

    /**
     * These are positions within params. Because arity is 2, both values must be present, with the
     * layer ID first and the tag ID second.
     */
    private static final int LAYER_ID_INDEX = 0;
    private static final int TAG_ID_INDEX = 1;
    @Parameter(description = "<layer ID> <tag ID>", arity = 2, required = true)
    private java.util.List<String> params;

    /**
     * Null when the option is omitted, in which case no version is set on the Tag before it is
     * sent.
     */
    @Parameter(names = "--version", description = "The layer version to create tag for")
    private Long version = null;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        String livemapCatalogHrn =
                MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
        InteractiveMapClientFactory interactiveMapClientFactory = new InteractiveMapClientFactory(context);
        ManageTagsApi manageTagsApi = interactiveMapClientFactory.build(ManageTagsApi.class);
        Tag tag = new Tag();
        tag.id(params.get(LAYER_ID_INDEX));
        tag.id(params.get(TAG_ID_INDEX));
        // The version is set only when one was given, so an absent option leaves the Tag's version
        // field untouched.
        Optional.ofNullable(version).ifPresent(tag::version);
        final Tag result = manageTagsApi.createTag(params.get(LAYER_ID_INDEX), livemapCatalogHrn, tag);

        // The message shows the ID from the service's response, not the value typed on the command
        // line.
        return String.format("Layer tag %s has been created", ConsoleFormatHelper.bold(result.getId()));
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
