/*
 * Deletes one version of a flow pattern. It builds a flow pattern versions client from the
 * execution context, sends the delete request with the pattern HRN and version arguments, and
 * reports success. Verbose output is a sentence naming the version and the pattern; quiet output
 * is only the version argument.
 */
package com.here.platform.cli.commands.flow.pattern.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowPatternVersionsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;

@Parameters(separators = "=", commandDescription = "Deletes a flow pattern version")
public class Delete extends ScopedCommand {
  /**
   * Positions of the two positional arguments in params; the arity of 2 means both indices exist.
   */
  private static final int PATTERN_HRN = 0;
  private static final int PATTERN_VERSION = 1;

  @Parameter(
      description = "<pattern HRN> <pattern version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    String patternVersion = params.get(PATTERN_VERSION);
    // Parsing and re-serializing sends the parsed HRN's string form to the API rather than the raw
    // argument.
    String patternHRN = HRN.fromString(params.get(PATTERN_HRN)).toString();

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowPatternVersionsApi api = clientFactory.build(FlowPatternVersionsApi.class);

    // Each call generates two fresh random IDs for the request, and the response is not used.
    api.deleteFlowPatternVersion(
        patternHRN,
        patternVersion,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID(),
        Collections.emptyMap());

    return String.format(
        "%s of flow pattern %s has been deleted",
        FlowUtil.formatMessage("version", params.get(PATTERN_VERSION), true),
        ConsoleFormatHelper.formatHrn(patternHRN));
  }

  @Override
  public String formatVerboseAsQuiet(String verboseOutput) {
    // The verbose text is ignored; quiet mode echoes the version exactly as typed.
    return params.get(PATTERN_VERSION);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
