package com.here.platform.cli.artifact.model;

/**
 * Body of an artifact service call that no command reads or fills.
 */
public class GetRegistrationResponse {
}
