/*
 * Creates a version of a flow pipeline template and waits until the service finishes building it.
 * executeJson first enforces the option rules: exactly one of --source-jar or --source-version,
 * and at least one of --ports or --config. It then starts from the parsed --config file, if given,
 * or an empty PipelineTemplateVersion, and overlays the command-line flags on it. Next it submits
 * either the source version or the uploaded JAR. Both submit paths hand the initial response to
 * getCreatedTemplate, which polls every 10 seconds until the version reaches CREATED or
 * CREATIONFAILED, and return the final state as JSON.
 */
package com.here.platform.cli.commands.flow.pipeline.template.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.commands.flow.pipeline.template.PipelineTemplateProperties;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.exception.PipelineParameterException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.KeyValueMapConverter;
import com.here.platform.cli.parameters.converter.PortsConverter;
import com.here.platform.cli.parameters.splitter.NotQuotedSpaceSplitter;
import com.here.platform.cli.parameters.validators.NonNegativeFloatNumberValidator;
import com.here.platform.cli.parameters.validators.OneLineKeyValueMapValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.PipelineSourceJarValidator;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.DefaultClusterConfiguration;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PortCompatibility;
import com.here.platform.cli.pipeline.v3.model.Ports;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Creates a flow pipeline template version")
public class Create extends JsonScopedCommand {

  /**
   * Positions in the two-value params list: the template HRN first, then the runtime environment.
   */
  private static final int TEMPLATE_HRN = 0;
  private static final int CLUSTER_TYPE = 1;
  private static final String TEMPLATE_VERSION_CREATION_MAY_TAKE_TIME_WARNING =
      "Please wait while the pipeline template version is created. This may take several minutes";
  /**
   * Fallback for supervisor units, worker units and worker count when neither a flag nor the
   * config file sets them.
   */
  private static final Integer DEFAULT_CLUSTER_CONFIGURATION_VALUE = 1;

  @Parameter(
      description = "<template HRN> <runtime environment>",
      required = true,
      arity = 2)
  private java.util.List<String> params;

  @Parameter(
      description = "Input and output port identifiers (input1,input2:output1)",
      names = "--ports",
      converter = PortsConverter.class)
  private Ports ports;

  /**
   * Expected as path:MainClass; executeJson splits it at the last colon.
   */
  @Parameter(
      description = "Source JAR file with main class name separated by colon "
          + "(application.jar"
          + ":MainClass)",
      names = "--source-jar",
      validateWith = PipelineSourceJarValidator.class)
  private String sourceJar;

  @Parameter(
      description = "Specifies source version if uploading a package is not set",
      names = "--source-version")
  private String sourceVersion;

  @Parameter(
      description = "Pipeline template version note",
      names = "--version-note")
  private String versionNote;

  @Parameter(
      description = "Default number of workers",
      names = "--workers",
      validateWith = PositiveInteger.class)
  private Integer workers;

  @Parameter(
      description = "Size of a worker node in units described in service documentation (1-15)",
      names = "--worker-units",
      validateWith = PositiveInteger.class)
  private Integer workerUnits;

  @Parameter(
      description = "Size of a supervisor node in units described in service documentation "
          + "(1-15)",
      names = "--supervisor-units",
      validateWith = PositiveInteger.class)
  private Integer supervisorUnits;

  /**
   * These string options default to empty rather than null, so setUpClusterConfiguration can test
   * them with isEmpty to tell whether they were given.
   */
  @Parameter(
      names = "--supervisor-units-profile",
      description = "ID of the resource profile requested for the supervisor units")
  private String supervisorUnitsProfile = "";

  @Parameter(
      names = "--worker-units-profile",
      description = "ID of the resource profile requested for the worker units")
  private String workerUnitsProfile = "";

  @Parameter(
      description = "The JSON configuration for port compatibility",
      names = "--port-compatibility",
      validateWith = PathToFileValidator.class)
  private String portCompatibility;

  @Parameter(
      description = "The JSON schema defining the parameters accepted by the runtime "
          + "configuration",
      names = "--runtime-config-schema",
      validateWith = PathToFileValidator.class)
  private String runtimeConfigSchema;

  @Parameter(
      description = "The path to the configuration file to create pipeline template version with",
      names = "--config",
      validateWith = PathToFileValidator.class)
  private String config;

  /**
   * Each key=value token becomes one entry; setUpPipelineTemplateVersionParameters later joins
   * them into a single newline-separated string.
   */
  @Parameter(
      description = "Default config (key1=val1 key2=val2...)",
      names = "--default-runtime-config",
      variableArity = true,
      splitter = NotQuotedSpaceSplitter.class,
      validateWith = OneLineKeyValueMapValidator.class,
      converter = KeyValueMapConverter.class)
  private java.util.List<Map.Entry<String, String>> defaultConfig = new ArrayList<>();

  @Parameter(names = "--garbage-collector-profile",
      description = "ID of the garbage collector profile to create pipeline template version "
          + "with\n"
          + "  It is used to configure the garbage collection strategy for the pipeline "
          + "execution")
  private String garbageCollectorProfile = "";

