/*
 * Lists the object store items of one layer and renders them as JSON, as a bare list of names, or
 * as a padded table. executeJson resolves the catalog HRN and layer ID and checks that the catalog
 * exists. It then streams items from the read engine, shallow or recursive depending on --deep and
 * under the optional --key, into a JSON array built by buildListItem. formatJson and
 * formatJsonAsQuiet both read back the "results"/"items" path that executeJson writes, so the key
 * names in these methods must stay in step. The local flag switches the client to offline
 * configuration and changes the command suggested in the table footer.
 */
package com.here.platform.cli.commands.catalog.layer.object;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.ReadEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.ObjectStoreListItem;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.apache.pekko.NotUsed;
import org.apache.pekko.stream.Materializer;
import org.apache.pekko.stream.javadsl.Source;
import org.apache.pekko.stream.javadsl.StreamConverters;
import org.json.JSONArray;
import org.json.JSONObject;

/** Lists the object store items from an object store layer under the specified parent key. */
@Parameters(separators = "=",
    commandDescription =
        "Lists object store items from the object store layer under the specified parent key")
public class ListObjects extends JsonScopedCommand {

  /**
   * Indexes into catLayer, where the positional arguments arrive with the catalog HRN first and
   * the layer ID second.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final String FAILED_MESSAGE = "Failed to list object store items";
  private static final String NO_OBJECTS_MESSAGE = "Layer contains no object store items";
  private static final String NO_OBJECTS_FOR_KEY_MESSAGE =
      "Layer contains no object store items under the specified key: %s";
  private static final String TOTAL_SIZE_MESSAGE = "Total size: ";

  /**
   * Column widths shared by appendHeader and appendBody, so header cells and row cells line up.
   */
  private static final int NAME_COLUMN_LENGTH = 40;
  private static final int KEY_TYPE_COLUMN_LENGTH = 30;
  private static final int LAST_MODIFIED_COLUMN_LENGTH = 50;
  private static final int SIZE_COLUMN_LENGTH = 20;

