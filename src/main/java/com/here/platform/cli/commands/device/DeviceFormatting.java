/*
 * Renders a device JSON object as a fixed-order, two-column text block for console output. Each
 * row pads a key taken from DeviceProperties to a common width, bolds it and appends the value.
 * HRN-valued fields go through formatHrn, while id and external ID are printed as they are and
 * enabled is printed as a boolean. Both Show and Find use this block.
 */
package com.here.platform.cli.commands.device;

import com.here.platform.cli.parameters.ConsoleFormatHelper;

import org.json.JSONObject;

/**
 * Package-private and stateless, so only the device commands in this package can call it.
 */
final class DeviceFormatting {

    /**
     * Formats JSONObject containing device metadata.
     *
     * @param jsonObject JSONObject with the {@code device} fields
     * @return pretty-printed String device metadata
     */
    static String formatJson(JSONObject jsonObject) {
        // Width passed to padRight for every key label, so changing it shifts all value columns
        // together.
        int padFactor = 25;

        // A key missing from jsonObject does not throw, because org.json's opt getters return
        // defaults. A missing text field prints as an empty string and a missing enabled field
        // prints as false.
        return "Details of the device:"
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.ID.getValue(), padFactor))
                + jsonObject.optString(DeviceProperties.ID.getValue())
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.HRN.getValue(), padFactor))
                + ConsoleFormatHelper.formatHrn(jsonObject.optString(DeviceProperties.HRN.getValue()))
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.REALM.getValue(), padFactor))
                + ConsoleFormatHelper.formatHrn(jsonObject.optString(DeviceProperties.REALM.getValue()))
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.PROJECT.getValue(), padFactor))
                + ConsoleFormatHelper.formatHrn(jsonObject.optString(DeviceProperties.PROJECT.getValue()))
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.IDENTITYPROVIDER.getValue(), padFactor))
                + ConsoleFormatHelper.formatHrn(jsonObject.optString(DeviceProperties.IDENTITYPROVIDER.getValue()))
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.EXTERNALID.getValue(), padFactor))
                + jsonObject.optString(DeviceProperties.EXTERNALID.getValue())
                + System.lineSeparator()
                + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(DeviceProperties.ENABLED.getValue(), padFactor))
                + jsonObject.optBoolean(DeviceProperties.ENABLED.getValue())
                + System.lineSeparator();
    }
}
