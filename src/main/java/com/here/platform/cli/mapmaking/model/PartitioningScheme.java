package com.here.platform.cli.mapmaking.model;

/**
 * Partitioning scheme of a layer. No command sets or reads it, so no value is listed.
 */
public enum PartitioningScheme {
}
