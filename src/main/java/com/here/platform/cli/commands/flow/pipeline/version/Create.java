/*
 * Builds and submits a request that creates a pipeline version from command-line arguments: five
 * positional values plus options for cluster sizing, scheduling, stream settings and runtime
 * configuration. executeJson first fetches the referenced template version, because validation and
 * the cluster defaults both depend on it. It then validates the command line, builds a
 * PipelineVersion with getPipelineVersion and sends it with createPipelineVersion. The returned
 * version is converted to JSON, and the quiet and normal formatters read its versionId. Runtime
 * and custom runtime configuration share one classification: a single item with no "=" is a file
 * path, and anything else is a key=value list.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import static com.here.platform.cli.commands.flow.pipeline.version.PipelineVersionHelper.isStreamEnvironment;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineVersionHelper.validateHrn;
import static com.here.platform.cli.util.UUIDUtil.randomUUID;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.KeyObjectValueMapConverter;
import com.here.platform.cli.parameters.converter.KeyValueMapConverter;
import com.here.platform.cli.parameters.converter.SchedulerParamsConverter;
import com.here.platform.cli.parameters.splitter.NotQuotedSpaceSplitter;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.KeyValueMapValidator;
import com.here.platform.cli.parameters.validators.NonNegativeFloatNumberValidator;
import com.here.platform.cli.parameters.validators.OneLineKeyValueMapValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.ScheduleValidator;
import com.here.platform.cli.parameters.validators.TimeBasedScheduleProcessingTypeValidator;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.Bindings;
import com.here.platform.cli.pipeline.v3.model.CatalogReference;
import com.here.platform.cli.pipeline.v3.model.ClusterConfiguration;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.pipeline.v3.model.RuntimeConfiguration;
import com.here.platform.cli.pipeline.v3.model.RuntimeConfigurationJson;
import com.here.platform.cli.pipeline.v3.model.RuntimeConfigurationProperties;
import com.here.platform.cli.pipeline.v3.model.RuntimeConfigurationType;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfiguration;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfiguration.CatalogTriggerOptionsEnum;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfigurationTimeTriggerOptions;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a pipeline version")
public class Create extends JsonScopedCommand {

  /**
   * Positions within params, matching the order in its five-value description; every params getter
   * and validator reads through these.
   */
  private static final int PARAM_PIPELINE_VERSION_NAME_IDX = 0;
  private static final int PARAM_PIPELINE_HRN_IDX = 1;
  private static final int PARAM_TEMPLATE_HRN_IDX = 2;
  private static final int PARAM_TEMPLATE_VERSION_ID_IDX = 3;
  private static final int PARAM_CATALOG_BINDINGS_IDX = 4;

  /**
   * These names serve as the option names and also as the parameter names passed to the
   * validators, so error messages refer to the flag the user typed.
   */
  private static final String PARAM_RUNTIME_CONFIG_NAME = "--runtime-config";
  private static final String PARAM_CUSTOM_RUNTIME_CONFIG_NAME = "--custom-runtime-config";

  @Parameter(
    description = "<pipeline version name> <pipeline HRN> <template HRN> <template version> <catalog bindings>",
    arity = 5,
    required = true
  )
  private List<String> params;

  /**
   * A null value here and in the next two options means "not given", and getClusterConfiguration
   * then takes the template's default cluster value.
   */
  @Parameter(description = "Size of a supervisor node in units described in service documentation (1-15)",
      names = "--supervisor-units", validateWith = PositiveInteger.class)
  private Integer supervisorUnitsOption = null;

  @Parameter(description = "Size of a worker node in units described in service documentation (1-15)",
      names = "--worker-units", validateWith = PositiveInteger.class)
  private Integer workerUnitsOption = null;

  @Parameter(description = "Number of workers",
      names = "--workers", validateWith = PositiveInteger.class)
  private Integer workersOption = null;

  /**
   * An empty string means "not given" for this and the other profile options; the profile is
   * copied into the cluster configuration only when it is non-empty.
   */
  @Parameter(names = "--supervisor-units-profile",
      description = "ID of the resource profile requested for the supervisor units")
  private String supervisorUnitsProfile = "";

  @Parameter(names = "--worker-units-profile",
      description = "ID of the resource profile requested for the worker units")
  private String workerUnitsProfile = "";

  @Parameter(description = "Comma separated labels (cost allocation tag) which are used for "
      + "grouping billing records together", names = "--billing-tag")
  private String billingTagOption = null;

  /**
   * The converter turns each item into a key/object entry; getStreamConfiguration later merges the
   * entries into one map.
   */
  @Parameter(description = "Custom Flink configuration as key-value pairs (key1=val1 key2=val2...)",
      names = "--stream-config", variableArity = true, splitter = NotQuotedSpaceSplitter.class,
      validateWith = OneLineKeyValueMapValidator.class, converter = KeyObjectValueMapConverter.class)
  private List<Map.Entry<String, Object>> streamConfigOption = new ArrayList<>();

  @Parameter(description = "Defines if the Multi-Region Failover feature "
      + "is enabled for this pipeline version", names = "--multi-region")
  private boolean multiRegionOption = false;

  /**
   * The converter turns the text into a schedule type and its argument; for a time schedule the
   * argument is the cron expression used by getSchedulerConfiguration.
   */
  @Parameter(description =
      "Schedules an activation passed in format <data-change|time:cron-expression|none>\n"
          + "  Provide 'data-change' to schedule by catalog's changes, 'time:cron-expression' to run\n"
          + "  based on a certain time, or 'none' to run immediately",
      names = "--schedule", arity = 1,
      validateWith = ScheduleValidator.class, converter = SchedulerParamsConverter.class)
  private Pair<ScheduleType, String> scheduleOption;

  @Parameter(description = "The processing type for the time-based schedule. "
      + "Provide 'force' to run immediately\n"
      + "  on the given cron schedule, or 'changes' (the default value if parameter is not defined) to first\n"
      + "  check that there are changes in the catalog before running on the cron schedule. "
      + "It's only\n"
      + "  applicable for the time-based schedule, i.e. when parameter --schedule is 'time:cron-expression'",
      names = "--processing", arity = 1,
      validateWith = TimeBasedScheduleProcessingTypeValidator.class)
  private String processingOption;

  @Parameter(description = "Run pipeline under app/user HRN", names = "--run-as", arity = 1,
      validateWith = HrnValidator.class)
  private String runAsIdOption;

  /**
   * Holds either a single file name or key=value items, possibly several per item;
   * getRuntimeConfigFileName and getRuntimeConfigList decide which.
   */
  @Parameter(description = "Runtime configuration as key-value pairs "
      + "(key1=val1 key2=val2...), properties file or JSON file", names = PARAM_RUNTIME_CONFIG_NAME,
      variableArity = true)
  private List<String> runtimeConfigOption;

  @Parameter(description = "Custom runtime configuration as key-value pairs "
      + "(key1=val1 key2=val2...) or properties file", names = PARAM_CUSTOM_RUNTIME_CONFIG_NAME,
      variableArity = true)
  private List<String> customRuntimeConfigOption;

  @Parameter(
      names = "--garbage-collector-profile",
      description = "ID of the garbage collector profile to create pipeline version with\n"
          + "  It is used to configure the garbage collection strategy for the pipeline execution"
  )
  private String garbageCollectorProfile = "";

  /**
   * Null means "not given"; in that case the overhead memory is left unset in the cluster
   * configuration, and the same applies to the worker option below.
   */
  @Parameter(names = "--supervisor-additional-overhead-memory",
      description = "Factor of proportionality of additional overhead memory per supervisor unit in fraction,"
          + " can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float supervisorAdditionalOverheadMemory;

  @Parameter(names = "--worker-additional-overhead-memory",
      description = "Factor of proportionality of additional overhead memory per worker unit in fraction,"
          + " can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float workerAdditionalOverheadMemory;


  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // The template version is fetched before validation because validateSchedulerConfiguration
    // needs its runtime environment and getClusterConfiguration needs its default cluster values.
    PipelineV3ClientFactory clientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = clientFactory.build(PipelinesApi.class);
    final PipelineTemplateVersion templateVersion =
        getTemplateVersion(clientFactory, getTemplateHrn(), getTemplateVersionId());
    validateCmdLine(templateVersion);
    // The deprecation notice for the template's runtime environment is printed only in verbose
    // output.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      FlowPipelineCommandUtil.printDeprecationMessage(clientFactory, templateVersion.getRuntimeEnvironment());
    }
    final PipelineVersion versionToCreate = getPipelineVersion(templateVersion);
    // Each API call in this class gets a new randomUUID as its third argument.
    final PipelineVersion version =
        pipelinesApi.createPipelineVersion(getPipelineHrn(), versionToCreate, randomUUID());
    return toJSON(clientFactory.getObjectMapper(), version);
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    // optString returns an empty string when the response has no versionId, so quiet output then
    // prints an empty line.
    return result.optString("versionId");
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    return String.format(
        "Pipeline version %s has been created",
        ConsoleFormatHelper.bold(jsonObject.optString("versionId")));
  }

  @Override
  public boolean hidden() {
    return true;
  }

  private String getPipelineVersionName() {
    return params.get(PARAM_PIPELINE_VERSION_NAME_IDX);
  }

  private String getPipelineHrn() {
    return params.get(PARAM_PIPELINE_HRN_IDX);
  }

  private String getTemplateHrn() {
    return params.get(PARAM_TEMPLATE_HRN_IDX);
  }

  private String getTemplateVersionId() {
    return params.get(PARAM_TEMPLATE_VERSION_ID_IDX);
  }

  /**
   * The converter splits one comma-separated binding into a key and a value. The key becomes the
   * binding name and the value becomes the HRN of a CatalogReference.
   */
  private Pair<String, CatalogReference> parseCatalogBinding(final String source) {
    final KeyValueMapConverter converter = new KeyValueMapConverter();
    final Map.Entry<String, String> parsed = converter.convert(source);
    return Pair.of(parsed.getKey(), new CatalogReference().hrn(parsed.getValue()));
  }

  private Bindings getCatalogBindings() {
    // groupingBy collects every reference under its key in input order, so a key that appears
    // twice yields a list of two references instead of an error.
    final Map<String, List<CatalogReference>> bindingsMap = Arrays.stream(params.get(PARAM_CATALOG_BINDINGS_IDX).split(","))
        .map(this::parseCatalogBinding)
        .collect(groupingBy(Pair::getLeft, Collectors.mapping(Pair::getRight, toList())));
    return new Bindings().catalogBindings(bindingsMap);
  }

  /**
   * Each of workers, worker units and supervisor units takes the explicit option when set and the
   * template's default otherwise. For example, --workers=4 on a template whose default has 2
   * workers and 3 worker units yields 4 workers and 3 worker units. Profiles, the GC profile and
   * overhead factors are set only when given, so otherwise they stay unset.
   */
  private ClusterConfiguration getClusterConfiguration(PipelineTemplateVersion templateVersion) {
    ClusterConfiguration clusterConfiguration = new ClusterConfiguration();
    if (workersOption != null) {
      clusterConfiguration.workers(workersOption);
    } else {
      clusterConfiguration.workers(templateVersion.getDefaultClusterConfiguration().getWorkers());
    }
    if (workerUnitsOption != null) {
      clusterConfiguration.workerUnits(workerUnitsOption);
    } else {
      clusterConfiguration.workerUnits(templateVersion.getDefaultClusterConfiguration().getWorkerUnits());
    }
    if (supervisorUnitsOption != null) {
      clusterConfiguration.supervisorUnits(supervisorUnitsOption);
    } else {
      clusterConfiguration.setSupervisorUnits(
        templateVersion.getDefaultClusterConfiguration().getSupervisorUnits()
      );
    }
    if (!supervisorUnitsProfile.isEmpty()) {
      clusterConfiguration.setSupervisorResourceProfileId(supervisorUnitsProfile);
    }
    if (!workerUnitsProfile.isEmpty()) {
      clusterConfiguration.setWorkerResourceProfileId(workerUnitsProfile);
    }
    if(!garbageCollectorProfile.isEmpty()) {
      clusterConfiguration.setGcProfile(garbageCollectorProfile);
    }

    if(!Objects.isNull(supervisorAdditionalOverheadMemory)) {
      clusterConfiguration.setSupervisorAdditionalOverheadMemory(supervisorAdditionalOverheadMemory);
    }

    if(!Objects.isNull(workerAdditionalOverheadMemory)) {
      clusterConfiguration.setWorkerAdditionalOverheadMemory(workerAdditionalOverheadMemory);
    }
    return clusterConfiguration;
  }

  private Map<String, Object> getStreamConfiguration() {
    // Returning null when no entries were given leaves the stream configuration unset on the
    // request. toMap throws IllegalStateException if two entries share a key.
    if (streamConfigOption != null && !streamConfigOption.isEmpty()) {
      return streamConfigOption.stream()
          .collect(toMap(Map.Entry::getKey, Map.Entry::getValue));
    }
    return null;
  }

  private SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum getProcessingOption() {
    // With no --processing the type falls back to CHANGES, which is the default described in the
    // option text.
    return Optional.ofNullable(processingOption)
        .map(SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum::fromValue)
        .orElse(ProcessingTypeEnum.CHANGES);
  }

  private SchedulerConfiguration getSchedulerConfiguration() {
    // Without --schedule no scheduler configuration is sent at all.
    if (scheduleOption == null) {
      return null;
    }
    SchedulerConfiguration schedulerConfiguration = new SchedulerConfiguration();
    switch (scheduleOption.getKey()) {
      // For "none" the configuration object is still sent, but with no catalog trigger and no time
      // trigger.
      case SCHEDULE_NONE:
        schedulerConfiguration.setCatalogTriggerOptions(null);
        break;
      case SCHEDULE_DATA_CHANGE:
        // A data-change schedule is expressed as the VERSIONRESOLVER catalog trigger.
        schedulerConfiguration.setCatalogTriggerOptions(
            CatalogTriggerOptionsEnum.VERSIONRESOLVER);
        break;
      case SCHEDULE_TIME_BASED:
        // A time schedule carries the cron expression from the parsed --schedule value together
        // with the resolved processing type.
        schedulerConfiguration.setTimeTriggerOptions(
            new SchedulerConfigurationTimeTriggerOptions()
                .cronJobExpression(scheduleOption.getValue())
                .processingType(getProcessingOption())
        );
        break;
      default:
        break;
    }
    return schedulerConfiguration;
  }

  /**
   * split drops trailing empty strings, so "a=b" and "=b" give 2 parts, "a=" gives 1, and "a=b
   * c=d" gives 3. Only the 2-part case counts as a single pair, so "a=b c" passes through unsplit.
   */
  private static boolean isOneLineKeyValue(final String item) {
    final String[] split = item.split("=");
    return split.length == 2;
  }

  /**
   * A value is treated as a file only when it is exactly one item containing no "=". For example,
   * ["conf.json"] gives a file name, while ["a=b"] and ["x", "y"] give null.
   */
  private String getRuntimeConfigFileName(final List<String> runtimeConfigParam) {
    if (runtimeConfigParam != null &&
        runtimeConfigParam.size() == 1 &&
        !runtimeConfigParam.get(0).contains("=")) {
      return runtimeConfigParam.get(0);
    }
    return null;
  }

  /**
   * Returns null both when nothing was given and when the value is a file, so callers can use null
   * to mean "no inline list". Items that are not one pair are split again on unquoted spaces,
   * which flattens ["a=1 b=2", "c=3"] into ["a=1", "b=2", "c=3"].
   */
  private List<String> getRuntimeConfigList(final List<String> runtimeConfigParam) {
    if (runtimeConfigParam == null || runtimeConfigParam.isEmpty() ||
      getRuntimeConfigFileName(runtimeConfigParam) != null) {

      return null;
    }

    final List<String> result = new ArrayList<>();
    final NotQuotedSpaceSplitter splitter = new NotQuotedSpaceSplitter();
    runtimeConfigParam.forEach(item -> {
      if (isOneLineKeyValue(item)) {
        result.add(item);
      } else {
        result.addAll(splitter.split(item));
      }
    });

    return result;
  }

  private RuntimeConfiguration readRuntimeConfigFromFile(final String filename) {
    if (filename == null) {
      return null;
    }
    // The file type is chosen only by the ".json" suffix. A JSON file is read as a map of values;
    // any other name is read as a properties file.
    if (filename.endsWith(".json")) {
      final ObjectMapper objectMapper = new ObjectMapper();
      try {
        final Map<String, Object> data = objectMapper.readValue(new File(filename),
          new TypeReference<HashMap<String, Object>>() {
          });
        return new RuntimeConfigurationJson().value(data).type(RuntimeConfigurationType.JSON);
      } catch (IOException e) {
        // Read and parse failures reach the command as an unchecked exception that wraps the
        // IOException.
        throw new RuntimeException(e);
      }
    }
    return new RuntimeConfigurationProperties()
      .value(readCustomRuntimeConfigFromFile(filename))
      .type(RuntimeConfigurationType.PROPERTIES);
  }

  /**
   * Properties are re-serialised as key=value lines, each ending in a newline. Properties is
   * hash-based, so the lines need not follow the file's order. An empty file yields "\n", because
   * joining adds the suffix even when there are no entries.
   */
  private String readCustomRuntimeConfigFromFile(final String filename) {
    if (filename == null) {
      return null;
    }
    try (final Reader reader = new FileReader(filename)) {
      final Properties properties = new Properties();
      properties.load(reader);

      return properties.entrySet().stream()
        .map(entry -> entry.getKey() + "=" + entry.getValue())
        .collect(Collectors.joining("\n", "", "\n"));
    } catch (IOException ex) {
      throw new RuntimeException("Error parsing runtime configuration option(s)", ex);
    }
  }

  /**
   * Wraps the joined key=value text as a PROPERTIES-typed runtime configuration; null input stays
   * null.
   */
  private static RuntimeConfigurationProperties parseRuntimeConfig(final List<String> items) {
    if (items == null) {
      return null;
    }
    final RuntimeConfigurationProperties result = new RuntimeConfigurationProperties();
    result.setValue(parseCustomRuntimeConfig(items));
    result.setType(RuntimeConfigurationType.PROPERTIES);
    return result;
  }

  /**
   * Each item is normalised through the converter and rejoined, so ["a=1", "b=2"] becomes
   * "a=1\nb=2\n".
   */
  private static String parseCustomRuntimeConfig(final List<String> items) {
    if (items == null) {
      return null;
    }
    final KeyValueMapConverter converter = new KeyValueMapConverter();
    return items.stream()
        .map(converter::convert)
        .map(entry -> entry.getKey() + "=" + entry.getValue())
        .collect(Collectors.joining("\n", "", "\n"));
  }

  private RuntimeConfiguration getRuntimeConfiguration() {
    if (runtimeConfigOption == null || runtimeConfigOption.isEmpty()) {
      return null;
    }

    // readRuntimeConfigFromFile returns null only when there is no file name, because it otherwise
    // returns or throws. The inline parse therefore runs only for key=value input.
    return Optional
      .ofNullable(readRuntimeConfigFromFile(getRuntimeConfigFileName(runtimeConfigOption)))
      .orElseGet(() -> parseRuntimeConfig(getRuntimeConfigList(runtimeConfigOption)));
  }

  private String getCustomRuntimeConfiguration() {
    if (customRuntimeConfigOption == null || customRuntimeConfigOption.isEmpty()) {
      return null;
    }

    // Same file-or-list choice as getRuntimeConfiguration, except that a file is always read as
    // properties, whatever its suffix, and the result is plain text.
    return Optional
      .ofNullable(readCustomRuntimeConfigFromFile(getRuntimeConfigFileName(customRuntimeConfigOption)))
      .orElseGet(() -> parseCustomRuntimeConfig(getRuntimeConfigList(customRuntimeConfigOption)));
  }

  private static PipelineTemplateVersion getTemplateVersion(
      final PipelineV3ClientFactory clientFactory,
      final String templateHrn,
      final String templateVersionId) {
    final PipelineTemplatesApi pipelinesTemplatesApi =
        clientFactory.build(PipelineTemplatesApi.class);
    // Any failure of the lookup is rethrown with the template HRN and version in the message,
    // keeping the cause attached.
    try {
      return pipelinesTemplatesApi
          .getPipelineTemplateVersion(templateHrn, templateVersionId, randomUUID());
    } catch (final Exception ex) {
      final String errorMessage = String.format(
          "Error getting pipeline template HRN=%s with version=%s",
          templateHrn,
          templateVersionId);
      throw new RuntimeException(errorMessage, ex);
    }
  }

  private PipelineVersion getPipelineVersion(PipelineTemplateVersion templateVersion) {
    // Optional parts whose getters return null (runtime, custom runtime, stream and scheduler
    // configuration) are passed as null and so left unset on the request. The billing tag and
    // run-as id are copied as given.
    return new PipelineVersion()
        .name(getPipelineVersionName())
        .templateHrn(getTemplateHrn())
        .templateVersionId(getTemplateVersionId())
        .bindings(getCatalogBindings())
        .clusterConfiguration(getClusterConfiguration(templateVersion))
        .billingTag(billingTagOption)
        .runtimeConfiguration(getRuntimeConfiguration())
        .customRuntimeConfiguration(getCustomRuntimeConfiguration())
        .streamConfiguration(getStreamConfiguration())
        .multiRegionEnabled(multiRegionOption)
        .schedulerConfiguration(getSchedulerConfiguration())
        .runAsId(runAsIdOption);
  }

  /**
   * Uses the same file-or-list classification that the getters use later, so a value that passes
   * here takes the same path when the request is built. A file name gets a path check; inline
   * items are checked one by one as single key=value pairs.
   */
  private void validateRuntimeConfig(final List<String> configs, final String paramName) {
    if (configs == null || configs.isEmpty()) {
      return;
    }
    final String filename = getRuntimeConfigFileName(configs);
    if (filename != null) {
      final PathToFileValidator fileValidator = new PathToFileValidator();
      fileValidator.validate(paramName, filename);
    }
    final List<String> configList = getRuntimeConfigList(configs);
    if (configList != null) {
      final OneLineKeyValueMapValidator validator = new OneLineKeyValueMapValidator();
      configList.forEach(item -> validator.validate(paramName, item));
    }
  }

  private void validateSchedulerConfiguration(PipelineTemplateVersion templateVersion) {
    // --processing is checked before the early return, so it is rejected even when no --schedule
    // was given.
    validateProcessing();
    if (scheduleOption == null) {
      return;
    }
    // Any schedule, including "none", is refused for a template whose runtime environment is
    // streaming.
    if (isStreamEnvironment(templateVersion.getRuntimeEnvironment())) {
      throw new RuntimeException(
          "Cannot schedule pipeline version for streaming environment");
    }
  }

  private void validateProcessing() {
    if (processingOption == null) {
      return;
    }
    // The returned enum is not used; only the conversion of the given text is wanted here.
    SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum.fromValue(processingOption);
    // --processing is accepted only together with a time-based --schedule.
    if (scheduleOption == null
        || scheduleOption.getKey() != ScheduleType.SCHEDULE_TIME_BASED) {
      throw new RuntimeException(
          "Parameter --processing is only applicable for the time-based schedule");
    }
  }

  private void validateCatalogBindings() {
    final KeyValueMapValidator validator =
        new KeyValueMapValidator();
    final String catalogBindingsRaw = params.get(PARAM_CATALOG_BINDINGS_IDX);
    // Each comma-separated binding is checked separately with an empty parameter name, mirroring
    // the split done in getCatalogBindings.
    for (final String s : catalogBindingsRaw.split(",")) {
      validator.validate("", s);
    }
  }

  private void validateParameters() {
    final HrnValidator hrnValidator = new HrnValidator();
    // Both HRN positions are checked before any request body is built.
    validateHrn(hrnValidator, params.get(PARAM_PIPELINE_HRN_IDX));
    validateHrn(hrnValidator, params.get(PARAM_TEMPLATE_HRN_IDX));
    validateCatalogBindings();
  }

  /**
   * Runs after the template lookup and before anything is sent. Parameters and bindings are
   * checked first, then both runtime configuration options, and last the schedule rules that need
   * the template version.
   */
  private void validateCmdLine(PipelineTemplateVersion templateVersion) {
    validateParameters();
    validateCatalogBindings();
    validateRuntimeConfig(runtimeConfigOption, PARAM_RUNTIME_CONFIG_NAME);
    validateRuntimeConfig(customRuntimeConfigOption, PARAM_CUSTOM_RUNTIME_CONFIG_NAME);
    validateSchedulerConfiguration(templateVersion);
  }

}
