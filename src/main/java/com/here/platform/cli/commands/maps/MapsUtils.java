/*
 * Helpers shared by the maps commands. They resolve the map project the current credentials point
 * at and rebuild credentials with or without a project scope. They also find a catalog HRN of a
 * given format within a project and turn an authorization project HRN into a map-project HRN.
 * Project resolution lists projects through the map projects API and takes the first one,
 * optionally filtered by id; an empty list or a 403 is reported as an invalid scope.
 */
package com.here.platform.cli.commands.maps;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.selfservice.model.AdditionalResponseAttrs;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.apiclient.SelfServiceClientProvisioningFactory;
import com.here.platform.cli.commands.group.member.AppRegistrationApi;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.ProjectResource;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import feign.codec.CliFeignException;

import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.openapitools.jackson.nullable.JsonNullableModule;

public class MapsUtils {

  private static final String MAP_PROJECT_IS_NOT_CONFIGURED_ERROR = String.format(
      "Map project is not configured. Use %s and %s commands to select one",
      ConsoleFormatHelper.bold("maps project list"),
      ConsoleFormatHelper.bold("maps project switch"));

  private static final String INVALID_SCOPE_ERROR = "The current project scope does not meet the "
      + "criteria for a map project";

  public static ProjectStatus getConfiguredProject(ExecutionContext context) {
    // hasDefaultProject makes a remote introspection call, and only runs when the scope is blank.
    // With neither a scope nor an app default scope the call fails before listing projects.
    if (StringUtils.isBlank(context.getScope()) && !hasDefaultProject(context)) {
      throw new RuntimeException(MAP_PROJECT_IS_NOT_CONFIGURED_ERROR);
    }
    return getConfiguredProject(context, null);
  }

  /**
   * With a null projectId the first listed project is returned; otherwise the first whose id is
   * equal.
   */
  public static ProjectStatus getConfiguredProject(ExecutionContext context, String projectId) {
    MapProjectsClientFactory mapProjectsClientFactory =
        new MapProjectsClientFactory(context);
    MapProjectsApi projectsApi = mapProjectsClientFactory.build(MapProjectsApi.class);
    ObjectMapper objectMapper = mapProjectsClientFactory.getObjectMapper();
    // JsonNullableModule lets Jackson handle JsonNullable model fields and is registered before
    // the listing request.
    objectMapper.registerModules(new JsonNullableModule());
    try {
      java.util.List<ProjectStatus> projectListResponse =
          projectsApi.listProjects(Collections.emptyMap()).getItems();
      if (projectId != null) {
        projectListResponse =
            projectListResponse.stream()
                .filter(projectStatus -> projectId.equals(projectStatus.getProjectId()))
                .collect(Collectors.toList());
      }
      if (projectListResponse.isEmpty()) {
        throw new RuntimeException(INVALID_SCOPE_ERROR);
      }
      return projectListResponse.get(0);
    } catch (CliFeignException e) {
      // A 403 becomes the invalid-scope error with the cause attached; any other Feign error is
      // rethrown unchanged.
      if (e.status() == 403) {
        throw new RuntimeException(INVALID_SCOPE_ERROR, e);
      } else {
        throw e;
      }
    }

  }

  /**
   * Copies the non-null client id, user id, access key, secret key and endpoint URL into new
   * credentials without a scope. The context's separate scope field is left as it is.
   */
  public static void ignoreProjectScope(ExecutionContext context) {
    Credentials credentials = context.getCredentials();
    Credentials.CredentialsBuilder credentialsBuilder = new Credentials.CredentialsBuilder();
    Optional.ofNullable(credentials.getClientId()).ifPresent(credentialsBuilder::withClientId);
    Optional.ofNullable(credentials.getUserId()).ifPresent(credentialsBuilder::withUserId);
    Optional.ofNullable(credentials.getAccessKey()).ifPresent(credentialsBuilder::withAccessKey);
    Optional.ofNullable(credentials.getSecretKey()).ifPresent(credentialsBuilder::withSecretKey);
    Optional.ofNullable(credentials.getEndpointUrl()).ifPresent(credentialsBuilder::withEndpointUrl);
    context.setCredentials(credentialsBuilder.build());
  }

  /**
   * Unlike ignoreProjectScope, this sets the scope on both the credentials and the context, so
   * getConfiguredProject's blank-scope check sees it.
   */
  public static void updateProjectScope(ExecutionContext context, String scope) {
    Credentials credentials = context.getCredentials();
    Credentials.CredentialsBuilder credentialsBuilder = new Credentials.CredentialsBuilder();
    Optional.ofNullable(credentials.getClientId()).ifPresent(credentialsBuilder::withClientId);
    Optional.ofNullable(credentials.getUserId()).ifPresent(credentialsBuilder::withUserId);
    Optional.ofNullable(credentials.getAccessKey()).ifPresent(credentialsBuilder::withAccessKey);
    Optional.ofNullable(credentials.getSecretKey()).ifPresent(credentialsBuilder::withSecretKey);
    Optional.ofNullable(credentials.getEndpointUrl()).ifPresent(credentialsBuilder::withEndpointUrl);

    credentialsBuilder.withScope(scope);
    context.setCredentials(credentialsBuilder.build());
    context.setScope(scope);
  }

  /**
   * Returns the HRN of a resource whose format equals catalogType, or throws an error naming the
   * format and project id.
   */
  public static String getMapProjectCatalog(ProjectStatus projectStatus,
      ProjectResource.FormatEnum catalogType) {
    return projectStatus.getResources().stream()
        .filter(projectResource -> catalogType.equals(projectResource.getFormat()))
        .findAny()
        .map(projectResource -> projectResource.getValue().getHrn().toString())
        .orElseThrow(
            () ->
                new RuntimeException(
                    catalogType
                        + " catalog can not be found within the "
                        + projectStatus.getProjectId()
                        + " project. Check the project configuration"));
  }

  /**
   * True when the app introspection reports a default scope.
   */
  public static boolean hasDefaultProject(ExecutionContext context) {
    AppRegistrationApi client = new SelfServiceClientProvisioningFactory(context)
        .build(AppRegistrationApi.class);
    AdditionalResponseAttrs additionalResponseAttrs = client.introspectApp();
    return additionalResponseAttrs.getAppDefaultScope() != null;
  }

  /**
   * Example: "hrn:here:authorization::realm1:project/p1" splits into
   * "hrn:here:authorization::realm1:project" and "p1". That gives realm "realm1" and the result
   * "hrn:here:map-project::realm1:p1"; the here-dev prefix maps the same way.
   */
  public static String getMapProjectHrn(String projectHrn) {
    if (projectHrn == null
        || (!projectHrn.startsWith("hrn:here:authorization::")
            && !projectHrn.startsWith("hrn:here-dev:authorization::"))) {
      throw new IllegalArgumentException(
          String.format("Invalid project HRN format: %s", projectHrn));
    }
    String prefix = projectHrn.startsWith("hrn:here:authorization::")
        ? "hrn:here:authorization::" : "hrn:here-dev:authorization::";

    // Segments after the second one are ignored.
    String[] parts = projectHrn.split("/");
    if (parts.length < 2) {
      throw new IllegalArgumentException(String.format("Invalid project HRN format: %s", projectHrn));
    }
    String realm = parts[0].substring(prefix.length()).replace(":project", "");
    String projectId = parts[1];

    String mapProjectPrefix = prefix.replace("authorization", "map-project").replace(":project", "");

    return mapProjectPrefix + realm + ":" + projectId;
  }

}
