package com.here.platform.data.client.model;

/** Possible volume types. */
public enum VolumeType {
    /**
     * Constant names are used unchanged, with no separate text value attached.
     */
    Durable,
    Volatile
}
