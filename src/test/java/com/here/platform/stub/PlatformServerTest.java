/*
 * Starts an in-process PlatformServer before each test and closes it afterwards, then talks to it
 * over real HTTP using the sign-in library's token calls and a plain HttpURLConnection. One test
 * obtains a signed client-credentials token, then checks that a registered service handler accepts
 * it and refuses an altered copy. The other checks that a wrong key id or secret is refused and
 * that a requested token lifetime comes back as TokenService.MAX_EXPIRES_IN.
 */
package com.here.platform.stub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.account.auth.provider.FromProperties;
import com.here.account.http.HttpException;
import com.here.account.http.apache.ApacheHttpClientProvider;
import com.here.account.oauth2.HereAccessTokenProvider;
import com.here.account.oauth2.ClientCredentialsGrantRequest;
import com.here.account.oauth2.HereAccount;
import com.here.account.util.SettableSystemClock;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlatformServerTest {

  private PlatformServer server;
  private String tokenUrl;

  @BeforeEach
  void start() throws Exception {
    // Port 0 is passed, and the real port is read back with getPort to build the token URL. The
    // secret holds '/' and '+', which OAuth1Signer.encode turns into escapes, so the grant below
    // also exercises that encoding.
    server = new PlatformServer(0, "key-id", "secret/with+signs");
    server.start();
    tokenUrl = "http://127.0.0.1:" + server.getPort() + "/oauth2/token";
  }

  @AfterEach
  void stop() {
    server.close();
  }

  @Test
  void signedGrantGetsTokenThatServicesAccept() throws Exception {
    String token = HereAccessTokenProvider.builder()
        .setHttpProvider(ApacheHttpClientProvider.builder().build())
        .setClientAuthorizationRequestProvider(new FromProperties(new SettableSystemClock(),
            tokenUrl, "key-id", "secret/with+signs", "hrn:here:authorization::org:project/p"))
        .build()
        .getAccessToken();
    server.register("/service", exchange -> {
      // The handler answers 204 when the server's own check accepts the request and 401 otherwise.
      exchange.sendResponseHeaders(server.isAuthorized(exchange) ? 204 : 401, -1);
      exchange.close();
    });
    assertEquals(204, statusOfServiceCall("Bearer " + token));
    // Appending one character to the issued token must make the same call fail.
    assertEquals(401, statusOfServiceCall("Bearer " + token + "x"));
  }

  /**
   * getResponseCode returns 4xx codes without throwing, so a refused call still yields 401 here.
   */
  private int statusOfServiceCall(String authorization) throws Exception {
    HttpURLConnection connection = (HttpURLConnection)
        new URL("http://127.0.0.1:" + server.getPort() + "/service/v1/x").openConnection();
    connection.setRequestProperty("Authorization", authorization);
    return connection.getResponseCode();
  }

  @Test
  void wrongKeyOrSecretIsRefusedAndLifetimeIsCapped() throws Exception {
    // Each pair differs from the server's key in one part, first the key id and then the secret,
    // and both must end in HttpException.
    for (String[] key : new String[][] {{"other-id", "secret/with+signs"}, {"key-id", "wrong"}}) {
      HttpException e = assertThrows(HttpException.class, () -> HereAccount.getTokenEndpoint(
          ApacheHttpClientProvider.builder().build(),
          new FromProperties(new SettableSystemClock(), tokenUrl, key[0], key[1], null))
          .requestToken(new ClientCredentialsGrantRequest()));
      // The message must carry both the status 401 and the OAuth error invalid_client.
      assertTrue(e.getMessage().contains("401") && e.getMessage().contains("invalid_client"));
    }
    // Asking for 999999 must give back MAX_EXPIRES_IN, so the lifetime the server returns is
    // capped.
    assertEquals(TokenService.MAX_EXPIRES_IN, HereAccount.getTokenEndpoint(
        ApacheHttpClientProvider.builder().build(),
        new FromProperties(new SettableSystemClock(), tokenUrl, "key-id", "secret/with+signs", null))
        .requestToken(new ClientCredentialsGrantRequest().setExpiresIn(999999L)).getExpiresIn());
  }
}
