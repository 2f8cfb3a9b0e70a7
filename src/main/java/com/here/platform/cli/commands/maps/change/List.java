/*
 * Prints a table of changed features for one layer of the livemap catalog, delegating to
 * FeatureChangeUtils.getFeatureChangeList.
 */
package com.here.platform.cli.commands.maps.change;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.mapmaking.model.ProjectResource;

@Parameters(separators = "=", commandDescription = "Displays changed features")
public class List extends MapsCommand {

  @Parameter(description = "<layer ID>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * Unlike the get command, this limit caps table rows, which means individual features rather
   * than versions.
   */
  @Parameter(
      names = "--limit",
      description = "The maximum number of feature changes to be displayed. Default value: 200",
      validateWith = PositiveInteger.class)
  private Integer limit = 200;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    return FeatureChangeUtils.getFeatureChangeList(
        context, ProjectResource.FormatEnum.LIVEMAP, params.get(0), limit);
  }
}
