package com.here.platform.cli.mapmaking.model;

/**
 * Body of the version call, which no command reads.
 */
public class VersionResponse {
}
