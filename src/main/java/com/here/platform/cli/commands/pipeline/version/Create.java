/*
 * Builds a pipeline version from four positional arguments and optional flags, sends it to the
 * pipeline versions service, and prints the created version. executeJson delegates to
 * createPipelineVersion. That method fetches the template named by the third argument to learn its
 * runtime environment and default cluster sizing. It reads the config file for input and output
 * catalogs, lays flag values over the template defaults, and posts the version under the pipeline
 * ID. After creation the command pauses before returning the JSON, and both output formatters
 * render it from its "id" field.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.template.RuntimeEnvironmentType;
import com.here.platform.cli.config.PipelineConfigUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.KeyObjectValueMapConverter;
import com.here.platform.cli.parameters.converter.KeyValueMapConverter;
import com.here.platform.cli.parameters.splitter.NotQuotedSpaceSplitter;
import com.here.platform.cli.parameters.validators.NonNegativeFloatNumberValidator;
import com.here.platform.cli.parameters.validators.OneLineKeyValueMapValidator;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.ClusterConfiguration;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.pipeline.PipelineConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a pipeline version")
public class Create extends JsonScopedCommand {
  /**
   * Indexes into params, in the same order as the positional description below.
   */
  private static final int PIPELINE_VERSION_NAME = 0;
  private static final int PIPELINE_ID = 1;
  private static final int TEMPLATE_ID = 2;
  private static final int PIPELINE_CONFIG = 3;

  /**
   * JCommander demands exactly four positional values; a missing or extra one fails parsing before
   * executeJson runs.
   */
  @Parameter(
    description = "<pipeline-version-name> <pipeline ID> <template ID> <pipeline-config.conf>",
    arity = 4,
    required = true
  )
  private java.util.List<String> params;

  /**
   * Null means the flag was not given, and createPipelineVersion then copies the template's
   * default worker count.
   */
  @Parameter(
    description = "Number of workers",
    names = "--workers",
    validateWith = PositiveInteger.class
  )
  private Integer workers = null;

  /**
   * Only positivity is checked here; null falls back to the template's default worker units.
   */
  @Parameter(
    description =
        "Size of a worker node in units described in service documentation (1-15)",
    names = "--worker-units",
    validateWith = PositiveInteger.class
  )
  private Integer workerUnits = null;

  /**
   * Only positivity is checked here; null falls back to the template's default supervisor units.
   */
  @Parameter(
    description =
        "Size of a supervisor node in units described in service documentation (1-15)",
    names = "--supervisor-units",
    validateWith = PositiveInteger.class
  )
  private Integer supervisorUnits = null;

  /**
   * When true, createPipelineVersion prints a deprecation warning and lets
   * PipelineVersionHelper.setupScheduler configure the version for the template's runtime
   * environment.
   */
  @Parameter(
    description =
        "Sets up scheduler which runs the pipeline version when an input catalog changes\n"
            + "  If not set, the pipeline version will be run immediately after activation\n"
            + "  Deprecated, since '--schedule' parameter was added to 'pipeline version activate' command",
    names = "--with-scheduler"
  )
  private boolean scheduler = false;

  /**
   * Sent unchanged and only when given, so omitting it leaves the version's billing tag unset.
   */
  @Parameter(
    description =
        "Comma separated labels (cost allocation tag) which are used for grouping billing records together",
    names = "--billing-tag"
  )
  private String billingTag = null;

  /**
   * Unlike most flags this value is always sent, as false when the flag is absent.
   */
  @Parameter(
    description =
        "Defines if the Multi-Region Failover feature is enabled for this pipeline version",
    names = "--multi-region"
  )
  private boolean multiRegion = false;

  /**
   * Each unquoted-space-separated pair becomes one entry; createPipelineVersion joins them with
   * newlines, so "a=1 b=2" is sent as "a=1\nb=2".
   */
  @Parameter(
    description = "Custom runtime configuration as key-value pairs (key1=val1 key2=val2...)",
    names = "--runtime-config",
    variableArity = true,
    splitter = NotQuotedSpaceSplitter.class,
    validateWith = OneLineKeyValueMapValidator.class,
    converter = KeyValueMapConverter.class
  )
  private java.util.List<Map.Entry<String, String>> config = new ArrayList<>();

  /**
   * Entries are collected into a map with Collectors.toMap, which throws IllegalStateException if
   * the same key is given twice.
   */
  @Parameter(
    description = "Custom Flink configuration as key-value pairs (key1=val1 key2=val2...)",
    names = "--stream-config",
    variableArity = true,
    splitter = NotQuotedSpaceSplitter.class,
    validateWith = OneLineKeyValueMapValidator.class,
    converter = KeyObjectValueMapConverter.class
  )
  private java.util.List<Map.Entry<String, Object>> streamConfig = new ArrayList<>();

  /**
   * The empty-string default stands for "not given"; only a non-empty ID is copied into the
   * cluster configuration.
   */
  @Parameter(
      names = "--supervisor-units-profile",
      description = "ID of the resource profile requested for the supervisor units"
  )
  private String supervisorUnitsProfile = "";

  /**
   * Empty means not given; a non-empty value sets the worker resource profile ID.
   */
  @Parameter(
      names = "--worker-units-profile",
      description = "ID of the resource profile requested for the worker units"
  )
  private String workerUnitsProfile = "";

  /**
   * Empty means not given; a non-empty value is set as the cluster's GC profile.
   */
  @Parameter(
      names = "--garbage-collector-profile",
      description = "ID of the garbage collector profile to create pipeline version with\n"
              + "  It is used to configure the garbage collection strategy for the pipeline execution"
  )
  private String garbageCollectorProfile = "";

  /**
   * Left null when absent, and only a non-null value is copied into the cluster configuration.
   */
  @Parameter(
          names = "--supervisor-additional-overhead-memory",
          description = "Factor of proportionality of additional overhead memory per supervisor unit" +
                  " in fraction, can be greater than or equal to zero",
          validateWith = NonNegativeFloatNumberValidator.class
  )
  private Float supervisorAdditionalOverheadMemory;

  /**
   * Null when absent; the validator rejects negative values before it is stored.
   */
  @Parameter(
          names = "--worker-additional-overhead-memory",
          description = "Factor of proportionality of additional overhead memory per worker unit" +
                  " in fraction, can be greater than or equal to zero",
          validateWith = NonNegativeFloatNumberValidator.class
  )
  private Float workerAdditionalOverheadMemory;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // One factory is shared by the API clients and by the object mapper used to serialize the
    // result.
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);

    PipelineVersion returnedPipelineVersion = createPipelineVersion(pipelineClientFactory, context);

    //Workaround, slowing down the creating process, because the result object is not guaranteed to be available immediately
    try {
      Thread.sleep(20000);
    } catch (InterruptedException e) {
      // The version already exists on the server at this point, so the interruption is reported as
      // a failure that still names that outcome.
      throw new RuntimeException("The CLI process was interrupted during pipeline version creation. " +
              "The object has been created but may not be available for some time yet");
    }

    return toJSON(pipelineClientFactory.getObjectMapper(), returnedPipelineVersion);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints only the new version's ID.
    return result.get("id").toString();
  }

  /**
   * The order matters: the template must be fetched first, because its runtime environment and
   * default cluster configuration feed the later steps.
   */
  private PipelineVersion createPipelineVersion(
      PipelineClientFactory pipelineClientFactory,
      ExecutionContext context) {
    PipelineVersionsApi pipelineVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);
    PipelineTemplatesApi pipelinesTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    PipelineVersion pipelineVersion = new PipelineVersion();
    pipelineVersion.setName(params.get(PIPELINE_VERSION_NAME));

    // A malformed template ID throws IllegalArgumentException here, before any request is made.
    UUID templateId = UUID.fromString(params.get(TEMPLATE_ID));

    // Each service call in these commands passes two freshly generated UUIDs as its last
    // arguments.
    PipelineTemplate pipelineTemplate = pipelinesTemplatesApi.getPipelineTemplate(
            templateId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
    pipelineVersion.setPipelineTemplateId(templateId);

    // The deprecation notice is printed only for verbose output, so quiet and JSON output stay
    // parseable.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
    }
    // runtimeEnv is used only when the deprecated scheduler flag is set.
    RuntimeEnvironmentType runtimeEnv = RuntimeEnvironmentType.fromValue(pipelineTemplate.getRuntimeEnvironment());

    PipelineConfig pipelineConfig =
        PipelineConfigUtil.getPipelineConfig(params.get(PIPELINE_CONFIG));

    // Catalog keys are kept and each catalog value is turned into its string form.
    pipelineVersion.setInputCatalogs(
      pipelineConfig.getInputCatalogs()
        .entrySet()
        .stream()
        .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().toString()))
    );

    pipelineVersion.setOutputCatalogHRN(
        pipelineConfig.getOutputCatalog().toString());
    
    ClusterConfiguration clusterConfiguration = new ClusterConfiguration();

    // Flag values win over template defaults: with --workers=3 and a template default of 1, the
    // request carries 3; without the flag it carries 1.
    if (workers != null) {
      clusterConfiguration.workers(workers);
    } else {
      clusterConfiguration.workers(pipelineTemplate.getDefaultClusterConfiguration().getWorkers());
    }

    if (workerUnits != null) {
      clusterConfiguration.workerUnits(workerUnits);
    } else {
      clusterConfiguration.workerUnits(
              pipelineTemplate.getDefaultClusterConfiguration().getWorkerUnits());
    }

    if (supervisorUnits != null) {
      clusterConfiguration.supervisorUnits(supervisorUnits);
    } else {
      clusterConfiguration.setSupervisorUnits(pipelineTemplate.getDefaultClusterConfiguration().getSupervisorUnits());
    }

    // Optional profile and overhead settings are applied only when given, so unset fields keep the
    // model's own defaults.
    if (!supervisorUnitsProfile.isEmpty()) {
      clusterConfiguration.supervisorResourceProfileId(supervisorUnitsProfile);
    }
    if (!workerUnitsProfile.isEmpty()) {
      clusterConfiguration.workerResourceProfileId(workerUnitsProfile);
    }
    if (!garbageCollectorProfile.isEmpty()) {
      clusterConfiguration.setGcProfile(garbageCollectorProfile);
    }
    if (!Objects.isNull(supervisorAdditionalOverheadMemory)) {
      clusterConfiguration.setSupervisorAdditionalOverheadMemory(supervisorAdditionalOverheadMemory);
    }
    if (!Objects.isNull(workerAdditionalOverheadMemory)) {
      clusterConfiguration.setWorkerAdditionalOverheadMemory(workerAdditionalOverheadMemory);
    }

    pipelineVersion.setClusterConfiguration(clusterConfiguration);

    if (scheduler) {
      ConsolePrinter.printWarning("The parameter '--with-scheduler' is deprecated. " +
              "Please, use the new '--schedule' parameter for 'pipeline version activate' command instead");
      PipelineVersionHelper.setupScheduler(pipelineVersion, runtimeEnv);
    }

    // Null means the flag was absent, so no billing tag is set.
    if (billingTag != null) {
      pipelineVersion.setBillingTag(billingTag);
    }

    String defaultConfigStr = config.stream()
        .map(entry -> entry.getKey() + "=" + entry.getValue())
        .collect(Collectors.joining("\n"));

    // With no --runtime-config entries the joined string is empty and the field stays unset.
    if (!defaultConfigStr.isEmpty()) {
      pipelineVersion.setCustomRuntimeConfiguration(defaultConfigStr);
    }

    Map<String, Object> streamConfigMap = streamConfig.stream()
        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

    // An empty map leaves the stream configuration unset rather than sending an empty object.
    if (!streamConfigMap.isEmpty()) {
      pipelineVersion.setStreamConfiguration(streamConfigMap);
    }

    pipelineVersion.setMultiRegionEnabled(multiRegion);

    // The pipeline ID is parsed only now, so a malformed value fails after the template fetch and
    // the config file read.
    UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));
    return pipelineVersionsApi.createPipelineVersion(
        pipelineId.toString(),
        pipelineVersion,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // The human-readable output shows only a confirmation and the new ID.
    return "Pipeline version has been created"
        + System.lineSeparator()
        + "ID: " + jsonObject.get("id");
  }
}
