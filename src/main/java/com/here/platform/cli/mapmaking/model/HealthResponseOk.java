package com.here.platform.cli.mapmaking.model;

/**
 * Body of the health call, which no command reads.
 */
public class HealthResponseOk {
}
