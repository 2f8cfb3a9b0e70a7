package com.here.platform.data.client.model;

import org.slf4j.LoggerFactory;

/** Enum for ObjectStoreKeyType. */
public enum ObjectStoreKeyType {
    Object("object"),
    CommonPrefix("commonPrefix");

    private final String name;

    ObjectStoreKeyType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
    /**
     * Returns object store key type by name. Compares case-sensitively. Throws an exception
     * when no such object store key type found.
     *
     * @param type string to be converted to object store key type.
     * @return object store key type object
     * @throws RuntimeException if object store key type does not exist
     */
    public static ObjectStoreKeyType toObjectStoreKeyType(String type) {
        // This lookup is case-sensitive, unlike the other lookups in this package, so commonprefix
        // is rejected and only commonPrefix maps to CommonPrefix.
        for (ObjectStoreKeyType kt : ObjectStoreKeyType.values()) {
            if (kt.toString().equals(type)) {
                return kt;
            }
        }
        LoggerFactory.getLogger(ObjectStoreKeyType.class)
                .warn("Unsupported ObjectStoreKeyType enum: " + type + " received");
        // Null or unknown input logs a warning and then throws. There is no fallback constant.
        throw new RuntimeException("Unsupported ObjectStoreKeyType enum: " + type + " received");
    }
}
