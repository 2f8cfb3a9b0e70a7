package com.here.platform.cli.artifact.api;

import com.here.platform.cli.artifact.ApiClient;
import com.here.platform.cli.artifact.EncodingUtils;
import com.here.platform.cli.artifact.model.AddSchemaToProjectRequest;
import com.here.platform.cli.artifact.model.AddSchemaToResourcePolicyResponse;
import com.here.platform.cli.artifact.model.CreateResourcePolicyRequest;
import com.here.platform.cli.artifact.model.DeleteSchemaResponse;
import com.here.platform.cli.artifact.model.GetProjectSchemaResponse;
import com.here.platform.cli.artifact.model.GetSchemaResponse;
import com.here.platform.cli.artifact.model.LinkSchemaToProjectRequest;
import com.here.platform.cli.artifact.model.LinkSchemaToProjectResponse;
import com.here.platform.cli.artifact.model.ListSchemasResponse;
import com.here.platform.cli.artifact.model.MakeSchemaLinkableRequest;
import com.here.platform.cli.artifact.model.MakeSchemaLinkableResponse;
import com.here.platform.cli.artifact.model.RemoveLinkabilityResponse;
import com.here.platform.cli.artifact.model.UpdatePermissionRequest;
import com.here.platform.cli.artifact.model.UpdatePermissionResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public interface SchemasApi extends ApiClient.Api {


  /**
   * Add schema to projectHome
   * @param schemaHrn HRN of the schema (required)
   * @param addSchemaToProjectRequest  (optional)
   * @return GetProjectSchemaResponse
   */
  @RequestLine(value = "PUT /schema/{schemaHrn}/projectHome", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  GetProjectSchemaResponse addSchemaToProject(@Param("schemaHrn") String schemaHrn, AddSchemaToProjectRequest addSchemaToProjectRequest);


  /**
   * Add a new resource policy
   * @param schemaHrn ID of the schema (required)
   * @param createResourcePolicyRequest  (optional)
   * @return AddSchemaToResourcePolicyResponse
   */
  @RequestLine(value = "POST /schema/{schemaHrn}/resourcePolicy", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  AddSchemaToResourcePolicyResponse addSchemaToResourcePolicy(@Param("schemaHrn") String schemaHrn, CreateResourcePolicyRequest createResourcePolicyRequest);


  /**
   * Delete a schema
   * @param schemaHrn HRN of the schema (required)
   * @param force Force the delete of a schema (required)
   * @return DeleteSchemaResponse
   */
  @RequestLine(value = "DELETE /schema/{schemaHrn}?force={force}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  DeleteSchemaResponse deleteSchema(@Param("schemaHrn") String schemaHrn, @Param("force") Boolean force);


  /**
   * Delete a schema
   * Note, this is equivalent to the other <code>deleteSchema</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DeleteSchemaQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param schemaHrn HRN of the schema (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>force - Force the delete of a schema (required)</li>
   * </ul>
   * @return DeleteSchemaResponse
   */
  @RequestLine(value = "DELETE /schema/{schemaHrn}?force={force}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  DeleteSchemaResponse deleteSchema(@Param("schemaHrn") String schemaHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the deleteSchema operation.
   */
  class DeleteSchemaQueryParams extends HashMap<String, Object> {

    /**
     * The Javadoc marks force as required here, so a map passed to the Map deleteSchema overload
     * should always contain it. The value is encoded before it is stored, and a second call
     * replaces the first.
     */
    public DeleteSchemaQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get a schema
   * @param schemaHrn HRN of the schema (required)
   * @return GetSchemaResponse
   */
  @RequestLine(value = "GET /schema/{schemaHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GetSchemaResponse getSchema(@Param("schemaHrn") String schemaHrn);


  /**
   * Get schema document
   * Get a schema document by file name.
   * @param schemaHrn HRN of the schema (required)
   * @param file Name of the document file (required)
   * @return String
   */
  @RequestLine(value = "GET /schema/{schemaHrn}/doc/{file}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  String getSchemaDocument(@Param("schemaHrn") String schemaHrn, @Param("file") String file);


  /**
   * Download file of a schema
   * @param schemaHrn HRN of the schema (required)
   * @return File
   */
  @RequestLine(value = "GET /schema/{schemaHrn}/message", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  File getSchemaMainMessage(@Param("schemaHrn") String schemaHrn);


  /**
   * Get schema projectHome
   * @param schemaHrn HRN of the schema (required)
   * @return GetProjectSchemaResponse
   */
  @RequestLine(value = "GET /schema/{schemaHrn}/projectHome", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GetProjectSchemaResponse getSchemaProject(@Param("schemaHrn") String schemaHrn);


  /**
   * Link a schema to a project
   * Link an existing schema to an existing project.
   * @param schemaHrn HRN of the schema (required)
   * @param linkSchemaToProjectRequest  (optional)
   * @return LinkSchemaToProjectResponse
   */
  @RequestLine(value = "POST /schema/{schemaHrn}/links", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  LinkSchemaToProjectResponse linkSchemaToProject(@Param("schemaHrn") String schemaHrn, LinkSchemaToProjectRequest linkSchemaToProjectRequest);


  /**
   * List schemas
   * @param access The artifact permission setting (optional)
   * @param sort The order of the sort-parameter (optional)
   * @param order The order of the sort-parameter (optional)
   * @param from The from-parameter. • \&quot;gc\&quot;: Selects all schemas of a group and component name. Specify the groupId and artifactId filters. (optional)
   * @param groupId The groupId filter.<br/><strong>Supported operations:</strong> Contains <strong>does not support sorting.</strong> (optional)
   * @param artifactId The artifactId filter.<br/><strong>Supported operations:</strong> Contains <strong>does not support sorting.</strong> (optional)
   * @param limit The response count for pagination (optional)
   * @param offset The first response entry for pagination (optional)
   * @param type Filter by message types. Use a case-insensitive &#x27;Contains&#x27; operator. (optional)
   * @param linkable Specify to get only linkable schemas. (optional)
   * @param layerSchema Specify true to get only layer schemas or false to get only other types of schemas. (optional)
   * @return ListSchemasResponse
   */
  @RequestLine(value = "GET /schema?access={access}&sort={sort}&order={order}&from={from}&groupId={groupId}&artifactId={artifactId}&limit={limit}&offset={offset}&type={type}&linkable={linkable}&layerSchema={layerSchema}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ListSchemasResponse listSchemas(@Param("access") String access, @Param("sort") String sort, @Param("order") String order, @Param("from") String from, @Param("groupId") String groupId, @Param("artifactId") String artifactId, @Param("limit") Integer limit, @Param("offset") Long offset, @Param("type") String type, @Param("linkable") Boolean linkable, @Param("layerSchema") Boolean layerSchema);


  /**
   * List schemas
   * Note, this is equivalent to the other <code>listSchemas</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListSchemasQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>access - The artifact permission setting (optional)</li>
   * <li>sort - The order of the sort-parameter (optional)</li>
   * <li>order - The order of the sort-parameter (optional)</li>
   * <li>from - The from-parameter. • \&quot;gc\&quot;: Selects all schemas of a group and component name. Specify the groupId and artifactId filters. (optional)</li>
   * <li>groupId - The groupId filter.<br/><strong>Supported operations:</strong> Contains <strong>does not support sorting.</strong> (optional)</li>
   * <li>artifactId - The artifactId filter.<br/><strong>Supported operations:</strong> Contains <strong>does not support sorting.</strong> (optional)</li>
   * <li>limit - The response count for pagination (optional)</li>
   * <li>offset - The first response entry for pagination (optional)</li>
   * <li>type - Filter by message types. Use a case-insensitive &#x27;Contains&#x27; operator. (optional)</li>
   * <li>linkable - Specify to get only linkable schemas. (optional)</li>
   * <li>layerSchema - Specify true to get only layer schemas or false to get only other types of schemas. (optional)</li>
   * </ul>
   * @return ListSchemasResponse
   */
  @RequestLine(value = "GET /schema?access={access}&sort={sort}&order={order}&from={from}&groupId={groupId}&artifactId={artifactId}&limit={limit}&offset={offset}&type={type}&linkable={linkable}&layerSchema={layerSchema}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ListSchemasResponse listSchemas(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the listSchemas operation.
   */
  class ListSchemasQueryParams extends HashMap<String, Object> {

    /**
     * Each setter stores its value under the query name used in the request line, encoded first
     * because the map is declared encoded = true. Calling the same setter twice keeps only the
     * last value. A HashMap keeps no entry order. The key names must match the request line
     * exactly: access, sort, order, from, groupId, artifactId, limit, offset, type, linkable,
     * layerSchema.
     */
    public ListSchemasQueryParams access(final String value) {
      put("access", EncodingUtils.encode(value));
      return this;
    }

    public ListSchemasQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }

    public ListSchemasQueryParams order(final String value) {
      put("order", EncodingUtils.encode(value));
      return this;
    }

    public ListSchemasQueryParams from(final String value) {
      put("from", EncodingUtils.encode(value));
      return this;
    }

    public ListSchemasQueryParams groupId(final String value) {
      put("groupId", EncodingUtils.encode(value));
      return this;
    }

    public ListSchemasQueryParams artifactId(final String value) {
      put("artifactId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * limit is an Integer and offset a Long, matching the types in the positional listSchemas.
     */
    public ListSchemasQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public ListSchemasQueryParams offset(final Long value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The Javadoc describes type as a case-insensitive contains filter. The value is encoded like
     * the others, so characters that are reserved in a query string are escaped.
     */
    public ListSchemasQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }

    /**
     * linkable and layerSchema take a Boolean. A setter that is never called leaves its key out of
     * the map, which is different from storing false.
     */
    public ListSchemasQueryParams linkable(final Boolean value) {
      put("linkable", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The Javadoc describes true as asking for layer schemas only and false as asking for all
     * other schema types, so leaving the key out is a third state.
     */
    public ListSchemasQueryParams layerSchema(final Boolean value) {
      put("layerSchema", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Make schema linkable
   * @param schemaHrn HRN of the schema (required)
   * @param makeSchemaLinkableRequest  (optional)
   * @return MakeSchemaLinkableResponse
   */
  @RequestLine(value = "POST /schema/{schemaHrn}/linkable", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  MakeSchemaLinkableResponse makeSchemaLinkable(@Param("schemaHrn") String schemaHrn, MakeSchemaLinkableRequest makeSchemaLinkableRequest);


  /**
   * Remove schema from projectHome
   * @param schemaHrn HRN of the schema (required)
   * @return GetProjectSchemaResponse
   */
  @RequestLine(value = "DELETE /schema/{schemaHrn}/projectHome", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GetProjectSchemaResponse removeSchemaFromProject(@Param("schemaHrn") String schemaHrn);


  /**
   * Remove linkability of a schema
   * @param schemaHrn HRN of the schema (required)
   * @param targetHrn HRN of the target schema. (required)
   * @return RemoveLinkabilityResponse
   */
  @RequestLine(value = "DELETE /schema/{schemaHrn}/linkable/{targetHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RemoveLinkabilityResponse removeSchemaLinkability(@Param("schemaHrn") String schemaHrn, @Param("targetHrn") String targetHrn);


  /**
   * Unlinks a schema from a project
   * Unlinks an existing schema from an existing project.
   * @param schemaHrn HRN of the schema (required)
   * @param projectHrn HRN of the project (required)
   * @return LinkSchemaToProjectResponse
   */
  @RequestLine(value = "DELETE /schema/{schemaHrn}/links/{projectHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  LinkSchemaToProjectResponse unlinkSchemaFromProject(@Param("schemaHrn") String schemaHrn, @Param("projectHrn") String projectHrn);


  /**
   * Change permission
   * Changes the access permission of your schema.
   * @param schemaHrn HRN of the schema (required)
   * @param updatePermissionRequest  (required)
   * @return UpdatePermissionResponse
   */
  @RequestLine(value = "POST /schema/{schemaHrn}/permission", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  UpdatePermissionResponse updateSchemaPermission(@Param("schemaHrn") String schemaHrn, UpdatePermissionRequest updatePermissionRequest);

}
