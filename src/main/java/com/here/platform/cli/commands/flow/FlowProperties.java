/*
 * Maps each flow field that the flow commands print to the JSON key it is read from, such as
 * versionId for VERSION.
 */
package com.here.platform.cli.commands.flow;

public enum FlowProperties {

    HRN("hrn"),
    NAME("name"),
    CREATED("created"),
    VERSION("versionId"),
    DESCRIPTION("description"),
    COMMENTS("comments");


    private final String value;

    FlowProperties(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
