package com.here.platform.cli.ingestion.api;

import com.here.platform.cli.ingestion.ApiClient;
import com.here.platform.cli.ingestion.EncodingUtils;
import com.here.platform.cli.ingestion.model.PublishPartitions;
import com.here.platform.cli.ingestion.model.ResponseOk;
import com.here.platform.cli.ingestion.model.ResponseOkSingle;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Each endpoint has two overloads. One takes billingTag directly. The other takes a query map
 * built with the matching QueryParams class below.
 */
public interface IngestionApi extends ApiClient.Api {


  /**
   * Ingest Data
   * Publishes data blobs to a specified layer.
   * @param layerId Layer ID. (required)
   * @param data The blob data. (required)
   * @param xHEREChecksum Blob checksum. (required)
   * @param xHERETraceId Trace ID. (required)
   * @param xHEREMessageKey Message Key. (required)
   * @param billingTag User-defined ID to group event counts for billing and reporting purposes. (optional)
   */
  
  
  @RequestLine("POST /layers/{layerId}?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/octet-stream",
    "Accept: application/json",
    "X-HERE-Checksum: {xHEREChecksum}",
    "X-HERE-TraceId: {xHERETraceId}",
    "X-HERE-Message-Key: {xHEREMessageKey}",
  })
  ResponseOkSingle ingestData(@Param("layerId") String layerId, File data, @Param("xHEREChecksum") String xHEREChecksum, @Param("xHERETraceId") String xHERETraceId, @Param("xHEREMessageKey") String xHEREMessageKey, @Param("billingTag") String billingTag);
  /**
  * Ingest Data
  * Publishes data blobs to a specified layer.
  * Note, this is equivalent to <code>ingestData()</code>, but with a map for optional parameters.
  * @param layerId Layer ID. (required)
  * @param data The blob data. (required)
  * @param xHEREChecksum Blob checksum. (required)
  * @param xHERETraceId Trace ID. (required)
  * @param xHEREMessageKey Message Key. (required)
  * @param queryParams Map of already encoded query parameters as name-value pairs
  * <p>The following elements may be specified in the query map:</p>
  * <ul>
  * <li>billingTag - User-defined ID to group event counts for billing and reporting purposes. (optional)</li>
  * </ul>
  */
  
  
  @RequestLine("POST /layers/{layerId}?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/octet-stream",
    "Accept: application/json",
    "X-HERE-Checksum: {xHEREChecksum}",
    "X-HERE-TraceId: {xHERETraceId}",
    "X-HERE-Message-Key: {xHEREMessageKey}",
  })
  ResponseOkSingle ingestData(@Param("layerId") String layerId, File data, @Param("xHEREChecksum") String xHEREChecksum, @Param("xHERETraceId") String xHERETraceId, @Param("xHEREMessageKey") String xHEREMessageKey, @QueryMap(encoded = true) Map<String, Object> queryParams);
  
  
  /**
   * Ingest Partitions
   * Publishes partition metadata to a specified layer.
   * @param layerId Layer ID. (required)
   * @param publishedMessages Metadata placed in the body. (required)
   * @param xHERETraceId Trace ID. (required)
   * @param billingTag User-defined ID to group event counts for billing and reporting purposes. (optional)
   */
  
  
  @RequestLine("POST /layers/{layerId}/partitions?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-HERE-TraceId: {xHERETraceId}",
  })
  ResponseOk ingestPartitions(@Param("layerId") String layerId, PublishPartitions publishedMessages, @Param("xHERETraceId") String xHERETraceId, @Param("billingTag") String billingTag);
  /**
  * Ingest Partitions
  * Publishes partition metadata to a specified layer.
  * Note, this is equivalent to <code>ingestPartitions()</code>, but with a map for optional parameters.
  * @param layerId Layer ID. (required)
  * @param publishedMessages Metadata placed in the body. (required)
  * @param xHERETraceId Trace ID. (required)
  * @param queryParams Map of already encoded query parameters as name-value pairs
  * <p>The following elements may be specified in the query map:</p>
  * <ul>
  * <li>billingTag - User-defined ID to group event counts for billing and reporting purposes. (optional)</li>
  * </ul>
  */
  
  
  @RequestLine("POST /layers/{layerId}/partitions?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-HERE-TraceId: {xHERETraceId}",
  })
  ResponseOk ingestPartitions(@Param("layerId") String layerId, PublishPartitions publishedMessages, @Param("xHERETraceId") String xHERETraceId, @QueryMap(encoded = true) Map<String, Object> queryParams);
  
  
  /**
   * Ingest SDII Messages
   * Publishes SDII messages to a specified layer.
   * @param layerId Layer ID. (required)
   * @param serializedDataMessageLists The serialized SdiiMessageList placed in the body. (required)
   * @param xHEREChecksum Checksum of the file content. (required)
   * @param xHERETraceId Trace ID. (required)
   * @param xHEREMessageKey Message Key. (required)
   * @param billingTag User-defined ID to group event counts for billing and reporting purposes. (optional)
   */
  
  
  @RequestLine("POST /layers/{layerId}/sdiiMessageList?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/x-protobuf",
    "Accept: application/json",
    "X-HERE-Checksum: {xHEREChecksum}",
    "X-HERE-TraceId: {xHERETraceId}",
    "X-HERE-Message-Key: {xHEREMessageKey}",
  })
  ResponseOk ingestSDII(@Param("layerId") String layerId, File serializedDataMessageLists, @Param("xHEREChecksum") String xHEREChecksum, @Param("xHERETraceId") String xHERETraceId, @Param("xHEREMessageKey") String xHEREMessageKey, @Param("billingTag") String billingTag);
  /**
  * Ingest SDII Messages
  * Publishes SDII messages to a specified layer.
  * Note, this is equivalent to <code>ingestSDII()</code>, but with a map for optional parameters.
  * @param layerId Layer ID. (required)
  * @param serializedDataMessageLists The serialized SdiiMessageList placed in the body. (required)
  * @param xHEREChecksum Checksum of the file content. (required)
  * @param xHERETraceId Trace ID. (required)
  * @param xHEREMessageKey Message Key. (required)
  * @param queryParams Map of already encoded query parameters as name-value pairs
  * <p>The following elements may be specified in the query map:</p>
  * <ul>
  * <li>billingTag - User-defined ID to group event counts for billing and reporting purposes. (optional)</li>
  * </ul>
  */
  
  
  @RequestLine("POST /layers/{layerId}/sdiiMessageList?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/x-protobuf",
    "Accept: application/json",
    "X-HERE-Checksum: {xHEREChecksum}",
    "X-HERE-TraceId: {xHERETraceId}",
    "X-HERE-Message-Key: {xHEREMessageKey}",
  })
  ResponseOk ingestSDII(@Param("layerId") String layerId, File serializedDataMessageLists, @Param("xHEREChecksum") String xHEREChecksum, @Param("xHERETraceId") String xHERETraceId, @Param("xHEREMessageKey") String xHEREMessageKey, @QueryMap(encoded = true) Map<String, Object> queryParams);
  
  
  /**
   * Builds the query map for the map overload of ingestData. Calling billingTag again overwrites
   * the earlier value, because it is a HashMap put under the same key.
   */
  class IngestDataQueryParams extends HashMap<String, Object> {
    public IngestDataQueryParams billingTag(final String value) {
      // The map overloads declare @QueryMap(encoded = true), so Feign does not encode the values
      // again. Each value is therefore encoded here, before it goes into the map.
      put("billingTag", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the query map for the map overload of ingestPartitions. It uses the same "billingTag"
   * key and the same encoding rule as ingestData.
   */
  class IngestPartitionsQueryParams extends HashMap<String, Object> {
    public IngestPartitionsQueryParams billingTag(final String value) {
      put("billingTag", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the query map for the map overload of ingestSDII. Values put into the map directly,
   * without going through billingTag, are sent exactly as given.
   */
  class IngestSDIIQueryParams extends HashMap<String, Object> {
    public IngestSDIIQueryParams billingTag(final String value) {
      put("billingTag", EncodingUtils.encode(value));
      return this;
    }
  }
}
