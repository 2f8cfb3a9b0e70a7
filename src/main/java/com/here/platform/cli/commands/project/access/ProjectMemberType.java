/*
 * Maps lowercase identity strings to constants: getEnumByValue uppercases its input, so "app"
 * gives APP, and toString returns the lowercase value.
 */
package com.here.platform.cli.commands.project.access;

public enum ProjectMemberType {

    APP("app"), USER("user");

    private final String value;

    ProjectMemberType(String value) {
        this.value = value;
    }

    public static ProjectMemberType getEnumByValue(String value) {
        return ProjectMemberType.valueOf(value.toUpperCase());
    }

    @Override
    public String toString() {
        return value;
    }

}
