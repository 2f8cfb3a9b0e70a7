/*
 * Implements a CLI command that looks up one layer of a catalog and prints its configuration.
 * executeJson reads the catalog HRN and layer ID from the two positional arguments and checks that
 * the catalog exists through the admin API. It then loads the catalog configuration through the
 * query API, picks the layer by ID and serializes it to JSON. That JSON is rendered either by
 * formatJson as a labelled detail view, built by dispatching each present LayerProperties key to a
 * per-property formatter, or by formatJsonAsQuiet as a one-line summary. The local flag, fixed at
 * construction, switches the client configuration mode and the command suggested at the end of the
 * detailed output.
 */
package com.here.platform.cli.commands.catalog.layer;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.schema.SchemaProperties;
import com.here.platform.cli.config.CatalogSerializer;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.Layer;
import com.here.platform.data.client.settings.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Displays the properties of an existing layer
 */
@Parameters(separators = "=", commandDescription = "Displays the layer properties and the list of partitions")
public class Show extends JsonScopedCommand {

  /**
   * Indices into catLayer: with arity 2 the first value is the catalog HRN and the second the
   * layer ID.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = 2)
  private List<String> catLayer;
  /**
   * Set only by the constructors; the no-argument constructor leaves it false.
   */
  private boolean local;

  public Show() {
    this(false);
  }

