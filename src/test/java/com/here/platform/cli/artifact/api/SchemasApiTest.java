/*
 * Points a Feign client for SchemasApi, built from the artifact ApiClient, at a JsonResponder that
 * serves a fixed JSON body, then checks how the responses are decoded. A schema answer with
 * variants keeps its variant id, its URL and its created time as an OffsetDateTime. A delete
 * answer holding items is decoded as DeleteMultipleSchemasResponse, while one holding a single
 * schema stays a plain DeleteSchemaResponse.
 */
package com.here.platform.cli.artifact.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.lookup.JsonResponder;
import com.here.platform.cli.artifact.ApiClient;
import com.here.platform.cli.artifact.model.DeleteMultipleSchemasResponse;
import com.here.platform.cli.artifact.model.DeleteSchemaResponse;
import com.here.platform.cli.artifact.model.GetSchemaResponse;

import java.time.OffsetDateTime;

import org.junit.jupiter.api.Test;

class SchemasApiTest {

  // As json4s writes the local data service's artifact Schema case class.
  private static final String SCHEMA = "{\"artifactId\":\"s\",\"created\":\"2024-05-02T10:15:30Z\","
      + "\"groupId\":\"com.example\",\"hrn\":\"hrn:local:schema:::com.example:s:1.0.0\",\"name\":\"s\","
      + "\"summary\":\"sum\",\"updated\":\"2024-05-02T10:15:30Z\",\"version\":\"1.0.0\"}";

  private static SchemasApi schemasApi(JsonResponder server) {
    // Targets the responder under the /artifact/v1 path, so API calls are sent to the local
    // server.
    return new ApiClient().getFeignBuilder().target(SchemasApi.class, server.url("/artifact/v1"));
  }

  @Test
  void readsTheSchemaThatTheLocalDataServiceWrites() throws Exception {
    String json = "{\"schema\":" + SCHEMA + ",\"variants\":[{\"id\":\"ds\","
        + "\"url\":\"/artifact/hrn:local:artifact:::com.example:s_v1:1.0.0/s_v1-1.0.0.zip\"}]}";
    try (JsonResponder server = new JsonResponder(json)) {
      GetSchemaResponse response = schemasApi(server).getSchema("hrn:local:schema:::com.example:s:1.0.0");

      assertEquals("ds", response.getVariants().get(0).getId());
      assertEquals("/artifact/hrn:local:artifact:::com.example:s_v1:1.0.0/s_v1-1.0.0.zip",
          response.getVariants().get(0).getUrl());
      // OffsetDateTime equality includes the offset, so the trailing Z must be kept as a zero
      // offset and not merely as the same instant.
      assertEquals(OffsetDateTime.parse("2024-05-02T10:15:30Z"), response.getSchema().getCreated());
    }
  }

  @Test
  void deleteAnswerWithItemsIsReadAsSeveralVersions() throws Exception {
    try (JsonResponder single = new JsonResponder("{\"schema\":" + SCHEMA + ",\"artifacts\":[]}");
        JsonResponder several = new JsonResponder("{\"items\":[{\"schema\":" + SCHEMA + "}]}")) {
      // The two calls go to different responders, one serving a single schema with artifacts and
      // the other serving an items list.
      DeleteSchemaResponse one = schemasApi(single).deleteSchema("hrn", false);
      DeleteSchemaResponse many = schemasApi(several).deleteSchema("hrn", true);

      // Both results are typed as DeleteSchemaResponse, so an instanceof check is what tells which
      // shape the decoder picked.
      assertFalse(one instanceof DeleteMultipleSchemasResponse);
      assertEquals("1.0.0", one.getSchema().getVersion());
      assertTrue(many instanceof DeleteMultipleSchemasResponse);
      assertEquals("1.0.0",
          ((DeleteMultipleSchemasResponse) many).getItems().get(0).getSchema().getVersion());
    }
  }
}
