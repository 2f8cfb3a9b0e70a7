/*
 * Opens an inspector view of one catalog layer, either in the platform portal or through a locally
 * installed inspector. The HRN is first validated against the local flag. In local mode a data
 * service port is set and the inspector is installed before the data client is built. The catalog
 * and its configuration are then fetched and awaited, the layer is found by ID, interactive map
 * layers are rejected, and the matching Inspector implementation is created and run. Only the
 * portal path returns a note about read access; the local path returns an empty string.
 */
package com.here.platform.cli.commands.catalog.layer;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.LocalInspectorDownloader;
import com.here.platform.cli.commands.catalog.Inspector;
import com.here.platform.cli.commands.catalog.LocalInspector;
import com.here.platform.cli.commands.catalog.PortalInspector;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.exception.ResourceNotFoundException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.Layer;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;

@Parameters(commandDescription = "Inspects a catalog")
public class Inspect extends ScopedCommand {

  @Parameter(
      description = "<Catalog HRN> <Layer ID>",
      required = true,
      arity = 2)
  private List<String> catalogAndLayer;

  private boolean local;

  public Inspect(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // Local inspection uses the online local mode; otherwise the scoped command's default applies.
    if (local) {
      return ClientConfigurationMode.LOCAL_ONLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catalogAndLayer.get(0));
    String layer = catalogAndLayer.get(1);

    HrnUtil.validateLocal(hrn, local);
    if (local) {
      // The port is set on the context before the inspector is installed and before the data
      // client settings are built from the same context.
      context.setLocalDataServicePort(31005);
      LocalInspectorDownloader.installLocalInspector(context);
    }

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    String successMsg = "";
    Inspector inspector;
    try {
      // Each future is awaited with get(), so an interruption or a failed request ends up in the
      // catch below and is rewrapped with one generic message.
      if (!(boolean) adminApi.checkIfCatalogExists(hrn).toCompletableFuture().get()) {
        throw new ResourceNotFoundException(
            "Catalog " + ConsoleFormatHelper.formatHrn(hrn) + " does not exist");
      }
      CatalogConfiguration configuration =
          adminApi.getConfiguration(hrn).toCompletableFuture().get();
      // This check comes first so that a missing layer gets a message naming both the HRN and the
      // layer; it also guarantees that findFirst().get() below finds an element.
      if (configuration.getLayers().stream().noneMatch(l -> l.getId().equals(layer))) {
        throw new RuntimeException(hrn.toString() +  " does not contain layer " + layer);
      }
      Layer layerObj = configuration.getLayers().stream()
          .filter(l -> l.getId().equals(layer))
          .findFirst()
          .get();
      // Interactive map layers stop here, before any inspector is created.
      if (layerObj.getLayerType().layerType().equals(LayerTypeName.InteractiveMap)) {
        throw new RuntimeException("Currently, interactive map layer is not supported in catalog layer inspector");
      }
      if (local) {
        inspector = new LocalInspector(context.getLocalDataService(), context.getPartition(), Optional.of(hrn), Optional.of(layer));
      } else {
        inspector = new PortalInspector(context.getPartition(), hrn, Optional.of(layer));
        successMsg = ConsoleFormatHelper.formatNoteMessage("Your platform user must have read access to "
            + hrn);
      }
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Catalog layer inspection failed", e);
    }

    // This runs only after every check above has passed; in local mode successMsg is still empty.
    inspector.inspect();
    return successMsg;
  }
}