  /**
   * Float options stay null unless given, and null leaves any value from the config file
   * untouched.
   */
  @Parameter(names = "--supervisor-additional-overhead-memory",
      description = "Factor of proportionality of additional overhead memory per supervisor unit "
          + "in fraction, can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float supervisorAdditionalOverheadMemory;

  @Parameter(names = "--worker-additional-overhead-memory",
      description = "Factor of proportionality of additional overhead memory per worker unit in "
          + "fraction,"
          + " can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float workerAdditionalOverheadMemory;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // A JAR and a source version are mutually exclusive, and one of them is required; after these
    // checks, exactly one of the two is non-blank.
    if (StringUtils.isNotBlank(sourceJar) && StringUtils.isNotBlank(sourceVersion)) {
      throw new PipelineParameterException("Only one option --source-jar or --source-version "
          + "must be specified");
    } else if (StringUtils.isBlank(sourceJar) && StringUtils.isBlank(sourceVersion)) {
      throw new PipelineParameterException("Either --source-jar or --source-version must be "
          + "specified");
    }

    // A config file may supply the ports, so --ports is required only when no --config is given.
    if (StringUtils.isBlank(config) && Objects.isNull(ports)) {
      throw new PipelineParameterException("Either --ports or --config must be specified");
    }
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    ObjectMapper objectMapper = pipelineClientFactory.getObjectMapper();
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      FlowPipelineCommandUtil.printDeprecationMessage(pipelineClientFactory,
          params.get(CLUSTER_TYPE).toLowerCase());
    }

    // Printed before the request, since the polling below can block for minutes.
    ConsolePrinter.printWarning(TEMPLATE_VERSION_CREATION_MAY_TAKE_TIME_WARNING);

    String templateHrn = HRN.fromString(params.get(TEMPLATE_HRN)).toString();
    PipelineTemplateVersion pipelineTemplateVersion = new PipelineTemplateVersion();

    // The config file is loaded first and the flags are applied afterwards, so any flag given on
    // the command line overrides the same value from the file.
    if (StringUtils.isNotBlank(config)) {
      pipelineTemplateVersion =
          FlowPipelineCommandUtil.parseConfigFile(PipelineTemplateVersion.class,
              config, objectMapper);
    }
    setUpPipelineTemplateVersionParameters(objectMapper, pipelineTemplateVersion);
    // With a source version there is no upload: the file argument is null and the method returns
    // here.
    if (StringUtils.isNotBlank(sourceVersion)) {
      PipelineTemplateVersion init = pipelineTemplatesApi.createPipelineTemplateVersion(
          templateHrn, pipelineTemplateVersion, UUID.randomUUID().toString(),
          sourceVersion, null);
      return toJSON(pipelineClientFactory.getObjectMapper(), getCreatedTemplate(
          pipelineTemplatesApi, init));
    }

    // Splitting at the last colon keeps colons inside the path. For example,
    // C:\jobs\app.jar:com.example.Main gives the path C:\jobs\app.jar and the class
    // com.example.Main.
    int lastIndexOfColon = sourceJar.lastIndexOf(":");
    String sourceJarPath = sourceJar.substring(0, lastIndexOfColon);
    String className = sourceJar.substring(lastIndexOfColon + 1);
    File jarFile = new File(sourceJarPath);

    // The entry point is set only on the JAR path; the source-version path sends whatever
    // entryPoint the config file supplied.
    pipelineTemplateVersion.entryPoint(className);

    PipelineTemplateVersion init = pipelineTemplatesApi.createPipelineTemplateVersion(
        templateHrn, pipelineTemplateVersion, UUID.randomUUID().toString(), jarFile,
        Collections.emptyMap());
    return toJSON(pipelineClientFactory.getObjectMapper(), getCreatedTemplate(
        pipelineTemplatesApi, init));
  }

  private void setUpPipelineTemplateVersionParameters(ObjectMapper objectMapper,
                                                      PipelineTemplateVersion pipelineTemplateVersion) {
    // The runtime environment is always taken from the positional argument, lowercased, and
    // replaces any value from the config file. The cluster configuration is merged rather than
    // replaced.
    pipelineTemplateVersion
        .runtimeEnvironment(params.get(CLUSTER_TYPE).toLowerCase())
        .defaultClusterConfiguration(
            setUpClusterConfiguration(pipelineTemplateVersion.getDefaultClusterConfiguration()));
    if (!Objects.isNull(this.ports)) {
      pipelineTemplateVersion.setPorts(this.ports);
    }

    // Two entries key1=val1 and key2=val2 become "key1=val1", a line separator, then "key2=val2".
    // With no entries the result is empty and the config file's value is kept.
    String defaultConfigStr = defaultConfig.stream()
        .map(entry -> entry.getKey() + "=" + entry.getValue())
        .collect(Collectors.joining(System.lineSeparator()));

    if (!defaultConfigStr.isEmpty()) {
      pipelineTemplateVersion.setDefaultRuntimeConfiguration(defaultConfigStr);
    }
    if (StringUtils.isNotBlank(portCompatibility)) {
      pipelineTemplateVersion.setPortCompatibility(
          FlowPipelineCommandUtil.parseConfigFile(PortCompatibility.class,
              portCompatibility, objectMapper));
    }
    // The schema file is parsed into an untyped HashMap, so any JSON object structure is accepted
    // and passed on as is.
    if (StringUtils.isNotBlank(runtimeConfigSchema)) {
      pipelineTemplateVersion.setRuntimeConfigurationSchema(
          FlowPipelineCommandUtil.parseConfigFile(HashMap.class,
              runtimeConfigSchema, objectMapper));
    }
    if (StringUtils.isNotBlank(versionNote)) {
      pipelineTemplateVersion.setVersionNote(versionNote);
    }
  }

