/*
 * Round-trips group-management payloads through the ApiClient mapper with NON_ABSENT inclusion,
 * comparing the written JSON with the input as trees. Every input field must come back, and no
 * null or absent field may be added. Groups, role entities for users and apps, and entity grants
 * are checked this way, with a few values read off the models as well. The grants test also feeds
 * in an unknown field to show that reading ignores it.
 */
package com.here.platform.cli.aaa.group.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.aaa.group.management.model.ActivePermission;
import com.here.platform.cli.aaa.group.management.model.EntityGrant;
import com.here.platform.cli.aaa.group.management.model.EntityGrants;
import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.aaa.group.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.group.management.model.RoleEntity;
import com.here.platform.cli.aaa.group.management.model.RoleEntityPageWToken;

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
    // Comparing JsonNode trees ignores key order but not keys or values, so input with four group
    // fields must come back with exactly those four.
    assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(value)));
    return value;
  }

  @Test
  void groupsPageKeepsWhatGroupListingPrints() throws Exception {
    GroupPageWToken page = roundTrip(
        "{\"total\":2,\"pageToken\":\"t2\",\"count\":1,\"data\":[{\"id\":\"GROUP-1\","
            + "\"hrn\":\"hrn:here:authorization::r:group/GROUP-1\",\"name\":\"devs\","
            + "\"description\":\"the developers\"}]}",
        GroupPageWToken.class);
    Group group = page.getData().get(0);
    assertEquals("GROUP-1", group.getId());
    assertEquals("devs", group.getName());
    assertEquals("t2", page.getPageToken());
    // total is a boxed Integer, so the expected value is boxed as well and assertEquals compares
    // two objects.
    assertEquals(Integer.valueOf(2), page.getTotal());
  }

  @Test
  void roleEntitiesKeepTypeAndInfoOfUsersAndApps() throws Exception {
    RoleEntityPageWToken page = roundTrip(
        "{\"data\":[{\"entityHrn\":\"hrn:here:account::r:user/U1\",\"entityType\":\"user\","
            + "\"info\":{\"userId\":\"U1\",\"firstname\":\"Ann\",\"lastname\":\"Lee\"}},"
            + "{\"entityHrn\":\"hrn:here:account::r:app/A1\",\"entityType\":\"app\","
            + "\"info\":{\"clientId\":\"A1\",\"name\":\"builder\"}}]}",
        RoleEntityPageWToken.class);
    // The entityType string selects the enum constant, and each entity's info keeps the fields of
    // its own kind: a user's name fields and an app's client id.
    assertEquals(RoleEntity.EntityTypeEnum.USER, page.getData().get(0).getEntityType());
    assertEquals("Ann", page.getData().get(0).getInfo().getFirstname());
    assertEquals(RoleEntity.EntityTypeEnum.APP, page.getData().get(1).getEntityType());
    assertEquals("A1", page.getData().get(1).getInfo().getClientId());
  }

  @Test
  void grantsKeepEntityAndPermissionsAndSkipUnknownFields() throws Exception {
    String json = "{\"data\":[{\"entityId\":{\"hrn\":\"hrn:here:account::r:user/U1\",\"type\":\"user\"},"
        + "\"permissions\":[{\"action\":\"manage\",\"effect\":\"allow\"}]}],\"pageToken\":\"n\"}";
    EntityGrants grants = roundTrip(json, EntityGrants.class);
    EntityGrant grant = grants.getData().get(0);
    assertEquals("hrn:here:account::r:user/U1", grant.getEntityId().getHrn());
    assertEquals(ActivePermission.EffectEnum.ALLOW, grant.getPermissions().get(0).getEffect());
    assertEquals("manage", grant.getPermissions().get(0).getAction());

    // A field the service adds later is skipped rather than failing the call.
    EntityGrants withExtra =
        mapper.readValue(json.replace("\"pageToken\"", "\"newField\":1,\"pageToken\""), EntityGrants.class);
    // The result equals the object read without the extra key, so the unknown field left no trace
    // in the model.
    assertEquals(grants, withExtra);
    // total is absent from both inputs, so it stays null.
    assertNull(withExtra.getTotal());
  }
}
