package com.here.platform.cli.ingestion.model;

/**
 * Body of the partition and SDII ingest calls, which no command reads.
 */
public class ResponseOk {
}
