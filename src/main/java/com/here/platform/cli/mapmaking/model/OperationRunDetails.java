package com.here.platform.cli.mapmaking.model;

/**
 * Body of the operation run details call, which no command reads.
 */
public class OperationRunDetails {
}
