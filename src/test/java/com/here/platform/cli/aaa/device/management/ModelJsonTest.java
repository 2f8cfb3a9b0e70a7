/*
 * Reads a device list through this package's ApiClient mapper and writes its first item back,
 * checking that each field the device commands print keeps its name and value. The second test
 * writes an UpdateDevice with only enabled set and expects exactly that key in the body.
 */
package com.here.platform.cli.aaa.device.management;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.aaa.device.management.model.DeviceList;
import com.here.platform.cli.aaa.device.management.model.UpdateDevice;

import org.junit.jupiter.api.Test;

class ModelJsonTest {

  private final ObjectMapper mapper = new ApiClient().getObjectMapper();

  @Test
  void deviceKeepsTheFieldsThatDeviceShowPrints() throws Exception {
    DeviceList list = mapper.readValue(
        "{\"items\":[{\"id\":\"d1\",\"hrn\":\"hrn:here:account::r:device/d1\",\"realm\":\"r\","
            + "\"project\":\"hrn:here:authorization::r:project/p\",\"identityProvider\":\"idp\","
            + "\"externalId\":\"ext-1\",\"enabled\":true,\"lastSeen\":1}],\"pageToken\":\"t\"}",
        DeviceList.class);

    // Only the first item is written back, and it is re-read as a tree so each field can be
    // checked by name.
    JsonNode json = mapper.readTree(mapper.writeValueAsString(list.getItems().get(0)));
    assertEquals("d1", json.get("id").asText());
    assertEquals("hrn:here:account::r:device/d1", json.get("hrn").asText());
    assertEquals("r", json.get("realm").asText());
    assertEquals("hrn:here:authorization::r:project/p", json.get("project").asText());
    assertEquals("idp", json.get("identityProvider").asText());
    assertEquals("ext-1", json.get("externalId").asText());
    assertEquals(true, json.get("enabled").asBoolean());
  }

  @Test
  void updateDeviceSendsEnabled() throws Exception {
    UpdateDevice body = new UpdateDevice();
    body.setEnabled(false);
    // An exact string match means any other key written into the body, even with a null value,
    // would fail the test.
    assertEquals("{\"enabled\":false}", mapper.writeValueAsString(body));
  }
}
