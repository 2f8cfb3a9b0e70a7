/*
 * Exercises the JSON mapping of the key-management models with the ObjectMapper from this
 * package's ApiClient. An API key page and a secret page are read and their paging fields checked.
 * One item from each is then written back and re-read as a tree, to show that the fields the
 * commands print keep their names and values. The last test checks that query parameters built for
 * the key listing are stored percent-encoded.
 */
package com.here.platform.cli.aaa.authentication;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.aaa.authentication.api.ApiKeyManagementApi;
import com.here.platform.cli.aaa.authentication.model.ApiKey;
import com.here.platform.cli.aaa.authentication.model.ApiKeyPageWToken;
import com.here.platform.cli.aaa.authentication.model.Secret;
import com.here.platform.cli.aaa.authentication.model.SecretPageWToken;

import org.junit.jupiter.api.Test;

class ModelJsonTest {

  private final ObjectMapper mapper = new ApiClient().getObjectMapper();

  @Test
  void apiKeyPageKeepsTheFieldsThatAppKeyListPrints() throws Exception {
    ApiKeyPageWToken page = mapper.readValue(
        "{\"items\":[{\"apiKeyId\":\"id1\",\"apiKey\":\"k1\",\"enabled\":true,\"expiresAt\":-1,"
            + "\"createdBy\":\"someone\"}],\"pageToken\":\"next\"}",
        ApiKeyPageWToken.class);
    ApiKey key = page.getItems().get(0);
    assertEquals("next", page.getPageToken());

    JsonNode json = mapper.readTree(mapper.writeValueAsString(key));
    assertEquals("k1", json.get("apiKey").asText());
    assertEquals("id1", json.get("apiKeyId").asText());
    assertEquals(true, json.get("enabled").asBoolean());
    // -1 is read and written as a number, so comparing it as a long shows the value comes back
    // unchanged.
    assertEquals(-1L, json.get("expiresAt").asLong());
  }

  @Test
  void secretPageKeepsHrnTypeAndPaging() throws Exception {
    SecretPageWToken page = mapper.readValue(
        "{\"items\":[{\"hrn\":\"hrn:here:secret::r:s1\",\"type\":\"aws\",\"enabled\":false,"
            + "\"expires\":\"2030-01-01T00:00:00\"}],\"total\":3,\"pageToken\":\"p2\"}",
        SecretPageWToken.class);
    Secret secret = page.getItems().get(0);
    // The lower-case aws in the JSON maps to the AWS enum constant, and writing it back gives aws
    // again.
    assertEquals(Secret.TypeEnum.AWS, secret.getType());
    assertEquals(3, page.getTotal());
    assertEquals("p2", page.getPageToken());

    JsonNode json = mapper.readTree(mapper.writeValueAsString(secret));
    assertEquals("hrn:here:secret::r:s1", json.get("hrn").asText());
    assertEquals("aws", json.get("type").asText());
  }

  @Test
  void queryMapValuesAreSentEncoded() {
    ApiKeyManagementApi.GetAPIKeysQueryParams params =
        new ApiKeyManagementApi.GetAPIKeysQueryParams().pageToken("a b/c+d").limit(5);
    // Space, slash and plus become %20, %2F and %2B while the letters stay as they are, and the
    // int limit 5 is stored as the string "5".
    assertEquals("a%20b%2Fc%2Bd", params.get("pageToken"));
    assertEquals("5", params.get("limit"));
  }
}
