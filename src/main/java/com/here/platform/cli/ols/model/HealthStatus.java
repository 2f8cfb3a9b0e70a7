package com.here.platform.cli.ols.model;

/**
 * Body of the service health call, which no command reads.
 */
public class HealthStatus {
}
