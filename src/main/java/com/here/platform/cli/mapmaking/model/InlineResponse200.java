package com.here.platform.cli.mapmaking.model;

/**
 * Body of the operation log call, which no command reads.
 */
public class InlineResponse200 {
}
