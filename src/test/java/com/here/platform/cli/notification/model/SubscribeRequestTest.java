/*
 * Writes a SubscribeRequest with one WKT subscription area to JSON using the notification
 * ApiClient's ObjectMapper, then reads it back. The JSON must carry subscriptionType wkt, and the
 * read request must equal the original.
 */
package com.here.platform.cli.notification.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.notification.ApiClient;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class SubscribeRequestTest {

  @Test
  void subscriptionAreaKeepsItsKindThroughJson() throws Exception {
    ObjectMapper mapper = new ApiClient().getObjectMapper();
    // fromValue turns the string FULL into the matching result type constant.
    Attribute attribute = new Attribute()
        .layerIds(Collections.singletonList("layer"))
        .subscriptionResultType(Attribute.SubscriptionResultTypeEnum.fromValue("FULL"))
        .subscriptionArea(new SubscriptionAreaInWKT().subscriptionType("wkt").wkt("POINT (1 2)"));
    SubscribeRequest request = new SubscribeRequest();
    request.setAttributes(Collections.singletonList(attribute));

    String json = mapper.writeValueAsString(request);
    SubscribeRequest read = mapper.readValue(json, SubscribeRequest.class);

    // The area's kind is written into the JSON as subscriptionType.
    assertTrue(json.contains("\"subscriptionType\":\"wkt\""), json);
    // Equality means the area read back is again a SubscriptionAreaInWKT with the same WKT text.
    assertEquals(request, read);
  }
}
