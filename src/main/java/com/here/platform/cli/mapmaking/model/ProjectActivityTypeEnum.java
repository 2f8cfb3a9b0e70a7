package com.here.platform.cli.mapmaking.model;

/**
 * Kind of a project activity. No command reads it, so no value is listed.
 */
public enum ProjectActivityTypeEnum {
}
