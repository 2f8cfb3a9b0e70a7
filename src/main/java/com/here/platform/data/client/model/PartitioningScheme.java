package com.here.platform.data.client.model;

/** The partitioning scheme of partition. */
public enum PartitioningScheme {
    /**
     * Constant names are used as-is, with no separate text value attached.
     */
    Generic,
    HereTile,
    NoPartitioning
}
