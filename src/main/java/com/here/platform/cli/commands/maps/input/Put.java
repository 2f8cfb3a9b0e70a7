/*
 * Uploads a Feature or FeatureCollection file to one layer of the configured map project's input
 * catalog. It builds a FeaturePut command, copies the layer, batch size and file path onto it, and
 * returns the result of its executeVerbose.
 */
package com.here.platform.cli.commands.maps.input;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.feature.FeaturePut;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.validators.PathToFileValidator;

import java.util.Arrays;

/**
 * The map input put class.
 */
@Parameters(separators = "=", 
            commandDescription = "Uploads FeatureCollection to an input layer")
public class Put extends MapsCommand {

    /**
     * Layer ID
     */
    @Parameter(description = "<layer ID>",
               arity = 1,
               required = true)
    private java.util.List<String> params;

    /**
     * The amount of elements in a single batch/page
     */
    @Parameter(names = "--batch-size",
               description = "Batch size for uploading features. Minimal value is 1, the default is 1000",
               validateWith = PositiveInteger.class)
    private Integer batchSize = 1000;

    /**
     * The file to upload the data from
     */
    @Parameter(names = "--file",
               description = "The input file for the Feature or FeatureCollection data",
               validateWith = PathToFileValidator.class)
    private String dataFilePath;

    /**
     * Index of the layer ID in params.
     */
    private static final int LAYER_ID_INX = 0;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        FeaturePut featurePut = new FeaturePut();
        ProjectStatus project = MapsUtils.getConfiguredProject(context);
        // Looks up the project's INPUT catalog HRN every run, so uploads always target the
        // currently configured project.
        String inputCatalogHrn = MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.INPUT);

        // FeaturePut expects a [catalog HRN, layer ID] pair.
        featurePut.setCatLayer(Arrays.asList(inputCatalogHrn, params.get(LAYER_ID_INX)));
        featurePut.setBatchSize(batchSize);
        // --file is not required here, so the path is passed as null when the flag is omitted.
        featurePut.setDataFilePath(dataFilePath);

        return featurePut.executeVerbose(context);
    }
}
