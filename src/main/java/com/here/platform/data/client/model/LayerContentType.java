/*
 * Lists the MIME types a layer's partition data may have, and converts between each constant and
 * its MIME string. toString yields the MIME string and fromFullName maps it back, falling back to
 * Unsupported.
 */
package com.here.platform.data.client.model;

import java.util.stream.Stream;

/** The content MIME type of a layer partition data. */
public enum LayerContentType {
    // <editor-fold defaultstate="collapsed" desc="application">
    Json("application/json"),
    OctetStream("application/octet-stream"),
    VndGeoJson("application/vnd.geo+json"),
    GeoJson("application/geo+json"),
    Avro("application/x-avro-binary"),
    Parquet("application/x-parquet"),
    Protobuf("application/x-protobuf"),
    Sqlite3("application/x-sqlite3"),
    Xml("application/xml"),
    Zip("application/zip"),
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="image">
    Jpeg("image/jpeg"),
    Png("image/png"),
    Svg("image/svg+xml"),
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="text">
    Csv("text/csv"),
    PlainText("text/plain"),
    XmlText("text/xml"),
    ProtobufText("text/x-protobuf"),
    // </editor-fold>
    Unsupported("");

    private final String fullName;

    LayerContentType(String name) {
        this.fullName = name;
    }

    /**
     * Matching is exact and case-sensitive, in declaration order: "image/png" gives Png, while
     * "Image/PNG" or null gives Unsupported.
     */
    public static LayerContentType fromFullName(String fullName) {
        return Stream.of(LayerContentType.values())
                .filter(s -> s.fullName.equals(fullName))
                .findFirst()
                .orElse(LayerContentType.Unsupported);
    }

    @Override
    public String toString() {
        return fullName;
    }
}
