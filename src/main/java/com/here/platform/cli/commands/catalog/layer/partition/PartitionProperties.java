/*
 * Partition property names whose toString returns the camelCase key, such as "dataHandle", instead
 * of the constant name.
 */
package com.here.platform.cli.commands.catalog.layer.partition;

public enum PartitionProperties {
    DATA_HANDLE("dataHandle"),
    PARTITION("partition"),
    SIZE("size"),
    CHECKSUM("checksum"),
    CRC("crc");

    private final String value;

    PartitionProperties(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
