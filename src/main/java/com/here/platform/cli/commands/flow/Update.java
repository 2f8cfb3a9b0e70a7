/*
 * Updates an existing flow from one source: a config file, a flow pattern, or a version of another
 * flow. The chosen source fills two objects. A FlowDetail carrying name and description is sent
 * with updateFlow. A FlowUpdateBody describing the new content is sent with
 * updateLatestFlowVersion, and that call's result is what gets printed. Option combinations are
 * checked before any client is built. Each version option defaults to latest and is accepted only
 * together with its own source option.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowPatternsApi;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.flow.api.FlowsApi;
import com.here.platform.cli.flow.model.Flow;
import com.here.platform.cli.flow.model.FlowDetail;
import com.here.platform.cli.flow.model.FlowPattern;
import com.here.platform.cli.flow.model.FlowUpdateBody;
import com.here.platform.cli.flow.model.FlowUpdateContent;
import com.here.platform.cli.flow.model.FromFlowPatternUpdateContent;
import com.here.platform.cli.flow.model.FromFlowUpdateContent;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.AllParametersValidator;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

/**
 * Updates an existing flow.
 */
@Parameters(separators = "=", commandDescription = "Updates flow")
public class Update extends JsonScopedCommand {

    private static final int FLOW_HRN = 0;

    @Parameter(description = "<flow HRN>", arity = 1,
        required = true, validateWith = RequiredFieldValidator.class)
    private java.util.List<String> params;

    @Parameter(names = "--config",
        description = "The path to the configuration file to update the flow with",
        validateWith = PathToFileValidator.class)
    private String configPath;

    @Parameter(names = "--pattern",
        description = "The HRN of the flow pattern to update the flow with",
        validateWith = HrnValidator.class)
    private String patternHrnToUpdateFrom;

    @Parameter(names = "--pattern-version",
        description = "The flow pattern version to update the flow with. " +
            "It's only applicable with the --pattern parameter. "
            + "The default value is 'latest'")
    private String flowPatternVersion;

    @Parameter(names = "--flow",
        description = "The HRN of the flow to update the flow with",
        validateWith = HrnValidator.class)
    private String flowHrnToUpdateFrom;

    @Parameter(names = "--flow-version",
        description = "ID of the flow version to update the flow with. " +
            "It's only applicable with the --flow parameter. " +
            "The default value is 'latest'")
    private String flowVersionToUpdateFrom;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The HRN is parsed and turned back into a string before validation. That string
        // identifies the flow in both update calls.
        final String flowHrnToBeUpdated = HRN.fromString(params.get(FLOW_HRN)).toString();

        // Runs before any client is created, so a bad combination of options fails without sending
        // a request.
        validateMandatoryParameters();

        final FlowClientFactory clientFactory = new FlowClientFactory(context);
        final FlowsApi flowsApi = clientFactory.build(FlowsApi.class);
        final FlowVersionsApi flowVersionsApi = clientFactory.build(FlowVersionsApi.class);
        final FlowPatternsApi flowPatternsApi = clientFactory.build(FlowPatternsApi.class);
        final ObjectMapper objectMapper = clientFactory.getObjectMapper();

        // Update body for the new version; only the source branch that runs fills it.
        FlowUpdateBody flowCreationContent = new FlowUpdateBody();
        // Holds the name and description for updateFlow. The config branch replaces this object,
        // while the pattern and flow branches set fields on it.
        FlowDetail flowDetail = new FlowDetail();

        // The same config file is parsed twice: once as version content for the body, and once as
        // a FlowDetail supplying name and description.
        if (this.configPath != null) {
            final FlowUpdateContent updatedFlow =
                FlowParser.getFlowResourceFromConfig(this.configPath, objectMapper,
                    FlowUpdateContent.class);
            flowCreationContent.flow(updatedFlow);

            flowDetail = FlowParser
                .getFlowResourceFromConfig(this.configPath, objectMapper, FlowDetail.class);
        }

        // The pattern is fetched only for its name and description. The body refers to it by HRN
        // and the given version, or latest when none is given.
        if (patternHrnToUpdateFrom != null) {
            final FlowPattern flowPatternToUpdateFrom = flowPatternsApi.getFlowPattern(
                patternHrnToUpdateFrom, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), false);

            final FromFlowPatternUpdateContent patternSource = new FromFlowPatternUpdateContent();
            patternSource.setHrn(patternHrnToUpdateFrom);
            flowDetail.setName(flowPatternToUpdateFrom.getName());
            flowDetail.setDescription(flowPatternToUpdateFrom.getDescription());
            patternSource.setVersionId(flowPatternVersion != null
                ? flowPatternVersion
                : "latest");
            flowCreationContent.fromPattern(patternSource);
        }

        // Unlike the pattern branch, this branch resolves the version. The fetched flow's actual
        // versionId goes into the body, so latest becomes a concrete ID.
        if (flowHrnToUpdateFrom != null) {
            if (flowVersionToUpdateFrom == null) {
                // The default is written back into the field, so the field holds latest after this
                // point.
                flowVersionToUpdateFrom = "latest";
            }

            final Flow flowUpdateFrom = flowVersionsApi.getFlowVersion(
                flowHrnToUpdateFrom, flowVersionToUpdateFrom, UUIDUtil.randomUUID(),
                UUIDUtil.randomUUID());

            final FromFlowUpdateContent flowSource = new FromFlowUpdateContent();
            flowSource.setHrn(flowHrnToUpdateFrom);
            flowSource.setVersionId(flowUpdateFrom.getVersionId());
            flowDetail.setName(flowUpdateFrom.getName());
            flowDetail.setDescription(flowUpdateFrom.getDescription());
            flowCreationContent.fromFlow(flowSource);
        }

        // Name and description are updated first, and then a new latest version is created from
        // the body. If the second call fails, the first has already been applied.
        flowsApi.updateFlow(flowHrnToBeUpdated, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
            flowDetail);
        return toJSON(objectMapper, flowVersionsApi
            .updateLatestFlowVersion(flowHrnToBeUpdated, UUIDUtil.randomUUID(),
                UUIDUtil.randomUUID(), flowCreationContent));
    }

    /**
     * Checks the three source options together with AllParametersValidator, then rejects any
     * version option given without its matching source option.
     */
    private void validateMandatoryParameters() {
        AllParametersValidator.start()
            .withParameter("--config", configPath)
            .withParameter("--pattern", patternHrnToUpdateFrom)
            .withParameter("--flow", flowHrnToUpdateFrom)
            .validateOnlyOnePresent();

        // For example, --flow-version=3 given without --flow is rejected here instead of being
        // ignored.
        if (flowVersionToUpdateFrom != null && flowHrnToUpdateFrom == null) {
            throw new ParameterException(
                "The --flow must be specified if the --flow-version is provided");
        }
        if (flowPatternVersion != null && patternHrnToUpdateFrom == null) {
            throw new ParameterException(
                "The --pattern must be specified if the --pattern-version is provided");
        }
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        final String hrn = jsonObject.optString(FlowProperties.HRN.getValue());
        final String version = jsonObject.optString(FlowProperties.VERSION.getValue());

        // The message reports the versionId and hrn keys of the response from
        // updateLatestFlowVersion.
        return String.format("Version %s of flow %s has been created",
            version,
            ConsoleFormatHelper.formatHrn(hrn));
    }

    @Override
    public String formatJsonAsQuiet(JSONObject jsonObject) {
        // Quiet mode prints only the new version ID.
        return jsonObject.optString(FlowProperties.VERSION.getValue());
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
