/*
 * Downloads feature changes for one layer of the livemap catalog by passing the layer ID, limit
 * and output directory to FeatureChangeUtils.downloadFeatureChanges. Without --output, the
 * changesets are printed as JSON instead of written to files.
 */
package com.here.platform.cli.commands.maps.change;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.mapmaking.model.ProjectResource;

@Parameters(separators = "=", commandDescription = "Downloads changed features")
public class Get extends MapsCommand {

  /**
   * arity 1 with required = true leaves exactly one element, read as the layer ID.
   */
  @Parameter(description = "<layer ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(
      names = "--output",
      description = "The output directory for the changed features data")
  String outputPath;

  /**
   * Counts change versions, not features; PositiveInteger rejects zero and negative values.
   */
  @Parameter(
      names = "--limit",
      description = "The maximum number of feature changes to be downloaded. Default value: 200",
      validateWith = PositiveInteger.class)
  private Integer limit = 200;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    return FeatureChangeUtils.downloadFeatureChanges(
        context, ProjectResource.FormatEnum.LIVEMAP, params.get(0), limit, outputPath);
  }
}
