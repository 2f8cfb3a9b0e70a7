/*
 * Shows details of the currently configured map project. It looks up the project and passes its
 * HRN to the lower-level map.project Show command, returning that command's output unchanged.
 */
package com.here.platform.cli.commands.maps.project;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.model.ProjectStatus;

import java.util.Collections;

@Parameters(separators = "=", commandDescription = "Shows map project details")
public class Show extends MapsCommand {
  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    com.here.platform.cli.commands.map.project.Show olpShowCommand =
        new com.here.platform.cli.commands.map.project.Show();

    // Resolved from the context's configuration rather than from an argument, so the project shown
    // is the one last switched to.
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    olpShowCommand.setParams(Collections.singletonList(project.getProjectHrn()));

    return olpShowCommand.execute(context);
  }
}
