package com.here.platform.cli.artifact.api;

import com.here.platform.cli.artifact.ApiClient;
import com.here.platform.cli.artifact.EncodingUtils;
import com.here.platform.cli.artifact.model.ApiKeyAccessStateResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface ReferencesApi extends ApiClient.Api {


  /**
   * Download file of a public artifact
   * @param artifactHrn HRN of the artifact (always reference ID). (required)
   * @param fileName Name of the file to download. Get it from the Artifact resource. (required)
   * @param apiKey The access token (required)
   * @return File
   */
  @RequestLine(value = "GET /references/{artifactHrn}/{fileName}?apiKey={apiKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  File downloadArtifactFileByReference(@Param("artifactHrn") String artifactHrn, @Param("fileName") String fileName, @Param("apiKey") String apiKey);


  /**
   * Download file of a public artifact
   * Note, this is equivalent to the other <code>downloadArtifactFileByReference</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DownloadArtifactFileByReferenceQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param artifactHrn HRN of the artifact (always reference ID). (required)
   * @param fileName Name of the file to download. Get it from the Artifact resource. (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>apiKey - The access token (required)</li>
   * </ul>
   * @return File
   */
  @RequestLine(value = "GET /references/{artifactHrn}/{fileName}?apiKey={apiKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  File downloadArtifactFileByReference(@Param("artifactHrn") String artifactHrn, @Param("fileName") String fileName, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the downloadArtifactFileByReference operation.
   */
  class DownloadArtifactFileByReferenceQueryParams extends HashMap<String, Object> {

    /**
     * The Javadoc marks apiKey as required, so a map passed to the Map overload should contain
     * this entry. The value is encoded before it is stored because Feign does not encode it. A
     * second call replaces the first value.
     */
    public DownloadArtifactFileByReferenceQueryParams apiKey(final String value) {
      put("apiKey", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get the access state of a public artifact
   * @param artifactHrn HRN of the artifact (always reference ID). (required)
   * @return ApiKeyAccessStateResponse
   */
  @RequestLine(value = "GET /references/{artifactHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ApiKeyAccessStateResponse getReferenceAccessState(@Param("artifactHrn") String artifactHrn);


  /**
   * Grant public artifact access
   * @param artifactHrn HRN of the artifact (always reference ID). (required)
   * @return ApiKeyAccessStateResponse
   */
  @RequestLine(value = "PUT /references/{artifactHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ApiKeyAccessStateResponse grantReferenceAccess(@Param("artifactHrn") String artifactHrn);


  /**
   * Revoke public artifact access
   * @param artifactHrn HRN of the artifact (always reference ID). (required)
   * @return ApiKeyAccessStateResponse
   */
  @RequestLine(value = "DELETE /references/{artifactHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ApiKeyAccessStateResponse revokeReferenceAccess(@Param("artifactHrn") String artifactHrn);

}
