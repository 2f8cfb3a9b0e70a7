package com.here.platform.cli.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.enums.ClientConfigurationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

/**
 * Runs executeVerbose, then compacts its result when the effective format is quiet; subclasses
 * implement executeVerbose rather than execute.
 */
public abstract class Command extends BaseCommand {

  @Parameter(
    names = "--profile",
    description = "Specifies the profile details (credentials, environment) that the " +
        "command needs to contain"
  )
  String profile;

  @Parameter(names = "--credentials", description = "Loads credentials from a file")
  String credentialsFile;

  /**
   * Returns the "--profile" parameter.
   *
   * @return an optional containing the specified profile
   */
  public Optional<String> getProfile() {
    return Optional.ofNullable(profile);
  }

  /**
   * Returns the "--credentials" parameter, i.e. a file to load credentials from (optional).
   *
   * @return an optional containing the specified credentials
   */
  public Optional<String> getCredentialsFile() {
    return Optional.ofNullable(credentialsFile);
  }

  @Parameter(
    names = "--quiet",
    description = "Reduces the output to essential values only"
  )
  boolean quiet;

  public boolean isQuiet(OutputFormat outputFormat) {
    // Uses the effective format, so a global QUIET default counts as quiet even without --quiet.
    return getCommandOutputFormat(outputFormat).equals(OutputFormat.QUIET);
  }

  /**
   * Executes the command.
   *
   * @param context the execution context
   * @return the command's printed output
   */
  protected abstract String executeVerbose(ExecutionContext context)
    throws RuntimeException;

  /**
   * Returns the client configuration mode suitable for this command.
   *
   * <p>By default {@link ClientConfigurationMode#FAST_WARM_UP} is used.
   *
   * @return the configuration mode
   */
  protected ClientConfigurationMode getClientConfigurationMode() {
    return ClientConfigurationMode.FAST_WARM_UP;
  }

  /** {@inheritDoc} */
  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    // Set before executeVerbose so the command runs with this mode already in the context.
    context.setClientConfigurationMode(getClientConfigurationMode());

    final String verboseOutput = executeVerbose(context);

    // Transform the output into a compact representation if necessary
    if(isQuiet(context.getDefaultOutputFormat())) {
      return formatVerboseAsQuiet(verboseOutput);
    }

    return verboseOutput;
  }

  /**
   * Converts the verbose output into a quiet format.
   *
   * <p>The command implementation must override this function in order to support the "quiet" mode.
   * The default implementation returns an empty string which removes the entire command output.
   *
   * @param verboseOutput the command's verbose output (as returned by executeVerbose)
   * @return the quiet formatted output
   */
  public String formatVerboseAsQuiet(String verboseOutput) {
    // Because this returns empty, a quiet run of a command that does not override it prints
    // nothing.
    return "";
  }

  /**
   * Returns the output format to use with the command.
   *
   * @param outputFormat the global output format
   * @return the command output format
   */
  public final OutputFormat getCommandOutputFormat(
      @Nullable OutputFormat outputFormat) {
    // A format chosen by command parameters wins over the global one, and a null global falls back
    // to VERBOSE. For example, --quiet with any global format gives QUIET.
    return getOutputFormatFromParameters()
        .orElse(null == outputFormat
            ? OutputFormat.VERBOSE
            : outputFormat);
  }

  /**
   * Collects the command parameters which may direct the way output is formatted by the
   * command.
   */
  protected void collectOutputFormatParameters(
      List<OutputFormatParameter> parameters) {
    // Overrides that add more format parameters must keep this entry, or --quiet stops taking
    // effect.
    parameters.add(OutputFormatParameter.quiet(quiet));
  }

  /**
   * Return the output format specified by the command's parameters, if any.
   *
   * <p>When several output-related parameters are found in command's input, an error is
   * reported.
   *
   * @return the output format specified in command parameters
   */
  private Optional<OutputFormat> getOutputFormatFromParameters() {
    final List<OutputFormatParameter> supportedParameters = new ArrayList<>();
    collectOutputFormatParameters(supportedParameters);

    final List<OutputFormatParameter> providedParameters = supportedParameters.stream()
        .filter(OutputFormatParameter::isSet)
        .collect(Collectors.toList());
    if (providedParameters.isEmpty()) {
      return Optional.empty();
    } else if (providedParameters.size() == 1) {
      return Optional.of(providedParameters.get(0).format());
    }

    // Reached only when two or more parameters are set, so the name list below holds at least two
    // entries and the sublist is never empty.
    throw makeParameterException(supportedParameters);
  }

  private static ParameterException makeParameterException(
      List<OutputFormatParameter> supportedParameters) {
    final List<String> parameters = supportedParameters.stream()
        .map(OutputFormatParameter::parameter)
        .sorted()
        .collect(Collectors.toList());

    // Sorted names [a, b, c] give "Only one option (a, b or c) must be specified". The message
    // lists every supported option, not only the ones given.
    int lastElementIdx = parameters.size() - 1;
    String message = String.format(
        "Only one option (%s or %s) must be specified",
        String.join(", ", parameters.subList(0, lastElementIdx)),
        parameters.get(lastElementIdx));

    return new ParameterException(message);
  }
}
