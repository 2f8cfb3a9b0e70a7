/*
 * Lists base maps from the map-making service and shows them as JSON, a padded table or bare HRNs.
 * executeJson builds a client from the execution context, queries with a source parameter, keeps
 * only items the optional positional filter accepts, and stores them under the items key.
 * formatJson and formatJsonAsQuiet then read that same key back, so the key written here and the
 * key read later must stay in step.
 */
package com.here.platform.cli.commands.map;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.mapmaking.api.BaseMapCatalogsApi;
import com.here.platform.cli.mapmaking.model.BaseMapsListResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.FilterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists base maps")
public class List extends JsonScopedCommand {

  private static final String ITEMS_KEY = "items";
  /**
   * Sent as the source query value whenever --base-map-source is not given, so an unrestricted
   * call still names every listed source rather than leaving the parameter out.
   */
  private static final String AVAILABLE_BASE_MAP_SOURCES = "here,osm,japan,korea,private";

  /**
   * Empty means the option was not given; executeJson then falls back to
   * AVAILABLE_BASE_MAP_SOURCES.
   */
  private String baseMapSource = "";
  /**
   * Empty by default and handed unchanged to FilterUtil.applyFilter for every item.
   */
  private String filter = "";

  @Parameter(description = "[filter]", arity = 1)
  public void setFilter(String filter) {
    this.filter = filter;
  }

  @Parameter(
      names = "--base-map-source",
      description =
          "Comma separated source of the base map. Available values: here, osm, japan, korea, private")
  public void setBaseMapSource(String baseMapSource) {
    this.baseMapSource = baseMapSource;
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    MapProjectsClientFactory mapClientFactory = new MapProjectsClientFactory(context);
    BaseMapCatalogsApi baseMapApi = mapClientFactory.build(BaseMapCatalogsApi.class);
    Map<String, Object> params = new HashMap<>();
    if (baseMapSource.isEmpty()) {
      params.put("source", AVAILABLE_BASE_MAP_SOURCES);
    } else {
      params.put("source", baseMapSource);
    }

    BaseMapsListResponse mapsList = baseMapApi.listBaseMaps(params);

    JSONArray mapProjectList = new JSONArray();
    mapsList
        .getItems()
        .forEach(
            item -> {
              // Each item is checked with its HRN and name, and kept items are serialized with the
              // factory's ObjectMapper so the JSON keys (hrn, name) match what the formatters
              // read.
              if (FilterUtil.applyFilter(filter, item.getHrn(), item.getName()))
                mapProjectList.put(toJSON(mapClientFactory.getObjectMapper(), item));
            });

    return new JSONObject().put(ITEMS_KEY, mapProjectList);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray baseMaps = jsonObject.getJSONArray(ITEMS_KEY);

    // The HRN column width comes from the hrn values across all items, with 5 passed in; the
    // header and every row pad to this one width so the name column lines up.
    int maxLengthOfHRN = ConsoleFormatHelper.getFieldLength(baseMaps, "hrn", 5);

    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", maxLengthOfHRN)))
        .append(ConsoleFormatHelper.bold("name"));

    baseMaps.forEach(
        project -> {
          JSONObject projectObj = (JSONObject) project;
          response
              .append(System.lineSeparator())
              .append(
                  ConsoleFormatHelper.formatHrn(
                      ConsoleFormatHelper.formatOutput(projectObj, "hrn", maxLengthOfHRN)))
              .append(projectObj.optString("name"));
        });
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    java.util.List<String> result = new ArrayList<>();
    JSONArray jsonArray = jsonObject.getJSONArray(ITEMS_KEY);
    // getString throws when an item has no hrn, whereas the table view reads name with optString
    // and prints an empty string instead.
    jsonArray.forEach(item -> result.add(((JSONObject) item).getString("hrn")));

    return String.join(System.lineSeparator(), result);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
