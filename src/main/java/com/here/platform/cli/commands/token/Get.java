/*
 * Obtains an access token from the execution context and exposes it as JSON holding the token
 * string and its expiration in toString form. Verbose output prints both on two labelled lines,
 * while quiet output prints only the token string.
 */
package com.here.platform.cli.commands.token;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.auth.Token;
import com.here.platform.cli.parameters.JsonScopedCommand;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Gets an OAuth2 access token")
public class Get extends JsonScopedCommand {
  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    Token token = context.getToken(true);

    return new JSONObject()
        .put("accessToken", token.getTokenString())
        .put("expiresAt", token.getTokenExpiration().toString());
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    return "Token: "
        + jsonObject.getString("accessToken")
        + System.lineSeparator()
        + "Token Expires at: "
        + jsonObject.getString("expiresAt");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString("accessToken");
  }
}
