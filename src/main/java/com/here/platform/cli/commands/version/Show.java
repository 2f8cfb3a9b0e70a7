/*
 * Prints the CLI version. When the "version.update" toggle is inactive, it also compares that
 * version with the latest available one and appends an update hint if a newer one exists. In quiet
 * output format it returns only the bare version string.
 */
package com.here.platform.cli.commands.version;

import com.beust.jcommander.Parameters;
import com.github.zafarkhaja.semver.Version;
import com.here.platform.cli.AppInfo;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.VersionHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.util.ToggleUtil;

import java.util.Optional;

@Parameters(separators = "=", commandDescription = "Shows version of the CLI")
public class Show extends NullScopedCommand {

  @Override
  public String executeVerbose(final ExecutionContext context) {
    StringBuilder result = new StringBuilder("Version: " + AppInfo.getVersion());

    // The quiet check happens inside executeVerbose, which is why formatVerboseAsQuiet returns its
    // input unchanged.
    if (isQuiet(context.getDefaultOutputFormat())) {
      return AppInfo.getVersion();
    }

    if (!ToggleUtil.isActive("version.update")) {
      try {
        // Any failure in the lookup is swallowed, so the command still prints the installed
        // version.
        findLatestVersion(context)
            .ifPresent(version -> appendLatestVersionIfNeeded(result, version));
      } catch (Exception ignore) {
        // latest version is not shown to user
      }
    }
    return result.toString();
  }

  @Override
  public String formatVerboseAsQuiet(final String verboseOutput) {
    return verboseOutput;
  }

  private void appendLatestVersionIfNeeded(StringBuilder result, Version version) {
    // The versions are compared as semantic versions: for example, installed 1.2.0 against latest
    // 1.3.0 appends the hint, while an equal or older latest version appends nothing.
    if (Version.valueOf(AppInfo.getVersionNumber()).lessThan(version)) {
      result
          .append(System.lineSeparator())
          .append("Latest available version: ")
          .append(version)
          .append(System.lineSeparator())
          .append("To update to the latest version use 'olp version update' command");
    }
  }

  private Optional<Version> findLatestVersion(ExecutionContext context) {
    VersionHelper versionHelper = new VersionHelper();

    return versionHelper.findLatestVersion(context, false);
  }
}
