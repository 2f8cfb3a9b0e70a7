package com.here.platform.data.client.model;

/** Possible policies for interactive maps data updates. */
public enum MaxMemoryPolicy {
    /**
     * Causes data updates to fail if there is not enough space to store updated dataset. Same
     * behaviour is implemented via specifying {@code maxMemoryPolicy = null}. {@link
     * InteractiveMapSettings#maxMemoryThreshold} must also be set to a non-{@code null} value for
     * {@code failOnWrite} policy to take effect. An additional configuration of the data update
     * does not affect the flavor of data updates in this policy.
     */
    failOnWrite,

    /**
     * Causes data, that is determined as less recently used so far, to be replaced with the dataset
     * being updated. {@link InteractiveMapSettings#maxMemoryThreshold} must also be set to a
     * non-{@code null} value. An additional configuration of the specific data update operation
     * does not affect the flavor of data updates in this policy.
     */
    replaceLessRecentlyUsedKey
}
