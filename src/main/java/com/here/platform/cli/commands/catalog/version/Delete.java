/*
 * Takes a catalog HRN and a version number, confirms the catalog exists, then sets that number as
 * the catalog's minimum version and blocks until the publish API finishes. The extended help
 * states that versions below the new minimum are deleted permanently, data and metadata alike.
 * Both arguments are parsed before any client is created, so a malformed version fails without a
 * network call.
 */
package com.here.platform.cli.commands.catalog.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Parameters(separators = "=", commandDescription = "Deletes versions that are less than the new minimum version")
public class Delete extends Command {

    /**
     * Positions in the two-element positional list, e.g. "<hrn> 5" puts the HRN at 0 and 5 at 1.
     */
    private static final int HRN_ID = 0;
    private static final int VERSION_ID = 1;

    @Parameter(description = "<catalog HRN> <version>", arity = 2, required = true)
    private List<String> catalogHrnAndVersion;

    @Override
    public String getExtendedHelp() {
        // %n inserts a platform line separator between the two note sentences.
        String noteMessage = ConsoleFormatHelper.formatNoteMessage(String.format("Sets a new minimum version to the catalog%nThis will permanently and irrevocably delete both the data and the metadata associated with the earlier versions"));
        return String.format("Deletes catalog versions that are less than the new minimum version%n%s", noteMessage);
    }

    /**
     * @param context Contains all parameters to process a command
     */
    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {

        final HRN hrn = parseHrn();
        final Long version = parseVersion();

        final DataClient dataClient = DataClient.get(context.getActorSystem());
        final Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);

        // Runs before setMinimumVersion, so a missing catalog is reported before any deletion is
        // requested.
        checkCatalogExists(dataClient, settings, hrn);

        setMinimumVersion(dataClient, settings, hrn, version);

        return String.format(
                "Successfully deleted catalog versions less than %s",
                version
        );
    }

    private HRN parseHrn() {
        return HRN.fromString(catalogHrnAndVersion.get(HRN_ID));
    }

    private Long parseVersion()  {
        final String versionString = catalogHrnAndVersion.get(VERSION_ID);
        try {
            // "12" parses to 12; "v12" or a value outside the long range raises
            // NumberFormatException, rethrown as a RuntimeException naming the raw text.
            return Long.parseLong(versionString);
        }
        catch (final NumberFormatException e) {
            final String errorMsg = String.format("The provided version value [%s] cannot be parsed to Long", versionString);
            throw new RuntimeException(errorMsg);
        }
    }

    private void checkCatalogExists(
            DataClient dataClient,
            Settings settings,
            HRN hrn
    ) {
        DataCommandUtil.checkIfCatalogExists(dataClient.adminApi(settings), hrn);
    }

    private void setMinimumVersion(
            DataClient dataClient,
            Settings settings,
            HRN hrn,
            Long version
    ) {
        // Built up front so both catch branches share the same message.
        final String errorMsg = String.format("Failed to set the minimum version [%s] to catalog [%s]", version, hrn);
        try {
            // get() blocks until the publish call completes, turning an asynchronous failure into
            // an ExecutionException.
            dataClient.publishApi(hrn, settings).setMinimumVersion(version).toCompletableFuture().get();
        }
        catch (final InterruptedException e) {
            throw new RuntimeException(errorMsg, e);
        }
        catch (final ExecutionException e) {
            // Failures of the call itself go to checkPermissions together with the message and the
            // HRN.
            DataCommandUtil.checkPermissions(errorMsg, e, hrn);
        }
    }
}
