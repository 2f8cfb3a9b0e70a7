/*
 * Shows the details of a single flow pattern version. executeJson fetches the version by pattern
 * HRN and version argument, then converts the returned FlowPattern to JSON with the client's
 * object mapper. formatJson puts a heading with the version from that JSON first and appends the
 * verbose details built by the flow helper.
 */
package com.here.platform.cli.commands.flow.pattern.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.pattern.PatternProperties;
import com.here.platform.cli.flow.api.FlowPatternVersionsApi;
import com.here.platform.cli.flow.model.FlowPattern;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows flow pattern version")
public class Show extends JsonScopedCommand {
  private static final int PATTERN_HRN = 0;
  private static final int VERSION_ID = 1;

  @Parameter(
      description = "<pattern HRN> <pattern version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The HRN is parsed and re-serialized before use, while the version argument is passed on as
    // typed.
    String patternHrn = HRN.fromString(params.get(PATTERN_HRN)).toString();

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowPatternVersionsApi api = clientFactory.build(FlowPatternVersionsApi.class);

    FlowPattern response =
        api.getFlowPatternVersion(
            patternHrn, params.get(VERSION_ID), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
    return toJSON(clientFactory.getObjectMapper(), response);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {

    // The heading takes the version from the response, not from the argument; optString gives an
    // empty string if the key is absent.
    return String.format(
            "Details of the %s flow pattern version:",
            jsonObject.optString(PatternProperties.VERSION.value()))
        + System.lineSeparator()
        + FlowUtil.getFlowDetailsInVerboseMode(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet mode prints nothing for this command, whatever data was fetched.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
