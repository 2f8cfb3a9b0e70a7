/*
 * Implements the map export command. It first checks which flags may be combined, then does one of
 * four things: prints the URLs of the latest export, reports the export process status, cancels
 * the process, or starts a new export. A new export writes the target format, optional map tag and
 * bounding box into a temporary JSON file. That file's path is handed to an Activate call for the
 * "publishToFormats" process on the configured project. The command then returns at once (async),
 * lets Activate wait (verbose), or polls the processing API itself before printing URLs. The
 * targetFormat field is shared by execute, createConfigurationSchema and the URL lookup.
 */
package com.here.platform.cli.commands.maps;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.map.project.process.Activate;
import com.here.platform.cli.commands.map.project.process.MapProjectUtils;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationStateEnum;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.converter.BoundingBoxConverter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.data.client.model.geojson.BoundingBox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Exports map data")
public class Export extends AsyncMapsCommand {

  /**
   * Null means the option was not given. A new export treats null as geoParquet, while --urls mode
   * falls back to the format recorded in the running process configuration.
   */
  private String targetFormat = null;
  private boolean verbose = false;
  private BoundingBox bbox;
  private boolean fullMap = false;
  private boolean urls = false;
  private String mapTag = null;

  /**
   * Same process id is used for activation, status, cancellation and waiting, so all modes act on
   * one process.
   */
  private static final String EXPORT_PROCESS_ID = "publishToFormats";
  private static final String DEFAULT_FORMAT = "geoParquet";
  /**
   * The first %s takes the format name and the second takes the command to run.
   */
  private static final String NO_URLS_FOUND =
      "No urls found for the %s format. Execute the %s command to get urls";

  @Parameter(
      names = {"--target-format"},
      description =
          "Source of the base map. Available values: geoParquet, geoJson. "
              + "Default value: geoParquet")
  public void setTargetFormat(String targetFormat) {
    this.targetFormat = targetFormat;
  }

