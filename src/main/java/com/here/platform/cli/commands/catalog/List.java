/*
 * Implements the catalog list command. It asks the admin API for catalogs, narrowed by an optional
 * query, and sorts them by HRN string. It then wraps the serialized entries as {"results":
 * {"items": [...]}}. The normal and quiet formatters read that same shape back and print only each
 * item's "hrn" value, so executeJson's output layout and the formatters must stay in step. The
 * local flag picks LOCAL_OFFLINE client mode and the "olp local" prefix in hint and help text.
 */
package com.here.platform.cli.commands.catalog;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.CatalogSerializer;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.ListCatalogsParams;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.OptionalLong;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available catalogs")
public class List extends JsonScopedCommand {

  public List() {
    // The no-argument form always lists against the non-local configuration.
    this(false);
  }

  public List(boolean local) {
    this.local = local;
  }

  @Parameter(
      description = "[filter]",
      arity = 1
  )
  private String filter = "";

  private boolean local;

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    ListCatalogsParams.Builder paramsBuilder = new ListCatalogsParams.Builder();

    // An empty filter sends no query, so the API's unfiltered result is listed.
    if (!filter.isEmpty()) {
      paramsBuilder.withQuery(filter);
    }
    // Initialised to null only because it is assigned inside the try; the catch always throws, so
    // it is non-null afterwards.
    Iterator<CatalogConfiguration> catalogsIt = null;
    try {
      catalogsIt = adminApi.listCatalogs(paramsBuilder.build()).toCompletableFuture().get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to get list of catalogs. " + e.getMessage(), e);
    }

    java.util.List<CatalogConfiguration> catalogs = new ArrayList<>();
    // The iterator is drained into a list because it cannot be sorted in place.
    catalogsIt.forEachRemaining(catalogs::add);
    // Sorting by the full HRN string gives a stable lexicographic order whatever order the API
    // returns, e.g. an HRN ending in ":alpha" comes before one ending in ":beta".
    catalogs.sort(Comparator.comparing(conf -> conf.hrn().toString()));

    // Build JSON response
    JSONObject response = new JSONObject();
    JSONObject results = new JSONObject();
    JSONArray items = new JSONArray();
    for (CatalogConfiguration catalog : catalogs) {
      // Both version arguments are empty because listing fetches no metadata versions, unlike
      // Show, which passes real or -1 values.
      JSONObject catalogEntry = CatalogSerializer.serializeCatalog(
          catalog, OptionalLong.empty(), OptionalLong.empty());
      items.put(catalogEntry);
    }
    results.put("items", items);
    response.put("results", results);
    return response;
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    for (Object hrnObj : jsonObject.getJSONObject("results").getJSONArray("items")) {
      // getString throws if an entry has no "hrn" key, so this relies on serializeCatalog always
      // writing it.
      String hrn = ((JSONObject) hrnObj).getString("hrn");
      response.append(ConsoleFormatHelper.formatHrn(hrn));
      response.append(System.lineSeparator());
    }
    // The usage hint is added only when at least one catalog was printed; an empty result yields
    // an empty string.
    if (response.length() != 0) {
      String cmd = local ? "olp local" : "olp";
      response.append(System.lineSeparator())
              .append("Use " + ConsoleFormatHelper.bold(cmd + " catalog show <catalog HRN>")
              + " to display more information about a catalog");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    for (Object hrnObj : result.getJSONObject("results").getJSONArray("items")) {
      response.add(((JSONObject) hrnObj).getString("hrn"));
    }
    // Quiet output is the bare HRNs, one per line with no trailing separator, so an empty list
    // gives "".
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    String cmd = local ? "olp local" : "olp";
    return "Lists available catalogs "
        + System.lineSeparator()
        + "[filter] Return a specific list of catalogs filtered by HRN. Optional"
        + System.lineSeparator()
        + "Example: " + cmd + " catalog list my-catalog";
  }
}
