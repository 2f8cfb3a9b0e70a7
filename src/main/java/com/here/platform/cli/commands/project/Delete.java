/*
 * Deletes a project given by its HRN, first removing its artifacts when it holds artifacts and no
 * catalogs, schemas or pipelines. The project's resources are read through ProjectCommandUtil. In
 * the artifact case, an artifact client built with a project token lists and deletes every
 * artifact and then pauses. The project delete call runs in both cases, and a confirmation string
 * is returned.
 */
package com.here.platform.cli.commands.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectResponse;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.Artifact;
import com.here.platform.cli.artifact.model.ListArtifactsResponse;
import com.here.platform.cli.commands.project.model.Type;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Command to delete a project */
@Parameters(separators = "=", commandDescription = "Deletes a project")
public class Delete extends NullScopedCommand {

  /**
   * Pause in milliseconds between the last artifact deletion and the project deletion.
   */
  private static final int PROJECT_RESOURCES_INDEX_UPDATE_WAIT_MS = 2000;

  @Parameter(description = "<project HRN>", required = true)
  private String projectHrn;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);

    // The two null arguments and the Integer.MAX_VALUE limit are passed as given, and the type
    // checks below see whatever list this returns.
    java.util.List<ResourceInProjectResponse> projectResources =
        ProjectCommandUtil.getProjectResources(
            projectsApi, projectHrn, null, null, Integer.MAX_VALUE);

    // delete all project artifacts only if the project contains no catalogs,
    // schemas or pipelines
    if (!projectResourcesContainTypes(projectResources, Type.CATALOG, Type.SCHEMA, Type.PIPELINE)
        && projectResourcesContainTypes(projectResources, Type.ARTIFACT)) {
      // Resources [artifact] take this branch. Resources [artifact, catalog] or [] skip it and go
      // straight to project deletion. The artifact client is given the token string the context
      // returns for this project HRN.
      ArtifactClientFactory artifactClientFactory =
          new ArtifactClientFactory(context, context.getToken(projectHrn).getTokenString());
      ArtifactsApi artifactsApi = artifactClientFactory.build(ArtifactsApi.class);
      // The artifacts are fetched in one request with the limit set to Integer.MAX_VALUE.
      java.util.List<Artifact> artifacts = listArtifacts(artifactsApi);
      // Artifacts are deleted one at a time, and if a deletion throws, the later steps, including
      // project deletion, are not reached.
      artifacts.forEach(artifact -> deleteArtifact(artifactsApi, artifact));

      // wait for index update
      try {
        // An interruption ends the wait early, and the project is then deleted anyway.
        Thread.sleep(PROJECT_RESOURCES_INDEX_UPDATE_WAIT_MS);
      } catch (InterruptedException e) {
      }
    }

    // This runs whether or not the artifact branch was taken.
    projectsApi.deleteProject(projectHrn);

    return String.format("Project %s has been deleted", ConsoleFormatHelper.formatHrn(projectHrn));
  }

  @Override
  public String getExtendedHelp() {
    return "Deletes a project"
        + System.lineSeparator()
        + ConsoleFormatHelper.formatNoteMessage(
            "Deleting this project could negatively affect the workflow of all dependent users, apps\n"
                + "If there are resources that are created in the Project, you would need to delete the resources before deleting the Project");
  }

  private java.util.List<Artifact> listArtifacts(ArtifactsApi api) {
    Map<String, Object> queryParams = new HashMap<>();
    queryParams.put("limit", Integer.MAX_VALUE);
    ListArtifactsResponse listArtifactsResponse = api.listArtifacts(queryParams);
    return listArtifactsResponse.getItems();
  }

  private void deleteArtifact(ArtifactsApi api, Artifact artifact) {
    // The artifact HRN is passed together with the flag value false.
    api.deleteArtifact(artifact.getHrn(), false);
  }

  /**
   * Returns true when any resource's type string equals the value of any of the given types. An
   * empty resource list, or no types given, returns false.
   */
  private boolean projectResourcesContainTypes(
      java.util.List<ResourceInProjectResponse> projectResources, Type... resourceTypes) {

    java.util.List<String> searchedTypes =
        Stream.of(resourceTypes).map(Type::getValue).collect(Collectors.toList());

    return projectResources.stream().anyMatch(resource -> searchedTypes.contains(resource.getType()));
  }
}
