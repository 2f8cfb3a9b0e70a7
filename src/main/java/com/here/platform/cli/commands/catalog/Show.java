/*
 * Implements the catalog show command. executeJson looks up the catalog's configuration together
 * with its latest and minimum metadata versions and serializes them into one JSONObject, with -1
 * standing for a missing version. formatJson renders that object as a labelled, column-aligned
 * listing through the public static helpers. formatJsonAsQuiet prints only each layer's type and
 * ID. The helpers write into a caller-supplied StringBuilder and read keys named by
 * CatalogProperties, LayerProperties and RegionProperties.
 */
package com.here.platform.cli.commands.catalog;

import static com.here.platform.cli.commands.catalog.CatalogProperties.CATALOG_HRN;
import static com.here.platform.cli.commands.catalog.CatalogProperties.LAYERS;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatStringArray;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.getFieldLength;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.gray;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.layer.LayerProperties;
import com.here.platform.cli.config.CatalogSerializer;
import com.here.platform.cli.enums.AutomaticVersionDeletionProperties;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.settings.Settings;

import java.util.Arrays;
import java.util.OptionalLong;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription =
    "Shows catalog details (such as summary, description, layers)")
public class Show extends JsonScopedCommand {

  /**
   * Filled by JCommander through the setter below; arity 1 means a single value, and only element
   * 0 is ever read.
   */
  private java.util.List<String> catalogIds;
  private boolean local;

  @Parameter(
      description = "<catalog HRN>",
      arity = 1,
      required = true
  )
  public void setCatalogIds(java.util.List<String> catalogIds) {
    this.catalogIds = catalogIds;
  }

  public Show() {
    this(false);
  }

