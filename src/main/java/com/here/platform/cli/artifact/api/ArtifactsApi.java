package com.here.platform.cli.artifact.api;

import com.here.platform.cli.artifact.ApiClient;
import com.here.platform.cli.artifact.EncodingUtils;
import com.here.platform.cli.artifact.model.DeleteArtifactResponse;
import com.here.platform.cli.artifact.model.DeleteFileResponse;
import com.here.platform.cli.artifact.model.GetArtifactResponse;
import com.here.platform.cli.artifact.model.GetRegistrationResponse;
import com.here.platform.cli.artifact.model.ListArtifactsResponse;
import com.here.platform.cli.artifact.model.RegisterArtifactRequest;
import com.here.platform.cli.artifact.model.RegisterArtifactResponse;
import com.here.platform.cli.artifact.model.UpdatePermissionRequest;
import com.here.platform.cli.artifact.model.UpdatePermissionResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface ArtifactsApi extends ApiClient.Api {


  /**
   * Delete an artifact
   * @param artifactHrn HRN of the artifact (required)
   * @param force Force a delete of an artifact with dependencies (optional)
   * @return DeleteArtifactResponse
   */
  @RequestLine(value = "DELETE /artifact/{artifactHrn}?force={force}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  DeleteArtifactResponse deleteArtifact(@Param("artifactHrn") String artifactHrn, @Param("force") Boolean force);


  /**
   * Delete an artifact
   * Note, this is equivalent to the other <code>deleteArtifact</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DeleteArtifactQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param artifactHrn HRN of the artifact (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>force - Force a delete of an artifact with dependencies (optional)</li>
   * </ul>
   * @return DeleteArtifactResponse
   */
  @RequestLine(value = "DELETE /artifact/{artifactHrn}?force={force}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  DeleteArtifactResponse deleteArtifact(@Param("artifactHrn") String artifactHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the deleteArtifact operation.
   */
  class DeleteArtifactQueryParams extends HashMap<String, Object> {

    /**
     * The value is encoded before it is stored because the query map is declared encoded = true.
     * Calling force again replaces the earlier value, since this is a plain HashMap put.
     */
    public DeleteArtifactQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Delete an artifact&#x27;s file
   * @param artifactHrn HRN of the artifact (required)
   * @param fileName Name of the file. Get it from the Artifact resource. (required)
   * @return DeleteFileResponse
   */
  @RequestLine(value = "DELETE /artifact/{artifactHrn}/{fileName}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  DeleteFileResponse deleteArtifactFile(@Param("artifactHrn") String artifactHrn, @Param("fileName") String fileName);


  /**
   * Get an artifact
   * @param artifactHrn IDs of the artifact instance (required)
   * @return GetArtifactResponse
   */
  @RequestLine(value = "GET /artifact/{artifactHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GetArtifactResponse getArtifact(@Param("artifactHrn") String artifactHrn);


  /**
   * Download a file from an artifact
   * @param artifactHrn HRN of the artifact (required)
   * @param fileName Name of the file to download. Get it from the Artifact resource. (required)
   * @return File
   */
  @RequestLine(value = "GET /artifact/{artifactHrn}/{fileName}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  File getArtifactFile(@Param("artifactHrn") String artifactHrn, @Param("fileName") String fileName);


  /**
   * Download a file from an artifact&#x27;s archive
   * @param artifactHrn HRN of the artifact (required)
   * @param archiveFile Name of the archived file to download. Get it from the Artifact resource. (required)
   * @param fileInArchive Name of the file inside the archived file to download. Get it from the Artifact resource. (required)
   * @return File
   */
  @RequestLine(value = "GET /artifact/{artifactHrn}/{archiveFile}/files/{fileInArchive}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  File getArtifactFileFromArchive(@Param("artifactHrn") String artifactHrn, @Param("archiveFile") String archiveFile, @Param("fileInArchive") String fileInArchive);


  /**
   * Get an artifact registration
   * @param groupId Group ID of the artifact instance (required)
   * @param artifactId Artifact ID of the artifact instance (required)
   * @return GetRegistrationResponse
   */
  @RequestLine(value = "GET /artifact/register/{groupId}/{artifactId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GetRegistrationResponse getArtifactRegistration(@Param("groupId") String groupId, @Param("artifactId") String artifactId);


  /**
   * List of artifacts.
   * @param access The artifact permission setting (optional)
   * @param sort The order of the sort-parameter (optional)
   * @param order The order of the sort-parameter (optional)
   * @param from The from-parameter • \&quot;gc\&quot;: Selects all artifacts of a group and component name. Specify the groupId and artifactId filters. (optional)
   * @param groupId The groupId filter.<br/><strong>Supported operations:</strong> Contains (optional)
   * @param artifactId The artifactId filter.<br/><strong>Supported operations:</strong> Contains (optional)
   * @param offset The first response entry for pagination (optional)
   * @param limit The response count for pagination (optional)
   * @return ListArtifactsResponse
   */
  @RequestLine(value = "GET /artifact?access={access}&sort={sort}&order={order}&from={from}&groupId={groupId}&artifactId={artifactId}&offset={offset}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ListArtifactsResponse listArtifacts(@Param("access") String access, @Param("sort") String sort, @Param("order") String order, @Param("from") String from, @Param("groupId") String groupId, @Param("artifactId") String artifactId, @Param("offset") Long offset, @Param("limit") Integer limit);


  /**
   * List of artifacts.
   * Note, this is equivalent to the other <code>listArtifacts</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListArtifactsQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>access - The artifact permission setting (optional)</li>
   * <li>sort - The order of the sort-parameter (optional)</li>
   * <li>order - The order of the sort-parameter (optional)</li>
   * <li>from - The from-parameter • \&quot;gc\&quot;: Selects all artifacts of a group and component name. Specify the groupId and artifactId filters. (optional)</li>
   * <li>groupId - The groupId filter.<br/><strong>Supported operations:</strong> Contains (optional)</li>
   * <li>artifactId - The artifactId filter.<br/><strong>Supported operations:</strong> Contains (optional)</li>
   * <li>offset - The first response entry for pagination (optional)</li>
   * <li>limit - The response count for pagination (optional)</li>
   * </ul>
   * @return ListArtifactsResponse
   */
  @RequestLine(value = "GET /artifact?access={access}&sort={sort}&order={order}&from={from}&groupId={groupId}&artifactId={artifactId}&offset={offset}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ListArtifactsResponse listArtifacts(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the listArtifacts operation.
   */
  class ListArtifactsQueryParams extends HashMap<String, Object> {

    /**
     * Each setter stores its value under the query name used in the request line, encoded first
     * because the map is declared encoded = true. Calling the same setter twice keeps only the
     * last value. A HashMap keeps no entry order. The key names must match the request line
     * exactly: access, sort, order, from, groupId, artifactId, offset, limit.
     */
    public ListArtifactsQueryParams access(final String value) {
      put("access", EncodingUtils.encode(value));
      return this;
    }

    public ListArtifactsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }

    public ListArtifactsQueryParams order(final String value) {
      put("order", EncodingUtils.encode(value));
      return this;
    }

    public ListArtifactsQueryParams from(final String value) {
      put("from", EncodingUtils.encode(value));
      return this;
    }

    public ListArtifactsQueryParams groupId(final String value) {
      put("groupId", EncodingUtils.encode(value));
      return this;
    }

    public ListArtifactsQueryParams artifactId(final String value) {
      put("artifactId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * offset is a Long while limit is an Integer, matching the types in the positional
     * listArtifacts.
     */
    public ListArtifactsQueryParams offset(final Long value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Setting limit without offset leaves offset out of the map altogether rather than storing a
     * default.
     */
    public ListArtifactsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Upload an artifact&#x27;s file
   * @param artifactHrn HRN of the artifact (required)
   * @param fileName Name of the file. Upload the binary file using this name. (required)
   * @param body File to upload (required)
   */
  @RequestLine(value = "PUT /artifact/{artifactHrn}/{fileName}", decodeSlash = false)
  @Headers({
    "Content-Type: application/octet-stream",
    "Accept: application/json",
  })
  void putArtifactFile(@Param("artifactHrn") String artifactHrn, @Param("fileName") String fileName, File body);


  /**
   * Register an artifact
   * @param groupId Group ID of the artifact instance (required)
   * @param artifactId Artifact ID of the artifact instance (required)
   * @param registerArtifactRequest  (optional)
   * @return RegisterArtifactResponse
   */
  @RequestLine(value = "PUT /artifact/register/{groupId}/{artifactId}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  RegisterArtifactResponse registerArtifact(@Param("groupId") String groupId, @Param("artifactId") String artifactId, RegisterArtifactRequest registerArtifactRequest);


  /**
   * Change permission
   * Changes the access permission of your artifact.
   * @param artifactHrn HRN of the artifact (required)
   * @param updatePermissionRequest  (required)
   * @return UpdatePermissionResponse
   */
  @RequestLine(value = "POST /artifact/{artifactHrn}/permission", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  UpdatePermissionResponse updateArtifactPermission(@Param("artifactHrn") String artifactHrn, UpdatePermissionRequest updatePermissionRequest);

}
