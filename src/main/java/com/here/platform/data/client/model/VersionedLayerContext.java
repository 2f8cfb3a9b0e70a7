package com.here.platform.data.client.model;

/** A layer context identifier. */
public enum VersionedLayerContext {
    /** An ordinary versioned layer at the lowest level of layer extension hierarchy. */
    DEFAULT("default"),
    /**
     * A versioned layer which overlaps a versioned layer, and represents a data change in a series
     * of future versions of this other versioned layer.
     */
    EXTENSION("extension"),
    /**
     * A versioned layer which overlaps another versioned layer, and supplements this other versioned
     * layer with additional real-time data.
     */
    SUPER("super");

    /**
     * This is the lowercase value that getText returns, while name() keeps the upper-case
     * constant: SUPER gives super.
     */
    private final String text;

    VersionedLayerContext(String param) {
        this.text = param;
    }

    public String getText() {
        return text;
    }
}
