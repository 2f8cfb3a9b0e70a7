package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.EncodingUtils;
import com.here.platform.cli.pipeline.model.Job;
import com.here.platform.cli.pipeline.model.JobCatalogVersions;
import com.here.platform.cli.pipeline.model.LoggingConfiguration;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.pipeline.model.ResumeRequest;
import com.here.platform.cli.pipeline.model.SchedulerConfiguration;
import com.here.platform.cli.pipeline.model.UpgradeRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The PipelineVersions USI includes lifecycle and configuration management of a pipeline version.
 * 
 */
public interface PipelineVersionsApi extends ApiClient.Api {


    /**
     * sends Cancel Pipeline request to PPV2R4
     * Cancel the running pipeline version by id. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions/{versionId}/operations/cancel")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation cancelPipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Create Pipeline Version request to PPV2R4
     * Uploads the given build version to the pipeline. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param pipelineVersion  
     *     >The pipeline build version description. (optional or required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return PipelineVersion
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    PipelineVersion createPipelineVersion(@Param(value = "pipelineId") String pipelineId, PipelineVersion pipelineVersion, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Remove Pipeline From Scheduler request to PPV2R4
     * Remove the pipeline running at the scheduler for the given version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions/{versionId}/operations/deactivate")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation deactivatePipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Delete Pipeline Version request to PPV2R4
     * Delete the given pipeline build version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return void
     */
    @RequestLine("DELETE /v2/pipelines/{pipelineId}/versions/{versionId}")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    void deletePipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Get Logging Configuration request to PPV2R4
     * Returns the log configuration used by the pipeline version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return LoggingConfiguration
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}/logging-configuration")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    LoggingConfiguration getLoggingConfiguration(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Get Pipeline Version request to PPV2R4
     * Fetches the pipeline build version by id. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @param verbose Verbose boolean flag to get all details about the pipeline version. (optional, default to false)
     * @return PipelineVersion
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}?verbose={verbose}")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    PipelineVersion getPipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, @Param(value = "verbose") Boolean verbose);

    /**
     * sends Get Pipeline Version request to PPV2R4
     * Fetches the pipeline build version by id. Supported and equivalent command line tool for this operation.
     * Note, this is equivalent to the other <code>getPipelineVersion</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link GetPipelineVersionQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @param queryParams Map of query parameters as name-value pairs
     *
     * The following elements may be specified in the query map:
     *
     * <li>verbose - Verbose boolean flag to get all details about the pipeline version. (optional, default to false)</li>
     * @return PipelineVersion
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}?verbose={verbose}")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    PipelineVersion getPipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * sends Get Pipeline Operation request to PPV2R4
     * Fetch operation details on the given pipeline build version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param operationId The unique identifier of the pipeline operation. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}/operations/{operationId}")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation getPipelineVersionOperation(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "operationId") String operationId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Get Scheduler Configuration request to PPV2R4
     * Returns the scheduler configuration for scheduled pipeline version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return SchedulerConfiguration
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}/scheduler-configuration")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    SchedulerConfiguration getSchedulerConfiguration(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends List Pipeline Operations request to PPV2R4
     * Lists all operations for the given pipeline build version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return List&lt;Operation&gt;
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}/operations")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    List<Operation> listOperations(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends List Pipeline Jobs request to PPV2R4
     * Fetches the job execution details that are submitted for the pipeline build version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return List&lt;Job&gt;
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions/{versionId}/jobs")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    List<Job> listPipelineVersionJobs(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends List Pipeline Versions request to PPV2R4
     * Fetches all the build versions of the pipeline. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @param verbose Verbose boolean flag to get all details about the pipeline version. (optional, default to false)
     * @return List&lt;PipelineVersion&gt;
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions?verbose={verbose}")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    List<PipelineVersion> listPipelineVersions(@Param(value = "pipelineId") String pipelineId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, @Param(value = "verbose") Boolean verbose);

    /**
     * sends List Pipeline Versions request to PPV2R4
     * Fetches all the build versions of the pipeline. Supported and equivalent command line tool for this operation.
     * Note, this is equivalent to the other <code>listPipelineVersions</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link ListPipelineVersionsQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @param queryParams Map of query parameters as name-value pairs
     *
     * The following elements may be specified in the query map:
     *
     * <li>verbose - Verbose boolean flag to get all details about the pipeline version. (optional, default to false)</li>
     * @return List&lt;PipelineVersion&gt;
     */
    @RequestLine("GET /v2/pipelines/{pipelineId}/versions?verbose={verbose}")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    List<PipelineVersion> listPipelineVersions(@Param(value = "pipelineId") String pipelineId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * sends Pause Pipeline request to PPV2R4
     * Pause the running pipeline version by id. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions/{versionId}/operations/pause")
    @Headers({
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation pausePipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * sends Resume Pipeline request to PPV2R4
     * Resume the specified pipeline version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param resumeRequest  
     *     >Specifies serial execution request. (optional)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions/{versionId}/operations/resume")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation resumePipeline(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, ResumeRequest resumeRequest);

    /**
     * sends Schedule Pipeline request to PPV2R4
     * Schedules the pipeline version at the scheduler. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param jobCatalogVersions  
     *     >Fixed version specification in case of fixedVersion upgradeMode. (optional or required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions/{versionId}/operations/activate")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation schedulePipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, JobCatalogVersions jobCatalogVersions);

    /**
     * sends Update Logging Configuration request to PPV2R4
     * Update the given pipeline version's log configuration. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param loggingConfiguration  
     *     >Specifies logging configuration. (optional or required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return LoggingConfiguration
     */
    @RequestLine("PUT /v2/pipelines/{pipelineId}/versions/{versionId}/logging-configuration")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    LoggingConfiguration updateLoggingConfiguration(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, LoggingConfiguration loggingConfiguration);

    /**
     * sends Update Scheduler Configuration request to PPV2R4
     * Update the scheduler configuration for scheduled pipeline version. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param schedulerConfiguration  
     *     >Specifies scheduler configurations. (optional or required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return SchedulerConfiguration
     */
    @RequestLine("PUT /v2/pipelines/{pipelineId}/versions/{versionId}/scheduler-configuration")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    SchedulerConfiguration updateSchedulerConfiguration(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID, SchedulerConfiguration schedulerConfiguration);

    /**
     * sends Upgrade Pipeline Version request to PPV2R4
     * Upgrades the given pipeline version to latest based on upgrade mode. Supported and equivalent command line tool for this operation.
     * @param pipelineId The unique identifier of the pipeline. (required)
     * @param versionId The unique identifier of the pipeline build version. (required)
     * @param upgradeRequest  
     *     >Specifies upgrade request. (optional or required)
     * @param xRequestID Client-generated request ID. (optional)
     * @param xCorrelationID Alphanumeric request trace id. (optional)
     * @return Operation
     */
    @RequestLine("POST /v2/pipelines/{pipelineId}/versions/{versionId}/operations/upgrade")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "X-Request-ID: {xRequestID}",
            "X-Correlation-ID: {xCorrelationID}"
    })
    Operation upgradePipelineVersion(@Param(value = "pipelineId") String pipelineId, @Param(value = "versionId") String versionId, UpgradeRequest upgradeRequest, @Param(value = "xRequestID") String xRequestID, @Param(value = "xCorrelationID") String xCorrelationID);

    /**
     * Builder for the query map taken by the Map-based getPipelineVersion overload. It is
     * implicitly public and static, being declared inside an interface, so callers create it
     * directly and pass it as the queryParams argument. It has its own type so that its fluent
     * methods return this class and only offer the parameters that endpoint accepts. Since it
     * extends HashMap, the inherited put also works. Any value stored that way bypasses
     * EncodingUtils and goes out as given, because the QueryMap is declared with encoded set to
     * true. A map that is left empty adds no query parameters of its own. Like any HashMap it is
     * unsynchronized, so one instance should not be filled from several threads at once.
     */
    class GetPipelineVersionQueryParams extends HashMap<String, Object> {

        /**
         * Sets the verbose flag for a single getPipelineVersion call. A second call overwrites the
         * first, because HashMap keeps one value per key. Reusing the same instance for a later
         * request therefore carries this value along unless it is changed or removed.
         */
        public GetPipelineVersionQueryParams verbose(Boolean value) {
            // The key must match the verbose query parameter name used in the request line. The
            // value goes through EncodingUtils here because Feign treats everything in this map as
            // already encoded and will not encode it again.
            put("verbose", EncodingUtils.encode(value));
            // Returns this same instance, so chained calls all write into one map.
            return this;
        }
    }

    /**
     * Builder for the query map taken by the Map-based listPipelineVersions overload. It has the
     * same shape as GetPipelineVersionQueryParams but is kept as its own type, so each overload's
     * builder can change without affecting the other. It is implicitly public and static inside
     * the interface. Being a HashMap, it also takes raw put calls, and those values are sent
     * without further encoding because the QueryMap is marked encoded. An empty instance adds no
     * query parameters.
     */
    class ListPipelineVersionsQueryParams extends HashMap<String, Object> {

        /**
         * Sets the verbose flag for a listPipelineVersions call, replacing any value set earlier
         * on this instance.
         */
        public ListPipelineVersionsQueryParams verbose(Boolean value) {
            // The key must match the verbose query parameter name in the request line. The value
            // is encoded here because Feign will not encode anything in an encoded QueryMap.
            put("verbose", EncodingUtils.encode(value));
            // Returns the same map so that calls can be chained.
            return this;
        }
    }
}
