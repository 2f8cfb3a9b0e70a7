/*
 * Deletes a flow by HRN through FlowsApi.deleteFlow, sending two random UUIDs and an empty map
 * with the request. The HRN is passed as the validated argument string without being parsed. The
 * verbose result is a confirmation message, quiet mode prints just the HRN, and the command is
 * hidden.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.List;

/** A command to delete flow given its hrn. */
@Parameters(separators = "=", commandDescription = "Deletes a flow")
public class Delete extends ScopedCommand {
    private static final int FLOW_HRN = 0;

    /**
     * HrnValidator checks the argument while JCommander parses the command line, before
     * executeVerbose runs.
     */
    @Parameter(
            description = "<flow HRN>",
            arity = 1,
            required = true,
            validateWith = HrnValidator.class)
    private List<String> params;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        String flowHRN = params.get(FLOW_HRN);
        FlowClientFactory flowClientFactory = new FlowClientFactory(context);
        FlowsApi flowApi = flowClientFactory.build(FlowsApi.class);
        flowApi.deleteFlow(flowHRN, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap());
        return String.format("Flow %s has been deleted", ConsoleFormatHelper.formatHrn(flowHRN));
    }

    @Override
    public String formatVerboseAsQuiet(String verboseOutput) {
        // Quiet output ignores verboseOutput and reads the HRN argument again.
        return params.get(FLOW_HRN);
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
