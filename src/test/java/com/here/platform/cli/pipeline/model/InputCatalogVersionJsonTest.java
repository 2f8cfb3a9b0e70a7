/*
 * Checks, with the ObjectMapper held by the v2 ApiClient, that v2 pipeline model enums are written
 * as snake_case values and read back to equal objects. The v3 camelCase spelling is refused by
 * fromValue.
 */
package com.here.platform.cli.pipeline.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.pipeline.ApiClient;

import org.junit.jupiter.api.Test;

/** The v2 pipeline service spells the same choices differently from v3. */
class InputCatalogVersionJsonTest {

  /**
   * Taken from the client so the test checks the mapper the client itself holds, not a plain one.
   */
  private final ObjectMapper mapper = new ApiClient().getObjectMapper();

  @Test
  void activationValuesUseTheV2Spelling() throws Exception {
    InputCatalogVersion input = new InputCatalogVersion()
        .processingType(InputCatalogVersion.ProcessingTypeEnum.fromValue("no_changes"))
        .version(3L);
    SchedulerConfiguration scheduler = new SchedulerConfiguration()
        .catalogTriggerOptions(SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSION_RESOLVER);

    // The object is written to a string and parsed into a tree so that single fields can be read
    // by name. The tree's text is then read back and compared with the original object.
    JsonNode json = mapper.readTree(mapper.writeValueAsString(input));
    assertEquals("no_changes", json.get("processingType").asText());
    assertEquals(input, mapper.readValue(json.toString(), InputCatalogVersion.class));
    json = mapper.readTree(mapper.writeValueAsString(scheduler));
    assertEquals("version_resolver", json.get("catalogTriggerOptions").asText());
    assertEquals(scheduler, mapper.readValue(json.toString(), SchedulerConfiguration.class));

    // The v3 spelling noChanges has no v2 constant, so fromValue throws instead of returning a
    // value.
    assertThrows(IllegalArgumentException.class,
        () -> InputCatalogVersion.ProcessingTypeEnum.fromValue("noChanges"));
  }
}
