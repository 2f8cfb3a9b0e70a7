/*
 * Creates a flow from one of three sources, chosen by the options. With neither --config nor
 * --pattern, it creates an empty flow with just the given name. With --config, it reads the flow
 * from a configuration file. With --pattern, it builds the flow from a pattern HRN and version.
 * The options are validated first, then a FlowCreateBody is filled for the chosen source and sent
 * through createFlow with two random UUIDs. The response is mapped to JSON with the flow client's
 * ObjectMapper, and output is a confirmation naming the new flow's HRN, or the bare HRN in quiet
 * mode.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowsApi;
import com.here.platform.cli.flow.model.FlowCreateBody;
import com.here.platform.cli.flow.model.FlowCreateContent;
import com.here.platform.cli.flow.model.FlowTopology;
import com.here.platform.cli.flow.model.FromFlowPatternCreateContent;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/** A command to create a new flow within the specified project. */
@Parameters(separators = "=", commandDescription = "Creates a new flow")
public class Create extends JsonScopedCommand {
    private static final int FLOW_NAME = 0;

    @Parameter(
            description = "<flow name>",
            arity = 1,
            required = true,
            validateWith = RequiredFieldValidator.class)
    private List<String> params;

    @Parameter(
            names = "--config",
            description = "The path to the configuration file to create flow with",
            validateWith = PathToFileValidator.class)
    private String configPath;

    @Parameter(names = "--pattern", description = "<pattern HRN>", validateWith = HrnValidator.class)
    private String flowPatternHrn;

    @Parameter(
            names = "--pattern-version",
            description =
                    "The flow pattern version to create the flow with. It's only applicable"
                            + " with the --pattern parameter. The default value is 'latest'")
    private String flowPatternVersion;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Validation runs before any client is built, so conflicting options fail before any
        // request is made.
        validateMandatoryParameters();
        String name = params.get(FLOW_NAME);
        FlowClientFactory flowClientFactory = new FlowClientFactory(context);
        ObjectMapper flowObjectMapper = flowClientFactory.getObjectMapper();
        FlowsApi flowApi = flowClientFactory.build(FlowsApi.class);

        FlowCreateContent intermediateFlow = new FlowCreateContent();
        FlowCreateBody flowCreationContent = new FlowCreateBody();

        // Case where neither --config nor --pattern is given: the body carries a flow with only
        // the name, a placeholder description and an empty topology.
        if (!parametersExist()) {
            intermediateFlow.setName(name);
            intermediateFlow.setDescription("Empty description");
            intermediateFlow.setTopology(new FlowTopology());
            flowCreationContent.setFlow(intermediateFlow);
        }

        // The parsed file replaces both intermediateFlow and the body's flow. For example, a
        // config naming the flow "a" combined with the argument "b" creates a flow named "b".
        if (!StringUtils.isBlank(configPath)) {
            intermediateFlow =
                    FlowParser.getFlowResourceFromConfig(
                            configPath, flowObjectMapper, FlowCreateContent.class);
            // the passed name overrides the value from the config file
            intermediateFlow.setName(name);
            flowCreationContent.setFlow(intermediateFlow);
        } else if (!StringUtils.isBlank(flowPatternHrn)) {
            // In the pattern branch the body is filled through fromPattern rather than setFlow,
            // and the description is a single space.
            FromFlowPatternCreateContent flowPatternSourceVersion = new FromFlowPatternCreateContent();
            flowPatternSourceVersion.setHrn(flowPatternHrn);
            flowPatternSourceVersion.setName(name);
            flowPatternSourceVersion.setDescription(" ");
            // Only a null version falls back to "latest"; any other given string is sent as it is.
            flowPatternSourceVersion.setVersionId(
                    flowPatternVersion != null ? flowPatternVersion : "latest");
            flowCreationContent.fromPattern(flowPatternSourceVersion);
        }

        return toJSON(
                flowObjectMapper,
                flowApi.createFlow(UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), flowCreationContent));
    }

    /**
     * True when either --config or --pattern is non-blank, where blank means null, empty or only
     * whitespace.
     */
    private boolean parametersExist() {
        return !(StringUtils.isBlank(configPath) && StringUtils.isBlank(flowPatternHrn));
    }

    /**
     * Enforces two rules: --config and --pattern cannot both be given, and --pattern-version
     * requires --pattern. For example, --config=f.yaml together with --pattern fails with a
     * ParameterException.
     */
    private void validateMandatoryParameters() {
        if (!StringUtils.isBlank(configPath) && !StringUtils.isBlank(flowPatternHrn)) {
            throw new ParameterException("Only one option --config or --pattern must be specified");
        }
        if (!StringUtils.isBlank(flowPatternVersion) && StringUtils.isBlank(flowPatternHrn)) {
            throw new ParameterException(
                    "The --pattern must be specified if the --pattern-version is provided");
        }
    }

    @Override
    public String formatJson(JSONObject result) {
        // getString throws a JSONException if the create response has no hrn key; the same applies
        // to the quiet output below.
        return String.format("Flow %s has been created", ConsoleFormatHelper.formatHrn(result.getString("hrn")));
    }

    @Override
    public String formatJsonAsQuiet(JSONObject result) {
        return result.getString("hrn");
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
