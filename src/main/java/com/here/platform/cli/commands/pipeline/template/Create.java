/*
 * Turns the positional and option arguments into a pipeline template, uploads the given JAR as a
 * package, creates the template through the pipeline templates API and returns it as JSON.
 * executeJson checks the positional list first and resolves the scope. It then fills the template
 * and a cluster configuration from the options before making a single create call. The JAR is
 * uploaded while the template is being built, so a missing or unreadable JAR stops the command
 * before any template is created. formatJson and formatJsonAsQuiet read only the "id" field of the
 * returned JSON.
 */
package com.here.platform.cli.commands.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.config.PipelineConfigUtil;
import com.here.platform.cli.exception.PipelineParameterException;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.KeyValueMapConverter;
import com.here.platform.cli.parameters.splitter.NotQuotedSpaceSplitter;
import com.here.platform.cli.parameters.validators.NonNegativeFloatNumberValidator;
import com.here.platform.cli.parameters.validators.OneLineKeyValueMapValidator;
import com.here.platform.cli.parameters.validators.PipelineScopeValidator;
import com.here.platform.cli.pipeline.api.PackagesApi;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.model.ClusterConfiguration;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.pipeline.PipelineConfig;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a pipeline template")
public class Create extends JsonScopedCommand {

  private static final String INDEX_PARAMETERS_ERROR_MESSAGE =
      "You must specify <name> <runtime environment> <JAR file> <class name> <groupID|--scope|default scope>" ;

  /**
   * Any positional argument starting with this prefix counts as a group ID.
   */
  private static final String GROUP_ID_PREFIX = "GROUP-";

  private static final int NUMBER_OF_REQUIRED_INDEX_PARAMETERS = 4;

  /**
   * Five positional arguments are expected when a group ID is given; four are the minimum without
   * one.
   */
  private static final int NUMBER_OF_REQUIRED_PARAMETERS_WITH_GROUP_ID =
      NUMBER_OF_REQUIRED_INDEX_PARAMETERS + 1;
  /**
   * Positions in params of each positional argument; GROUP_ID is optional, so reads at that index
   * go through getIndexParameter.
   */
  private static final int TEMPLATE_NAME = 0;

  private static final int RUNTIME_ENVIRONMENT = 1;

  private static final int PACKAGE_FILE = 2;

  private static final int CLASS_NAME = 3;

  private static final int GROUP_ID = 4;

  @Parameter(
      description = "<name> <runtime environment> <JAR file> <class name> <group ID>",
      variableArity = true)
  private java.util.List<String> params;

  @Parameter(names = "--description", description = "Detailed description of the template")
  private String description = "";

  @Parameter(
      description = "Default number of workers",
      names = "--workers",
      validateWith = PositiveInteger.class)
  private Integer workers = 1;

  @Parameter(
      description = "Size of a worker node in units described in service documentation (1-15)",
      names = "--worker-units",
      validateWith = PositiveInteger.class)
  private Integer workerUnits = 1;

  @Parameter(
      description = "Size of a supervisor node in units described in service documentation (1-15)",
      names = "--supervisor-units",
      validateWith = PositiveInteger.class)
  private Integer supervisorUnits = 1;

  /**
   * The first entry may be a path to a pipeline config file instead of an ID; setCatalogIds
   * handles that case.
   */
  @Parameter(
      names = "--input-catalog-ids",
      description =
          "IDs of the input catalogs expected by the pipeline (separated by space) or path to pipeline-config.conf file",
      variableArity = true,
      required = true)
  private java.util.List<String> inputCatalogIds;

  /**
   * Each entry becomes one key=value line of the default runtime configuration; see the join
   * below.
   */
  @Parameter(
      description = "Default config (key1=val1 key2=val2...)",
      names = "--default-runtime-config",
      variableArity = true,
      splitter = NotQuotedSpaceSplitter.class,
      validateWith = OneLineKeyValueMapValidator.class,
      converter = KeyValueMapConverter.class)
  private java.util.List<Map.Entry<String, String>> defaultConfig = new ArrayList<>();

  @Parameter(
      names = "--supervisor-units-profile",
      description = "ID of the resource profile requested for the supervisor units")
  private String supervisorUnitsProfile = "";

  @Parameter(
      names = "--worker-units-profile",
      description = "ID of the resource profile requested for the worker units")
  private String workerUnitsProfile = "";

