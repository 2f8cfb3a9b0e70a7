/*
 * Lists schemas from the artifact service, paging through results and keeping those that pass a
 * local text or HRN filter. The type and layer-schema options go to the server as query
 * parameters, while the filter and `--limit` are applied on the client side as each page arrives.
 * The JSON result carries the kept schemas under `schemas`. The verbose formatter prints them as
 * formatted HRNs with a hint, and the quiet formatter prints one HRN per line.
 */
package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.ListSchemasResponse;
import com.here.platform.cli.artifact.model.Schema;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available schemas")
public class List extends JsonScopedCommand {

  /**
   * Matches HRNs with service `schema`, an empty segment after it, a possibly empty next segment
   * and three non-empty trailing segments, for example `hrn:p:schema:::g:a:1`.
   */
  private static final String HRN_SCHEMA_FORMAT_REGEXP = "^hrn:(.+):schema::(.*):(.+):(.+):(.+)$";
  private static final String SCHEMAS = "schemas";

  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  @Parameter(
      names = "--limit",
      description =
          "Specifies the maximum number of schemas returned. If not provided, all available schemas are returned")
  private Integer limit;

  @Parameter(
      names = "--type",
      description =
          "Specifies the type of schema to list. If not provided, all types are shown. Supported types: <proto|json>")
  private String schemaType;

  /**
   * Kept as a string so that an absent option can be told apart from an explicit value; see
   * executeJson.
   */
  @Parameter(
      names = "--only-layer-schema",
      description =
          "Indicates if the response should only return a list of layer schemas. If the value is set to false, the response will also include non-layer schemas, the default value is true")
  private String onlyLayerSchema;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);
    SchemasApi.ListSchemasQueryParams queryParams = new SchemasApi.ListSchemasQueryParams();

    if (schemaType != null) {
      queryParams.type(schemaType);
    }
    // Null or empty means true. Any other text goes through Boolean.parseBoolean, so only "true"
    // in any letter case keeps the restriction, and a value such as "yes" also lists non-layer
    // schemas.
    if (StringUtils.isEmpty(onlyLayerSchema)) {
      queryParams.layerSchema(true);
    } else {
      queryParams.layerSchema(Boolean.parseBoolean(onlyLayerSchema));
    }

    // The offset advances by the limit the server reports for each page, not by the number of
    // items kept after filtering.
    long offset = 0;
    int pageSize = 10000;
    queryParams.limit(pageSize);
    java.util.List<Schema> schemas = new ArrayList<>();
    ListSchemasResponse schemaList;

    // Example: with `--limit=5`, a full first page of 10000 items holding 3 matches leads to a
    // request for the next page. The loop ends once 5 or more matches are collected or a page
    // comes back with fewer items than its limit.
    do {
      queryParams.offset(offset);
      schemaList = schemasApi.listSchemas(queryParams);
      offset += getSchemaPageLimit(schemaList);
      if (schemaList.getItems() != null && !schemaList.getItems().isEmpty()) {
        schemas.addAll(
            schemaList.getItems().stream()
                .filter(schema -> filterSchemas(filter, schema))
                .collect(Collectors.toList()));
      }
    } while (hasNextSchemaBatch(schemas, schemaList));

    // Without a limit every matching schema is returned. With one, the list is cut to its first
    // `limit` entries, so extra matches from the last page are dropped.
    if (limit == null) {
      return new JSONObject().put(SCHEMAS, new ArrayList<>(schemas));
    }

    return new JSONObject()
        .put(SCHEMAS, schemas.subList(0, Math.min(limit, schemas.size())));
  }

  /**
   * Paging continues only on a full page and, when a limit is set, only while fewer matches than
   * that limit are collected. The size check runs first, so reaching the limit ends paging without
   * inspecting the page.
   */
  private boolean hasNextSchemaBatch(java.util.List<Schema> schemas, ListSchemasResponse resourceList) {
    if (limit == null) {
      return isSchemasBatchFull(resourceList);
    } else {
      return schemas.size() < limit && isSchemasBatchFull(resourceList);
    }
  }

  /**
   * A page counts as full when it holds exactly as many items as its reported limit. A missing
   * items list or page turns the NullPointerException into "Error while getting schemas list".
   */
  private boolean isSchemasBatchFull(ListSchemasResponse resourceList) {
    try {
      return resourceList.getItems().size() == getSchemaPageLimit(resourceList);
    } catch (NullPointerException exception) {
      throw new RuntimeException("Error while getting schemas list", exception);
    }
  }

  private long getSchemaPageLimit(ListSchemasResponse resourceList) {
    try {
      return resourceList.getPage().getLimit();
    } catch (NullPointerException exception) {
      throw new RuntimeException("Error while getting schemas list", exception);
    }
  }

  /**
   * Prints each HRN on its own line and adds the `olp schema show` hint only when at least one
   * schema was found; an empty list gives an empty string.
   */
  @Override
  protected String formatJson(JSONObject jsonObject) {

    StringBuilder response = new StringBuilder();
    for (Object hrnObj : jsonObject.getJSONArray(SCHEMAS)) {
      String hrn = ((JSONObject) hrnObj).getString("hrn");
      response.append(ConsoleFormatHelper.formatHrn(hrn));
      response.append(System.lineSeparator());
    }

    if (!jsonObject.getJSONArray(SCHEMAS).isEmpty()) {
      response
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp schema show <schema HRN>"))
          .append(" to display more information about a schema");
    }
    return response.toString();
  }

  /**
   * Returns the raw HRNs joined by the platform line separator, with no trailing separator.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    java.util.ArrayList<String> response = new java.util.ArrayList<>();

    for (Object hrnObj : result.getJSONArray(SCHEMAS)) {
      response.add(((JSONObject) hrnObj).getString("hrn"));
    }

    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Lists available schemas "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display only schemas with a matching HRN, name or summary field "
        + System.lineSeparator()
        + "Example: olp schema list my-schema"
        + System.lineSeparator()
        + ConsoleFormatHelper.formatNoteMessage(
            "If the [filter] contains an HRN without a realm, CLI will add it automatically");
  }

  /**
   * An empty or null filter keeps every schema. A filter shaped like a schema HRN is first
   * compared on partition, service, region and resource only, so its other parts need not match.
   * If the filter is not shaped that way, or that comparison fails, it must appear
   * case-sensitively as a substring of the HRN, name or summary, and null fields are skipped.
   */
  private boolean filterSchemas(String filter, Schema schema) {
    if (filter == null || filter.isEmpty()) {
      return true;
    }

    if (filter.matches(HRN_SCHEMA_FORMAT_REGEXP)) {
      HRN filterHrn = HRN.fromString(filter);
      HRN hrnFromResponse = HRN.fromString(schema.getHrn());
      boolean areEqual =
          filterHrn.partition().equals(hrnFromResponse.partition())
              && filterHrn.service().equals(hrnFromResponse.service())
              && filterHrn.region().equals(hrnFromResponse.region())
              && filterHrn.resource().equals(hrnFromResponse.resource());

      if (areEqual) {
        return true;
      }
    }

    java.util.List<String> fieldsToSearch = Arrays.asList(schema.getHrn(), schema.getName(), schema.getSummary());

    for (String field : fieldsToSearch) {
      if (field != null && field.contains(filter)) {
        return true;
      }
    }

    return false;
  }
}
