package com.here.platform.data.client.model;

/** An interactive map context identifier. */
public enum InteractiveMapContext {
    /** An ordinary interactive map at the lowest level of interactive map nesting hierarchy. */
    DEFAULT("default"),
    /**
     * An interactive map which overlaps a versioned layer, and is meant to represent a data change
     * in a series of future versions of this versioned layer.
     */
    EXTENSION("extension"),
    /**
     * An interactive map which overlaps another versioned-layer-bound interactive map, and is meant
     * to supplement this other interactive map with additional real-time data.
     */
    SUPER("super");

    /**
     * This is the lowercase value that getText returns, while name() keeps the upper-case
     * constant: EXTENSION gives extension.
     */
    private final String text;

    InteractiveMapContext(String param) {
        this.text = param;
    }

    public String getText() {
        return text;
    }
}
