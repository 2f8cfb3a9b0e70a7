/*
 * Base for commands that fetch one typed result and render it as quiet, CSV or verbose text.
 * execute sets the client configuration mode, resolves the output format against the context
 * default, calls getData once, then hands the same data to the formatter that matches the format.
 */
package com.here.platform.cli.parameters;

import com.beust.jcommander.Parameter;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

public abstract class CsvCommand<T> extends Command {

  @Parameter(names = "--csv", description = "Displays the result of the command in CSV format")
  protected boolean csv;

  /** Execution of a command command. */
  @Override
  public String execute(ExecutionContext executionContext) throws RuntimeException {
    // Runs before getData, so the mode is already in place when the data is fetched.
    executionContext.setClientConfigurationMode(getClientConfigurationMode());
    final OutputFormat outputFormat = getCommandOutputFormat(executionContext.getDefaultOutputFormat());
    T data = getData(executionContext);
    // Any other format, JSON included, falls through to formatVerbose.
    if (OutputFormat.QUIET.equals(outputFormat)) {
      return formatQuiet(data);
    } else if (OutputFormat.CSV.equals(outputFormat)) {
      return formatCsv(data);
    }
    return formatVerbose(data);
  }

  @Override
  protected String executeVerbose(ExecutionContext executionContext) throws RuntimeException {
    // execute never routes through this method, so calling it directly throws
    // NotImplementedException.
    throw new NotImplementedException("executeVerbose is not implemented");
  }

  protected abstract T getData(ExecutionContext executionContext);

  protected abstract String formatCsv(T data);

  protected abstract String formatVerbose(T data);

  protected abstract String formatQuiet(T data);

  @Override
  protected void collectOutputFormatParameters(final List<OutputFormatParameter> parameters) {
    super.collectOutputFormatParameters(parameters);
    // Adds the --csv flag state after whatever flags the superclass contributes.
    parameters.add(OutputFormatParameter.csv(csv));
  }
}
