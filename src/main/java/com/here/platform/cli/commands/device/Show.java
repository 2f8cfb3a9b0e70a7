/*
 * Fetches one device by its HRN through getDevice and returns it as JSON. The positional HRN is
 * parsed, a device management client is built from the context, and the returned Device is
 * converted with the org.json bean constructor. Normal output is the DeviceFormatting block, and
 * quiet output is the external ID.
 */
package com.here.platform.cli.commands.device;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.device.management.api.ManageDeviceAccountsApi;
import com.here.platform.cli.aaa.device.management.model.Device;
import com.here.platform.cli.apiclient.DeviceManagementClientFactory;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HereAccountUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * A command to get device details given its hrn
 */
@Parameters(separators = "=", commandDescription = "Shows device details")
public class Show extends NullScopedJsonCommand {

    private static final int DEVICE_HRN_INDEX = 0;

    @Parameter(description = "<device HRN>", arity = 1, required = true)
    private List<String> params;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        HRN deviceHrn = HRN.fromString(params.get(DEVICE_HRN_INDEX));

        DeviceManagementClientFactory clientFactory = new DeviceManagementClientFactory(context);
        ManageDeviceAccountsApi devicesApi =
                clientFactory.build(ManageDeviceAccountsApi.class);

        Device device = devicesApi.getDevice(
                deviceHrn.toString(),
                HereAccountUtil.getRequestId(),
                HereAccountUtil.getCorrelationId());

        // The bean constructor turns the Device's getters into JSON keys, which formatJson and
        // formatJsonAsQuiet then read by their DeviceProperties values.
        return new JSONObject(device);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        return DeviceFormatting.formatJson(jsonObject);
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Unlike Find, which prints the HRN, quiet mode prints the external ID, or an empty string
        // if that key is missing.
        return result.optString(DeviceProperties.EXTERNALID.getValue());
    }

}
