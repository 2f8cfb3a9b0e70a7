/*
 * Builds a pipeline template and its first version from four positional arguments and optional
 * flags, uploads both with the JAR file, then polls until the new version is created or fails.
 * executeJson first requires ports or a config file. It optionally loads a PipelineTemplateVersion
 * from that file and hands it to setUpPipelineTemplateVersionParameters, which overlays the
 * positional values and flags. setUpClusterConfiguration merges cluster sizes with the precedence
 * flag, then file, then 1. The polled result becomes JSON, which formatJson and formatJsonAsQuiet
 * render from its HRN field.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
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
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.DefaultClusterConfiguration;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplate;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PortCompatibility;
import com.here.platform.cli.pipeline.v3.model.Ports;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a flow pipeline template")
public class Create extends JsonScopedCommand {

  /**
   * Printed after the create call returns and before polling starts, because polling can block the
   * command for several minutes.
   */
  private static final String TEMPLATE_CREATION_MAY_TAKE_TIME_WARNING =
      "Please wait while the pipeline template is created. This may take several minutes";

  /**
   * Indexes into params; they must follow the positional order declared in its description: name,
   * runtime environment, JAR file, class name.
   */
  private static final int TEMPLATE_NAME = 0;
  private static final int CLUSTER_TYPE = 1;
  private static final int PACKAGE_FILE = 2;
  private static final int CLASS_NAME = 3;

  /**
   * Used for supervisor units, worker units and worker count when neither a flag nor the config
   * file supplies a value.
   */
  private static final Integer DEFAULT_CLUSTER_CONFIGURATION_VALUE = 1;

  /**
   * With arity 4, JCommander requires exactly four positional tokens, so the fixed indexes above
   * are always in range.
   */
  @Parameter(
    description = "<name> <runtime environment> <JAR file> <class name>",
    required = true,
    arity = 4
  )
  private java.util.List<String> params;

  @Parameter(names = "--description", description = "Detailed description of the template")
  private String description = "";

  /**
   * Parsed by PortsConverter into a Ports object; stays null when absent, which executeJson
   * accepts only if --config is given.
   */
  @Parameter(
    description = "Input and output port identifiers (input1,output2:output1)",
    names = "--ports",
    converter = PortsConverter.class
  )
  private Ports ports;

  /**
   * Left null when absent so that a value from the config file, or else the default of 1, applies
   * in setUpClusterConfiguration.
   */
  @Parameter(
    description = "Default number of workers",
    names = "--workers",
    validateWith = PositiveInteger.class
  )
  private Integer workers;

  @Parameter(
    description =
        "Size of a worker node in units described in service documentation (1-15)",
    names = "--worker-units",
    validateWith = PositiveInteger.class
  )
  private Integer workerUnits;

  @Parameter(
    description =
        "Size of a supervisor node in units described in service documentation (1-15)",
    names = "--supervisor-units",
    validateWith = PositiveInteger.class
  )
  private Integer supervisorUnits;

  /**
   * Path to a JSON file that is parsed into PortCompatibility only when the flag is not blank.
   */
  @Parameter(
    description = "The JSON configuration for port compatibility",
    names = "--port-compatibility",
    validateWith = PathToFileValidator.class
  )
  private String portCompatibility;

  @Parameter(
    description =
        "The JSON schema defining the parameters accepted by the runtime configuration",
    names = "--runtime-config-schema",
    validateWith = PathToFileValidator.class
  )
  private String runtimeConfigSchema;

  /**
   * This file is parsed as the starting PipelineTemplateVersion; positional arguments and flags
   * then overwrite its fields.
   */
  @Parameter(
    description = "The path to the configuration file to create pipeline template with",
    names = "--config",
    validateWith = PathToFileValidator.class
  )
  private String config;

  /**
   * Each key=value token becomes one entry; the splitter splits on spaces outside quotes. The
   * entries are later joined with the platform line separator, e.g. a=1 b=2 becomes "a=1\nb=2" on
   * Unix.
   */
  @Parameter(
    description = "Default config (key1=val1 key2=val2...)",
    names = "--default-runtime-config",
    variableArity = true,
    splitter = NotQuotedSpaceSplitter.class,
    validateWith = OneLineKeyValueMapValidator.class,
    converter = KeyValueMapConverter.class
  )
  private java.util.List<Map.Entry<String, String>> defaultConfig = new ArrayList<>();

  @Parameter(
    names = "--email",
    description = "A single contact e-mail address for the pipeline template\n "
        + " We strongly recommend using a 'distribution list' or 'group' e-mail address rather than a personal e-mail address"
  )
  private String contactEmail;

  /**
   * The empty default means the flag was not given; setUpClusterConfiguration copies only
   * non-empty profile IDs, so a profile from the config file survives.
   */
  @Parameter(
    names = "--supervisor-units-profile",
    description = "ID of the resource profile requested for the supervisor units"
  )
  private String supervisorUnitsProfile = "";

  @Parameter(
    names = "--worker-units-profile",
    description = "ID of the resource profile requested for the worker units"
  )
  private String workerUnitsProfile = "";

  @Parameter(
    names = "--garbage-collector-profile",
    description = "ID of the garbage collector profile to create pipeline template with\n  "
        + "It is used to configure the garbage collection strategy for the pipeline execution"
  )
  private String garbageCollectorProfile = "";

  /**
   * Null when absent, so the overhead factor from the config file is kept; the validator rejects
   * negative numbers.
   */
  @Parameter(
    names = "--supervisor-additional-overhead-memory",
    description =
        "Factor of proportionality of additional overhead memory"
            + " per supervisor unit in fraction, can be greater than or equal to zero",
    validateWith = NonNegativeFloatNumberValidator.class
  )
  private Float supervisorAdditionalOverheadMemory;

  @Parameter(
    names = "--worker-additional-overhead-memory",
    description =
        "Factor of proportionality of additional overhead memory per worker"
            + " unit in fraction, can be greater than or equal to zero",
    validateWith = NonNegativeFloatNumberValidator.class
  )
  private Float workerAdditionalOverheadMemory;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // Checked before any client is built, so a missing ports source fails without contacting the
    // service.
    if (StringUtils.isBlank(config) && Objects.isNull(ports)) {
      throw new PipelineParameterException("Either --ports or --config must be specified");
    }

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    ObjectMapper objectMapper = pipelineClientFactory.getObjectMapper();

    // In verbose output, passes the runtime environment argument lowercased, the same form later
    // sent as runtimeEnvironment.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      FlowPipelineCommandUtil.printDeprecationMessage(pipelineClientFactory, params.get(1).toLowerCase());
    }

    final PipelineTemplate pipelineTemplate = new PipelineTemplate();
    pipelineTemplate.setName(params.get(TEMPLATE_NAME));
    pipelineTemplate.setDescription(description);

    // A blank e-mail is left unset rather than sent as an empty string.
    if (StringUtils.isNotBlank(contactEmail)) {
      pipelineTemplate.setContactEmail(contactEmail);
    }

    File jarFile = new File(params.get(PACKAGE_FILE));

    PipelineTemplateVersion pipelineTemplateVersion = new PipelineTemplateVersion();
    // Without --config the version starts empty and is filled only from arguments and flags.
    if (StringUtils.isNotBlank(config)) {
      pipelineTemplateVersion =
          FlowPipelineCommandUtil.parseConfigFile(
              PipelineTemplateVersion.class, config, objectMapper);
    }

    // Must run after the config file is parsed, so that the command-line values override the
    // file's values.
    setUpPipelineTemplateVersionParameters(objectMapper, pipelineTemplateVersion);

    // Sends the JAR, template and version in one call with a new random UUID; the response carries
    // the HRN that polling uses.
    final PipelineTemplateWithOptionalLatestVersion response =
        pipelineTemplatesApi.createPipelineTemplate(
            jarFile, pipelineTemplate, pipelineTemplateVersion, UUIDUtil.randomUUID());

    ConsolePrinter.printWarning(TEMPLATE_CREATION_MAY_TAKE_TIME_WARNING);

    // Re-fetches the template with its latest version every 10 seconds at a constant interval. It
    // stops with success when that version's state is CREATED and with failure when it is
    // CREATIONFAILED. The poll failure is rethrown as a plain RuntimeException with a fixed
    // message.
    try {
      final int retriesIntervalInSeconds = 10;
      // The fetch lambda ignores its argument and always queries by the HRN from the initial
      // create response.
      final PipelineTemplateWithOptionalLatestVersion pollingResult =
          PollAsyncUtil.pollAsyncAPI(
              response,
              pollingTaskResponse ->
                  pipelineTemplatesApi.getPipelineTemplate(
                      response.getHrn(),
                      UUIDUtil.randomUUID(),
                      ImmutableMap.of("withLatestVersion", true)),
              pollingTaskResponse ->
                  Objects.equals(
                      pollingTaskResponse.getLatestVersion().getState(),
                      PipelineTemplateVersion.StateEnum.CREATED),
              pollingTaskResponse ->
                  Objects.equals(
                      pollingTaskResponse.getLatestVersion().getState(),
                      PipelineTemplateVersion.StateEnum.CREATIONFAILED),
              retriesIntervalInSeconds,
              PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
      return toJSON(pipelineClientFactory.getObjectMapper(), pollingResult);
    } catch (AsynchronousPollFailedException ex) {
      throw new RuntimeException("Flow pipeline template creation has failed");
    }
  }

  /**
   * Mutates the given version in place. Entry point and runtime environment are always overwritten
   * from the positional arguments, and the environment is lowercased, e.g. "ABC" becomes "abc".
   * Ports, default runtime config, port compatibility and schema replace file values only when
   * supplied on the command line.
   */
  private void setUpPipelineTemplateVersionParameters(
      ObjectMapper objectMapper, PipelineTemplateVersion pipelineTemplateVersion) {
    pipelineTemplateVersion
        .entryPoint(params.get(CLASS_NAME))
        .runtimeEnvironment(params.get(CLUSTER_TYPE).toLowerCase())
        .defaultClusterConfiguration(
            setUpClusterConfiguration(pipelineTemplateVersion.getDefaultClusterConfiguration()));

    // When --ports is absent, ports loaded from the config file are kept.
    if (ports != null) {
      pipelineTemplateVersion.setPorts(ports);
    }

    // Joining an empty list yields "", so the check below leaves any default runtime configuration
    // from the file untouched.
    final String defaultConfigStr =
        defaultConfig
            .stream()
            .map(entry -> entry.getKey() + "=" + entry.getValue())
            .collect(Collectors.joining(System.lineSeparator()));

    if (!defaultConfigStr.isEmpty()) {
      pipelineTemplateVersion.setDefaultRuntimeConfiguration(defaultConfigStr);
    }

    if (StringUtils.isNotBlank(portCompatibility)) {
      pipelineTemplateVersion.setPortCompatibility(
          FlowPipelineCommandUtil.parseConfigFile(
              PortCompatibility.class, portCompatibility, objectMapper));
    }

    // The schema file is parsed into a plain HashMap, so this code checks only that it is a JSON
    // object, not its contents.
    if (StringUtils.isNotBlank(runtimeConfigSchema)) {
      pipelineTemplateVersion.setRuntimeConfigurationSchema(
          FlowPipelineCommandUtil.parseConfigFile(
              HashMap.class, runtimeConfigSchema, objectMapper));
    }
  }

  /**
   * Merges cluster settings with flag over file over default. For example, --workers 3 with file
   * workers 5 gives 3; no flag with file 5 gives 5; neither gives 1. Profiles, the GC profile and
   * overhead factors get no default and are set only when given.
   */
  private DefaultClusterConfiguration setUpClusterConfiguration(
      DefaultClusterConfiguration valuesFromConfig) {
    // Null when there is no config file or the file lacks a defaultClusterConfiguration section.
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
      valuesFromConfig.setSupervisorAdditionalOverheadMemory(
          supervisorAdditionalOverheadMemory);
    }

    if (!Objects.isNull(workerAdditionalOverheadMemory)) {
      valuesFromConfig.setWorkerAdditionalOverheadMemory(workerAdditionalOverheadMemory);
    }

    return valuesFromConfig;
  }

  /**
   * Reads the HRN from the JSON built by toJSON; optString yields "" if the key is missing, so
   * formatting does not throw.
   */
  @Override
  public String formatJson(JSONObject object) {
    return String.format(
        "Pipeline template %s has been created",
        ConsoleFormatHelper.formatHrn(
            object.optString(PipelineTemplateProperties.HRN.getValue())));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.optString(PipelineTemplateProperties.HRN.getValue());
  }

  @Override
  public String getExtendedHelp() {
    return "You must define a runtime environment."
        + " To list available runtime environments, use the olp pipeline environment list command";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
