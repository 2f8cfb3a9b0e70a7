/*
 * Creates a map project and waits until it is ready. Options are collected through setters,
 * checked by validateRequiredParams, then laid over an optional JSON config file to form the setup
 * request. The request is sent on a client built while the context's project scope is ignored; the
 * returned HRN is then written into the context, and a second client polls the scoped project list
 * every ten seconds until the state is OPERATIONSREADY or BOOTSTRAPFAILED. A failed poll is turned
 * into a multi-line error with the HRN, state and progress.
 */
package com.here.platform.cli.commands.map.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.scala.DefaultScalaModule;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.ProjectConfiguration;
import com.here.platform.cli.mapmaking.model.ProjectSetupRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectStateEnum;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.util.PollAsyncUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.openapitools.jackson.nullable.JsonNullableModule;

@Parameters(separators = "=", commandDescription = "Creates a map project")
public class Create extends NullScopedJsonCommand {

  /**
   * Index of the single required positional argument, the project name, in params.
   */
  private static final int PROJECT_NAME = 0;
  /**
   * Label width passed to formatPlainOutput and generateContentInListFormat when the failure
   * message is built.
   */
  private static final int DEFAULT_PAD_FACTOR = 15;

  private java.util.List<String> params;
  private String baseMapSource = "";
  private String projectDescription = "";
  private Set<String> billingTags = Collections.emptySet();
  private Set<String> tags = Collections.emptySet();
  private String baseMapHrn = "";
  /**
   * Null unless --config is given; when set, the file is parsed twice, once in
   * validateRequiredParams and again in createMapProjectRequest.
   */
  private String configPath;
  /**
   * Forwarded as the profiles query parameter only when it is not blank.
   */
  private String profiles;

  @Parameter(
      names = {"--base-map-source"},
      description =
          "Source of the base map. Available values: here, osm, japan, korea, none")
  public void setBaseMapSource(String baseMapSource) {
    this.baseMapSource = baseMapSource;
  }

  @Parameter(
      names = "--description",
      description = "A detailed description of the project and its contents")
  public void setProjectDescription(String projectDescription) {
    this.projectDescription = projectDescription;
  }

  @Parameter(
      description =
          "Array of labels (cost allocation tags) used for grouping billing records together",
      names = "--billing-tags",
      variableArity = true)
  public void setBillingTags(Set<String> billingTags) {
    this.billingTags = billingTags;
  }

  @Parameter(
      description = "Keywords that help to locate the map catalog when searching",
      names = "--tags",
      variableArity = true)
  public void setTags(Set<String> tags) {
    this.tags = tags;
  }

  @Parameter(names = "--custom-base-map-hrn", description = "The specific HRN to use as the base map")
  public void setBaseMapHrn(String baseMapHrn) {
    this.baseMapHrn = baseMapHrn;
  }

  @Parameter(names = {"--config"}, description = "The path to the configuration file to create map project with",
      validateWith = PathToFileValidator.class)
  public void setConfigPath(String configPath) {
    this.configPath = configPath;
  }

  @Parameter(description = "<project name>", arity = 1, required = true)
  public void setParams(java.util.List<String> params) {
    this.params = params;
  }

  @Parameter(names = {"--profiles"}, description = "Comma separated profiles to be used during project setup",
  hidden = true)
  public void setProfiles(String profiles) {
    this.profiles = profiles;
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // Runs before the request is built, so a missing base-map source is reported as a parameter
    // error before any network call.
    validateRequiredParams();

    ProjectSetupRequestBody mapProjectRequest = createMapProjectRequest();

    ConsolePrinter.printWarning(
        "Please wait while the map project is created. This may take several minutes");

    Map<String, Object> requestParams = new HashMap<>();
    if(StringUtils.isNotBlank(profiles)) {
      requestParams.put("profiles",profiles);
    }

    // The project does not exist yet, so setup runs without project scope; this must come before
    // the non-scoped factory is created from the same context.
    MapsUtils.ignoreProjectScope(context);

    final MapProjectsClientFactory mapProjectsClientFactoryNonScoped = new MapProjectsClientFactory(context);
    final MapProjectsApi projectsApiNonScoped = mapProjectsClientFactoryNonScoped.build(MapProjectsApi.class);

    final ProjectStatus firstCall = projectsApiNonScoped.setupProject(mapProjectRequest, requestParams);
    final String projectHrn = firstCall.getProjectHrn();

    // The context now carries the new project's HRN; the scoped factory below is built after this,
    // and the poll takes the first item of its listing as this project's status.
    MapsUtils.updateProjectScope(context, projectHrn);

    final MapProjectsClientFactory mapProjectsClientFactoryScoped = new MapProjectsClientFactory(context);
    final MapProjectsApi projectsApiScoped = mapProjectsClientFactoryScoped.build(MapProjectsApi.class);

    final int retriesIntervalInSeconds = 10;

    ProjectStatus result;
    try {
      // Polling starts from firstCall, refreshes by listing projects and taking item 0 (an empty
      // listing makes get(0) throw), stops on OPERATIONSREADY, treats BOOTSTRAPFAILED as failure
      // for the catch below, and waits a constant 10 seconds between tries.
      result =
          PollAsyncUtil.pollAsyncAPI(
              firstCall,
              ( projectStatus ) ->  projectsApiScoped
                      .listProjects(false).getItems().get(0),
              ( projectStatus ) -> projectStatus.getState().equals(ProjectStateEnum.OPERATIONSREADY),
              ( projectStatus ) -> projectStatus.getState().equals(ProjectStateEnum.BOOTSTRAPFAILED),
              retriesIntervalInSeconds,
              PollAsyncUtil.RetryStrategy.CONSTANT_TIME);

    } catch (AsynchronousPollFailedException e) {

      // The failed status is converted with the scoped mapper so its projectHrn, state and
      // progress keys can be read; a missing progress object becomes null through optJSONObject.
      final JSONObject failedPlan =
          toJSON(mapProjectsClientFactoryScoped.getObjectMapper(), e.getFailedState(ProjectStatus.class));

      final StringBuilder extendedErrorMessage =
          new StringBuilder("Map project creation has failed:" + System.lineSeparator());

      extendedErrorMessage.append(
          ConsoleFormatHelper.formatPlainOutput(
              failedPlan, "projectHrn", "projectHrn", DEFAULT_PAD_FACTOR));
      extendedErrorMessage.append(
          ConsoleFormatHelper.formatPlainOutput(failedPlan, "state", "state", DEFAULT_PAD_FACTOR));

      ConsoleFormatHelper.generateContentInListFormat(
          failedPlan.optJSONObject("progress"), DEFAULT_PAD_FACTOR, extendedErrorMessage, false);

      throw new RuntimeException(extendedErrorMessage.toString());
    }

    // The final status is serialized so formatJson and formatJsonAsQuiet can read its projectHrn.
    return toJSON(mapProjectsClientFactoryScoped.getObjectMapper(), result);
  }

