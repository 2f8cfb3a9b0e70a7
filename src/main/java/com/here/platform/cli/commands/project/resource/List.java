/*
 * Lists a project's resources and prints them as a JSON object, an aligned table or a bare HRN
 * list. executeJson fetches the resources through ProjectCommandUtil, discards those of type
 * artifact and stores the rest under the "resources" key. formatJson passes that array to
 * ResourceTableFormatter, which measures every column once in its constructor and then writes one
 * row per linked option, or one row for a resource without linked options. formatJsonAsQuiet reads
 * the same array and prints only the resource HRNs.
 */
package com.here.platform.cli.commands.project.resource;

import static com.here.platform.cli.commands.project.resource.ResourceCommandGroup.*;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectCommandUtil;
import com.here.platform.cli.commands.project.ProjectsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists all resources in and referenced by the project"
)
public class List extends NullScopedJsonCommand {

  /**
   * The same constant serves as the field default and appears in the --limit help text.
   */
  private static final int LIMIT = 500;

  @Parameter(description = "<project HRN>", required = true)
  private String projectHrn;

  @Parameter(
      names = "--type",
      description = "Specifies the type of the resource"
  )
  private String type;

  @Parameter(names = "--relation", description = "Specifies the relation of the resource")
  private String relation;

  /**
   * Passed unchanged to ProjectCommandUtil.getProjectResources, and artifact entries are removed
   * only after that call. The table can therefore hold fewer rows than the limit.
   */
  @Parameter(
      names = "--limit",
      description = "Specifies the maximum number of entities returned in the result, the default value is " + LIMIT
  )
  private int limit = LIMIT;

  /**
   * Column widths are final and fixed in the constructor. format can therefore pad each cell
   * without rescanning the array.
   */
  private static class ResourceTableFormatter {
    private final JSONArray resourcesArray;

    private final int maxLengthOfResource;
    private final int maxLengthOfType;
    private final int maxLengthOfRelation;
    private final int maxLengthOfActive;
    private final int maxLengthOfAllowedActions;
    private final int maxLengthOfExternalId;

    public ResourceTableFormatter(JSONArray resourcesArray) {
      this.resourcesArray = resourcesArray;

      // All widths must be computed before format runs, because padRight in every row depends on
      // them.
      maxLengthOfResource = getMaxFieldLength(RESOURCE, RESOURCE_HEADER);
      maxLengthOfType = getMaxFieldLength(TYPE, TYPE_HEADER);
      maxLengthOfRelation = getMaxFieldLength(RELATION, RELATION_HEADER);
      maxLengthOfActive = getMaxLinkedFieldLength(ACTIVE, ACTIVE_HEADER);
      maxLengthOfAllowedActions = getMaxLinkedArrayFieldLength(ALLOWED_ACTIONS, ALLOWED_ACTIONS_HEADER);
      maxLengthOfExternalId = getMaxLinkedFieldLength(EXTERNAL_ID, EXTERNAL_ID_HEADER);
    }

    /**
     * Evaluates the max length of the given field by processing the underlying array.
     */
    private int getMaxFieldLength(String fieldName, String header) {
      // The minimum width is the header length plus 5. The "type" header gives at least 9, leaving
      // a gap after the header even when every value is shorter.
      return Math.max(
          ConsoleFormatHelper.getFieldLength(resourcesArray, fieldName),
          header.length() + 5
      );
    }

    /**
     * Evaluates the max length of the given field inside the linked options by processing
     * the underlying array.
     */
    private int getMaxLinkedFieldLength(String fieldName, String header) {
      return Math.max(
          ConsoleFormatHelper.getFieldLength(resourcesArray, jsonObject -> {
            // For a resource without linkedOptions, this falls back to measuring the field across
            // the whole top-level array, not just this object. That covers the case where such a
            // row reads the field from the resource itself.
            JSONArray linkedOptions = jsonObject.optJSONArray(LINKED_OPTIONS);
            if (linkedOptions == null) {
              return ConsoleFormatHelper.getFieldLength(resourcesArray, fieldName);
            }

            return ConsoleFormatHelper.getFieldLength(linkedOptions, fieldName);
          }),
          header.length() + 5
      );
    }