  /**
   * Merges the flags into the cluster configuration from the config file, creating one if the file
   * had none. For supervisor units, worker units and workers, the order is flag, then file value,
   * then 1. For example, a file with workers 4 and no --workers gives 4; neither gives 1;
   * --workers=6 gives 6. Profiles and overhead-memory factors are set only when their flags are
   * given.
   */
  private DefaultClusterConfiguration setUpClusterConfiguration(
      DefaultClusterConfiguration valuesFromConfig) {
    if (Objects.isNull(valuesFromConfig)) {
      valuesFromConfig = new DefaultClusterConfiguration();
    }
    if (!Objects.isNull(supervisorUnits)) {
      valuesFromConfig.setSupervisorUnits(supervisorUnits);
    } else if (Objects.isNull(valuesFromConfig.getSupervisorUnits())) {
      valuesFromConfig.setSupervisorUnits(DEFAULT_CLUSTER_CONFIGURATION_VALUE);
    }
    if (!Objects.isNull(workerUnits)) {
      valuesFromConfig.setWorkerUnits(workerUnits);
    } else if (Objects.isNull(valuesFromConfig.getWorkerUnits())) {
      valuesFromConfig.setWorkerUnits(DEFAULT_CLUSTER_CONFIGURATION_VALUE);
    }
    if (!Objects.isNull(workers)) {
      valuesFromConfig.setWorkers(workers);
    } else if (Objects.isNull(valuesFromConfig.getWorkers())) {
      valuesFromConfig.setWorkers(DEFAULT_CLUSTER_CONFIGURATION_VALUE);
    }
    if (!supervisorUnitsProfile.isEmpty()) {
      valuesFromConfig.setSupervisorResourceProfileId(supervisorUnitsProfile);
    }
    if (!workerUnitsProfile.isEmpty()) {
      valuesFromConfig.setWorkerResourceProfileId(workerUnitsProfile);
    }
    if (!garbageCollectorProfile.isEmpty()) {
      valuesFromConfig.setGcProfile(garbageCollectorProfile);
    }
    if (!Objects.isNull(supervisorAdditionalOverheadMemory)) {
      valuesFromConfig.setSupervisorAdditionalOverheadMemory(supervisorAdditionalOverheadMemory);
    }
    if (!Objects.isNull(workerAdditionalOverheadMemory)) {
      valuesFromConfig.setWorkerAdditionalOverheadMemory(workerAdditionalOverheadMemory);
    }
    return valuesFromConfig;
  }

  /**
   * Polls by the template HRN and version ID taken from the initial response, at a constant
   * 10-second interval. CREATED ends the wait with the latest response, and CREATIONFAILED ends it
   * through AsynchronousPollFailedException. That exception is rethrown as an unchecked exception
   * with a fixed message.
   */
  private PipelineTemplateVersion getCreatedTemplate(PipelineTemplatesApi pipelineTemplatesApi,
                                                     PipelineTemplateVersion response) {
    int retriesIntervalInSeconds = 10;
    try {
      return PollAsyncUtil.pollAsyncAPI(
          response,
          (pollingTaskResponse) -> pipelineTemplatesApi.getPipelineTemplateVersion(
              response.getTemplateHrn(), response.getVersionId(), UUIDUtil.randomUUID()),
          (pollingTaskResponse) -> Objects.equals(pollingTaskResponse.getState(),
              PipelineTemplateVersion.StateEnum.CREATED),
          (pollingTaskResponse) -> Objects.equals(pollingTaskResponse.getState(),
              PipelineTemplateVersion.StateEnum.CREATIONFAILED),
          retriesIntervalInSeconds,
          PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
    } catch (AsynchronousPollFailedException e) {
      throw new RuntimeException("Flow pipeline template creation has failed");
    }
  }

  @Override
  public String formatJson(JSONObject object) {
    // Both values come from the polled response, not from the command-line arguments.
    return String.format("A new version %s for the pipeline template %s has been created",
        object.optString(PipelineTemplateProperties.VERSION_ID.getValue()),
        ConsoleFormatHelper.formatHrn(object.optString(
            PipelineTemplateProperties.TEMPLATE_HRN.getValue())));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints only the new version ID, so scripts can capture it.
    return result.optString(PipelineTemplateProperties.VERSION_ID.getValue());
  }

  @Override
  public String getExtendedHelp() {
    return "You must define a runtime environment. To list available runtime environments, use the "
        + "olp pipeline environment list command";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
