package com.here.platform.cli.mapmaking.model;

/**
 * Body of the project activities call, which no command reads.
 */
public class ProjectActivityListResponse {
}
