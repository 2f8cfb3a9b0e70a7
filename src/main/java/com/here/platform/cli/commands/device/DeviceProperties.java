/*
 * Maps each device field to the JSON key that the device commands use to read device objects for
 * display and quiet output.
 */
package com.here.platform.cli.commands.device;

/**
 * The enum that keeps device parameters
 */

public enum DeviceProperties {

    ID("id"),
    HRN("hrn"),
    REALM("realm"),
    PROJECT("project"),
    IDENTITYPROVIDER("identityProvider"),
    EXTERNALID("externalId"),
    ENABLED("enabled");

    private final String value;

    DeviceProperties(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
