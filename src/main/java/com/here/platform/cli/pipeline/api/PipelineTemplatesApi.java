package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.EncodingUtils;
import com.here.platform.cli.pipeline.model.HrnResponse;
import com.here.platform.cli.pipeline.model.PipelineTemplate;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The PipelineTemplates USI includes management of pipeline templates.
 */
public interface PipelineTemplatesApi extends ApiClient.Api {

  /**
   * sends Create Pipeline Template request to PPV2R4
   * Create a new pipeline template. Supported and equivalent command line tool for this operation.
   * @param pipelineTemplate  
    * >Pipeline template description. (optional or required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return PipelineTemplate
   */
  @RequestLine("POST /v2/templates")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PipelineTemplate createPipelineTemplate(PipelineTemplate pipelineTemplate, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Delete Pipeline Template request to PPV2R4
   * Delete the pipeline template with the given id. Supported and equivalent command line tool for this operation.
   * @param templateId Unique identifier of the pipeline template. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return void
   */
  @RequestLine("DELETE /v2/templates/{templateId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deletePipelineTemplate(@Param(value="templateId") String templateId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Get Pipeline Template request to PPV2R4
   * Get a pipeline template by id. Supported and equivalent command line tool for this operation.
   * @param templateId Unique identifier of the pipeline template. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return PipelineTemplate
   */
  @RequestLine("GET /v2/templates/{templateId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PipelineTemplate getPipelineTemplate(@Param(value="templateId") String templateId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Get Pipeline Template HRN request to PPV2R4
   * Get the Pipeline Template HRN from ID. Supported and equivalent command line tool for this operation.
   * @param templateId Unique identifier of the pipeline template. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return HrnResponse
   */
  @RequestLine("GET /v2/templates/{templateId}/hrn")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  HrnResponse getPipelineTemplateHrn(@Param(value="templateId") String templateId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends List Pipeline Templates request to PPV2R4
   * Get all pipeline templates. Supported and equivalent command line tool for this operation.
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @param linkable Whether referencing by other platform services is needed. (optional)
   * @return List&lt;PipelineTemplate&gt;
   */
  @RequestLine("GET /v2/templates?linkable={linkable}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
   List<PipelineTemplate> listPipelineTemplates(@Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID, @Param(value="linkable") Boolean linkable);

  /**
   * sends List Pipeline Templates request to PPV2R4
   * Get all pipeline templates. Supported and equivalent command line tool for this operation.
   * Note, this is equivalent to the other <code>listPipelineTemplates</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListPipelineTemplatesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <li>linkable - Whether referencing by other platform services is needed. (optional)</li>
   * @return List&lt;PipelineTemplate&gt;
   */
  @RequestLine("GET /v2/templates?linkable={linkable}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
   List<PipelineTemplate> listPipelineTemplates(@Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Fluent builder for the query map taken by the Map-based listPipelineTemplates overload.
   * Because it is declared inside an interface, it is implicitly public and static, so it can be
   * created without an API instance. Because it is a HashMap, the inherited put is also open to
   * callers. Values added that way skip EncodingUtils and must already be encoded, since the map
   * is sent with encoded set to true.
   */
  class ListPipelineTemplatesQueryParams extends HashMap<String, Object> {

    /**
     * Calling this again replaces the earlier value, because HashMap keeps one entry per key. An
     * instance that is reused keeps whatever was set on it before.
     */
    public ListPipelineTemplatesQueryParams linkable(Boolean value) {
      // The key must stay equal to the query parameter name in the request line. The value is
      // encoded here because the QueryMap is marked encoded, which tells Feign not to encode it
      // again.
      put("linkable", EncodingUtils.encode(value));
      // Returns the same map, not a copy, so chained calls build up one set of parameters.
      return this;
    }
  }

}
