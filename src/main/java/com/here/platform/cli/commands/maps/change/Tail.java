/*
 * Streams changed partitions from the fixed activity stream layer of the project's livemap
 * catalog. It configures a catalog-level StreamGet with that catalog HRN, the layer ID and this
 * command's options, then returns its verbose run. Every option is forwarded as given, including
 * nulls for omitted ones, so their defaults are decided by StreamGet.
 */
package com.here.platform.cli.commands.maps.change;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.stream.StreamGet;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.converter.UnescapeDelimiterConverter;

import java.util.Arrays;

@Parameters(
    separators = "=",
    commandDescription = "Downloads changed partitions from the stream layer")
public class Tail extends MapsCommand {

  /**
   * Fixed stream layer ID; users cannot pick another layer through this command.
   */
  private static final String STREAM_LAYER_ID = "feature-activity-stream";

  @Parameter(
      names = "--output",
      description =
          "The output directory for the streamed data, if no output specified "
              + "we output to STDOUT")
  private String outputPath;

  /**
   * The converter unescapes the given value, so an escape sequence typed on the command line
   * becomes the actual character.
   */
  @Parameter(
      names = "--delimiter",
      description =
          "The delimiter for printing streamed data to the standard output (an empty by default)",
      converter = UnescapeDelimiterConverter.class)
  private String delimiter = "";

  /**
   * Stays null when omitted and is forwarded as null.
   */
  @Parameter(
      names = "--limit",
      description = "The maximum number of feature changes to be displayed",
      validateWith = PositiveInteger.class)
  private Integer limit;

  /**
   * Stays null when omitted; StreamGet receives null in that case.
   */
  @Parameter(
      names = "--timeout",
      description = "The subscription timeout in seconds (infinite by default)",
      validateWith = PositiveInteger.class)
  private Long timeout;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    StreamGet streamGet = new StreamGet();
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    String livemapCatalogHrn =
        MapsUtils.getMapProjectCatalog(project, ProjectResource.FormatEnum.LIVEMAP);
    // StreamGet expects the catalog HRN and the layer ID as a two-element list, in that order.
    streamGet.setCatLayer(Arrays.asList(livemapCatalogHrn, STREAM_LAYER_ID));
    streamGet.setDelimiter(delimiter);
    streamGet.setTimeout(timeout);
    streamGet.setOutputPath(outputPath);
    streamGet.setLimit(limit);
    return streamGet.executeVerbose(context);
  }
}
