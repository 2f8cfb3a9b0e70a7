/*
 * Pairs each extra field constant with a fixed text form, returned by getText, that differs from
 * the constant name only in the first letter's case.
 */
package com.here.platform.data.client.model;

/** Extra fields. */
public enum AdditionalField {

    Checksum("checksum"),
    Crc("crc"),
    DataSize("dataSize"),
    CompressedDataSize("compressedDataSize");

    private String text;

    AdditionalField(String param) {
        this.text = param;
    }

    public String getText() {
        return text;
    }
}
