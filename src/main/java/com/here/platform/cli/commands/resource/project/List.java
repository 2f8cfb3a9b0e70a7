/*
 * Implements a CLI command that lists the projects a resource is related to. executeJson
 * normalises the HRN, builds query parameters and follows page tokens until it has at least limit
 * items or the server returns no token. It then trims the list to limit and wraps the projects as
 * a "projects" JSON array. formatJson prints a table with padded HRN and relation columns and
 * comma-joined allowed actions; formatJsonAsQuiet prints only the HRNs, one per line.
 */
package com.here.platform.cli.commands.resource.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.Relation;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.model.ResourceProjectListWithPageToken;
import com.here.platform.cli.commands.project.model.ResourceProjectResponse;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.RelationValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists all projects a resource (catalog, schema) is related to")
public class List extends NullScopedJsonCommand {
  private static final int DEFAULT_LIMIT = 100;

  @Parameter(
      description = "<resource HRN>",
      required = true,
      arity = 1)
  private String resourceHrn;

  @Parameter(
      names = "--relation",
      description = "Specifies resource relation to a project (home, reference)",
      validateWith = RelationValidator.class)
  private String relation;

  @Parameter(
      names = "--cross-realm",
      description =
          "Includes projects from different realms if there is a valid cross-realm trust established")
  private boolean includeCrossRealmProjects;

  /**
   * Keeps DEFAULT_LIMIT when --limit is not given; it bounds both the paging loop and the final
   * trim.
   */
  @Parameter(
      names = "--limit",
      validateWith = PositiveInteger.class,
      description =
          "Specifies the maximum number of projects returned in the result, the default value is "
              + DEFAULT_LIMIT)
  private int limit = DEFAULT_LIMIT;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // The returned value replaces the field, so the API calls use only the normalised HRN.
    resourceHrn = HrnUtil.removeVersionIfSchemaHrn(resourceHrn);

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    // Non-member projects are always requested; no option turns this off.
    ResourceInfoAndManagementApi.GetResourceProjectsQueryParams getResourceProjectsQueryParams =
        new ResourceInfoAndManagementApi.GetResourceProjectsQueryParams()
            .limit(limit)
            .includeNonMemberProjects(true);

    if (relation != null) {
      // Lower-cased before lookup, so "HOME" and "home" select the same relation.
      getResourceProjectsQueryParams.relation(Relation.fromValue(relation.toLowerCase()));
    }

    // The cross-realm parameter is added only when the flag is given and is otherwise left out of
    // the query.
    if (includeCrossRealmProjects) {
      getResourceProjectsQueryParams.includeCrossRealmProjects(true);
    }

    java.util.List<ResourceProjectResponse> resourceProjectResponseList = new ArrayList<>();

    ResourceProjectListWithPageToken page =
        resourceInfoAndManagementApi.getResourceProjects(
            resourceHrn, getResourceProjectsQueryParams);

    // If the first page has null items, paging is skipped entirely and the result is an empty
    // array.
    if (page.getItems() != null) {
      resourceProjectResponseList.addAll(page.getItems());

      // Example: with limit 100 and pages of 40, the list grows 40, 80, 120 and then stops; the
      // trim below cuts it to 100.
      while (resourceProjectResponseList.size() < limit && page.getPageToken() != null) {
        // Each follow-up request copies the base parameters into a fresh object and adds only the
        // token, so the base parameters stay unchanged.
        ResourceInfoAndManagementApi.GetResourceProjectsQueryParams queryParamsNext =
            new ResourceInfoAndManagementApi.GetResourceProjectsQueryParams();
        queryParamsNext.putAll(getResourceProjectsQueryParams);
        queryParamsNext.pageToken(page.getPageToken());
        page = resourceInfoAndManagementApi.getResourceProjects(resourceHrn, queryParamsNext);
        // A page with null items adds nothing, but the loop continues while a token is returned.
        if (page.getItems() != null) {
          resourceProjectResponseList.addAll(page.getItems());
        }
      }
    }

    // Math.min handles a result shorter than limit; for example, 30 items with limit 100 keep all
    // 30.
    resourceProjectResponseList =
        resourceProjectResponseList.subList(0, Math.min(limit, resourceProjectResponseList.size()));

    JSONArray resourceProjectResponseListJson = new JSONArray();

    for (ResourceProjectResponse rpr : resourceProjectResponseList) {
      JSONObject resourceProjectResponseJson =
          toJSON(projectsClientFactory.getObjectMapper(), rpr);
      resourceProjectResponseListJson.put(resourceProjectResponseJson);
    }

    return new JSONObject().put("projects", resourceProjectResponseListJson);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    JSONArray responseProjectInfoArray = jsonObject.getJSONArray("projects");

    // Column widths come from the longest value in each field, so the HRN and relation columns
    // line up.
    int maxLengthOfHRN = ConsoleFormatHelper.getFieldLength(responseProjectInfoArray, "hrn");
    int maxLengthOfRelation =
        ConsoleFormatHelper.getFieldLength(responseProjectInfoArray, "relation");

    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", maxLengthOfHRN)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight("relation", maxLengthOfRelation)))
        .append(ConsoleFormatHelper.bold("allowed actions"))
        .append(System.lineSeparator());

    responseProjectInfoArray.forEach(
        responseProjectInfo -> {
          JSONObject responseProjectInfoJson = (JSONObject) responseProjectInfo;

          response.append(
              ConsoleFormatHelper.formatHrn(
                  ConsoleFormatHelper.padRight(
                      responseProjectInfoJson.getString("hrn"), maxLengthOfHRN)));
          response.append(
              ConsoleFormatHelper.padRight(
                  responseProjectInfoJson.getString("relation"), maxLengthOfRelation));

          // allowedActions is optional; a project without it leaves the last column blank.
          if (responseProjectInfoJson.has("allowedActions")) {
            JSONArray actionsArray = responseProjectInfoJson.getJSONArray("allowedActions");
            // join wraps string elements in quotes, which are stripped here; ["read","write"]
            // becomes read,write.
            response.append(actionsArray.join(",").replace("\"", ""));
          }

          response.append(System.lineSeparator());
        });

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    java.util.List<String> response = new ArrayList<>();
    jsonObject
        .getJSONArray("projects")
        .forEach(
            respProjInfoObj -> {
              JSONObject data = (JSONObject) respProjInfoObj;
              response.add(data.getString("hrn"));
            });
    // An empty projects array yields an empty string.
    return String.join(System.lineSeparator(), response);
  }
}
