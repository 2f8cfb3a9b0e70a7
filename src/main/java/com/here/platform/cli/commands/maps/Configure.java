/*
 * Installs a given credentials file as the default credentials file and then checks that it grants
 * access to a map project. The copy is skipped when the argument already names the existing
 * default file; otherwise an existing default file is replaced only with --force. After copying,
 * the credentials are reloaded into the context, and their scope is applied when present. If there
 * is still no scope and no default project, a hint is returned. Otherwise projects are listed and
 * the first is reported, while an empty list or a 403 response becomes the scope error.
 */
package com.here.platform.cli.commands.maps;

import static com.here.platform.cli.CredentialsProvider.getDefaultCredentialsFile;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.ProjectListResponse;

import feign.codec.CliFeignException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.ini4j.Wini;

@Parameters(separators = "=", commandDescription = "Configures credentials")
public class Configure extends MapsCommand {

  private static final String INVALID_SCOPE_ERROR =
      "The project scope defined in credentials file does not meet maps the criteria for a map "
          + "project";
  private static final String OVERRIDE_DEFAULT_CREDENTIALS_EXCEPTION =
      "Credentials file \"%s\" already exists. Use --force to override it";

  private List<String> params;
  private boolean force;

  @Parameter(
      description = "<path to credentials.properties file>",
      arity = 1,
      required = true
  )
  public void setParams(List<String> params) {
    this.params = params;
  }

  @Parameter(description = "Force to override existing credentials.properties file",
      names = "--force")
  public void setForce(boolean force) {
    this.force = force;
  }

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    // The parameter has arity 1 and is required, so index 0 is present.
    String credentialsFile = params.get(0);

    Path defaultCredentialsFile = getDefaultCredentialsFile();
    // The paths are compared as strings: getAbsolutePath does not resolve ".." or links, so a
    // differently spelled path to the same file takes the copy branch.
    if (!(defaultCredentialsFile.toFile().exists()
        && defaultCredentialsFile.toString().equals(new File(credentialsFile).getAbsolutePath()))) {
      if (defaultCredentialsFile.toFile().exists() && !force) {
        throw new ConfigFileException(
            String.format(OVERRIDE_DEFAULT_CREDENTIALS_EXCEPTION, defaultCredentialsFile));
      }
      updateCredentials(credentialsFile, context);
    }

    if (context.getScope() == null && !MapsUtils.hasDefaultProject(context)) {
      return String.format(
          "No default project found, please use %s and %s commands to select one",
          bold("maps project list"), bold("maps project switch"));
    }

    MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
    MapProjectsApi projectsApi = mapProjectsClientFactory.build(MapProjectsApi.class);
    try {
      // Lists projects with no query parameters, and the first returned project is the one
      // reported as configured.
      ProjectListResponse projectListResponse = projectsApi.listProjects(Collections.emptyMap());
      if (projectListResponse.getItems().isEmpty()) {
        throw new RuntimeException(INVALID_SCOPE_ERROR);
      }
      return "Configured to use "
          + formatHrn(projectListResponse.getItems().get(0).getProjectHrn())
          + " project\nUse "
          + bold("maps project show")
          + " to display more information about the project";
    } catch (CliFeignException e) {
      // Only a 403 response is turned into the scope error; any other Feign failure is rethrown
      // unchanged.
      if (e.status() == 403) {
        throw new RuntimeException(INVALID_SCOPE_ERROR);
      } else {
        throw e;
      }
    }
  }

  private void updateCredentials(String credentialsFile, ExecutionContext context) {

    try {
      // The file is read through ini4j and written back out with store, so the default file
      // receives ini4j's rendering rather than a byte copy. The parent directories are created
      // first in case they are missing.
      Wini ini = new Wini(new File(credentialsFile));
      Files.createDirectories(CredentialsProvider.getDefaultCredentialsFile().getParent());
      ini.store(CredentialsProvider.getDefaultCredentialsFile().toFile());
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    // Credentials are reloaded only after the store, so the context uses the new file. The scope
    // is overwritten only when the new credentials define one; otherwise the context keeps its
    // previous scope.
    Credentials updatedCredentials = CredentialsProvider.loadForMaps();
    context.setCredentials(updatedCredentials);
    Optional.ofNullable(updatedCredentials.getScope()).ifPresent(context::setScope);
  }
}
