/*
 * Deletes one device account through the device management API and reports it. The positional
 * device HRN is parsed, a ManageDeviceAccountsApi client is built from the execution context, and
 * deleteDevice is called with a new request ID and correlation ID. The verbose result is a
 * confirmation message naming the HRN, while quiet output is empty.
 */
package com.here.platform.cli.commands.device;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.device.management.api.ManageDeviceAccountsApi;
import com.here.platform.cli.apiclient.DeviceManagementClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.util.HereAccountUtil;

import java.util.List;

/**
 * A command to delete device given its hrn
 */
@Parameters(separators = "=", commandDescription = "Deletes a device")
public class Delete extends NullScopedCommand {

    private static final int DEVICE_HRN_INDEX = 0;

    /**
     * Because arity is 1 and the argument is required, JCommander supplies exactly one positional
     * value, so index 0 is always the device HRN.
     */
    @Parameter(description = "<device HRN>", arity = 1, required = true)
    private List<String> params;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        HRN deviceHrn = HRN.fromString(params.get(DEVICE_HRN_INDEX));
        DeviceManagementClientFactory clientFactory = new DeviceManagementClientFactory(context);
        ManageDeviceAccountsApi devicesApi =
                clientFactory.build(ManageDeviceAccountsApi.class);

        devicesApi.deleteDevice(
                deviceHrn.toString(),
                HereAccountUtil.getRequestId(),
                HereAccountUtil.getCorrelationId());

        return String.format(
                "Device account %s has been deleted", ConsoleFormatHelper.formatHrn(deviceHrn));
    }

    @Override
    public String formatVerboseAsQuiet(String verboseOutput) {
        // Quiet mode discards the verbose confirmation and prints nothing.
        return "";
    }

}
