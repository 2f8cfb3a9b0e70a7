/*
 * Declares the Feign client that links resources to a project and removes those links. A single
 * link is added with addProjectResourceRelation, whose two overloads differ only in whether a
 * ResourceLinkActionBody is sent as a JSON body. Many links are added at once with
 * addProjectResourceRelations, which sends a ResourceRelationList. deleteProjectResourceReference
 * removes one link. Each method expands its ResourceRelation argument into the relation query
 * placeholder. The extra query maps carry further parameters, and Feign encodes those itself
 * because the maps lack encoded = true.
 */
package com.here.platform.cli.commands.project;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.model.ResourceLinkActionBody;
import com.here.platform.cli.aaa.project.management.model.ResourceRelation;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationList;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponse;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponseList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.Map;

public interface ProjectResourceManagementApi extends ApiClient.Api {


  /**
   * Add a relation between a resource defined by an HRN and a project.
   */
  @RequestLine(value = "POST /projects/{project}/resources/{resource}?relation={relation}&type={type}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ResourceRelationResponse addProjectResourceRelation(
          @Param("project") String project
          , @Param("resource") String resource
          , @Param("relation") ResourceRelation relation
          , ResourceLinkActionBody resourceLinkActionBody
          , @QueryMap Map<String, String> queryParams
          );


  /**
   * Add a relation between a resource defined by an HRN and a project.
   */
  @RequestLine(value = "POST /projects/{project}/resources/{resource}?relation={relation}&type={type}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ResourceRelationResponse addProjectResourceRelation(
          @Param("project") String project
          , @Param("resource") String resource
          , @Param("relation") ResourceRelation relation
          , @QueryMap Map<String, String> queryParams
  );

  /**
   * Add a list of relations between resources and a project.
   */
  @RequestLine(value = "POST /projects/{project}/resources?relation={relation}&type={type}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ResourceRelationResponseList addProjectResourceRelations(
          @Param("project") String project
          , @Param("relation") ResourceRelation relation
          , @Param("type") String type
          , ResourceRelationList resourceRelationList
  );



  /**
   * Delete a relation between a resource and a project.
   */
  @RequestLine(value = "DELETE /projects/{project}/resources/{resource}?relation={relation}", decodeSlash = false)
  @Headers({   "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}"})
  void deleteProjectResourceReference(
          @Param("project") String project,
          @Param("resource") String resource,
          @Param("relation") ResourceRelation relation,
          @QueryMap Map<String, String> queryParams);

}
