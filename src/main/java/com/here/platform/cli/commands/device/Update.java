/*
 * Enables or disables one device account. The positional HRN is parsed and an UpdateDevice request
 * carrying only the enabled flag is built. updateDevice is then sent with a new request ID and
 * correlation ID. Afterwards the command returns a confirmation message, unless the context's
 * default output format is quiet, in which case it returns an empty string.
 */
package com.here.platform.cli.commands.device;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.device.management.api.ManageDeviceAccountsApi;
import com.here.platform.cli.aaa.device.management.model.UpdateDevice;
import com.here.platform.cli.apiclient.DeviceManagementClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.util.HereAccountUtil;

import java.util.List;

/**
 * A command to update device properties given its hrn
 */
@Parameters(separators = "=", commandDescription = "Updates a device")
public class Update extends NullScopedCommand {

    private static final int DEVICE_HRN_INDEX = 0;

    @Parameter(description = "<device HRN>", arity = 1, required = true)
    private List<String> params;

    /**
     * With arity 1, the value must be given explicitly, as in --enabled=true or --enabled=false,
     * instead of JCommander treating the boolean as a bare flag.
     */
    @Parameter(names = "--enabled",
            arity = 1,
            required = true,
            description = "Defines if the device will be enabled or disabled")
    private boolean enabled;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        HRN deviceHrn = HRN.fromString(params.get(DEVICE_HRN_INDEX));
        DeviceManagementClientFactory clientFactory = new DeviceManagementClientFactory(context);
        ManageDeviceAccountsApi devicesApi =
                clientFactory.build(ManageDeviceAccountsApi.class);
        UpdateDevice updateRequest = new UpdateDevice();
        // Only enabled is set, so every other UpdateDevice field keeps its default in the request.
        updateRequest.setEnabled(enabled);

        devicesApi.updateDevice(
                deviceHrn.toString(),
                updateRequest,
                HereAccountUtil.getRequestId(),
                HereAccountUtil.getCorrelationId());

        // The quiet check is made here, against the context's default output format, rather than
        // through a formatVerboseAsQuiet override.
        if (isQuiet(context.getDefaultOutputFormat())) {
            return "";
        } else {
            return String.format("Device account %s has been updated", ConsoleFormatHelper.formatHrn(deviceHrn));
        }
    }
}