  /**
   * The arity is LAYER_ID + 1, which is 2, so exactly the catalog HRN and the layer ID are
   * expected.
   */
  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = LAYER_ID + 1
  )
  private List<String> catLayer;

  @Parameter(names = "--deep", description = "Lists objects recursively from the parent key")
  private boolean deep = false;

  /**
   * Optional. When it is not given, null is passed unchanged to the read engine listing calls, and
   * formatJson picks the message without a key.
   */
  @Parameter(
      names = "--key",
      description = "The parent key of objects to list")
  private String key;

  /**
   * Not a command-line option. It is set only through the constructor, by the command group that
   * creates this command.
   */
  private boolean local = false;

  public ListObjects() {
    // default constructor for non-local mode
  }

  public ListObjects(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // Local mode forces LOCAL_OFFLINE. Otherwise the base class decides the mode.
    return local ?
        ClientConfigurationMode.LOCAL_OFFLINE :
        super.getClientConfigurationMode();
  }

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);
    Materializer materializer = Materializer.createMaterializer(context.getActorSystem());

    // The existence check runs before the read engine is built, so a missing catalog fails before
    // any listing starts.
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    ReadEngine readEngine = DataEngine.get(context.getActorSystem()).readEngine(hrn, settings);

    try {
      JSONArray items = getObjectStoreItems(readEngine, materializer, layerName);

      JSONObject results = new JSONObject();
      JSONObject response = new JSONObject();

      results.put("items", items);
      response.put("results", results);

      return response;
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(FAILED_MESSAGE, e);
    }
  }

  private Source<ObjectStoreListItem, NotUsed> getDataSource(
      ReadEngine readEngine, String layerName) {
    Source<ObjectStoreListItem, NotUsed> dataSource;

    if (deep) {
      dataSource = readEngine.listObjectsDeep(layerName, key);
    } else {
      dataSource = readEngine.listObjects(layerName, key);
    }

    return dataSource;
  }

  private JSONArray getObjectStoreItems(
      ReadEngine readEngine,
      Materializer materializer,
      String layerName) throws InterruptedException, ExecutionException {
    JSONArray items = new JSONArray();

    // asJavaStream turns the Pekko source into a blocking Java stream, and collecting it reads
    // every item into memory before any JSON is built.
    List<ObjectStoreListItem> objectStoreListItems = getDataSource(readEngine, layerName)
        .runWith(StreamConverters.asJavaStream(), materializer)
        .collect(Collectors.toList());

    objectStoreListItems.forEach(item -> items.put(buildListItem(item)));

    return items;
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();

    JSONArray items = result
        .getJSONObject("results")
        .getJSONArray("items");

    // optString yields an empty string for a missing name, so each item still produces one output
    // line.
    for (Object partObject : items) {
      JSONObject listingItem = (JSONObject) partObject;
      response.add(listingItem.optString(
          ObjectStoreListItemProperties.NAME.toString()));
    }

    return response
        .stream()
        .collect(Collectors.joining(System.lineSeparator()));
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    JSONArray items = jsonObject
        .getJSONObject("results")
        .getJSONArray("items");

    // An empty listing returns only a message, with no header, no total and no footer hint.
    if (items.length() == 0) {
      if (key != null) {
        response.append(String.format(NO_OBJECTS_FOR_KEY_MESSAGE, key));
      } else {
        response.append(NO_OBJECTS_MESSAGE);
      }

      return response.toString();
    }
    appendHeader(response, items);

    appendBody(response, items);

    return response.toString();
  }

  private void appendHeader(StringBuilder response, JSONArray items) {
    //Header
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight(
            ObjectStoreListItemProperties.NAME.toString(),
            NAME_COLUMN_LENGTH) +
            ConsoleFormatHelper.padRight(
                ObjectStoreListItemProperties.KEY_TYPE.toString(),
                KEY_TYPE_COLUMN_LENGTH) +
            ConsoleFormatHelper.padRight(
                ObjectStoreListItemProperties.LAST_MODIFIED.toString(),
                LAST_MODIFIED_COLUMN_LENGTH) +
            ConsoleFormatHelper.padRight(
                ObjectStoreListItemProperties.SIZE.toString(),
                SIZE_COLUMN_LENGTH)));
  }

  private void appendBody(StringBuilder response, JSONArray items) {
    long total = 0L;

    // Each row starts with a line separator, which puts the first row on the line below the
    // header.
    for (Object item : items) {
      JSONObject objectStoreItem = (JSONObject) item;
      response.append(System.lineSeparator());

      // Here the name is read with getString, which throws a JSONException if it is absent, while
      // keyType below falls back to an empty string through optString. The trailing space keeps
      // this cell apart from the next one.
      response.append(ConsoleFormatHelper.padRight(
          objectStoreItem.getString(ObjectStoreListItemProperties.NAME.toString()) + " ",
          NAME_COLUMN_LENGTH));

      String keyType = objectStoreItem.optString(ObjectStoreListItemProperties.KEY_TYPE.toString());
      response.append(ConsoleFormatHelper.padRight(keyType + " ", KEY_TYPE_COLUMN_LENGTH));

      String lastModifiedStr = "";

      // lastModified and size are present only when buildListItem found them in the item's
      // Optional, so has() decides whether the cell stays blank.
      if (objectStoreItem.has(ObjectStoreListItemProperties.LAST_MODIFIED.toString())) {
        lastModifiedStr =
            objectStoreItem
                .get(ObjectStoreListItemProperties.LAST_MODIFIED.toString())
                .toString();
      }

      response.append(ConsoleFormatHelper.padRight(
          lastModifiedStr + " ", LAST_MODIFIED_COLUMN_LENGTH));

      String sizeStr = "";
      if (objectStoreItem.has(ObjectStoreListItemProperties.SIZE.toString())) {
        // Only items that carry a size add to the total. For example, sizes 100 and 250 plus one
        // item without a size give a total of 350.
        long size = objectStoreItem.getLong(ObjectStoreListItemProperties.SIZE.toString());
        sizeStr = Long.toString(size);
        total += size;
      }

      response.append(ConsoleFormatHelper.padRight(sizeStr + " ", SIZE_COLUMN_LENGTH));
    }

    // When the total is zero, the total line is skipped. The single separator in the else branch
    // still leaves a blank line before the footer hint.
    if (total > 0) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append(TOTAL_SIZE_MESSAGE)
          .append(ConsoleFormatHelper.formatSize(total));
    } else {
      response.append(System.lineSeparator());
    }

    // The suggested follow-up command matches the mode this command ran in.
    String cmd = local ? "olp local" : "olp";
    response
        .append(System.lineSeparator())
        .append(
            String.format(
                "Use %s to read BLOBs from the object store layer",
                ConsoleFormatHelper.bold(
                    cmd
                        + " catalog layer object get <catalog HRN> <layer ID> --key=<objectKey>")));
  }

  /**
   * Builds one JSON map keyed by the ObjectStoreListItemProperties values. lastModified and size
   * are left out when absent, which is what appendBody checks with has().
   */
  private JSONObject buildListItem(ObjectStoreListItem item) {
    JSONObject listItem = new JSONObject();
    listItem.put(ObjectStoreListItemProperties.NAME.toString(), item.getName());
    listItem.put(ObjectStoreListItemProperties.KEY_TYPE.toString(), item.getKeyType());

    item.getLastModified()
        .ifPresent(
            lastModified ->
                listItem.put(ObjectStoreListItemProperties.LAST_MODIFIED.toString(), lastModified));

    item.getSize()
        .ifPresent(size -> listItem.put(ObjectStoreListItemProperties.SIZE.toString(), size));

    return listItem;
  }
}