  public Show(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // A local command always uses LOCAL_OFFLINE; otherwise the inherited mode applies.
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    final String layerName = catLayer.get(LAYER_ID);
    final DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);
    final AdminApi adminApi = dataClient.adminApi(settings);
    // Built before the try block so that both catch branches report the same message.
    final String errorMsg = "Failed to show " + ConsoleFormatHelper.formatHrn(hrn) + " layer";
    try {
      // The existence check runs before the query API is created and before any configuration is
      // read.
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
      final QueryApi queryApi = dataClient.queryApi(hrn, settings);
      final Layer layer = getLayer(queryApi, layerName);
      return CatalogSerializer.serializeLayer(layer);
    } catch (InterruptedException e) {
      // Interruption is wrapped in an unchecked exception carrying errorMsg and the original
      // cause.
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      // If checkPermissions returns normally, control falls through to the null return below.
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
    }
    return null;
  }

  /**
   * Blocks on the configuration future, then scans the layers in order for an exact,
   * case-sensitive ID match, and the first match wins. With no match it throws a RuntimeException,
   * which the catch clauses in executeJson do not intercept, so it propagates to the caller.
   */
  private Layer getLayer(QueryApi queryApi, String layerId)
      throws ExecutionException, InterruptedException {
    List<Layer> layers =
        queryApi
            .getConfiguration()
            .toCompletableFuture()
            .get()
            .getLayers();
    for (Layer layer : layers) {
      if (layer.getId().equals(layerId)) {
        return layer;
      }
    }
    throw new RuntimeException("A layer " + layerId + " doesn't exist");
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // optString yields an empty string when the type is absent, so both flags are false and the
    // partition-list suggestion is used.
    boolean streamingLayerType = jsonObject.optString(LayerProperties.LAYER_TYPE.toString()).equals("stream");
    boolean interactiveMapLayerType = jsonObject.optString(LayerProperties.LAYER_TYPE.toString()).equals("interactivemap");
    final StringBuilder response = new StringBuilder();
    response.append("Details of the ")
        .append(jsonObject.optString(LayerProperties.ID.toString())).append(" layer:")
        .append(System.lineSeparator());
    // Output order follows the declaration order of LayerProperties, not the JSON key order, and
    // keys missing from the JSON are skipped entirely.
    Arrays.stream(LayerProperties.values())
        .map(LayerProperties::toString)
        .filter(jsonObject::has)
        .forEach(key -> stringifyLayerItem(jsonObject, response, key));
    // Example: with local set, a layer of type "stream" and the arguments hrn:x and my-layer, the
    // footer reads "Use olp local catalog layer stream get hrn:x my-layer to download partitions
    // from the stream layer."
    String cmd = local ? "olp local" : "olp";
    String proposedCommand;
    String supportMessage;
    if (interactiveMapLayerType) {
      proposedCommand = " catalog layer feature get ";
      supportMessage = " to download features from the interactive map layer.";
    } else if (streamingLayerType) {
      proposedCommand = " catalog layer stream get ";
      supportMessage = " to download partitions from the stream layer.";
    } else {
      proposedCommand = " catalog layer partition list ";
      supportMessage = " to display information about partitions";
    }
    // The footer repeats the raw command-line arguments rather than values from the serialized
    // layer.
    response
        .append(System.lineSeparator())
        .append(System.lineSeparator())
        .append("Use " +
            ConsoleFormatHelper.bold(cmd + proposedCommand + catLayer.get(CATALOG_HRN) + " " + catLayer.get(LAYER_ID)) +
            supportMessage);
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Emits the layer type, a space and the partitioning scheme. A layer typed "stream" without
    // partitioning gives "stream " with a trailing space, and one with heretile partitioning gives
    // "stream heretile".
    final StringBuilder response = new StringBuilder();
    response
        .append(result.optString(LayerProperties.LAYER_TYPE.toString()))
        .append(" ")
        .append(result.has(LayerProperties.PARTITIONING.toString())
            ? result.getJSONObject(LayerProperties.PARTITIONING.toString()).optString("scheme")
            : "")
        .append(System.lineSeparator());
    return response.toString();
  }

  /**
   * Starts each item on a new line with a bold label padded to 20 characters; ID, TTL and CRC
   * labels are upper-cased. Index properties get no label here because formatIndexProperties
   * writes its own TTL and index-definition labels. The value is then chosen by key, and any key
   * without a dedicated formatter is printed with its JSON toString. Callers pass only keys
   * already present in jsonObject.
   */
  private void stringifyLayerItem(JSONObject jsonObject, StringBuilder response, String key) {
    int padFactor = 20;
    response.append(System.lineSeparator());
    if (!LayerProperties.INDEX_PROPERTIES.toString().equals(key)) {
      if (key.equals(LayerProperties.ID.toString())
          || key.equals(LayerProperties.TTL.toString())
          || key.equals(LayerProperties.CRC.toString())
      ) {
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(key.toUpperCase(), padFactor)));
      } else {
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(key, padFactor)));
      }
    }
    if (LayerProperties.VOLUME.toString().equals(key)) {
      formatVolume(jsonObject, response, key);
    } else if (LayerProperties.PARTITIONING.toString().equals(key)) {
      formatPartitioning(jsonObject, response, key);
    } else if (LayerProperties.SCHEMA.toString().equals(key)) {
      formatSchema(jsonObject, response, key);
    } else if (LayerProperties.TAGS.toString().equals(key) || LayerProperties.BILLING_TAGS.toString().equals(key)) {
      formatTags(jsonObject, response, key);
    } else if (LayerProperties.COVERAGE.toString().equals(key)) {
      formatCoverage(jsonObject, response, key);
    } else if (LayerProperties.INDEX_PROPERTIES.toString().equals(key)) {
      formatIndexProperties(jsonObject, response, key, padFactor);
    } else if (LayerProperties.STREAM_PROPERTIES.toString().equals(key)) {
      formatStreamProperties(jsonObject, response, key, padFactor);
    } else if (LayerProperties.OBJECT_STORE_PROPERTIES.toString().equals(key)) {
      formatObjectStoreProperties(jsonObject, response, key, padFactor);
    } else if (LayerProperties.INTERACTIVE_MAP_PROPERTIES.toString().equals(key)) {
      formatInteractiveMapProperties(jsonObject, response, key, padFactor);
    } else if (LayerProperties.VERSIONED_LAYER_PROPERTIES.toString().equals(key)) {
      formatVersionedLayerProperties(jsonObject, response, key, padFactor);
    } else if (jsonObject.has(key)) {
      response.append(jsonObject.get(key).toString());
    }
  }

  private void formatVolume(JSONObject jsonObject, StringBuilder response, String key) {
    // Prints only the volume type string from the nested volume object.
    if (jsonObject.has(key)) {
      response.append(jsonObject
          .getJSONObject(key)
          .optString(LayerProperties.VOLUME_TYPE.toString()));
    }
  }

  private void formatPartitioning(JSONObject jsonObject, StringBuilder response, String key) {
    if (jsonObject.has(key)) {
      JSONObject partitioning = jsonObject.getJSONObject(key);
      final String scheme = partitioning.optString("scheme");
      response.append(scheme);
      // Only heretile partitioning adds tile levels; a missing tileLevels array is formatted as an
      // empty array instead of failing.
      if (scheme.equals("heretile")) {
        response.append(", tile levels: ")
            .append(ConsoleFormatHelper.formatStringArray((partitioning.has("tileLevels") ?
                partitioning.getJSONArray("tileLevels") : new JSONArray())));
      }
    }
  }

  private void formatSchema(JSONObject jsonObject, StringBuilder response, String key) {
    if (jsonObject.has(key)) {
      response.append(jsonObject
          .getJSONObject(key)
          .optString(SchemaProperties.HRN.toString()));
    }
  }

  private void formatTags(JSONObject jsonObject, StringBuilder response, String key) {
    if (jsonObject.has(key)) {
      response.append(ConsoleFormatHelper.formatStringArray(jsonObject.getJSONArray(key)));
    }
  }

  private void formatCoverage(JSONObject jsonObject, StringBuilder response, String key) {
    // Without admin areas nothing is appended, leaving the label from stringifyLayerItem with an
    // empty value.
    if (jsonObject.has(key) && jsonObject
        .getJSONObject(key)
        .has(LayerProperties.ADMIN_AREAS.toString())) {
      response.append(ConsoleFormatHelper.formatStringArray(jsonObject
          .getJSONObject(key)
          .getJSONArray(LayerProperties.ADMIN_AREAS.toString())));
    }
  }

  private void formatIndexProperties(JSONObject jsonObject, StringBuilder response, String key, int padFactor) {
    // Without index definitions neither the TTL nor the definitions table is printed.
    if (jsonObject.has(key) && jsonObject
        .getJSONObject(key)
        .has(LayerProperties.INDEX_DEFINITIONS.toString())) {
      JSONArray jsonArray = jsonObject
          .getJSONObject(key)
          .getJSONArray(LayerProperties.INDEX_DEFINITIONS.toString());
      // The TTL is read with get, so the nested object must contain it, or org.json throws a
      // JSONException.
      response
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.TTL.toString().toUpperCase(), padFactor)))
          .append(jsonObject.getJSONObject(key).get(LayerProperties.TTL.toString()))
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.INDEX_DEFINITIONS.toString(), padFactor)));
      formatIndexDefinitions(response, jsonArray);
    }
  }

  private void formatInteractiveMapProperties(JSONObject jsonObject, StringBuilder response, String key, int padFactor) {
    response.append(System.lineSeparator());
    final String searchPropertiesString;
    JSONObject interactiveMapPropertiesObj = jsonObject.getJSONObject(key);
    // The searchable-properties label is padded to 30 characters (20 * 3 / 2). A missing array
    // prints "<empty>".
    if (interactiveMapPropertiesObj != null) {
      searchPropertiesString = interactiveMapPropertiesObj.has(LayerProperties.SEARCHABLE_PROPERTIES.toString()) ?
          ConsoleFormatHelper.formatStringArray(interactiveMapPropertiesObj.getJSONArray(LayerProperties.SEARCHABLE_PROPERTIES.toString())) : "<empty>";
      response
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.SEARCHABLE_PROPERTIES.toString(), padFactor * 3 / 2)))
          .append(searchPropertiesString)
          .append(System.lineSeparator());
    }
  }

  private void formatVersionedLayerProperties(JSONObject jsonObject, StringBuilder response, String key, int padFactor) {
    // Prints only when the versioned properties contain an extension object, under an "extends"
    // heading indented by 4, with the extended catalog HRN and layer ID indented by 8.
    if (jsonObject.has(key)
        && jsonObject.getJSONObject(key).has(LayerProperties.VERSIONED_LAYER_EXTENSION.toString())) {
      JSONObject versionedLayerExtentions = jsonObject
          .getJSONObject(key)
          .getJSONObject(LayerProperties.VERSIONED_LAYER_EXTENSION.toString());
      response.append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(4) + ConsoleFormatHelper.bold("extends"))
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(8) + ConsoleFormatHelper.formatOutputWithFront(versionedLayerExtentions, LayerProperties.EXT_CATALOG_HRN.toString(), LayerProperties.EXT_CATALOG_HRN.toString(), padFactor, true))
          .append(ConsoleFormatHelper.indent(8) + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.EXT_LAYER_ID.toString(), padFactor))
              + ConsoleFormatHelper.formatValue(versionedLayerExtentions, LayerProperties.EXT_LAYER_ID.toString()));
    }
  }

  private void formatStreamProperties(JSONObject jsonObject, StringBuilder response, String key, int padFactor) {
    if (jsonObject.has(key)) {
      // Labels are padded to 30 characters (20 * 3 / 2). Data-out and data-in are read with
      // optLong, so an absent value shows as "0KB", while an absent parallelization shows as an
      // empty string.
      response.append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(padFactor)).append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(padFactor)).append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(padFactor)).append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.DATA_OUT.toString(), padFactor * 3 / 2)))
          .append(getDataInOutValueWithUnit(jsonObject.getJSONObject(key)
              .optLong(LayerProperties.DATA_OUT.toString()))).append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(padFactor)).append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.DATA_IN.toString(), padFactor * 3 / 2)))
          .append(getDataInOutValueWithUnit(jsonObject.getJSONObject(key)
              .optLong(LayerProperties.DATA_IN.toString()))).append(System.lineSeparator())
          .append(ConsoleFormatHelper.indent(padFactor)).append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.PARALLELIZATION.toString(), padFactor * 3 / 2)))
          .append(jsonObject.getJSONObject(key)
              .optString(LayerProperties.PARALLELIZATION.toString()));
    }
  }

  private void formatObjectStoreProperties(JSONObject jsonObject, StringBuilder response, String key, int padFactor) {
    if (jsonObject.has(key)) {
      // As with index properties, the TTL must be present in the nested object, because get throws
      // on a missing key.
      response.append(System.lineSeparator())
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(LayerProperties.TTL.toString().toUpperCase(), padFactor)))
          .append(jsonObject.getJSONObject(key).get(LayerProperties.TTL.toString()))
          .append(System.lineSeparator());
    }
  }

  private void formatIndexDefinitions(StringBuilder response, JSONArray arr) {
    // A narrower column width than the 20 used for property labels, giving a two-column table with
    // bold "type" and "name" headers.
    int padFactor = 15;
    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("type", padFactor)))
        .append(ConsoleFormatHelper.bold("name"));
    for (Object definitionObj : arr) {
      // Each array element must be a JSON object; any other element makes this cast throw
      // ClassCastException.
      JSONObject definition = (JSONObject) definitionObj;
      response
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper.gray(ConsoleFormatHelper.padRight(definition.optString("type"), padFactor)))
          .append(definition.optString(LayerProperties.NAME.toString()));
    }
  }

  /**
   * The value is taken as kilobytes. From 1000 upward a megabyte figure, divided by 1024 and
   * rounded to one decimal, is appended: 2048 gives "2048KB(2.0MB)", and 999 gives "999KB".
   */
  private String getDataInOutValueWithUnit(long value) {
    if (value >= 1_000) {
      return String.format("%sKB(%.1fMB)", value, value / 1024.0);
    } else {
      return String.format("%sKB", value);
    }
  }
}
