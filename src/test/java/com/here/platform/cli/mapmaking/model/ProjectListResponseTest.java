/*
 * Writes a one-project ProjectListResponse to JSON with the map-making ApiClient's ObjectMapper,
 * then reads it back. Enum constants must appear in JSON as their camel-case values, and the read
 * object must equal the original.
 */
package com.here.platform.cli.mapmaking.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.mapmaking.ApiClient;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ProjectListResponseTest {

  @Test
  void mapProjectRoundTrip() throws Exception {
    ObjectMapper mapper = new ApiClient().getObjectMapper();
    ProjectResource livemap = new ProjectResource()
        .format(ProjectResource.FormatEnum.LIVEMAP)
        .value(new ResourceReferenceValue().hrn("hrn:here:data::org:map-livemap"));
    ProjectStatus project = new ProjectStatus()
        .projectId("p1")
        .state(ProjectStateEnum.OPERATIONSREADY)
        .resources(Collections.singletonList(livemap));
    ProjectListResponse list = new ProjectListResponse().items(Collections.singletonList(project));

    String json = mapper.writeValueAsString(list);
    ProjectListResponse read = mapper.readValue(json, ProjectListResponse.class);

    // OPERATIONSREADY is written as operationsReady, and LIVEMAP as livemap.
    assertTrue(json.contains("\"state\":\"operationsReady\""), json);
    assertTrue(json.contains("\"format\":\"livemap\""), json);
    // The round trip must keep every field, nested resources included, for the model's equals.
    assertEquals(list, read);
  }
}
