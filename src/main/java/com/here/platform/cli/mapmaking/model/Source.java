package com.here.platform.cli.mapmaking.model;

/**
 * Source of a base map in the base map filter. The commands pass the filter as text, so no value is listed.
 */
public enum Source {
}
