/*
 * Creates a new pipeline version from an existing one, optionally with a new template and changed
 * settings. executeJson reads the source version, its logging configuration and its template. If
 * --jar is given, createPipelineTemplateFromExisting posts a new template and the version is
 * pointed at it. The same version object is then edited in place: catalogs from --pipeline-config,
 * cluster overrides and an optional scheduler. It is then posted as a new version, and the
 * source's logging configuration is applied last, because that call needs the new version's ID.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.commands.pipeline.template.RuntimeEnvironmentType;
import com.here.platform.cli.config.PipelineConfigUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.NonNegativeFloatNumberValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.ClusterConfiguration;
import com.here.platform.cli.pipeline.model.LoggingConfiguration;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.pipeline.PipelineConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Creates a version based on already existing"
)

public class Copy extends JsonScopedCommand {

  private static final int PIPELINE_ID = 0;
  private static final int VERSION_ID = 1;

  @Parameter(description = "<pipeline ID> <version ID>", arity = 2, required = true)
  private List<String> copyParams;

  /**
   * When set, this file supplies the input and output catalogs of the copy and, together with
   * --jar, the input catalog IDs of the new template.
   */
  @Parameter(description = "File with the configuration",
      names = {"--pipeline-config"})
  private String pipelineConfig = null;

  /**
   * Null means the source version's worker count is kept; PositiveInteger rejects zero and
   * negative values.
   */
  @Parameter(
      description = "Number of workers",
      names = {"--workers"},
      validateWith = PositiveInteger.class)
  private Integer workers = null;

  @Parameter(
      description = "Size of a worker node in units described in service documentation (1-15)",
      names = {"--worker-units"},
      validateWith = PositiveInteger.class)
  private Integer workerUnits = null;

  @Parameter(
      description = "Size of a supervisor node in units described in service documentation (1-15)",
      names = {"--supervisor-units"},
      validateWith = PositiveInteger.class)
  private Integer supervisorUnits = null;

  /**
   * An empty string means unset, so the source's profile is kept; the same holds for the worker
   * and garbage-collector profile fields.
   */
  @Parameter(names = "--supervisor-units-profile",
      description = "ID of the resource profile requested for the supervisor units")
  private String supervisorUnitsProfile = "";

  @Parameter(names = "--worker-units-profile",
      description = "ID of the resource profile requested for the worker units")
  private String workerUnitsProfile = "";

  /**
   * Only applied when true, after a warning, using the runtime environment of the template the
   * copy will use.
   */
  @Parameter(
      description = "Sets up scheduler which runs the pipeline version when an input catalog changes\n"
          + "  If not set, the pipeline version will be run immediately after activation\n"
          + "  Deprecated, since '--schedule' parameter was added to 'pipeline version activate' command",
      names = {"--with-scheduler"})
  private boolean scheduler = false;

  /**
   * Given a path, a new template is created and the copy refers to it instead of the source
   * template; it is also what allows the input catalog keys to change.
   */
  @Parameter(description = "JAR file used to create a new template. If provided, version will be created with this template",
      names = {"--jar"},
      validateWith = PathToFileValidator.class)
  private String jarPath = null;

  @Parameter(names = "--garbage-collector-profile",
      description = "ID of the garbage collector profile to copy pipeline version with\n"
          + "  It is used to configure the garbage collection strategy for the pipeline execution")
  private String garbageCollectorProfile = "";

  /**
   * Null, the default, means the source's value is kept; the same holds for the worker factor
   * below.
   */
  @Parameter(names = "--supervisor-additional-overhead-memory",
      description = "Factor of proportionality of additional overhead memory "
          + "per supervisor unit in fraction, can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float supervisorAdditionalOverheadMemory;

  @Parameter(names = "--worker-additional-overhead-memory",
      description = "Factor of proportionality of additional overhead memory "
          + "per worker unit in fraction, can be greater than or equal to zero",
      validateWith = NonNegativeFloatNumberValidator.class)
  private Float workerAdditionalOverheadMemory;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Parsed again here, although getOriginalPipelineVersion parses the same argument for its own
    // lookup.
    UUID pipelineUUID = UUID.fromString(this.copyParams.get(PIPELINE_ID));

    // This fetched object is what gets edited and posted, so every field not changed below goes
    // into the create request as it was read.
    PipelineVersion pipelineVersion = getOriginalPipelineVersion(context);

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);

    PipelineVersionsApi pipelinesVersionsApi = pipelineClientFactory
        .build(PipelineVersionsApi.class);

    // Read from the source before the copy exists and applied to the new version at the end, so
    // the copy keeps the source's logging settings.
    LoggingConfiguration loggingConfiguration = pipelinesVersionsApi.getLoggingConfiguration(
        pipelineUUID.toString(), pipelineVersion.getId().toString(),
        UUIDUtil.randomUUID(), UUIDUtil.randomUUID()
    );

    UUID originalPipelineTemplateUUID = pipelineVersion.getPipelineTemplateId();

    PipelineTemplatesApi pipelineTemplatesApi = pipelineClientFactory
        .build(PipelineTemplatesApi.class);

    PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(
        originalPipelineTemplateUUID.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    // Override pipelineTemplateId with the id of newly created template OR with the original id
    if (jarPath != null) {
      // The returned template replaces the local one, so the deprecation check and the runtime
      // environment below use the new template.
      pipelineTemplate = this.createPipelineTemplateFromExisting(pipelineClientFactory,
          pipelineTemplate, pipelineTemplatesApi);
      pipelineVersion.setPipelineTemplateId(pipelineTemplate.getId());
    }

    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
    }

    // Always resolved, but only used when the deprecated scheduler flag is set.
    RuntimeEnvironmentType runtimeEnvironmentType = RuntimeEnvironmentType.fromValue(
        pipelineTemplate.getRuntimeEnvironment());

    // Without --pipeline-config the copy keeps the source's input catalogs and output catalog
    // unchanged.
    if (pipelineConfig != null) {
      setupCatalogIdsIfChanged(pipelineVersion);
    }

    updateClusterConfiguration(pipelineVersion);

    if (this.scheduler) {
      ConsolePrinter.printWarning("The parameter '--with-scheduler' is deprecated. Please, use the "
          + "new '--schedule' parameter for 'pipeline version activate' command instead");
      PipelineVersionHelper.setupScheduler(pipelineVersion, runtimeEnvironmentType);
    }
    // The response carries the new version's ID, which both the logging update and the quiet
    // output need.
    PipelineVersion returnedPipelineVersion = pipelinesVersionsApi.createPipelineVersion(
        pipelineUUID.toString(),
        pipelineVersion, UUIDUtil.randomUUID(), UUIDUtil.randomUUID()
    );

    pipelinesVersionsApi.updateLoggingConfiguration(
        pipelineUUID.toString(), returnedPipelineVersion.getId().toString(),
        UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), loggingConfiguration);

    return this.toJSON(pipelineClientFactory.getObjectMapper(), returnedPipelineVersion);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.get("id").toString();
  }

  private PipelineTemplate createPipelineTemplateFromExisting(PipelineClientFactory pipelineClientFactory,
      PipelineTemplate pipelineTemplate, PipelineTemplatesApi pipelineTemplatesApi) {

    // Set before the template is posted, so the new template lists the catalogs of the new config
    // when one is given.
    List<String> inputCatalogIds = createInputCatalogIds(pipelineTemplate);
    pipelineTemplate.setInputCatalogIds(inputCatalogIds);

    // The JAR becomes a package ID through PipelineCommandUtil.getPackageId; every other field of
    // the template stays as read from the source.
    pipelineTemplate.setPackageId(PipelineCommandUtil.getPackageId(pipelineClientFactory, jarPath));

    pipelineTemplate = pipelineTemplatesApi.createPipelineTemplate(
        pipelineTemplate, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    // Give the newly created template time to become available
    try {
      // A fixed 20-second pause on every copy made with --jar; an interruption is rethrown as a
      // RuntimeException and leaves the template already created.
      Thread.sleep(20000);
    } catch (InterruptedException e) {
      throw new RuntimeException("The CLI process was interrupted during pipeline template creation. "
          + "The object has been created but may not be available for some time");
    }

    return pipelineTemplate;
  }

  /**
   * Without a config file the source template's list is reused as it is; with one, only the keys
   * of its input catalogs become IDs, in the map's iteration order.
   */
  private List<String> createInputCatalogIds(PipelineTemplate pipelineTemplate) {
    List<String> inputCatalogIds;
    if (pipelineConfig == null) {
      inputCatalogIds = pipelineTemplate.getInputCatalogIds();

    } else {
      PipelineConfig pipelineConf = PipelineConfigUtil.getPipelineConfig(pipelineConfig);
      inputCatalogIds =
          pipelineConf.getInputCatalogs().entrySet().stream().map(Map.Entry::getKey).collect(
              Collectors.toList());
    }
    return inputCatalogIds;
  }

  /**
   * Each flag overrides its cluster setting only when given, with null marking an unset number and
   * an empty string an unset profile; every other setting stays as copied from the source version.
   */
  private void updateClusterConfiguration(PipelineVersion pipelineVersion) {
    ClusterConfiguration clusterConfiguration = pipelineVersion.getClusterConfiguration();
    if (this.workers != null) {
      clusterConfiguration.setWorkers(workers);
    }
    if (this.workerUnits != null) {
      clusterConfiguration.setWorkerUnits(workerUnits);
    }
    if (this.supervisorUnits != null) {
      clusterConfiguration.setSupervisorUnits(supervisorUnits);
    }
    if (!this.supervisorUnitsProfile.isEmpty()) {
      clusterConfiguration.supervisorResourceProfileId(supervisorUnitsProfile);
    }
    if (!this.workerUnitsProfile.isEmpty()) {
      clusterConfiguration.workerResourceProfileId(workerUnitsProfile);
    }

    if (!this.garbageCollectorProfile.isEmpty()) {
      clusterConfiguration.setGcProfile(this.garbageCollectorProfile);
    }

    if (!Objects.isNull(this.supervisorAdditionalOverheadMemory)) {
      clusterConfiguration.supervisorAdditionalOverheadMemory(
          this.supervisorAdditionalOverheadMemory
      );
    }
    if (!Objects.isNull(this.workerAdditionalOverheadMemory)) {
      clusterConfiguration.workerAdditionalOverheadMemory(
          this.workerAdditionalOverheadMemory
      );
    }

    pipelineVersion.setClusterConfiguration(clusterConfiguration);
  }

  private void setupCatalogIdsIfChanged(final PipelineVersion version) {
    // The catalog keys may only change together with a new JAR, because the new template's input
    // catalog IDs come from those keys. For example, source keys {a, b} with config keys {a, c}
    // and no --jar throw a ParameterException before the version is modified.
    if (!isSamePipelineConfigKeys(version)
        && this.jarPath == null) {
      throw new ParameterException(
          "pipeline-config has different input catalog keys from the existing one. "
              + "Please provide a new JAR file");
    }

    final PipelineConfig config = PipelineConfigUtil.getPipelineConfig(this.pipelineConfig);

    final Map<String, String> inputCatalogs = PipelineVersionHelper.parseInputCatalogIds(config);
    final String outputCatalog = PipelineVersionHelper.parseOutputCatalog(config);

    // Both are replaced, not merged, with the values parsed from the config file.
    version.setInputCatalogs(inputCatalogs);
    version.setOutputCatalogHRN(outputCatalog);
  }

  /**
   * Equal sizes plus every source key being present means the key sets are identical, since map
   * keys are unique, while the values may differ freely. For example, {a, b} against {a, b, c}
   * fails on size, and {a, b} against {a, c} fails on b.
   */
  private boolean isSamePipelineConfigKeys(final PipelineVersion pipelineVersion) {
    final PipelineConfig config = PipelineConfigUtil.getPipelineConfig(this.pipelineConfig);
    final Map<String, String> inputCatalogs = PipelineVersionHelper.parseInputCatalogIds(config);
    final Map<String, String> originalVersionInputCatalogs
        = pipelineVersion.getInputCatalogs();
    if (originalVersionInputCatalogs.size() != inputCatalogs.size()) {
      return false;
    }
    for (final String key : originalVersionInputCatalogs.keySet()) {
      if (!inputCatalogs.containsKey(key)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Uses its own client factory; PipelineCommandUtil.getPipelineVersionId turns the second
   * argument into a version UUID before the full version is read.
   */
  private PipelineVersion getOriginalPipelineVersion(ExecutionContext context) {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(
        context);
    PipelineVersionsApi pipelinesVersionsApi = pipelineClientFactory
        .build(PipelineVersionsApi.class);

    UUID pipelineId = UUID.fromString(this.copyParams.get(PIPELINE_ID));
    UUID versionId = PipelineCommandUtil.getPipelineVersionId(pipelinesVersionsApi, pipelineId,
        this.copyParams.get(VERSION_ID));
    return pipelinesVersionsApi.getPipelineVersion(pipelineId.toString(),
        versionId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
        Collections.emptyMap());
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // Shows the ID of the newly created version, not the source one.
    return "Pipeline version has been copied" + System.lineSeparator() + "ID: " + jsonObject.get("id");
  }

}
