/*
 * Fetches the latest version of one flow by its HRN and converts it to JSON with the client
 * factory's object mapper. The full form prints a heading naming the version, followed by
 * FlowUtil's verbose details. Quiet mode prints nothing.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.pattern.PatternProperties;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.flow.model.Flow;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

/**
 * Shows the latest version of an existing flow
 */
@Parameters(separators = "=", commandDescription = "Shows a latest flow version")
public class Show extends JsonScopedCommand {

    /**
     * Index of the HRN in the positional params. With arity 1 it is the only entry.
     */
    private static final int FLOW_HRN = 0;
    /**
     * Sent as the version argument of getFlowVersion instead of a concrete version ID.
     */
    private static final String LATEST_VERSION = "latest";

    @Parameter(description = "<flow HRN>", arity = 1,
        required = true, validateWith = HrnValidator.class)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        final FlowClientFactory clientFactory = new FlowClientFactory(context);
        final FlowVersionsApi api = clientFactory.build(FlowVersionsApi.class);
        // Each request sends two freshly generated random UUIDs.
        Flow response = api.getFlowVersion(params.get(FLOW_HRN), LATEST_VERSION,
                UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

        return toJSON(clientFactory.getObjectMapper(), response);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        // The version in the heading is read through the key that PatternProperties.VERSION names,
        // not FlowProperties. If that key is absent, optString leaves the heading with no version
        // text.
        return String.format("Details of the %s flow version:",
            jsonObject.optString(PatternProperties.VERSION.value()))
            + System.lineSeparator()
            + FlowUtil.getFlowDetailsInVerboseMode(jsonObject);
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet mode prints nothing for this command.
        return "";
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