  @Parameter(description = "Print to output state until it reaches <COMPLETED|FAILED>", names ={ "--verbose" })
  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }

  @Parameter(names = {
      "--bbox" }, description = "The bounding box query for the map in WGS'84 format\n"
          + "  The order of coordinates is westLongitude,southLatitude,eastLongitude,northLatitude "
          + "(for example, --bbox 13.082,52.416,13.628,52.626)", converter =
          BoundingBoxConverter.class, validateWith = BoundingBoxValidator.class)
  public void setBbox(BoundingBox bbox) {
    this.bbox = bbox;
  }

  @Parameter(description = "Force to export all the map", names = { "--full-map" })
  public void setFullMap(boolean fullMap) {
    this.fullMap = fullMap;
  }

  @Parameter(description = "Print urls for the latest export", names = {"--urls"})
  public void setUrls(boolean urls) {
    this.urls = urls;
  }

  @Parameter(description= "The map tag that will be used to export data", names = {"--map-tag"})
  public void setMapTag(String mapTag) {
    this.mapTag = mapTag;
  }

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    // Inherited checks run before the export-specific flag combinations below.
    validateParameters();
    if (verbose && getAsync()) {
      throw new ParameterException("Only one of --verbose or --async can be specified");
    }
    // --target-format is still allowed with --status; it has no effect on the status branch.
    if (getStatus() && (bbox != null || fullMap || verbose || urls)) {
      throw new ParameterException(
          "The --status parameter can not be specified with --bbox, --full-map, --urls or --verbose");
    }
    if (getCancel() && (bbox != null || fullMap || verbose || targetFormat != null || urls)) {
      throw new ParameterException(
          "The --cancel parameter can not be specified with --bbox, --full-map, --target-format, "
              + "--urls or --verbose");
    }
    // Branch order matters only for valid combinations: the two checks above already reject --urls
    // together with --status or --cancel.
    if (urls) {
      return getUrlsForCurrentProcess(context);
    } else if (getStatus()) {
      return getStatusForCurrentProcess(context, EXPORT_PROCESS_ID);
    } else if (getCancel()) {
      return cancelCurrentProcess(context, EXPORT_PROCESS_ID);
    } else {
      // At least one of the two is required; giving both passes this check, and the bbox then goes
      // into the configuration.
      if (!fullMap && bbox == null) {
        throw new ParameterException("Only of --bbox or --full-map parameters must be specified");
      }
      ProjectStatus project = MapsUtils.getConfiguredProject(context);
      Activate activate = new Activate();
      activate.setParams(Arrays.asList(project.getProjectHrn(), EXPORT_PROCESS_ID));
      // createConfigurationSchema either returns a path or throws, so a config path is always set
      // here.
      createConfigurationSchema().ifPresent(activate::setConfigPath);
      // Defaulted so that getExportUrls compares against a non-null string.
      targetFormat = targetFormat == null ? DEFAULT_FORMAT : targetFormat;
      if (getAsync()) {
        return activate.execute(context);
      } else if (verbose) {
        activate.setWait(OperationStateEnum.COMPLETED);
        activate.execute(context);
        // The project is fetched again after the wait, so URLs come from its state after the
        // process ends rather than from the copy read before activation.
        return getExportUrls(MapsUtils.getConfiguredProject(context), targetFormat);
      } else {
        activate.execute(context);
        MapProjectsClientFactory mapProjectsClientFactory =
            new MapProjectsClientFactory(context);
        MapProcessingOperationsApi processingApi =
            mapProjectsClientFactory.build(MapProcessingOperationsApi.class);
        // Polls using the map-project HRN, whereas activation was given the project HRN, until the
        // process reaches COMPLETED.
        MapProjectUtils.waitForProcess(
            processingApi,
            project.getMapProjectHrn(),
            EXPORT_PROCESS_ID,
            OperationStateEnum.COMPLETED.getValue(),
            true);
        return getExportUrls(MapsUtils.getConfiguredProject(context), targetFormat);
      }
    }
  }

  /**
   * Only "geoParquet" (matched to S3GEOPARQUET) and "geoJson" (matched to S3GEOJSON) select
   * resources; any other string yields an empty result. Resources without a value or URL list are
   * skipped and null URLs are dropped. Example: two geoParquet URLs u1 and u2 give "u1\nu2".
   */
  private String getExportUrls(ProjectStatus configuredProject, String targetFormat) {
    return configuredProject
        .getResources()
        .stream()
        .filter(
            project ->
                (targetFormat.equals(DEFAULT_FORMAT)
                        && project.getFormat().equals(ProjectResource.FormatEnum.S3GEOPARQUET))
                    || (targetFormat.equals("geoJson")
                        && project.getFormat().equals(ProjectResource.FormatEnum.S3GEOJSON)))
        .collect(Collectors.toList())
        .stream()
        .filter(
            projectResource ->
                projectResource.getValue() != null
                    && projectResource.getValue().getUrls() != null)
        .flatMap(projectResource -> projectResource.getValue().getUrls().stream())
        .filter(Objects::nonNull)
        .map(Object::toString)
        .collect(Collectors.joining("\n"));
  }

  /**
   * Format comes from --target-format, else the "targetFormat" entry of the current process
   * configuration, else geoParquet. An empty URL result is replaced by a hint to run an export.
   */
  public String getUrlsForCurrentProcess(ExecutionContext context) {

    OperationStatus processInfo = getProcessInfo(context, EXPORT_PROCESS_ID);
    String format;
    if (targetFormat != null) {
      format = targetFormat;
    } else {
      // A process without configuration is treated as an empty map, so the default applies.
      format =
          Optional.ofNullable(processInfo.getConfiguration())
              .orElseGet(Collections::emptyMap)
              .getOrDefault("targetFormat", DEFAULT_FORMAT)
              .toString();
    }

    String exportUrls = getExportUrls(MapsUtils.getConfiguredProject(context), format);
    return exportUrls.isEmpty()
        ? String.format(
            NO_URLS_FOUND,
            ConsoleFormatHelper.bold(format),
            ConsoleFormatHelper.bold("maps export"))
        : exportUrls;
  }

  @Override
  public Optional<String> createConfigurationSchema() {
    try {
      File configurationFile = Files.createTempFile("map", "export").toFile();
      // The file must outlive this method because only its path is passed on; it is removed when
      // the JVM exits.
      configurationFile.deleteOnExit();
      Map<String, Object> configurations = new HashMap<>();
      configurations.put("targetFormat", targetFormat == null? DEFAULT_FORMAT : targetFormat);
      // The map tag is sent under the key "versionRef" and is omitted when not given.
      Optional.ofNullable(mapTag).ifPresent(versionRef -> configurations.put("versionRef", versionRef));
      if (bbox != null) {
        Map<String, Double> bboxCoordinates = new HashMap<>();
        bboxCoordinates.put("west", bbox.getWestLongitude());
        bboxCoordinates.put("south", bbox.getSouthLatitude());
        bboxCoordinates.put("east", bbox.getEastLongitude());
        bboxCoordinates.put("north", bbox.getNorthLatitude());
        configurations.put("bbox", bboxCoordinates);
      }

      ObjectMapper objectMapper = new ObjectMapper();
      objectMapper.writeValue(configurationFile, configurations);
      return Optional.of(configurationFile.getAbsolutePath());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }
}
