/*
 * Checks that the share models write and read JSON in the expected shape, using the share
 * ApiClient's ObjectMapper set to NON_ABSENT so that null and absent Optional fields are dropped.
 * Both tests compare parsed trees, not strings. Key order therefore does not matter, but every
 * field and value must match.
 */
package com.here.platform.cli.share;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.share.model.AppAuthorizationResponse;
import com.here.platform.cli.share.model.NewPermission;
import com.here.platform.cli.share.model.NewPermissions;

import org.junit.jupiter.api.Test;

class ModelJsonTest {

  private final ObjectMapper mapper = mapper();

  private static ObjectMapper mapper() {
    ObjectMapper mapper = new ApiClient().getObjectMapper();
    // As the client factories set it.
    mapper.setSerializationInclusion(JsonInclude.Include.NON_ABSENT);
    return mapper;
  }

  @Test
  void sharedPermissionsAreWrittenAsTheServiceReadsThem() throws Exception {
    // The effect constant ALLOW must be written as lower-case allow, and no unset field may
    // appear, or the trees differ.
    NewPermissions body = new NewPermissions()
        .addPermissionsItem(new NewPermission()
            .action("readData")
            .effect(NewPermission.EffectEnum.ALLOW)
            .serviceId("SERVICE-1")
            .resource("hrn:here:data::r:c"));
    assertEquals(
        mapper.readTree("{\"permissions\":[{\"serviceId\":\"SERVICE-1\",\"resource\":\"hrn:here:data::r:c\","
            + "\"action\":\"readData\",\"effect\":\"allow\"}]}"),
        mapper.readTree(mapper.writeValueAsString(body)));
  }

  @Test
  void appAuthorizationSurvivesARoundTrip() throws Exception {
    String json = "{\"app\":{\"id\":\"A1\",\"name\":\"builder\"},"
        + "\"permissions\":[{\"id\":\"PERM-1\",\"resource\":\"hrn:here:data::r:c\",\"action\":\"readData\","
        + "\"effect\":\"allow\"}],\"policies\":[{\"id\":\"POLICYLINK-1\",\"policyId\":\"POLICY-1\","
        + "\"contractId\":\"CONTRACT-1\"}]}";
    AppAuthorizationResponse response = mapper.readValue(json, AppAuthorizationResponse.class);
    assertEquals("A1", response.getApp().getId());
    assertEquals("hrn:here:data::r:c", response.getPermissions().get(0).getResource());
    // Writing the parsed response again must give the same tree, so no field is lost or added on
    // the way through.
    assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(response)));
  }
}
