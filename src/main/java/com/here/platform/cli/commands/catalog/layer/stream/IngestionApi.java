/*
 * Declares the single HTTP call used by Ingest: a POST of raw bytes to one stream layer. The layer
 * ID, billing tag, checksum, trace ID and message key fill the path, query and headers.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

import com.here.platform.cli.ingestion.ApiClient;
import com.here.platform.cli.ingestion.model.ResponseOkTraceId;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

interface IngestionApi extends ApiClient.Api {

  @RequestLine("POST /layers/{layerId}?billingTag={billingTag}")
  @Headers(value = {"Content-Type: application/octet-stream",
      "Accept: application/json",
      "X-HERE-Checksum: {xHEREChecksum}",
      "X-HERE-TraceId: {xHERETraceId}",
      "X-HERE-Message-Key: {xHEREMessageKey}"})
  ResponseOkTraceId ingestData(
      @Param("layerId") String layerId,
      byte[] data,
      @Param("xHEREChecksum") String checksum,
      @Param("xHERETraceId") String traceId,
      @Param("xHEREMessageKey") String messageKey,
      @Param("billingTag") String billingTag);
}
