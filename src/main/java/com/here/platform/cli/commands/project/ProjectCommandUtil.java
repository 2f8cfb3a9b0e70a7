package com.here.platform.cli.commands.project;

import com.here.platform.cli.aaa.project.management.model.ResourceInProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectResponse;
import com.here.platform.cli.enums.PrincipalEnum;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProjectCommandUtil {

  private ProjectCommandUtil() {}

  /**
   * Gets up to <code>count</code> resources inside the project <code>projectHrn</code> filtering by
   * <code>type</code> and <code>relation</code>.
   *
   * @param projectsApi API to interact with Project Management Service
   * @param projectHrn the HRN of the project that holds the resources
   * @param type filter resources by type
   * @param relation filter resources by relation
   * @param count the max number of resources to fetch
   * @return up to <code>count</code> resources inside the project
   */
  public static java.util.List<ResourceInProjectResponse> getProjectResources(
          final ProjectsApi projectsApi, final String projectHrn, final String type,
          final String relation, final int count
  ) {

    // java.util.List is written out in full because this package has its own List command class,
    // and a bare List would name that class.
    final java.util.List<ResourceInProjectResponse> resources = new ArrayList<>();
    final HashMap<String, String> queryParams = new HashMap<>();
    if (type != null) {
      queryParams.put("type", type);
    }
    if (relation != null) {
      queryParams.put("relation", relation);
    }
    // The first page is always fetched, even when count is 0; only later pages depend on count.
    ResourceInProjectListWithPageToken page =
            projectsApi.listProjectResources(projectHrn, queryParams);
    resources.addAll(page.getItems());

    // Stops once count is reached or a page returns no token. Each new token overwrites the
    // previous one in queryParams.
    while (resources.size() < count && page.getPageToken() != null) {
      queryParams.put("pageToken", page.getPageToken());
      page = projectsApi.listProjectResources(projectHrn, queryParams);
      resources.addAll(page.getItems());
    }
    // Trims the overflow from the last page. For example, with count 25 and pages of 20, two calls
    // collect 40 items and the first 25 are returned. A negative count makes subList throw.
    return resources.subList(0, Math.min(count, resources.size()));
  }

  public static String toDisplayName(final PrincipalEnum principal) {
    String displayName = "-";
    // A null principal throws NullPointerException at this switch. Any constant without a case
    // keeps the default "-".
    switch (principal) {
      case APP:
        displayName = "Application";
        break;
      case USER:
        displayName = "User";
        break;
      case GROUP:
        displayName = "Group";
        break;
      case REALM:
        displayName = "Realm";
        break;
      default:
        // Do nothing the default value is good.
    }
    return displayName;
  }
}
