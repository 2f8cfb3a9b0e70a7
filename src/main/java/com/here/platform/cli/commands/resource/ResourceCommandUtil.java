/*
 * Static helpers for resource commands: one pages through the ways a resource can be linked, and
 * the other checks that an HRN's service fits the requested resource type.
 */
package com.here.platform.cli.commands.resource;

import com.here.hrn.HRN;
import com.here.platform.cli.aaa.project.management.model.DetailedLinkableResource;
import com.here.platform.cli.aaa.project.management.model.LinkableResourceList;
import com.here.platform.cli.commands.project.model.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResourceCommandUtil {

  private ResourceCommandUtil() {}

  /**
   * Reads pages until at least count entries are gathered or no page token remains, then returns
   * the first count. With count 10 and pages of 8, two pages give 16 entries and 10 are returned.
   * The first page is always requested, even when count is 0, and the result is a subList view
   * backed by the working list.
   */
  public static List<DetailedLinkableResource> getLinkableResources(
      final ResourceInfoAndManagementApi resourceInfoAndManagementApi,
      final String resourceHrn,
      final int count) {
    final List<DetailedLinkableResource> linkableResources = new ArrayList<>();
    Map<String, Object> queryParams = new HashMap<>();
    LinkableResourceList page =
        resourceInfoAndManagementApi.getListOfWaysResourceIsLinkable(resourceHrn, queryParams);
    linkableResources.addAll(page.getItems());
    while (linkableResources.size() < count && page.getPageToken() != null) {
      // The query map is reused across requests, so each new token replaces the previous one.
      queryParams.put("pageToken", page.getPageToken());
      page = resourceInfoAndManagementApi.getListOfWaysResourceIsLinkable(resourceHrn, queryParams);
      linkableResources.addAll(page.getItems());
    }
    return linkableResources.subList(0, Math.min(count, linkableResources.size()));
  }

  /**
   * Throws IllegalArgumentException unless the HRN's service matches resourceType; a malformed HRN
   * fails earlier, inside HRN.fromString.
   */
  public static void validateResourceHrn(final String resourceHrn, final Type resourceType) {
    final HRN hrn = HRN.fromString(resourceHrn);
    boolean valid = false;
    // Catalogs are the one type checked by a fixed service name: the HRN service must be "data".
    if (Type.CATALOG == resourceType) {
      valid = "data".equals(hrn.service());
    } else {
      try {
        // For other types the service string is mapped back through Type.fromValue, and the result
        // must be the same type as the one requested.
        valid = resourceType == Type.fromValue(hrn.service());
      } catch (IllegalArgumentException e) {
        // unknown service: the HRN stays invalid
      }
    }
    if (!valid) {
      throw new IllegalArgumentException(
          String.format("Invalid HRN service for requested %s resource : %s",
              resourceType.getValue(), resourceHrn));
    }
  }
}
