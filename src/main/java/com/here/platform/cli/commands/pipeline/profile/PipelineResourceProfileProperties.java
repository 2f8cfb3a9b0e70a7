/*
 * Maps each resource-profile column to the JSON key its toString returns and the heading getTitle
 * returns; for example, MEMORY reads "memoryInGiBPerUnit" from a profile and prints "memory".
 */
package com.here.platform.cli.commands.pipeline.profile;

public enum PipelineResourceProfileProperties {
    MEMORY("memoryInGiBPerUnit", "memory"),
    DISC("diskInGiBPerUnit", "disc"),
    CPU("cpuPerUnit", "CPU"),
    NAME("name", "name"),
    ID("id", "ID");

    private final String value;

    private final String title;

    PipelineResourceProfileProperties(final String value, final String title) {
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
