package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.util.mvnw.MVNWCommand;

/**
 * Describes common class for MVNW commands that have different parameters definitions.
 */
public abstract class CommonMVNWParams extends Command {

  /**
   * Defaults to an empty string rather than null, so subclasses can pass it straight to the Maven
   * wrapper commands without a null check.
   */
  @Parameter(
      names = "--mvn-options",
      description =
          "The parameter accepts Maven options provided as a string. No Maven options are provided by default",
      required = false)
  protected String mvnOptions = "";

  /**
   * Only takes effect when the CLI is not in quiet mode; see resolveOutputType.
   */
  @Parameter(
      names = "--mvn-output",
      description =
          "The parameter shows whether redirect the output from Maven to the console. `false` is set by default",
      required = false)
  protected boolean showMvnOutput = false;

  /**
   * Resolve the output type depending on a set of parameters
   *
   * @param context is a context that contains the default output format.
   * @return resolved type for output
   */
  protected MVNWCommand.OUTPUT_TYPE resolveOutputType(ExecutionContext context) {
    if (isQuiet(context.getDefaultOutputFormat())) {
      return MVNWCommand.OUTPUT_TYPE.OMIT_ALL;
    }

    if (showMvnOutput) {
      return MVNWCommand.OUTPUT_TYPE.INHERIT_MVN_OUTPUT;
    }

    return MVNWCommand.OUTPUT_TYPE.DEFAULT;
  }
}