  @Parameter(
      names = {"--garbage-collector-profile"},
      description =
          "ID of the garbage collector profile to create pipeline template with\n  "
              + "It is used to configure the garbage collection strategy for the pipeline execution")
  private String garbageCollectorProfile = "";

  /**
   * Left null unless given, so the cluster configuration only receives a value that was set
   * explicitly.
   */
  @Parameter(
      names = {"--supervisor-additional-overhead-memory"},
      description =
          "Factor of proportionality of additional overhead memory per supervisor unit in fraction, "
              + "can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float supervisorAdditionalOverheadMemory;

  @Parameter(
      names = {"--worker-additional-overhead-memory"},
      description =
          "Factor of proportionality of additional overhead memory per worker unit in fraction, "
              + "can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float workerAdditionalOverheadMemory;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Fewer than four positional arguments, or none at all, skips the whole body and ends in the
    // exception at the bottom.
    if (params != null && params.size() >= NUMBER_OF_REQUIRED_INDEX_PARAMETERS) {
      // A "GROUP-" argument is only accepted when exactly five arguments are given. For example,
      // four arguments with one of them starting with "GROUP-" fail here, and so do six. The
      // prefix is checked on every argument, including the name.
      if (params.size() != NUMBER_OF_REQUIRED_PARAMETERS_WITH_GROUP_ID
          && hasParameter(params, GROUP_ID_PREFIX)) {
        throw new PipelineParameterException(INDEX_PARAMETERS_ERROR_MESSAGE);
      }
      // A scope from the execution context takes precedence over this command's own scope option.
      String scope = context.getScope() != null ? context.getScope() : this.scope;
      // This is just a non-null marker telling the validator that a default project exists; its
      // text is not used as a scope.
      String defaultScope = MapsUtils.hasDefaultProject(context) ? "defaultScope" : null;
      PipelineScopeValidator.start()
          .withParameter("group", getIndexParameter(GROUP_ID).orElse(null))
          .withParameter("scope", scope)
          .withParameter("defaultScope", defaultScope)
          .validate();
      // Lowercased once here and reused for the deprecation notice and the template.
      String runtimeEnvironmentString = getIndexParameter(RUNTIME_ENVIRONMENT).map(String::toLowerCase).orElse(null);
      PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
      // The deprecation notice is printed only for verbose output, so the JSON and quiet formats
      // stay free of extra text.
      if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
        PipelineUtil.printDeprecationMessage(pipelineClientFactory, runtimeEnvironmentString);
      }
      PipelineTemplate pipelineTemplate = new PipelineTemplate();
      // With only four arguments the group ID is null, and the validator above decides whether
      // that is allowed.
      pipelineTemplate.setGroupId(getIndexParameter(GROUP_ID).orElse(null));
      pipelineTemplate.setName(getIndexParameter(TEMPLATE_NAME).orElse(null));
      pipelineTemplate.setRuntimeEnvironment(runtimeEnvironmentString);
      // Uploads the JAR now, so the template refers to a package that has just been created.
      pipelineTemplate.setPackageId(
          getPackageId(pipelineClientFactory, getIndexParameter(PACKAGE_FILE).orElse(null)));
      pipelineTemplate.setEntryPointClassName(
          getIndexParameter(CLASS_NAME).orElse(null));
      pipelineTemplate.setDescription(description);
      setCatalogIds(pipelineTemplate);

      ClusterConfiguration clusterConfiguration =
          new ClusterConfiguration().workers(workers).workerUnits(workerUnits).supervisorUnits(supervisorUnits);

      // An empty profile, which is the default, leaves the field unset on the cluster
      // configuration.
      if (!supervisorUnitsProfile.isEmpty()) {
        clusterConfiguration.setSupervisorResourceProfileId(supervisorUnitsProfile);
      }
      if (!workerUnitsProfile.isEmpty()) {
        clusterConfiguration.setWorkerResourceProfileId(workerUnitsProfile);
      }
      if (!garbageCollectorProfile.isEmpty()) {
        clusterConfiguration.setGcProfile(garbageCollectorProfile);
      }
      // The overhead factors are applied only when the option was given; zero is a valid value.
      if (!Objects.isNull(supervisorAdditionalOverheadMemory)) {
        clusterConfiguration.setSupervisorAdditionalOverheadMemory(
                supervisorAdditionalOverheadMemory
        );
      }
      if (!Objects.isNull(workerAdditionalOverheadMemory)) {
        clusterConfiguration.setWorkerAdditionalOverheadMemory(
                workerAdditionalOverheadMemory
        );
      }
      pipelineTemplate.setDefaultClusterConfiguration(clusterConfiguration);

      // Entries a=1 and b=2 become "a=1" and "b=2" joined by the platform line separator. No
      // entries give an empty string, and then the runtime configuration is left unset.
      String defaultConfigStr =
          defaultConfig.stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(System.lineSeparator()));
      if (!defaultConfigStr.isEmpty()) {
        pipelineTemplate.setDefaultRuntimeConfiguration(defaultConfigStr);
      }

      PipelineTemplatesApi pipelineTemplatesApi =
          pipelineClientFactory.build(PipelineTemplatesApi.class);
      // The returned template replaces the local one, so the JSON output reflects what the service
      // stored, including its id.
      pipelineTemplate =
          pipelineTemplatesApi.createPipelineTemplate(
              pipelineTemplate, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
      // Waits 20 seconds before returning. As the interrupt message says, the template already
      // exists at this point but may not be available yet.
      try {
        Thread.sleep(20000);
      } catch (InterruptedException e) {
        throw new RuntimeException(
            "The CLI process was interrupted during pipeline template creation. The object has been created but may not be available for some time");
      }
      return toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplate);
    }
    // Reached only when fewer than four positional arguments were given.
    throw new PipelineParameterException(INDEX_PARAMETERS_ERROR_MESSAGE);
  }

  /**
   * Returns empty for an index past the end instead of throwing. params must be non-null, which
   * executeJson checks before calling this.
   */
  private Optional<String> getIndexParameter(int index) {
    if (params.size() > index) {
      return Optional.of(params.get(index));
    }
    return Optional.empty();
  }

  /**
   * Mutates the inputCatalogIds field when a config file is given, so calling this twice would
   * read the already expanded list.
   */
  public void setCatalogIds(PipelineTemplate pipelineTemplate) {
    if (inputCatalogIds != null) {
      // Only the first entry is tested as a file path; later entries are always treated as catalog
      // IDs.
      File catalogIdsPath = new File(inputCatalogIds.get(0));
      if (catalogIdsPath.exists()) {
        PipelineConfig pipelineConfig = PipelineConfigUtil.getPipelineConfig(inputCatalogIds.get(0));
        // The file path is replaced by the catalog keys of the config, appended after any
        // remaining IDs. For example, [conf, cat-a] becomes [cat-a, key1, key2].
        inputCatalogIds.remove(0);
        inputCatalogIds.addAll(pipelineConfig.getInputCatalogs().keySet());
        pipelineTemplate.setInputCatalogIds(inputCatalogIds);
      }
      pipelineTemplate.setInputCatalogIds(inputCatalogIds);
    } else {
      // With no catalog option the template gets an empty list rather than null.
      pipelineTemplate.setInputCatalogIds(Collections.emptyList());
    }
  }

  /**
   * True if any element starts with searchString; an empty list gives false.
   */
  public static boolean hasParameter(java.util.List<String> params, String searchString) {
    return params.stream().anyMatch(param -> param.startsWith(searchString));
  }

  @Override
  public String formatJson(JSONObject object) {
    // Throws a JSONException from org.json if the result has no "id".
    return "Pipeline template has been created" + System.lineSeparator() + "ID: " + object.getString("id");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString("id");
  }

  /**
   * Checks locally that the file exists and is readable before anything is uploaded. Both failures
   * are reported with the absolute path.
   */
  private UUID getPackageId(PipelineClientFactory pipelineClientFactory, String filename) {
    File packageFile = Paths.get(filename).toFile();
    if (!packageFile.exists()) {
      throw new RuntimeException("File: " + packageFile.getAbsolutePath() + " does not exist");
    }
    if (!packageFile.canRead()) {
      throw new RuntimeException("Failed to read the file: " + packageFile.getAbsolutePath());
    }

    // Creates the package on the service from the file and returns only its ID.
    PackagesApi packagesApi = pipelineClientFactory.build(PackagesApi.class);
    return packagesApi.createPackage(packageFile, UUIDUtil.randomUUID(), UUIDUtil.randomUUID()).getId();
  }

  @Override
  public String getExtendedHelp() {
    return "You must define a runtime environment. To list available runtime environments, use the olp pipeline environment list command";
  }
}