  /**
   * A base-map source must come from the command line or the config file: without --config the
   * option is mandatory, and with it the option may be left out only when the file's configuration
   * sets baseMapSource.
   */
  private void validateRequiredParams() {
    if (StringUtils.isBlank(configPath)) {
      if (baseMapSource.isEmpty())
        throw new ParameterException("The --base-map-source parameter is required");
    } else {
      ProjectSetupRequestBody projectSetupRequestBody = parseConfigFile(configPath);
      ProjectConfiguration conf = projectSetupRequestBody.getConfiguration();

      if (conf.getBaseMapSource() == null && baseMapSource.isEmpty())
        throw new ParameterException("The --base-map-source parameter is required");
    }
  }

  /**
   * Reads the file with a fresh ObjectMapper carrying the Scala and JsonNullable modules; a
   * missing configuration is replaced by an empty ProjectConfiguration so callers can use
   * getConfiguration without a null check, and any IOException is rethrown as a RuntimeException.
   */
  private ProjectSetupRequestBody parseConfigFile(String configPath) {
    File file = new File(configPath);
    try {
      ObjectMapper objectMapper = new ObjectMapper();
      objectMapper.registerModules(new DefaultScalaModule(), new JsonNullableModule());
      ProjectSetupRequestBody projectSetupRequestBody =
          objectMapper.readValue(file, ProjectSetupRequestBody.class);
      if (projectSetupRequestBody.getConfiguration() == null)
        projectSetupRequestBody.setConfiguration(new ProjectConfiguration());
      return projectSetupRequestBody;
    } catch (IOException e) {
      throw new RuntimeException("Can not parse the provided configuration file", e);
    }
  }

  /**
   * Starts from the config file or an empty configuration, then overlays command-line values, each
   * one replacing the file's value only when it was given, so the command line wins over the file.
   */
  private ProjectSetupRequestBody createMapProjectRequest() {

    ProjectSetupRequestBody result;
    if(StringUtils.isNoneBlank(configPath)) {
      result = parseConfigFile(configPath);
    } else {
      result = new ProjectSetupRequestBody()._configuration(new ProjectConfiguration());
    }

    final ProjectConfiguration projectConfiguration = result.getConfiguration();

    // The positional name always replaces any name set in the file.
    projectConfiguration.setName(params.get(PROJECT_NAME));

    if ( StringUtils.isNoneBlank(baseMapSource)) {
      final ProjectConfiguration.BaseMapSourceEnum baseMapSourceEnum =
          ProjectConfiguration.BaseMapSourceEnum.fromValue(baseMapSource);
      projectConfiguration.setBaseMapSource(baseMapSourceEnum);
    }

    if (StringUtils.isNoneBlank(baseMapHrn)) {
      // The HRN text goes through HRN.apply and is sent in its re-rendered form, not as typed.
      projectConfiguration.setCustomBaseMapHrn(HRN.apply(baseMapHrn).toString());
    }

    // The description resolves as the command-line value, then the file's value, then the option's
    // own empty default, so it is never left null.
    if (StringUtils.isNoneBlank(projectDescription)) {
      projectConfiguration.setDescription(projectDescription);
    } else {
      if(projectConfiguration.getDescription() == null) {
        projectConfiguration.setDescription(projectDescription);
      }
    }

    // Tags are held as sets, so a tag repeated on the command line is sent once; an empty set
    // keeps whatever the file gave.
    if (!billingTags.isEmpty()) {
      projectConfiguration.setBillingTags(new ArrayList<>(billingTags));
    }

    if (!tags.isEmpty()) {
      projectConfiguration.setTags(new ArrayList<>(tags));
    }

    result.setConfiguration(projectConfiguration);

    return result;
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    return String.format(
        "Map project %s has been created",
        ConsoleFormatHelper.formatHrn(jsonObject.get("projectHrn").toString()));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet mode prints only the HRN, which suits scripts that capture the new project's
    // identifier.
    return jsonObject.get("projectHrn").toString();
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
