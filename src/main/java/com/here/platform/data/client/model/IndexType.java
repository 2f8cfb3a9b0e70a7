package com.here.platform.data.client.model;

import org.slf4j.LoggerFactory;

/** Possible index types. */
public enum IndexType {
    Bool("bool"),
    Int("int"),
    /**
     * Inside this enum, an expression such as String.valueOf resolves to this constant rather than
     * java.lang.String. Type positions are unaffected.
     */
    String("string"),
    HereTile("heretile"),
    TimeWindow("timewindow"),
    /**
     * This is also the fallback for unknown names, and the input unsupported maps to it directly.
     */
    Unsupported("unsupported");

    private final String name;

    IndexType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
    /**
     * Returns index type by name. Compares case-insensitively. Returns
     * IndexType.Unsupported when no such index type found.
     *
     * @param name the string, possibly {@code null}, to be converted to an index type.
     * @return index type object or IndexType.Unsupported if name parameter is {@code null}.
     */
    public static IndexType valueOfIgnoreCase(String name) {
        // Null skips the search and returns Unsupported rather than throwing.
        if (name != null) {
            for (IndexType it : IndexType.values()) {
                if (it.toString().equalsIgnoreCase(name)) {
                    return it;
                }
            }
        }
        LoggerFactory.getLogger(IndexType.class)
                .warn("Unsupported index type: " + name + " for index layer received");
        return Unsupported;
    }
}
