/*
 * Reads an introspected app through this package's ApiClient mapper and checks that the status and
 * type strings become Status and Type constants. It then writes the app back and checks that the
 * same strings, and the nested default scope, reappear.
 */
package com.here.platform.cli.aaa.selfservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.aaa.selfservice.model.AdditionalResponseAttrs;
import com.here.platform.cli.aaa.selfservice.model.Status;
import com.here.platform.cli.aaa.selfservice.model.Type;

import org.junit.jupiter.api.Test;

class ModelJsonTest {

  private final ObjectMapper mapper = new ApiClient().getObjectMapper();

  @Test
  void introspectedAppKeepsStatusTypeAndDefaultScope() throws Exception {
    AdditionalResponseAttrs app = mapper.readValue(
        "{\"status\":\"active\",\"type\":\"service\",\"hrn\":\"hrn:here:account::r:app/a\","
            + "\"appDefaultScope\":{\"defaultScope\":\"hrn:here:authorization::r:project/p\"},"
            + "\"clientSecretHash\":\"x\"}",
        AdditionalResponseAttrs.class);
    assertEquals(Status.ACTIVE, app.getStatus());
    assertEquals(Type.SERVICE, app.getType());

    // The written text is re-read as a tree, so the enum constants are checked as the strings they
    // serialize to.
    JsonNode json = mapper.readTree(mapper.writeValueAsString(app));
    assertEquals("active", json.get("status").asText());
    assertEquals("service", json.get("type").asText());
    assertEquals("hrn:here:authorization::r:project/p",
        json.get("appDefaultScope").get("defaultScope").asText());
  }
}
