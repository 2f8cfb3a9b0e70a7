/*
 * Deletes one object by key from an object store layer of a catalog. executeVerbose resolves Data
 * Client settings, checks through the admin API that the catalog exists, then blocks on the write
 * engine's delete and returns a confirmation naming the key. The constructor's local flag selects
 * LOCAL_OFFLINE configuration instead of the mode inherited from ScopedCommand.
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
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.WriteEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Parameters(separators = "=", commandDescription = "Deletes a BLOB from the object store layer")
public class DeleteObject extends ScopedCommand {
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
            description = "The object key for which the delete operation was initiated")
    private String key;

    private boolean local = false;

    public DeleteObject() {}

    public DeleteObject(boolean local) {
        this.local = local;
    }

    /**
     * When local is false, the mode comes unchanged from the parent class.
     */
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
        // This runs before the write engine is obtained, so a missing catalog stops the command
        // before any delete is attempted.
        DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

        WriteEngine writeEngine = DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);
        try {
            // get() blocks until the asynchronous delete finishes. Every failure, whether an
            // interruption or a failed delete, is rethrown as one RuntimeException carrying the
            // original as its cause, with no separate not-found case.
            writeEngine.deleteObject(layerName, key).toCompletableFuture().get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException("Failed to delete an object from the object store", e);
        }
        return String.format("Object %s has been successfully deleted", key);
    }
}
