package com.here.platform.cli.mapmaking.model;

/**
 * Body of the operations history call, which no command reads.
 */
public class OperationsHistoryListResponse {
}
