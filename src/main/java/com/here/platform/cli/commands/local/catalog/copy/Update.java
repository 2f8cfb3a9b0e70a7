/*
 * Brings an existing local copy up to date by running a CopyPull, built from either a local
 * catalog ID or an HRN. The shared stream and version options, client settings, the
 * configuration-only and schema flags, an optional local directory and quiet mode are all set
 * before execute() is called. The command returns no text of its own.
 */
package com.here.platform.cli.commands.local.catalog.copy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.local.dataservice.tools.copy.CopyPull;

@Parameters(
    commandDescription =
        "Synchronizes a local catalog with the original source by "
            + "pulling new data and configuration")
public class Update extends CommonPullParameters {

  @Parameter(description = "<local catalog ID or local catalog HRN>", required = true)
  private String idOrHrn;

  @Parameter(
      names = "--configuration-only",
      description = "Updates the catalog configuration only. Does not pull any new data")
  protected boolean configurationOnly = false;

  @Parameter(
      names = "--copy-schemas",
      description =
              "Downloads the schema bundles used by the catalog in the local artifact "
                      + "folder. Useful for offline inspection")
  protected boolean copySchema = false;

  /**
   * Unlike Create, this command selects PERFORMANCE even when --configuration-only is set.
   */
  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    return ClientConfigurationMode.PERFORMANCE;
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {

    CopyPull pull;
    // Only an argument beginning with "hrn:" is parsed as an HRN. Anything else is passed through
    // unchanged as a local catalog ID.
    if (idOrHrn.startsWith("hrn:")) {
      pull = new CopyPull(HRN.fromString(idOrHrn), context.getActorSystem());
    } else {
      pull = new CopyPull(idOrHrn, context.getActorSystem());
    }

    configurePull(pull);

    pull.withClientSettings(
        DataClientSettingsHelper.getSettings(context, DataClient.get(context.getActorSystem())));

    pull.withConfigurationOnly(configurationOnly);

    pull.withCopySchemaBundles(copySchema);

    context.getLocalDataServiceFolder().ifPresent(pull::withLocalDirectory);

    if (isQuiet(context.getDefaultOutputFormat())) {
      pull.quiet();
    }

    try {
      pull.execute();
    } catch (Exception e) {
      // Failures are rethrown as a RuntimeException that keeps only the original message.
      throw new RuntimeException(e.getMessage());
    }

    return "";
  }
}
