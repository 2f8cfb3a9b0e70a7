/*
 * Copies an object from one key to another within a single object store layer of a catalog.
 * executeVerbose resolves Data Client settings, checks through the admin API that the catalog
 * exists, then blocks on the write engine's copy before returning a success message. The local
 * flag can only be set through the constructor, and it switches the client configuration to
 * LOCAL_OFFLINE instead of the inherited mode.
 */
package com.here.platform.cli.commands.catalog.layer.object;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.data.client.NotFoundException;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.WriteEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Parameters(separators = "=", commandDescription = "Copies a BLOB from the source key to the destination key in "
        + "the object store layer")
public class CopyObject extends ScopedCommand {
    private static final int CATALOG_HRN = 0;
    private static final int LAYER_ID = 1;

    @Parameter(
            description = "<catalog HRN> <layer ID>",
            required = true,
            arity = 2)
    private List<String> catLayer;

    @Parameter(
            names = {"--key"},
            required = true,
            description = "The destination object key for which the copy operation was initiated")
    private String key;

    @Parameter(
            names = {"--source"},
            required = true,
            description = "The source object key for which the copy operation was initiated")
    private String sourceKey;

    private boolean local = false;

    public CopyObject() {}

    public CopyObject(boolean local) {
        this.local = local;
    }

    @Override
    protected ClientConfigurationMode getClientConfigurationMode() {
        if (local) {
            return ClientConfigurationMode.LOCAL_OFFLINE;
        } else {
            return super.getClientConfigurationMode();
        }
    }

    @Override
    protected String executeVerbose(final ExecutionContext context) throws RuntimeException {
        HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
        String layerName = catLayer.get(LAYER_ID);

        DataClient dataClient = DataClient.get(context.getActorSystem());
        Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);

        AdminApi adminApi = dataClient.adminApi(settings);
        // The existence check runs before the write engine is created, so a missing catalog fails
        // before any copy is attempted.
        DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

        WriteEngine writeEngine = DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);
        // When the source and destination keys are equal, no copy is requested, yet the same
        // success message is still returned.
        if (!sourceKey.equals(key)) {
            try {
                // copyObject takes the destination key before the source key. get() blocks until
                // the asynchronous copy finishes.
                writeEngine.copyObject(layerName, key, sourceKey).toCompletableFuture().get();
            } catch (InterruptedException | ExecutionException e) {
                // A data-client NotFoundException arrives as the cause of the ExecutionException
                // and becomes the CLI's own NotFoundException naming the missing source key. Any
                // other failure, including interruption, becomes a generic RuntimeException that
                // keeps the original as its cause.
                if (e.getCause() instanceof NotFoundException) {
                    throw new com.here.platform.cli.exception.NotFoundException(
                            String.format("Object %s doesn't exist", sourceKey));
                } else {
                    throw new RuntimeException("Failed to copy an object in the object store", e);
                }
            }
        }
        return String.format("Object %s has been successfully copied to %s", sourceKey, key);
    }
}
