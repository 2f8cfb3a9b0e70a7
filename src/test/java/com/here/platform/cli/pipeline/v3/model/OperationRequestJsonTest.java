/*
 * Serializes v3 pipeline operation, scheduler and runtime configuration bodies with the v3
 * ApiClient's ObjectMapper, inspects the resulting JSON, and reads it back through the base type.
 * Reading through OperationRequest or RuntimeConfiguration must pick the subtype from the
 * requestType or type field. Equality with the original therefore proves that the discriminator
 * and the camelCase enum values survive the round trip.
 */
package com.here.platform.cli.pipeline.v3.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.pipeline.v3.ApiClient;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/** The bodies that the flow pipeline commands send, written as the client writes them. */
class OperationRequestJsonTest {

  private final ObjectMapper mapper = new ApiClient().getObjectMapper();

  /**
   * writerFor serializes by the declared base type, not the runtime class, so the output matches a
   * body written as that base type. The result is parsed into a tree for field lookups.
   */
  private JsonNode send(Object body, Class<?> declared) throws Exception {
    return mapper.readTree(mapper.writerFor(declared).writeValueAsString(body));
  }

  @Test
  void operationRequestsTravelAsTheirSubtype() throws Exception {
    OperationRequest resume = new OperationRequestResume().highAvailability(true);
    // The discriminator is set by hand before writing, and the assertions below expect it as
    // resume.
    resume.setRequestType(OperationType.RESUME);
    JsonNode json = send(resume, OperationRequest.class);
    assertEquals("resume", json.get("requestType").asText());
    assertEquals(true, json.get("highAvailability").asBoolean());

    // Read back through the base type, the requestType value alone selects OperationRequestResume.
    OperationRequest read = mapper.readValue(json.toString(), OperationRequest.class);
    assertInstanceOf(OperationRequestResume.class, read);
    assertEquals(resume, read);

    OperationRequestActivate activate = new OperationRequestActivate()
        .putInputCatalogsItem("in", new InputCatalogVersion()
            .processingType(InputCatalogVersion.ProcessingTypeEnum.NOCHANGES).version(7L));
    activate.setRequestType(OperationType.ACTIVATE);
    json = send(activate, OperationRequest.class);
    assertEquals("activate", json.get("requestType").asText());
    // A JSON pointer reaches into the nested map entry, where v3 writes noChanges for the value v2
    // writes as no_changes.
    assertEquals("noChanges", json.at("/inputCatalogs/in/processingType").asText());
    assertEquals(activate, mapper.readValue(json.toString(), OperationRequest.class));

    // A body that carries only requestType cancel still maps to its subtype.
    assertInstanceOf(OperationRequestCancel.class,
        mapper.readValue("{\"requestType\":\"cancel\"}", OperationRequest.class));
  }

  @Test
  void schedulerAndRuntimeConfigurationsUseTheServiceValues() throws Exception {
    SchedulerConfiguration scheduler = new SchedulerConfiguration();
    scheduler.setCatalogTriggerOptions(SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSIONRESOLVER);
    scheduler.setTimeTriggerOptions(new SchedulerConfigurationTimeTriggerOptions()
        .cronJobExpression("0 0 * * *")
        .processingType(SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum.fromValue("force")));
    JsonNode json = send(scheduler, SchedulerConfiguration.class);
    // VERSIONRESOLVER is written as versionResolver, and the nested time trigger keeps force.
    assertEquals("versionResolver", json.get("catalogTriggerOptions").asText());
    assertEquals("force", json.at("/timeTriggerOptions/processingType").asText());
    assertEquals(scheduler, mapper.readValue(json.toString(), SchedulerConfiguration.class));

    RuntimeConfiguration config = new RuntimeConfigurationJson()
        .value(Collections.singletonMap("threads", 4)).type(RuntimeConfigurationType.JSON);
    // Written as the base RuntimeConfiguration, the type field becomes json, and reading back
    // gives an equal object.
    json = send(config, RuntimeConfiguration.class);
    assertEquals("json", json.get("type").asText());
    assertEquals(config, mapper.readValue(json.toString(), RuntimeConfiguration.class));

    // The v3 validator rejects the v2 spelling through fromValue.
    assertThrows(IllegalArgumentException.class,
        () -> InputCatalogVersion.ProcessingTypeEnum.fromValue("no_changes"));
  }
}
