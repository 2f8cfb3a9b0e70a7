/*
 * Round-trips project-management payloads through the ApiClient mapper with NON_ABSENT inclusion,
 * comparing written and input JSON as trees so that no field is lost and no null is added. It
 * covers a project and its policy list, realm members with their state and roles, resource types,
 * and resources in a project. One request body is also checked: a policy built with the fluent
 * setters is compared with the JSON the service is expected to read.
 */
package com.here.platform.cli.aaa.project.management;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyListResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBody;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBodyPermissions;
import com.here.platform.cli.aaa.project.management.model.ProjectResponse;
import com.here.platform.cli.aaa.project.management.model.RealmMemberInfo;
import com.here.platform.cli.aaa.project.management.model.RealmMemberPageWToken;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceTypesWithPageToken;
import com.here.platform.cli.aaa.project.management.model.Relation;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class ModelJsonTest {

  private final ObjectMapper mapper = mapper();

  private static ObjectMapper mapper() {
    ObjectMapper mapper = new ApiClient().getObjectMapper();
    // As the client factories set it.
    mapper.setSerializationInclusion(JsonInclude.Include.NON_ABSENT);
    return mapper;
  }

  private <T> T roundTrip(String json, Class<T> type) throws Exception {
    T value = mapper.readValue(json, type);
    // Tree equality ignores key order but still requires the same keys and values on both sides.
    assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(value)));
    return value;
  }

  @Test
  void projectAndItsPoliciesKeepWhatTheCommandsPrint() throws Exception {
    ProjectResponse project = roundTrip(
        "{\"id\":\"p1\",\"hrn\":\"hrn:here:authorization::r:project/p1\",\"name\":\"Roads\","
            + "\"description\":\"road work\"}",
        ProjectResponse.class);
    assertEquals("p1", project.getId());
    assertEquals("hrn:here:authorization::r:project/p1", project.getHrn());
    assertEquals("Roads", project.getName());
    assertEquals("road work", project.getDescription());

    ProjectPolicyListResponse policies = roundTrip(
        "{\"pageToken\":\"t\",\"items\":[{\"hrn\":\"hrn:here:authorization::r:policy/P\","
            + "\"type\":\"project\",\"permissions\":[{\"resource\":\"hrn:here:data::r:c\","
            + "\"resourceType\":\"catalog\",\"allowedActions\":[\"read\"]}]}]}",
        ProjectPolicyListResponse.class);
    assertEquals("t", policies.getPageToken());
    // The policy type is compared as a plain string; the nested permissions were already covered
    // by the round trip.
    assertEquals("project", policies.getItems().get(0).getType());
  }

  @Test
  void policyBodyIsWrittenAsTheServiceReadsIt() throws Exception {
    // Each fluent call returns the object it was called on, so the nested permission list can be
    // built in one expression.
    ProjectPolicyRequestBody body = new ProjectPolicyRequestBody()
        .name("readers")
        .permissions(Collections.singletonList(new ProjectPolicyRequestBodyPermissions()
            .resource("hrn:here:data::r:c")
            .resourceType("catalog")
            .allowedActions(Arrays.asList("read", "write"))));
    // Both sides are parsed to trees, so key order does not matter; allowedActions must still be
    // read then write, because JSON arrays compare by position.
    assertEquals(
        mapper.readTree("{\"name\":\"readers\",\"permissions\":[{\"resource\":\"hrn:here:data::r:c\","
            + "\"resourceType\":\"catalog\",\"allowedActions\":[\"read\",\"write\"]}]}"),
        mapper.readTree(mapper.writeValueAsString(body)));
  }

  @Test
  void membersResourceTypesAndResourcesKeepTheirValues() throws Exception {
    RealmMemberPageWToken members = roundTrip(
        "{\"total\":1,\"pageToken\":\"n\",\"data\":[{\"entityHrn\":\"hrn:here:account::r:user/U\","
            + "\"entityType\":\"user\",\"info\":{\"userId\":\"U\",\"email\":\"u@example.com\","
            + "\"state\":\"enabled\",\"roles\":[\"OrgAdmin\"]}}]}",
        RealmMemberPageWToken.class);
    RealmMemberInfo info = members.getData().get(0).getInfo();
    // The lower-case state string maps to the ENABLED constant, and the roles list keeps its
    // single entry.
    assertEquals(RealmMemberInfo.StateEnum.ENABLED, info.getState());
    assertEquals(Collections.singletonList("OrgAdmin"), info.getRoles());

    ResourceTypesWithPageToken types = roundTrip(
        "{\"total\":1,\"items\":[{\"serviceId\":\"s1\",\"serviceIdAlias\":\"data\","
            + "\"resourceType\":\"catalog\"}]}",
        ResourceTypesWithPageToken.class);
    // The resource type and service alias are read off the first item after the round trip has
    // confirmed the whole payload.
    assertEquals("catalog", types.getItems().get(0).getResourceType());
    assertEquals("data", types.getItems().get(0).getServiceIdAlias());

    ResourceInProjectListWithPageToken resources = roundTrip(
        "{\"items\":[{\"resource\":\"hrn:here:data::r:c\",\"relation\":\"reference\"}]}",
        ResourceInProjectListWithPageToken.class);
    // The relation string reference is read as the REFERENCE constant of Relation.
    assertEquals(Relation.REFERENCE, resources.getItems().get(0).getRelation());
  }
}
