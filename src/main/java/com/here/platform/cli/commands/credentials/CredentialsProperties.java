/*
 * Names the four fields of a listed credentials entry: toString gives the JSON key each one is
 * stored under, and getTitle gives the column heading List prints for it.
 */
package com.here.platform.cli.commands.credentials;

public enum CredentialsProperties {
    APP_ID("appId", "app ID"),
    PROFILE("profile", "profile"),
    SCOPE("scope", "scope"),
    SOURCE("source", "source");

    private final String value;
    private final String title;

    CredentialsProperties(String value, String title) {
        this.value = value;
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
