package com.here.platform.cli.pipeline.v3.api;

import com.here.platform.cli.pipeline.v3.ApiClient;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplate;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersionsList;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplatesList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.Map;

/**
 * Feign client for pipeline templates and their versions. Every call sends the caller's
 * xRequestID as the X-Request-ID header. Creating a template or a version uploads its package
 * as a multipart form, beside the JSON description.
 */
public interface PipelineTemplatesApi extends ApiClient.Api {

  /**
   * Creates a pipeline template together with its first version
   * @param file The JAR package of the first version (required)
   * @param pipelineTemplate The template to create (required)
   * @param pipelineTemplateVersion Its first version (required)
   * @param xRequestID  (required)
   * @return PipelineTemplateWithOptionalLatestVersion
   */
  @RequestLine("POST /pipelineTemplates")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateWithOptionalLatestVersion createPipelineTemplate(@Param("file") File file, @Param("pipelineTemplate") PipelineTemplate pipelineTemplate, @Param("pipelineTemplateVersion") PipelineTemplateVersion pipelineTemplateVersion, @Param("xRequestID") String xRequestID);

  /**
   * Returns a pipeline template
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param xRequestID  (required)
   * @param withLatestVersion Whether the latest version is embedded in the response (optional)
   * @return PipelineTemplateWithOptionalLatestVersion
   */
  @RequestLine("GET /pipelineTemplates/{pipelineTemplateHrn}?withLatestVersion={withLatestVersion}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateWithOptionalLatestVersion getPipelineTemplate(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("xRequestID") String xRequestID, @Param("withLatestVersion") Boolean withLatestVersion);

  /**
   * Returns a pipeline template
   * Note, this is equivalent to the other <code>getPipelineTemplate</code> method,
   * but with the query parameters collected into a single Map parameter.
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return PipelineTemplateWithOptionalLatestVersion
   */
  @RequestLine("GET /pipelineTemplates/{pipelineTemplateHrn}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateWithOptionalLatestVersion getPipelineTemplate(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns the pipeline templates the caller can see
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs, such as linkable
   * @return PipelineTemplatesList
   */
  @RequestLine("GET /pipelineTemplates")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplatesList listPipelineTemplates(@Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Updates the name, description and contact e-mail of a pipeline template
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param pipelineTemplate The new template description (required)
   * @param xRequestID  (required)
   * @return PipelineTemplate
   */
  @RequestLine("PUT /pipelineTemplates/{pipelineTemplateHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplate updatePipelineTemplate(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, PipelineTemplate pipelineTemplate, @Param("xRequestID") String xRequestID);

  /**
   * Deletes a pipeline template
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param xRequestID  (required)
   * @param force Delete the template with its versions (optional)
   */
  @RequestLine("DELETE /pipelineTemplates/{pipelineTemplateHrn}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  void deletePipelineTemplate(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Creates a version of a pipeline template, from an uploaded package or from the package of
   * an existing version
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param pipelineTemplateVersion The version to create (required)
   * @param xRequestID  (required)
   * @param sourceVersion Id of the version whose package is reused (optional)
   * @param file The JAR package (optional)
   * @return PipelineTemplateVersion
   */
  @RequestLine("POST /pipelineTemplates/{pipelineTemplateHrn}/versions?sourceVersion={sourceVersion}")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateVersion createPipelineTemplateVersion(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("pipelineTemplateVersion") PipelineTemplateVersion pipelineTemplateVersion, @Param("xRequestID") String xRequestID, @Param("sourceVersion") String sourceVersion, @Param("file") File file);

  /**
   * Creates a version of a pipeline template
   * Note, this is equivalent to the other <code>createPipelineTemplateVersion</code> method,
   * but with the query parameters collected into a single Map parameter.
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param pipelineTemplateVersion The version to create (required)
   * @param xRequestID  (required)
   * @param file The JAR package (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * @return PipelineTemplateVersion
   */
  @RequestLine("POST /pipelineTemplates/{pipelineTemplateHrn}/versions")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateVersion createPipelineTemplateVersion(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("pipelineTemplateVersion") PipelineTemplateVersion pipelineTemplateVersion, @Param("xRequestID") String xRequestID, @Param("file") File file, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns a version of a pipeline template
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param versionId The template version Id (required)
   * @param xRequestID  (required)
   * @return PipelineTemplateVersion
   */
  @RequestLine("GET /pipelineTemplates/{pipelineTemplateHrn}/versions/{versionId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateVersion getPipelineTemplateVersion(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID);

  /**
   * Returns the versions of a pipeline template
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return PipelineTemplateVersionsList
   */
  @RequestLine("GET /pipelineTemplates/{pipelineTemplateHrn}/versions")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineTemplateVersionsList listPipelineTemplateVersions(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Deletes a version of a pipeline template
   * @param pipelineTemplateHrn The pipeline template HRN (required)
   * @param versionId The template version Id (required)
   * @param xRequestID  (required)
   * @param force Delete the version even while pipeline versions use it (optional)
   */
  @RequestLine("DELETE /pipelineTemplates/{pipelineTemplateHrn}/versions/{versionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  void deletePipelineTemplateVersion(@Param("pipelineTemplateHrn") String pipelineTemplateHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);
}
