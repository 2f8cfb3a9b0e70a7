/*
 * Creates a map project and then switches to it. It refuses under the default project scope and
 * sets the scope aside. It copies its options onto the lower-level map.project Create command and
 * runs that for a JSON result. The returned projectId is then handed to Switch, and Switch's
 * output is appended to a fixed confirmation line.
 */
package com.here.platform.cli.commands.maps.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.parameters.validators.PathToFileValidator;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;

@Parameters(separators = "=", commandDescription = "Creates a map project and sets it as default")
public class Create extends MapsCommand {
  /**
   * Exactly one positional value is required, and it becomes the new project's name.
   */
  @Parameter(description = "<project name>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * Defaults to "here", and is always passed on to the delegate.
   */
  @Parameter(
      names = "--base-map-source",
      description =
          "Source of the base map. Available values: here, osm, japan, korea, none")
  private String baseMapSource = "here";

  @Parameter(
      names = "--description",
      description = "A detailed description of the project and its contents")
  private String projectDescription = null;

  @Parameter(
      description =
          "Array of labels (cost allocation tags) used for grouping billing records together",
      names = "--billing-tags",
      variableArity = true)
  private Set<String> billingTags = Collections.emptySet();

  @Parameter(
      description = "Keywords that help to locate the map catalog when searching",
      names = "--tags",
      variableArity = true)
  private Set<String> tags = Collections.emptySet();

  @Parameter(
      names = "--custom-base-map-hrn",
      description = "The specific HRN to use as the base map")
  private String baseMapHrn = null;

  @Parameter(
      names = "--config",
      validateWith = PathToFileValidator.class,
      description = "The path to the configuration file to create map project with")
  private String configPath = null;

  /**
   * Hidden from help output; forwarded only when set.
   */
  @Parameter(names = "--profiles", description = "Comma separated profiles to be used during project setup", hidden = true)
  private String profiles = null;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    com.here.platform.cli.commands.map.project.Create create =
        new com.here.platform.cli.commands.map.project.Create();
    Switch switchCommand = new Switch();

    if (MapsUtils.hasDefaultProject(context)) {
      throw new RuntimeException("Map projects cannot be created under the default project scope application");
    }

    // Set aside before the delegate runs, so creation is not tied to the current project scope.
    MapsUtils.ignoreProjectScope(context);

    create.setParams(Collections.singletonList(params.get(0)));
    create.setBaseMapSource(baseMapSource);
    // tags and billingTags default to empty sets rather than null, so these two setters are always
    // called, possibly with empty sets.
    Optional.ofNullable(tags).ifPresent(create::setTags);
    Optional.ofNullable(billingTags).ifPresent(create::setBillingTags);
    Optional.ofNullable(configPath).ifPresent(create::setConfigPath);
    Optional.ofNullable(baseMapHrn).ifPresent(create::setBaseMapHrn);
    Optional.ofNullable(projectDescription).ifPresent(create::setProjectDescription);
    Optional.ofNullable(profiles).ifPresent(create::setProfiles);

    StringBuilder response = new StringBuilder();
    response.append("Map project has been configured.").append(System.lineSeparator());

    // optString yields an empty string if the response lacks projectId, and that value is still
    // passed to Switch.
    String projectId =  create.executeJson(context).optString("projectId");
    switchCommand.setParams(Collections.singletonList(projectId));
    response.append(switchCommand.execute(context));

    return response.toString();
  }
}
