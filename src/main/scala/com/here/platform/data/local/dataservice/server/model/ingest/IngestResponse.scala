package com.here.platform.data.local.dataservice.server.model.ingest

/**
 * traceID identifies the ingest request.
 */
case class IngestResponse(traceID: String)
