/*
 * Lists the dependencies recorded for one catalog version, resolving the latest version when
 * --version is absent. executeJson reads the version through QueryApi and builds a JSON object
 * holding the catalog HRN, the version and a dependencies array, skipping indirect entries under
 * --direct-only. formatJson renders that object as an aligned table followed by a hint to the show
 * command. formatJsonAsQuiet prints only the dependency HRNs.
 */
package com.here.platform.cli.commands.catalog.dependency;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.SafeMath;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.VersionDependency;
import com.here.platform.data.client.model.VersionInfo;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalLong;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

@Parameters(
  separators = "=",
  commandDescription = "Lists all catalog dependencies for a specific version"
)
public class DependencyList extends JsonScopedCommand {

  /**
   * Titles are the bold headers printed by formatJson; keys are the JSON field names shared by
   * executeJson and both formatters.
   */
  private static final String CATALOG_HRN_TITLE = "HRN";
  private static final String VERSION_TITLE = "version";
  private static final String DIRECT_TITLE = "direct";
  private static final String DEPENDENCIES_TITLE = "List of dependencies ";
  private static final String CATALOG_HRN_KEY = "hrn";
  private static final String VERSION_KEY = "version";
  private static final String DIRECT_KEY = "direct";
  private static final String DEPENDENCIES_KEY = "dependencies";
  /**
   * Minimum width of the HRN column; formatJson widens it to fit the longest dependency HRN.
   */
  private static final int PAD_FACTOR = 20;
  /**
   * Fixed width of the version column in the dependency table.
   */
  private static final int DIRECT_FIELD_PAD_FACTOR = 10;

  @Parameter(description = "<catalog HRN>", arity = 1, required = true)
  private List<String> params;

  /**
   * Null means latest; executeJson then stores the resolved latest version in this field.
   */
  @Parameter(names = "--version", description = "The version of the catalog (latest by default)")
  private Long version;

  @Parameter(
    names = "--direct-only",
    description =
        "Boolean flag to display only direct dependencies (displays all by default)"
  )
  private boolean directOnly;

  /**
   * Selects the offline client configuration and makes formatJson's hint name the command 'olp
   * local'.
   */
  private boolean local;

  public DependencyList() {
    this(false);
  }

  public DependencyList(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(params.get(0));

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);
    QueryApi queryApi = dataClient.queryApi(hrn, settings);

    // A catalog without versions makes orElseThrow raise its RuntimeException directly, because
    // the catch only wraps interrupts and execution failures.
    if (version == null) {
      try {
        version =
            queryApi
                .getLatestVersion(OptionalLong.empty())
                .toCompletableFuture()
                .get()
                .orElseThrow(() -> new RuntimeException("Catalog " + hrn.toString() + " has no versions"));
      } catch (InterruptedException | ExecutionException e) {
        throw new RuntimeException("Failed to get dependencies", e);
      }
    }

    VersionInfo versionInfo;

    try {
      versionInfo = queryApi.getVersion(version).toCompletableFuture().get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to get dependencies", e);
    }

    JSONObject dependenciesJson = new JSONObject();
    dependenciesJson.put(CATALOG_HRN_KEY, hrn.toString());
    dependenciesJson.put(VERSION_KEY, version);
    // The key is created with an empty array so it exists even when no dependency passes the
    // filter. append adds each entry to this array; if it stays empty, formatJson prints 'Catalog
    // has no dependencies' and the quiet output is empty.
    dependenciesJson.put(DEPENDENCIES_KEY, new ArrayList<String>());

    for (VersionDependency versionDependency : versionInfo.getDependencies()) {
      // With --direct-only, indirect entries are dropped; without it, every dependency is listed
      // together with its direct flag.
      if (directOnly && !versionDependency.isDirect()) {
        continue;
      }
      JSONObject dependencyJson = new JSONObject();
      dependencyJson.put("hrn", versionDependency.getHrn());
      dependencyJson.put("version", versionDependency.getVersion());
      dependencyJson.put("direct", versionDependency.isDirect());
      dependenciesJson.append(DEPENDENCIES_KEY, dependencyJson);
    }

    return dependenciesJson;
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // The column width is the larger of 20 and the longest dependency HRN length plus 5. A
    // 40-character HRN gives 45, while HRNs shorter than 16 characters leave it at 20.
    int padFactor = PAD_FACTOR;
    if (jsonObject.has(DEPENDENCIES_KEY)) {
      for (Object dependencyObject : jsonObject.getJSONArray(DEPENDENCIES_KEY)) {
        JSONObject dependency = (JSONObject) dependencyObject;
        padFactor =
            Math.max(
                SafeMath.addExact(dependency.optString(CATALOG_HRN_KEY).length(), 5),
                padFactor);
      }
    }

    // The HRN and version header rows use the same width as the table, although the catalog's own
    // HRN is not measured when choosing it.
    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(CATALOG_HRN_TITLE, padFactor)))
        .append(ConsoleFormatHelper.formatHrn(jsonObject.optString(CATALOG_HRN_KEY)))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(VERSION_KEY, padFactor)))
        .append(jsonObject.optString(VERSION_KEY))
        .append(System.lineSeparator());

    // The table is printed only for a non-empty array. Each row is preceded by a line separator,
    // so none follows the last row.
    if (jsonObject.has(DEPENDENCIES_KEY) && jsonObject.getJSONArray(DEPENDENCIES_KEY).length() > 0) {
      response
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper.bold(DEPENDENCIES_TITLE))
          .append(System.lineSeparator());
      response
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(CATALOG_HRN_TITLE, padFactor)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(VERSION_TITLE, DIRECT_FIELD_PAD_FACTOR)))
          .append(ConsoleFormatHelper.bold(DIRECT_TITLE));

      for (Object dependencyObject : jsonObject.getJSONArray(DEPENDENCIES_KEY)) {
        JSONObject dependency = (JSONObject) dependencyObject;
        response.append(System.lineSeparator());
        response.append(ConsoleFormatHelper.formatHrn(
            ConsoleFormatHelper.padRight(dependency.optString(CATALOG_HRN_KEY), padFactor)));
        response.append(ConsoleFormatHelper.padRight(dependency.optString(VERSION_KEY), DIRECT_FIELD_PAD_FACTOR));
        response.append(dependency.optString(DIRECT_KEY));
      }
    } else {
      response.append("Catalog has no dependencies");
    }

    // The hint names the command prefix that matches the mode this command was created in.
    String cmd = local ? "olp local" : "olp";
    response
            .append(System.lineSeparator())
            .append(System.lineSeparator())
            .append(
                    String.format(
                            "Use %s to display more information about a catalog",
                            ConsoleFormatHelper.bold(cmd + " catalog show <catalog HRN>")));
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is the dependency HRNs joined by line separators with no header; an empty array
    // yields an empty string.
    ArrayList<String> response = new ArrayList<>();

    if (result.has(DEPENDENCIES_KEY) && result.getJSONArray(DEPENDENCIES_KEY).length() > 0) {
      for (Object dependencyObject : result.getJSONArray(DEPENDENCIES_KEY)) {
        JSONObject dependency = (JSONObject) dependencyObject;
        response.add(dependency.optString(CATALOG_HRN_KEY));
      }
    }
    return String.join(System.lineSeparator(), response);
  }
}
