/*
 * Enables one API key of an application. Both arguments are parsed as HRNs, the enable call is
 * sent with no correlation or request ID, and the confirmation message names the key.
 */
package com.here.platform.cli.commands.app.key.api;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

@Parameters(separators = "=", commandDescription = "Enables an API key of an application")
public class Enable extends NullScopedCommand {

  @com.beust.jcommander.Parameter(
      description = "<app HRN> <API key HRN>",
      arity = 2,
      required = true
  )
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    ApiKeyManagementApi apiKeyManagementApi =
        ApiKeyCommandGroup.buildApiKeyManagementApi(context);

    String appHrn = params.get(0);
    String apiKeyHrn = params.get(1);

    // Both parse results are discarded, and a parse failure on either one stops the command before
    // the enable request is sent.
    HRN.fromString(appHrn);
    HRN.fromString(apiKeyHrn);

    apiKeyManagementApi.enableAPIKey(appHrn, apiKeyHrn, null, null);

    return String.format("API key %s has been enabled",
        ConsoleFormatHelper.formatHrn(apiKeyHrn));
  }
}
