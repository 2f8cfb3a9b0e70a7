/*
 * Builds credentials for a PlatformServer on a free port and checks that TokenManager gets an
 * access token from it. The same builder with a wrong secret must make TokenManager throw.
 */
package com.here.platform.cli.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.config.Credentials;
import com.here.platform.stub.PlatformServer;

import java.time.Instant;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class TokenManagerTest {

  @Test
  void tokenFromPlatformServerAndWrongKeyRefused() throws Exception {
    // Port 0 lets the system pick a free port, which getPort reports. The server accepts only the
    // key "key-id" with the secret "secret".
    try (PlatformServer server = new PlatformServer(0, "key-id", "secret")) {
      server.start();
      // The builder is reused, so the two builds below differ only in their secret key.
      Credentials.CredentialsBuilder builder = new Credentials.CredentialsBuilder()
          .withAccessKey("key-id")
          .withEndpointUrl("http://127.0.0.1:" + server.getPort() + "/oauth2/token");

      Token token = TokenManager.getTokenManager(builder.withSecretKey("secret").build(),
          Optional.empty()).getAccessToken();
      assertFalse(token.getTokenString().isEmpty());
      // The token must stay valid for more than an hour from now.
      assertTrue(token.getTokenExpiration().isAfter(Instant.now().plusSeconds(3600)));

      RuntimeException refused = assertThrows(RuntimeException.class,
          () -> TokenManager.getTokenManager(builder.withSecretKey("wrong").build(),
              Optional.empty()).getAccessToken());
      assertEquals("Unable to authenticate with these access ID and secret keys",
          refused.getMessage());
    }
  }
}
