package com.here.platform.cli.ols.model;

/**
 * Body of the service version call, which no command reads.
 */
public class VersionInfo {
}
