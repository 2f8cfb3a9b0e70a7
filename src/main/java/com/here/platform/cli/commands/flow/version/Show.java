/*
 * Fetches a single flow version by HRN and version ID and shows its details. executeJson returns
 * the API's Flow converted to JSON with the factory's object mapper. formatJson places a heading
 * naming the version above the detail text FlowUtil builds from that JSON. Quiet mode prints
 * nothing.
 */
package com.here.platform.cli.commands.flow.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.pattern.PatternProperties;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.flow.model.Flow;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows flow version")
public class Show extends JsonScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final int VERSION_ID = 1;

  @Parameter(
      description = "<flow HRN> <flow version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {

    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    final FlowVersionsApi api = clientFactory.build(FlowVersionsApi.class);

    Flow response =
        api.getFlowVersion(
            flowHrn, params.get(VERSION_ID), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    return toJSON(clientFactory.getObjectMapper(), response);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    return String.format(
            "Details of the %s flow version:",
            jsonObject.optString(PatternProperties.VERSION.value()))
        + System.lineSeparator()
        + FlowUtil.getFlowDetailsInVerboseMode(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet mode always returns an empty string, whatever the fetched flow contains.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