  public Show(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catalogIds.get(0));
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);
    CatalogConfiguration config = null;
    // Both start at -1, the same sentinel mapVersion uses for "no version", so every path reports
    // a missing version the same way.
    OptionalLong metadataVersion = OptionalLong.of(-1);
    OptionalLong metadataMinimumVersion = OptionalLong.of(-1);
    String errorMsg = "Failed to get configuration for catalog " + hrn;
    try {
      // The existence check comes first, so a missing catalog is reported before any query API is
      // created or version request is made.
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
      QueryApi queryApi = dataClient.queryApi(hrn, settings);
      // All three requests are started before any get() blocks, so they can proceed in parallel
      // instead of one after another.
      CompletableFuture<CatalogConfiguration> catalogConfigurationFuture =
          adminApi.getConfiguration(hrn).toCompletableFuture();
      CompletableFuture<OptionalLong> latestMetadataVersionFuture =
          mapVersion(queryApi.getLatestVersion(OptionalLong.empty()));
      CompletableFuture<OptionalLong> minimumMetadataVersionFuture =
          mapVersion(queryApi.getMinimumVersion());

      config = catalogConfigurationFuture.get();
      metadataVersion = latestMetadataVersionFuture.get();
      metadataMinimumVersion = minimumMetadataVersionFuture.get();
    } catch (InterruptedException e) {
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      // ExecutionException is handed to DataCommandUtil.checkPermissions together with the error
      // message and HRN, and is not rethrown here.
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
    }
    return CatalogSerializer.serializeCatalog(config, metadataVersion, metadataMinimumVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    response
        .append("Details of the ")
        .append(formatHrn(jsonObject.get(CATALOG_HRN.toString()).toString()))
        .append(" catalog:")
        .append(System.lineSeparator())
        .append(formatCatalog(jsonObject));
    String cmd = local ? "olp local" : "olp";
    response
        .append(System.lineSeparator())
        .append(System.lineSeparator())
        .append(
            "Use "
                + bold(cmd + " catalog layer show " + catalogIds.get(0) + " <layer ID>")
                + " to display more information about a layer");
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    StringBuilder response = new StringBuilder();
    // get() throws if the layers key is absent. Each layer becomes "<layerType> <id>" on its own
    // line, and the output does end with a trailing separator.
    JSONArray arr = (JSONArray) result.get(LAYERS.toString());

    for (Object layerObj : arr) {
      JSONObject layer = (JSONObject) layerObj;
      response
          .append(layer.getString(LayerProperties.LAYER_TYPE.toString()))
          .append(" ")
          .append(layer.getString(LayerProperties.ID.toString()))
          .append(System.lineSeparator());
    }

    return response.toString();
  }

  public static String formatCatalog(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder("");
    // Keys are visited in CatalogProperties declaration order, not JSON order, so that enum fixes
    // the display order; keys missing from the object are skipped entirely.
    Arrays.stream(CatalogProperties.values())
        .map(CatalogProperties::toString)
        .forEach(
            key -> {
              if (jsonObject.has(key)) {
                response
                    .append(System.lineSeparator())
                    .append(bold(padRight(formatKey(key), 25)));
                Object val = jsonObject.get(key);

                if (key.equals(CatalogProperties.CATALOG_HRN.toString())) {
                  response.append(formatHrn(val.toString()));
                } else if (key.equals(CatalogProperties.LAYERS.toString())) {
                  formatLayers(response, (JSONArray) val);
                } else if (key.equals(CatalogProperties.OWNER.toString())) {
                  formatOwner(response, (JSONObject) val);
                } else if (key.equals(CatalogProperties.TAGS.toString())
                    || key.equals(CatalogProperties.BILLING_TAGS.toString())) {
                  response.append(formatStringArray((JSONArray) val));
                } else if (key.equals(CatalogProperties.REPLICATION.toString())) {
                  formatReplication(response, (JSONObject) val);
                } else if (key.equals(CatalogProperties.AUTOMATIC_VERSION_DELETION.toString())) {
                  formatAutomaticVersionDeletion(response, (JSONObject) val);
                } else if (key.equals(CatalogProperties.NOTIFICATIONS.toString())) {
                  // Only the enabled flag is shown for notifications; any other fields in that
                  // object are ignored.
                  response.append(((JSONObject) val).getBoolean(CatalogProperties.NOTIFICATIONS_ENABLED.toString()));
                } else {
                  response.append(val.toString());
                }
              }
            });
    return response.toString();
  }

  /**
   * Turns property keys into display labels, e.g. the VERSION key becomes "config version". Any
   * unmatched key is shown unchanged.
   */
  public static String formatKey(String key) {
    if (key.equals(CatalogProperties.VERSION.toString())) {
      return "config version";
    } else if (key.equals(CatalogProperties.METADATA_VERSION.toString())) {
      return "metadata version";
    } else if (key.equals("notifications")) {
      return "notifications enabled?";
    } else if (key.equals(CatalogProperties.MARKETPLACE_READY.toString())) {
      return "marketplace ready";
    } else if (key.equals(CatalogProperties.METADATA_MINIMUM_VERSION.toString())) {
      return "metadata minimum version";
    } else if (key.equals(CatalogProperties.BILLING_TAGS.toString())) {
      return "billing tags";
    } else if (key.equals(CatalogProperties.CATALOG_HRN.toString())) {
      return "HRN";
    } else if (key.equals(CatalogProperties.ID.toString())) {
      return "ID";
    } else {
      return key;
    }
  }

  public static void formatLayers(StringBuilder response, JSONArray arr) {
    // Column widths are computed over all layers first, and the header and every row reuse them,
    // so the type and ID columns line up.
    int maxLengthOfLayerType = getFieldLength(arr, "layerType");
    int maxLengthOfId = getFieldLength(arr, CatalogProperties.ID.toString());

    response
        .append(System.lineSeparator())
        .append(bold(padRight("type", maxLengthOfLayerType)))
        .append(bold(padRight("ID", maxLengthOfId)))
        .append(bold("name"));

    for (Object layerObj : arr) {
      JSONObject layer = (JSONObject) layerObj;
      response
          .append(System.lineSeparator())
          .append(gray(padRight(layer.getString(LayerProperties.LAYER_TYPE.toString()), maxLengthOfLayerType)))
          .append(padRight(layer.getString(LayerProperties.ID.toString()), maxLengthOfId))
          .append(layer.getString(LayerProperties.NAME.toString()));
    }
  }

  public static void formatOwner(StringBuilder response, JSONObject owner) {
    // getJSONObject throws if creator or organisation is missing, while optString yields "" for a
    // missing id, giving output like ", org" when only the creator id is absent.
    String creatorId = owner.getJSONObject("creator").optString("id");
    String orgId = owner.getJSONObject("organisation").optString("id");
    response.append(creatorId).append(", ").append(orgId);
  }

  public static void formatReplication(StringBuilder response, JSONObject replication) {
    Object regions = replication.opt("regions");
    // opt returns null when there is no regions entry; nothing is then appended after the label.
    if (regions == null) {
      return;
    }
    // Fixed widths are used here rather than measured ones; the header and rows both put role
    // first at 20 characters, then ID at 15.
    int idPadFactor = 15;
    int rolePadFactor = 20;
    response
        .append(System.lineSeparator())
        .append(bold(padRight(RegionProperties.ROLE.toString(), rolePadFactor)))
        .append(bold(padRight(CatalogProperties.ID.toString().toUpperCase(), idPadFactor)));
    for (Object regionObj : ((JSONArray) regions)) {
      JSONObject region = (JSONObject) regionObj;
      response
          .append(System.lineSeparator())
          .append(padRight(region.getString(RegionProperties.ROLE.toString()), rolePadFactor))
          .append(padRight(region.getString(CatalogProperties.ID.toString()), idPadFactor));
    }
  }

  public static void formatAutomaticVersionDeletion(StringBuilder response, JSONObject automaticVersionDeletion) {
    // The number of versions to keep takes precedence: when both keys exist only it is printed,
    // and when neither exists nothing follows the label.
    if (automaticVersionDeletion.has(AutomaticVersionDeletionProperties.NUMBER_OF_VERSIONS_TO_KEEP.toString())) {
      response.append(System.lineSeparator())
              .append(AutomaticVersionDeletionProperties.NUMBER_OF_VERSIONS_TO_KEEP)
              .append(": ")
              .append(automaticVersionDeletion.optLong(AutomaticVersionDeletionProperties.NUMBER_OF_VERSIONS_TO_KEEP.toString()));
    } else if (automaticVersionDeletion.has(AutomaticVersionDeletionProperties.TTL_DAYS.toString())) {
      response.append(System.lineSeparator())
              .append(AutomaticVersionDeletionProperties.TTL_DAYS)
              .append(": ")
              .append(automaticVersionDeletion.optLong(AutomaticVersionDeletionProperties.TTL_DAYS.toString()));
    }
  }

  /**
   * Replaces an empty OptionalLong with OptionalLong.of(-1), so a catalog without a version shows
   * -1, while a present version such as 7 passes through unchanged.
   */
  private static CompletableFuture<OptionalLong> mapVersion(
      CompletionStage<OptionalLong> versionFuture) {
    return versionFuture
        .toCompletableFuture()
        .thenApply(
            maybeVersion -> {
              if (maybeVersion.isPresent()) {
                return maybeVersion;
              }
              return OptionalLong.of(-1L);
            });
  }
}
