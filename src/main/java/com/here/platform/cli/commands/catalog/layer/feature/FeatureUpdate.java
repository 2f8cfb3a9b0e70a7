/*
 * Streams a JSON document, read from a file or from standard input, into an interactive map layer;
 * the document holds a modifications array whose entries contain features arrays. The command
 * first checks that the catalog exists and that the layer is an interactive map. It then opens two
 * parsers over the same bytes: one steps through the modification objects and the other through
 * the feature objects inside them, and byte offsets keep the two in step. Features are gathered
 * onto their modifications and uploaded in batches of batchSize features, each upload awaited
 * before parsing goes on. The result is a summary message with the count of features sent.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.InputStreamHelper;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.data.client.engine.javadsl.DataEngine;
import com.here.platform.data.client.engine.javadsl.WriteEngine;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.geojson.Feature;
import com.here.platform.data.client.model.geojson.FeatureModification;
import com.here.platform.data.client.model.geojson.FeatureModificationList;
import com.here.platform.data.client.settings.Settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json4s.ParserUtil;

@Parameters(
  separators = "=",
  commandDescription = "Uploads FeatureModificationList to an interactive map layer"
)
public class FeatureUpdate extends ScopedCommand {

  /**
   * Two positional values: the catalog HRN at index CATALOG_HRN and the layer ID at index
   * LAYER_ID, so arity LAYER_ID + 1 is 2.
   */
  @Parameter(
    description = "<catalog HRN> <layer ID>",
    required = true,
    arity = LAYER_ID + 1
  )
  private List<String> catLayer;

  /**
   * Path of the JSON input; when it is left unset, executeVerbose replaces it with "-", which
   * createParsers reads as standard input.
   */
  @Parameter(
    names = "--modifications",
    description = "The input file for the FeatureModificationList data",
    validateWith = PathToFileValidator.class
  )
  private String modificationsFilePath;

  /**
   * Number of features per upload; a batch is sent each time the running feature count reaches a
   * multiple of this value, so 2500 features with the default 1000 go out as 1000, 1000 and 500.
   */
  @Parameter(
    names = "--batch-size",
    description =
        "Batch size for updating features. "
        + "Minimal value is 1, the default is 1000",
    validateWith = PositiveInteger.class
  )
  private Integer batchSize = 1000;

  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;

  private static final String FEATURES_KEY = "features";
  private static final String MODIFICATIONS_KEY = "modifications";

  /**
   * Positions of the two parsers in the array that createParsers returns.
   */
  private static final int MODIFICATION_PARSER_INDEX = 0;
  private static final int FEATURE_PARSER_INDEX = 1;


  /**
   * The catalog check runs before the query and write clients are used, and the layer type is
   * validated before any input is read. Parse failures and upload failures are each rethrown as a
   * RuntimeException with its own message.
   */
  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    final HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);
    final DataClient dataClient = DataClient.get(context.getActorSystem());
    final Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);
    final AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
    final QueryApi queryApi = dataClient.queryApi(hrn, settings);
    final WriteEngine writeEngine =
        DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);
    try {
      FeatureUtil.validateInteractiveMapLayer(queryApi, layerName);
      if (modificationsFilePath == null) {
        modificationsFilePath = "-";
      }
      return parseAndWriteModificationsAsStream(writeEngine, layerName);
    } catch (IOException | ParserUtil.ParseException e) {
      throw new RuntimeException("Failed to parse FeatureModificationList", e);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(
        "Failed to update FeatureModificationList to the interactive map layer", e);
    }
  }

  /**
   * Places each parser just inside its first array: the modification parser on the modifications
   * array, the feature parser on the first features field in the document. If either search fails,
   * the command ends with a message and uploads nothing. The finally block closes both parsers
   * even when parsing or an upload throws, and it skips any parser that was never created.
   */
  private String parseAndWriteModificationsAsStream(
      WriteEngine writeEngine, String layerName)
      throws IOException, ParserUtil.ParseException, ExecutionException, InterruptedException {
    final ObjectMapper mapper = FeatureUtil.getObjectMapper();
    JsonParser modificationParser = null;
    JsonParser featureParser = null;
    try {
      JsonParser[] parsers = createParsers(mapper);
      modificationParser = parsers[MODIFICATION_PARSER_INDEX];
      featureParser = parsers[FEATURE_PARSER_INDEX];
      if (!moveParserToSpecificTokenContent(modificationParser, MODIFICATIONS_KEY)) {
        return "No feature modifications found";
      }
      if (!moveParserToSpecificTokenContent(featureParser, FEATURES_KEY)) {
        return "No features found inside modifications array";
      }
      int updatedFeaturesNumber =
          uploadFeatureModifications(writeEngine, layerName, mapper, modificationParser,
              featureParser);
      return formatOutputMessage(updatedFeaturesNumber, layerName);
    } finally {
      closeParser(modificationParser);
      closeParser(featureParser);
    }
  }

  /**
   * Zero means every modification was skipped or had an empty features array. Otherwise the noun
   * takes an "s" only above one, so 1 gives "Updated 1 feature" and 3 gives "Updated 3 features".
   */
  private String formatOutputMessage(int updatedFeaturesNumber, String layerName) {
    if (updatedFeaturesNumber == 0) {
      return "No features found inside any modification object";
    } else {
      return String.format("Updated %d feature%s in the %s interactive map layer",
          updatedFeaturesNumber, updatedFeaturesNumber > 1 ? "s" : "", layerName);
    }
  }

  /**
   * Reads the modifications array one object at a time and, for each object, reads that object's
   * features through the second parser into a fresh list set on its feature collection.
   * customFeatureModifications holds the modifications with features in the current batch, while
   * the returned count covers all batches.
   */
  private int uploadFeatureModifications(WriteEngine writeEngine, String layerName,
      ObjectMapper mapper,
      JsonParser modificationParser, JsonParser featureParser)
      throws IOException, ExecutionException, InterruptedException {
    ConsolePrinter.printWarning("Waiting for the features to be updated. This may take some time");
    List<CustomFeatureModification> customFeatureModifications = new ArrayList<>();

    long modificationIndex = 0;
    int collectedFeatures = 0;
    // Each nextToken lands either on the next modification's START_OBJECT, which readValue
    // consumes whole, or on END_ARRAY, which ends the loop.
    for (; modificationParser.nextToken() != JsonToken.END_ARRAY;) {
      CustomFeatureModification modification = mapper.readValue(modificationParser,
          CustomFeatureModification.class);
      // The feature parser has not advanced past this modification, so it holds no features
      if (featureParser.getCurrentLocation().getByteOffset() >= modificationParser
          .getCurrentLocation().getByteOffset()) {
        ConsolePrinter.printWarning(
            "No features found inside modification object at index " + modificationIndex);
        modificationIndex++;
        continue;
      }
      CustomFeatureCollection customFeatureCollection = modification.getFeatureData();
      List<Feature> features = new ArrayList<>();
      customFeatureCollection.setFeatures(features);
      boolean isEmptyFeatureArray = true;
      for (; featureParser.nextToken() != JsonToken.END_ARRAY;) {
        // A modification is listed only once it has its first feature, so one with an empty
        // features array is never uploaded. After a batch upload clears the list partway through a
        // modification, this check adds the same modification again for its remaining features.
        if (!customFeatureModifications.contains(modification)) {
          customFeatureModifications.add(modification);
        }
        isEmptyFeatureArray = false;
        // readTree consumes one complete feature object, and its JSON text is rebuilt into a
        // Feature.
        Feature feature =
            new Feature.JsonBuilder(mapper.readTree(featureParser).toString()).build();
        features.add(feature);
        collectedFeatures++;
        // The upload completes before the lists are cleared, so the current modification's feature
        // list can be emptied and then refilled with the features that follow in the same array.
        if (collectedFeatures % batchSize == 0) {
          uploadFeatureModificationListToLayer(writeEngine, customFeatureModifications, layerName);
          customFeatureModifications.clear();
          features.clear();
        }
      }
      if (isEmptyFeatureArray) {
        ConsolePrinter.printWarning(
            "No features found inside modification object at index " + modificationIndex);
      }
      // Moves the feature parser on to the next features array. The result is ignored; the offset
      // test at the top of the next iteration decides whether the feature parser has reached the
      // next modification.
      moveParserToSpecificTokenContent(featureParser, FEATURES_KEY);
      modificationIndex++;
    }

    // Sends the partial last batch. When the total is an exact multiple of batchSize the last full
    // batch was already sent, and a total of zero sends nothing.
    if (collectedFeatures % batchSize > 0 && collectedFeatures > 0) {
      uploadFeatureModificationListToLayer(writeEngine, customFeatureModifications, layerName);
    }
    return collectedFeatures;
  }

  /**
   * Converts each collected modification and blocks on the upload with get(). Batches therefore go
   * out one at a time, and a failed upload surfaces as an ExecutionException that stops the
   * command.
   */
  private void uploadFeatureModificationListToLayer(WriteEngine writeEngine,
      List<CustomFeatureModification> customFeatureModifications, String layerName)
                                                                 throws ExecutionException,
                                                                        InterruptedException {
    List<FeatureModification> featureModifications = new ArrayList<>();
    customFeatureModifications
        .forEach(modification -> featureModifications.add(modification
                                                              .convertToFeatureModification()));
    FeatureModificationList featureModificationList =
        new FeatureModificationList.Builder().withModifications(featureModifications).build();
    writeEngine.uploadIMLFeatureModificationList(layerName,
        featureModificationList)
                                                     .toCompletableFuture().get();
    featureModifications.clear();
  }

  /**
   * Returns the modification parser first and the feature parser second, matching the index
   * constants. A file path is opened twice so that each parser keeps its own stream position.
   */
  private JsonParser[] createParsers(ObjectMapper mapper) throws IOException {
    JsonParser modificationParser;
    JsonParser featureParser;
    if ("-".equals(modificationsFilePath)) {
      // Standard input can be read only once, so both parsers share its bytes, read whole.
      byte[] data = InputStreamHelper.open(modificationsFilePath).readAllBytes();
      modificationParser = mapper.getFactory().createParser(data);
      featureParser = mapper.getFactory().createParser(data);
    } else {
      modificationParser =
          mapper.getFactory().createParser(InputStreamHelper.open(modificationsFilePath));
      featureParser =
          mapper.getFactory().createParser(InputStreamHelper.open(modificationsFilePath));
    }
    return new JsonParser[]{modificationParser, featureParser};
  }

  /**
   * Advances token by token until a field named tokenName is current, then steps once more so the
   * parser sits on that field's value, normally START_ARRAY, ready for the caller's nextToken
   * loop. Returns false if the input runs out first.
   */
  private boolean moveParserToSpecificTokenContent(JsonParser jsonParser, String tokenName)
      throws IOException {
    boolean hasToken = false;
    do {
      jsonParser.nextToken();
      // Jackson can still report the field name while on that array's closing END_ARRAY, so that
      // token is excluded and only the opening of a field matches.
      if (tokenName.equals(jsonParser.currentName())
          && jsonParser.currentToken() != JsonToken.END_ARRAY) {
        hasToken = true;
        jsonParser.nextToken();
        break;
      }
    } while (jsonParser.hasCurrentToken());
    return hasToken;
  }

  /**
   * The null check covers parsers that were never assigned because createParsers threw.
   */
  private void closeParser(JsonParser parser) throws IOException {
    if (parser != null) {
      parser.close();
    }
  }
}
