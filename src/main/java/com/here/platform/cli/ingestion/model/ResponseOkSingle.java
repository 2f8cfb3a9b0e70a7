package com.here.platform.cli.ingestion.model;

/**
 * Body of the generated data ingest call; the stream ingest command reads ResponseOkTraceId instead.
 */
public class ResponseOkSingle {
}
