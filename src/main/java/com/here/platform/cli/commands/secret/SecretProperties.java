/*
 * Names the keys of a secret's JSON form; toString returns the lowercase key, so callers read a
 * field with, for example, SecretProperties.HRN.toString().
 */
package com.here.platform.cli.commands.secret;

public enum SecretProperties {
    ID("id"),
    TYPE("type"),
    HRN("hrn"),
    FILENAME("filename"),
    NAME("name"),
    SHA256("sha256"),
    ENABLED("enabled"),
    CREATED("created"),
    MODIFIED("modified"),
    EXPIRES("expires");

    private final String value;

    SecretProperties(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
