/*
 * Builds and installs a generated schema project by running a Maven clean install through the
 * wrapper in the `--input` directory, which defaults to the current directory. A non-zero exit
 * code and I/O failures both end in an exception, and quiet mode prints nothing.
 */
package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.validators.PathToDirectoryValidator;
import com.here.platform.cli.util.mvnw.MVNWCleanInstall;
import com.here.platform.cli.util.mvnw.MVNWContext;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.lang3.StringUtils;

@Parameters(separators = "=", commandDescription = "Packages schema")
public class Package extends CommonMVNWParamsScoped {

  @Parameter(
      names = "--input",
      description =
          "The directory of the generated schema. If this parameter is not used, the default directory is set as the current directory",
      validateWith = PathToDirectoryValidator.class)
  private String input;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    // A blank input, as well as a missing one, falls back to the normalized absolute current
    // directory.
    if (StringUtils.isBlank(input)) {
      input = Paths.get(".").toAbsolutePath().normalize().toString(); // default value
    }

    Path rootSchemaDir = Paths.get(input);
    MVNWCleanInstall mvnwCleanInstall = new MVNWCleanInstall(rootSchemaDir, mvnOptions, resolveOutputType(context));
    MVNWContext mvnwContext = new MVNWContext(mvnwCleanInstall, context);

    try {
      int exitCode = mvnwContext.executeCommand();

      // Any non-zero wrapper exit code counts as failure; only zero returns the success message.
      if (exitCode != 0) {
        throw new RuntimeException("Schema packaging failed");
      }

      return "Schema has been packaged successfully";
    } catch (IOException e) {
      // An IOException from running the wrapper is rethrown unchecked with the same message used
      // for a non-zero exit.
      throw new UncheckedIOException("Schema packaging failed", e);
    }
  }

  /**
   * Quiet mode returns an empty string even on success, so nothing is printed.
   */
  @Override
  public String formatVerboseAsQuiet(String verboseOutput) {
    return "";
  }
}
