/*
 * Deletes the map project named by the current token scope. It refuses under the default project
 * scope, and it fails if the context has no scope. Without --force it asks for a y/n answer on
 * standard input. Deletion is done by the lower-level map.project Delete command given the project
 * HRN. Afterwards the "default" credentials profile's scope is set to "empty", so no deleted
 * project stays selected.
 */
package com.here.platform.cli.commands.maps.project;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatWarningMessage;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.credentials.Update;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Optional;

@Parameters(separators = "=", commandDescription = "Deletes a map project")
public class Delete extends MapsCommand {

  @Parameter(
      names = "--force",
      description = "If set - deletes map project without confirmation")
  private boolean force;

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    if (MapsUtils.hasDefaultProject(context)) {
      throw new RuntimeException("Map projects cannot be deleted under the default project scope application");
    }
    // The context scope is parsed as an HRN. A null scope becomes the error about the missing
    // here.token.scope property.
    HRN projectHrn = Optional.ofNullable(context.getScope()).map(HRN::apply)
            .orElseThrow(() -> new RuntimeException("The `here.token.scope` property is missing in the " +
                    "credentials.properties file"));
    if (force) {
      return deleteMapProject(context, projectHrn);
    }
    return confirmDeletion(context, projectHrn);
  }

  /**
   * The project's display name is the second "/"-separated part of the HRN resource. Only "y", in
   * either case and ignoring surrounding whitespace, deletes the project. Any other answer, or end
   * of input (a null line), cancels and leaves everything unchanged.
   */
  private String confirmDeletion(ExecutionContext context, HRN projectHrn) {
    System.out.print(formatWarningMessage(
            String.format("Are you sure you want to delete the %s map project? (y/n): ",
                    bold(projectHrn.resource().split("/")[1]))));
    try(BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
      String confirmation = reader.readLine();
      if (confirmation != null && confirmation.trim().equalsIgnoreCase("y")) {
        return deleteMapProject(context, projectHrn);
      } else {
        return "Map project deletion has been canceled. No resources were affected";
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The scope is set aside before delegating. The profile scope is cleared only after the delegate
   * returns, so a delete that throws leaves the profile untouched.
   */
  private String deleteMapProject(ExecutionContext context, HRN projectHrn) {
    MapsUtils.ignoreProjectScope(context);
    com.here.platform.cli.commands.map.project.Delete delete =
            new com.here.platform.cli.commands.map.project.Delete();
    delete.setParams(Collections.singletonList(projectHrn.toString()));
    delete.execute(context);
    removeProjectScope(context);

    StringBuilder response = new StringBuilder();
    response.append("Map project " + bold(projectHrn.resource().split("/")[1]) + " has been deleted");
    response.append(System.lineSeparator());
    response.append("Use ").append(bold("maps project list ")).append("and ")
            .append(bold("maps project switch ")).append("commands to switch to existing map project");

    return response.toString();
  }

  /**
   * Same Update flow as a scope switch, but it writes the literal scope "empty" into the "default"
   * profile, using HERE_CREDENTIALS or the default credentials file.
   */
  private void removeProjectScope(ExecutionContext context) {
    Update update = new Update();
    update.setParams(Collections.singletonList("default"));
    update.setNewScope("empty");
    String credentialsPath =
            Optional.ofNullable(System.getenv("HERE_CREDENTIALS"))
                    .orElseGet(() -> CredentialsProvider.getDefaultCredentialsFile().toString());
    update.setCredentials(credentialsPath);
    update.execute(context);
  }
}
