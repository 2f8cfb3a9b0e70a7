/*
 * Looks up a single device by identity provider HRN and external ID. Both options are checked
 * first. The provider HRN is then parsed, and a realm HRN is derived from its partition and
 * account for the listDevices call. The first returned item becomes the JSON result; when nothing
 * matches, the result is an object holding only an info message. formatJson prints that message or
 * the device block, and quiet mode prints the device HRN, or nothing when there was no match.
 */
package com.here.platform.cli.commands.device;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.device.management.api.ManageDeviceAccountsApi;
import com.here.platform.cli.aaa.device.management.model.Device;
import com.here.platform.cli.aaa.device.management.model.DeviceList;
import com.here.platform.cli.apiclient.DeviceManagementClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HereAccountUtil;
import com.here.platform.cli.util.HrnUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * A command to get device details given an external id and a provider hrn
 */
@Parameters(separators = "=", commandDescription = "Finds device details by provided external ID and provider HRN")
public class Find extends NullScopedJsonCommand {

    /**
     * Both indexes are 0 because each option is held in its own one-element list.
     */
    private static final int PROVIDER_HRN = 0;
    private static final int EXTERNAL_ID = 0;

    /**
     * Key that marks the no-match result; formatJson and formatJsonAsQuiet both depend on whether
     * it is present.
     */
    private static final String INFO = "info";

    @Parameter(names = "--provider",
            description = "HRN of the identity provider",
            arity = 1,
            validateWith = RequiredFieldValidator.class)
    private List<String> provider;

    @Parameter(names = "--external-id",
            description = "Identifier of the device in the identity provider",
            arity = 1,
            validateWith = RequiredFieldValidator.class)
    private List<String> externalId;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // arguments properly passed?
        validate(provider, externalId);

        HRN providerHrn = HRN.fromString(provider.get(PROVIDER_HRN));
        String externalIdStr = externalId.get(EXTERNAL_ID);

        // The realm HRN is built from the provider HRN's partition, with its account passed as
        // both of the last two arguments, so no separate realm option is needed.
        String realmHrn = HrnUtil.buildHRN(
                PrincipalEnum.REALM, providerHrn.partition(), providerHrn.account(), providerHrn.account());

        DeviceManagementClientFactory clientFactory = new DeviceManagementClientFactory(context);
        ManageDeviceAccountsApi devicesApi =
                clientFactory.build(ManageDeviceAccountsApi.class);

        // Only the first item of the returned list is used below, so any further matches are
        // ignored.
        DeviceList deviceList = devicesApi.listDevices(
                    HereAccountUtil.getRequestId(),
                    HereAccountUtil.getCorrelationId(),
                    realmHrn,
                    providerHrn.toString(),
                    externalIdStr,
                    null,
                    1);

        // Extract the only item from the collection if exists
        List<Device> list = deviceList.getItems();
        // A null item list and an empty one both become the info object rather than an error, so a
        // miss still completes normally.
        if (list == null || list.isEmpty()) {
            JSONObject info = new JSONObject();
            info.put(INFO, "No device account found for given parameters");
            return info;
        } else {
            // The org.json bean constructor reads the Device's getters, producing the keys that
            // DeviceFormatting and formatJsonAsQuiet later look up.
            return new JSONObject(list.get(0));
        }
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // The default argument is evaluated eagerly, so the device block is built even for the
        // info result and then discarded because the info key is present.
        return jsonObject.optString(INFO, DeviceFormatting.formatJson(jsonObject));
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet output is the device HRN, or an empty string for the no-match result, which has no
        // hrn key.
        return result.optString(DeviceProperties.HRN.getValue(), "");
    }

    /**
     * Throws IllegalArgumentException if either option is null or empty, for example when
     * --provider is given without --external-id. It runs before any get(0), so those list reads
     * cannot fail on a missing option.
     */
    private static void validate(List<String> provider, List<String> externalId) {
        if (provider == null || provider.isEmpty() || externalId == null || externalId.isEmpty()) {
            throw new IllegalArgumentException(
                    "Please provide values for both --provider and --external-id options"
                            + " to find a device");
        }
    }
}
