package com.here.platform.cli.commands.project;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.model.PatchProject;
import com.here.platform.cli.aaa.project.management.model.ProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ProjectRequest;
import com.here.platform.cli.aaa.project.management.model.ProjectResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectSettings;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponse;
import com.here.platform.cli.commands.project.model.ProjectMemberListWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.Map;

public interface ProjectsApi extends ApiClient.Api {


  /**
   * Create a new project which is referenced by an HRN.
   */
  @RequestLine("POST /projects")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectResponse createProject(ProjectRequest projectRequest);

  /**
   * Obtain a list of the caller's projects.
   */
  @RequestLine("GET /projects/me?limit={limit}")
  @Headers({"Accept: application/json"})
  ProjectListWithPageToken getProjectList(@Param("limit") String limit);

  /** Deletes a project defined by its HRN. */
  @RequestLine(value = "DELETE /projects/{project}", decodeSlash = false)
  @Headers({"Accept: */*"})
  void deleteProject(@Param("project") String project);

  /**
   * Obtain meta information for a project defined by an HRN.
   */
  @RequestLine(value = "GET /projects/{project}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectResponse getProject(@Param("project") String project);

  /** Update the project meta information like the description. */
  @RequestLine(value = "PATCH /projects/{project}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectResponse patchProject(@Param("project") String project, PatchProject patchProject);

  /** Fetch settings for a project defined by its HRN. */
  @RequestLine(value = "GET /projects/{project}/settings", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectSettings getProjectSettings(@Param("project") String project);

  /** Update the project settings. */
  @RequestLine(value = "PATCH /projects/{project}/settings", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectSettings updateProjectSettings(
          @Param("project") String project,
          ProjectSettings projectSettings);

  /**
   * Add a principal (group or user) as member to the project.
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void addProjectMember(@Param("project") String project, @Param("member") String member);

  /** Revoke principal's (user's or group's) membership in project <code>{project}</code>. */
  @RequestLine(value = "DELETE /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void deleteProjectMember(@Param("project") String project, @Param("member") String member);

  /**
   * Lists all actors that are members of the project.
   */
  @RequestLine(
          value = "GET /projects/{project}/members?limit={limit}&pageToken={pageToken}",
          decodeSlash = false
  )
  @Headers({"Accept: application/json"})
  ProjectMemberListWithPageToken listProjectMembers(
          @Param("project") String project,
          @QueryMap(encoded = true) Map<String, Object> queryParams);

  /** Link a resource to the project as a reference. */
  @RequestLine(value = "POST /projects/{project}/resources/{resource}?relation=reference", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ResourceRelationResponse linkProjectResource(
          @Param("project") String project,
          @Param("resource") String resource);

  /**
   * Unlink a referenced resource from the project.
   */
  @RequestLine(
          value = "DELETE /projects/{project}/resources/{resource}?relation=reference",
          decodeSlash = false
  )
  @Headers({
          "Accept: application/json"})
  void unlinkProjectResource(
          @Param("project") String project,
          @Param("resource") String resource);

  /**
   * List resources for a given project, optionally filtered by the query parameters.
   */
  @RequestLine(value = "GET /projects/{project}/resources?type={type}&relation={relation}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({   "Accept: application/json"})
  ResourceInProjectListWithPageToken listProjectResources(
          @Param("project") String project,
          @QueryMap(encoded = true) Map<String, String> queryParams);

}
