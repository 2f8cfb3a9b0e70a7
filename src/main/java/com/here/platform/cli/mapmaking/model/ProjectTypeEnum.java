package com.here.platform.cli.mapmaking.model;

/**
 * Type of a map project. No command sets or reads it, so no value is listed.
 */
public enum ProjectTypeEnum {
}
