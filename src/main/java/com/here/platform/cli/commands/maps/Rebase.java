/*
 * Decides whether a rebase needs to switch the base catalog, then starts the asynchronous "rebase"
 * process. execute loads the configured project. It forces skipBaseCatalogChange to true when no
 * other target is requested and the current base map is already the first one listed for its
 * source. createConfigurationSchema writes both option values into a temporary JSON file and
 * returns its path, so it reflects the flag only if it runs after execute has set it.
 */
package com.here.platform.cli.commands.maps;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.mapmaking.api.BaseMapCatalogsApi;
import com.here.platform.cli.mapmaking.model.BaseMapsListResponse;
import com.here.platform.cli.mapmaking.model.Catalog;
import com.here.platform.cli.mapmaking.model.ProjectConfiguration;
import com.here.platform.cli.mapmaking.model.ProjectStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

@Parameters(separators = "=", commandDescription = "Rebases the map against the latest base map")
public class Rebase extends AsyncMapsCommand {

  private static final String REBASE_PROCESS_ID = "rebase";

  @Parameter(names = "--target-base-map", description = "Target base map HRN to rebase")
  private String targetBaseMap;

  /**
   * arity = 1 makes the flag take an explicit value, e.g. --skip-base-catalog-change=true, rather
   * than being a bare switch.
   */
  @Parameter(
      names = "--skip-base-catalog-change",
      description = "Adjust delta to a new base map without switching base catalog",
      arity = 1)
  private boolean skipBaseCatalogChange = false;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    final ProjectStatus configuredProject = MapsUtils.getConfiguredProject(context);
    // Example: no target is given and the project's base map HRN equals the HRN of the first
    // listed catalog, so only the delta is adjusted. A differing target keeps the user's flag
    // unchanged.
    if ((StringUtils.isBlank(targetBaseMap)
            || Objects.equals(configuredProject.getBaseMapHrn(), targetBaseMap))
        && isLatestBaseMap(context, configuredProject)) {
      skipBaseCatalogChange = true;
    }

    return activateProcess(context, REBASE_PROCESS_ID);
  }

  @Override
  public Optional<String> createConfigurationSchema() {
    try {
      // deleteOnExit removes the file when the JVM exits, so the returned path is only usable
      // during this run.
      File configurationFile = Files.createTempFile("map", "rebase").toFile();
      configurationFile.deleteOnExit();
      Map<String, Object> configurations = new HashMap<>();
      configurations.put("skipBaseCatalogChange", skipBaseCatalogChange);
      // A null or blank target leaves the key out, so the JSON then holds only
      // skipBaseCatalogChange.
      if (StringUtils.isNoneBlank(targetBaseMap)) {
        configurations.put("targetBaseMap", targetBaseMap);
      }
      final ObjectMapper objectMapper = new ObjectMapper();
      objectMapper.writeValue(configurationFile, configurations);
      return Optional.of(configurationFile.getAbsolutePath());
    } catch (IOException e) {
      // The overridden signature declares no checked exceptions, so write failures surface
      // unchecked.
      throw new RuntimeException(e);
    }
  }

  /**
   * Treats the first catalog returned by listBaseMaps for the project's source as the latest, and
   * compares its HRN with the project's base map HRN.
   */
  private boolean isLatestBaseMap(ExecutionContext context, ProjectStatus configuredProject) {
    final HRN baseMapHrn = HRN.apply(configuredProject.getBaseMapHrn());
    // A missing "baseMapSource" entry counts as "custom".
    final String baseMapSource =
        configuredProject.getConfiguration().getOrDefault("baseMapSource", "custom").toString();
    MapProjectsClientFactory mapClientFactory = new MapProjectsClientFactory(context);
    BaseMapCatalogsApi baseMapApi = mapClientFactory.build(BaseMapCatalogsApi.class);
    Map<String, Object> params = new HashMap<>();
    // A named source is sent as-is. For "custom", the source is taken from the HRN resource text
    // before its first hyphen (e.g. "abc-123" gives "abc") and mapped through
    // BaseMapSourceEnum.fromValue. It is sent as a one-element list.
    if (!baseMapSource.equals("custom")) {
      params.put("source", baseMapSource);
    } else {
      params.put(
          "source",
          Collections.singletonList(
              ProjectConfiguration.BaseMapSourceEnum.fromValue(
                  baseMapHrn.resource().split("-")[0])));
    }

    final BaseMapsListResponse mapsList = baseMapApi.listBaseMaps(params);
    // An empty listing falls back to a new Catalog so the comparison below still has an object to
    // read.
    final Catalog catalog = mapsList.getItems().stream().findFirst().orElse(new Catalog());

    return baseMapHrn.toString().equals(catalog.getHrn());
  }
}
