/*
 * Maps each resource profile field to two strings: the JSON key returned by toString, which the
 * formatters use to read values from profile objects, and the title shown as a column header.
 */
package com.here.platform.cli.commands.flow.pipeline.profile;

public enum FlowPipelineResourceProfileProperties {
    MEMORY("memoryInGiBPerUnit", "memory"),
    DISC("diskInGiBPerUnit", "disc"),
    CPU("cpuPerUnit", "CPU"),
    NAME("name", "name"),
    ID("id", "ID");

    private final String value;
    private final String title;

    FlowPipelineResourceProfileProperties(String value, String title) {
        this.value = value;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return value;
    }
}