    /**
     * Evaluates the max length of the given field if it is a JSON array inside the linked options
     * by processing the underlying array.
     */
    private int getMaxLinkedArrayFieldLength(String fieldName, String header) {
      return Math.max(
          ConsoleFormatHelper.getFieldLength(resourcesArray, jsonObject -> {
            JSONArray linkedOptions = jsonObject.optJSONArray(LINKED_OPTIONS);
            // The same fallback applies as in getMaxLinkedFieldLength, but it measures JSON array
            // values, which are rendered through formatJsonArray.
            if (linkedOptions == null) {
              return ConsoleFormatHelper.getArrayFieldLength(resourcesArray, fieldName);
            }

            return ConsoleFormatHelper.getArrayFieldLength(linkedOptions, fieldName);
          }),
          header.length() + 5
      );
    }

    /**
     * The cell order here must match the header order written in format. Subresources come last
     * and are unpadded, so the final column needs no width.
     */
    private void formatSubresourceFields(JSONObject resourceObj, StringBuilder response) {
      response.append(ConsoleFormatHelper.padRight(resourceObj.optString(ACTIVE), maxLengthOfActive));
      response.append(ConsoleFormatHelper.padRight(
          ConsoleFormatHelper.formatJsonArray(resourceObj.optJSONArray(ALLOWED_ACTIONS)),
          maxLengthOfAllowedActions
      ));
      response.append(ConsoleFormatHelper.padRight(resourceObj.optString(EXTERNAL_ID), maxLengthOfExternalId));
      response.append(ConsoleFormatHelper.formatJsonArray(resourceObj.optJSONArray(SUBRESOURCES)));
    }

    /**
     * Each row starts with a line separator. The header line therefore has no leading newline and
     * the output ends without a trailing one.
     */
    private void formatRecord(JSONObject resourceObj, JSONObject linkedOption, StringBuilder response) {
      response
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(resourceObj.optString(RESOURCE), maxLengthOfResource)))
          .append(ConsoleFormatHelper.padRight(resourceObj.optString(TYPE), maxLengthOfType))
          .append(ConsoleFormatHelper.padRight(resourceObj.optString(RELATION), maxLengthOfRelation));

      // With no linked option, active, allowed actions, external ID and subresources are read from
      // the resource object itself.
      if (linkedOption == null) {
        formatSubresourceFields(resourceObj, response);
      } else {
        formatSubresourceFields(linkedOption, response);
      }
    }

    public void format(StringBuilder response) {
      response
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", maxLengthOfResource)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("type", maxLengthOfType)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("relation", maxLengthOfRelation)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("active", maxLengthOfActive)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("allowed actions", maxLengthOfAllowedActions)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("external ID", maxLengthOfExternalId)))
          .append(ConsoleFormatHelper.bold("subresources"));

      // A resource with two linked options produces two rows that repeat its HRN, type and
      // relation. An empty linkedOptions array is treated like a missing one.
      resourcesArray.forEach(resourceItem -> {
        // The cast expects every array element to be a JSON object, as executeJson produces.
        JSONObject resourceObj = (JSONObject) resourceItem;

        JSONArray linkedOptions = resourceObj.optJSONArray(LINKED_OPTIONS);
        if (linkedOptions != null && linkedOptions.length() > 0) {
          linkedOptions.forEach(option -> formatRecord(resourceObj, (JSONObject) option, response));
        } else {
          formatRecord(resourceObj, null, response);
        }
      });
    }
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    final ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);
    JSONArray projectResourcesJson = new JSONArray();
    java.util.List<ResourceInProjectResponse> projectResources =
        ProjectCommandUtil.getProjectResources(projectsApi, projectHrn, type, relation, limit);
    for (ResourceInProjectResponse pr : projectResources) {
      // The type comparison ignores case, so "ARTIFACT" and "artifact" are both dropped from the
      // output.
      if (!pr.getType().toString().equalsIgnoreCase("artifact")) {
        projectResourcesJson.put(toJSON(projectsClientFactory.getObjectMapper(), pr));
      }
    }
    return new JSONObject().put(RESOURCES, projectResourcesJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // getJSONArray throws a JSONException when the "resources" key is missing, so this expects the
    // object built by executeJson.
    new ResourceTableFormatter(jsonObject.getJSONArray(RESOURCES)).format(response);
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    // getString throws when an entry has no "resource" key.
    for (Object hrnObj : result.getJSONArray(RESOURCES)) {
      response.add(((JSONObject) hrnObj).getString(RESOURCE));
    }

    // Joining puts no separator after the last HRN. An empty resource array yields an empty
    // string.
    return String.join(System.lineSeparator(), response);
  }
}
