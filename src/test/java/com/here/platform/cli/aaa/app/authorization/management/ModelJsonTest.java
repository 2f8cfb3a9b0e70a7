/*
 * Reads an authorization response through the ObjectMapper that this package's ApiClient supplies,
 * then writes it back. It checks that the permission's resource, action and effect, the app id and
 * the link ids of policies and plans survive the trip. The written text is parsed into a JsonNode,
 * so the checks look at field names as Jackson emits them rather than at key order.
 */
package com.here.platform.cli.aaa.app.authorization.management;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.aaa.model.AuthorizationResponse;

import org.junit.jupiter.api.Test;

class ModelJsonTest {

  private final ObjectMapper mapper = new ApiClient().getObjectMapper();

  @Test
  void authorizationKeepsThePermissionsThatPermissionListPrints() throws Exception {
    AuthorizationResponse response = mapper.readValue(
        "{\"app\":{\"id\":\"a1\",\"hrn\":\"hrn:here:account::r:app/a1\"},"
            + "\"permissions\":[{\"resource\":\"hrn:here:data::r:cat\",\"action\":\"read\","
            + "\"effect\":\"allow\",\"permissionId\":\"x\"}],"
            + "\"policies\":[{\"linkId\":\"l1\"}],\"plans\":[{\"linkId\":\"l2\"}]}",
        AuthorizationResponse.class);
    // Confirms the permission was read into the model before the write-back is checked.
    assertEquals("hrn:here:data::r:cat", response.getPermissions().get(0).getResource());

    JsonNode json = mapper.readTree(mapper.writeValueAsString(response));
    JsonNode permission = json.get("permissions").get(0);
    assertEquals("hrn:here:data::r:cat", permission.get("resource").asText());
    assertEquals("read", permission.get("action").asText());
    assertEquals("allow", permission.get("effect").asText());
    assertEquals("a1", json.get("app").get("id").asText());
    assertEquals("l1", json.get("policies").get(0).get("linkId").asText());
    assertEquals("l2", json.get("plans").get(0).get("linkId").asText());
  }
}
