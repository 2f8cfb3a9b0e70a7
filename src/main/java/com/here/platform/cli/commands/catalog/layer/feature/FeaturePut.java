/*
 * Uploads GeoJSON features from an input file to an interactive map layer. executeVerbose checks
 * the catalog and the layer, then chooses a path from the file name and content. A .jsonl file is
 * read one feature per line. A .geojson file whose top-level type is Feature is uploaded as a
 * single feature. All other input is streamed from the "features" array of a FeatureCollection.
 * The jsonl and stream paths collect up to batchSize features and upload each batch, waiting for
 * it to finish before reading on.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.fasterxml.jackson.core.JsonFactory;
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
import com.here.platform.data.client.settings.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;
import java.util.concurrent.ExecutionException;

import org.apache.pekko.NotUsed;
import org.apache.pekko.stream.javadsl.Source;
import org.jline.utils.InputStreamReader;
import org.json4s.ParserUtil;

@Parameters(
    separators = "=",
    commandDescription = "Uploads features to an interactive map layer"
)
public class FeaturePut extends ScopedCommand {
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final String FEATURES_KEY = "features";
  private static final String JSON_LINE_FORMAT = ".jsonl";

  /**
   * Stays at 1000 unless --batch-size is given; it sets both when a batch is flushed and the batch
   * option passed to the write engine.
   */
  private Integer batchSize = 1000;

  /**
   * Null when --data is absent; executeVerbose then replaces it with "-".
   */
  private String dataFilePath;

  private List<String> catLayer;

  @Parameter(description = "<catalog HRN> <layer ID>", required = true, arity = 2)
  public void setCatLayer(List<String> catLayer) {
    this.catLayer = catLayer;
  }

  @Parameter(
      names = "--data",
      description = "The input file for the Feature or FeatureCollection data",
      validateWith = PathToFileValidator.class
  )
  public void setDataFilePath(String dataFilePath) {
    this.dataFilePath = dataFilePath;
  }

  @Parameter(
      names = "--batch-size",
      description = "Batch size for uploading features. Minimal value is 1, the default is 1000",
      validateWith = PositiveInteger.class
  )
  public void setBatchSize(Integer batchSize) {
    this.batchSize = batchSize;
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);

    AdminApi adminApi = dataClient.adminApi(settings);
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    QueryApi queryApi = dataClient.queryApi(hrn, settings);

    WriteEngine writeEngine = DataEngine.get(context.getActorSystem()).writeEngine(hrn, settings);
    try {
      FeatureUtil.validateInteractiveMapLayer(queryApi, layerName);
      // Without a path, the suffix checks are skipped, so that input is always parsed as a
      // FeatureCollection.
      if (dataFilePath == null) {
        dataFilePath = "-";
      } else if (isJsonlFile(dataFilePath)) {
        return writeJsonlFile(writeEngine, layerName, dataFilePath);
      } else if (isSingleFeatureFile(dataFilePath)) {
        return writeSingleFeature(writeEngine, layerName, dataFilePath);
      }
      return writeFeaturesAsStream(writeEngine, layerName, dataFilePath);
    } catch (IOException | ParserUtil.ParseException e) {
      throw new RuntimeException("Failed to parse file with features", e);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to upload features to the interactive map layer", e);
    }
  }

  private String writeSingleFeature(WriteEngine writeEngine, String layerName, String dataFilePath)
      throws IOException, ExecutionException, InterruptedException, ParserUtil.ParseException {
    ConsolePrinter.printWarning("Waiting for the feature to be uploaded. This may take some time");

    ObjectMapper objectMapper = FeatureUtil.getObjectMapper();
    // The whole input is read into one JSON tree and its text is handed to Feature.JsonBuilder.
    Feature feature = new Feature.JsonBuilder(
        objectMapper.readTree(InputStreamHelper.open(dataFilePath)).toString()
    ).build();
    writeFeaturesToLayer(writeEngine, layerName, Collections.singletonList(feature));

    return String.format("Uploaded the Feature to %s interactive map layer", layerName);
  }

  private String writeJsonlFile(WriteEngine writeEngine, String layerName, String filePath)
      throws IOException, ExecutionException, InterruptedException {
    ConsolePrinter.printWarning("Waiting for the features to be uploaded. This may take some time");

    ObjectMapper objectMapper = FeatureUtil.getObjectMapper();
    try (
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(InputStreamHelper.open(dataFilePath)))) {
      List<Feature> batch = new ArrayList<>();
      String line;

      // Each line must hold one complete JSON feature.
      while ((line = reader.readLine()) != null) {
        Feature object = new Feature.JsonBuilder(
            objectMapper.readTree(line).toString()).build();

        batch.add(object);
        // A batch is flushed once it reaches batchSize. For example, 2500 lines with a batch size
        // of 1000 give two uploads inside the loop and a final upload of 500 after it. The list is
        // cleared only after the upload has completed.
        if (batch.size() >= batchSize) {
          writeFeaturesToLayer(writeEngine, layerName, batch);
          batch.clear();
        }
      }

      if (!batch.isEmpty()) {
        writeFeaturesToLayer(writeEngine, layerName, batch);
      }
    }

    return String.format("Uploaded features to %s interactive map layer", layerName);
  }

  private String writeFeaturesAsStream(WriteEngine writeEngine, String layerName,
      String dataFilePath)
      throws IOException, ParserUtil.ParseException, ExecutionException, InterruptedException {
    ConsolePrinter.printWarning("Waiting for the features to be uploaded. This may take some time");

    ObjectMapper mapper = FeatureUtil.getObjectMapper();
    try (JsonParser jsonParser = mapper.getFactory()
        .createParser(InputStreamHelper.open(dataFilePath))
    ) {
      // Leaves the parser on the START_ARRAY of the features value, so each nextToken below lands
      // on the START_OBJECT of the next element.
      moveParserToSpecificTokenContent(jsonParser, FEATURES_KEY);

      List<Feature> features = new ArrayList<>();
      // Becomes true only once an upload has happened; an empty features array therefore produces
      // the "No feature found" message.
      boolean hasFeatures = false;
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        // readTree consumes the whole element through its END_OBJECT, so the next nextToken
        // reaches either the next element or the closing END_ARRAY.
        Feature feature = new Feature.JsonBuilder(
            mapper.readTree(jsonParser).toString()
        ).build();

        features.add(feature);
        if (features.size() >= batchSize) {
          writeFeaturesToLayer(writeEngine, layerName, features);
          features.clear();
          hasFeatures = true;
        }
      }
      if (!features.isEmpty()) {
        writeFeaturesToLayer(writeEngine, layerName, features);
        hasFeatures = true;
      }

      if (!hasFeatures) {
        return System.lineSeparator() + "No feature found to upload";
      }

      return String.format(
          "Uploaded the FeatureCollection to %s interactive map layer", layerName
      );
    }
  }

  // Advances the parser to the value of the field with the given name.
  private void moveParserToSpecificTokenContent(JsonParser jsonParser, String tokenName)
      throws IOException, ParserUtil.ParseException {
    // Tokens are scanned in document order at any depth, and the first field whose name matches
    // wins. When the input runs out, hasCurrentToken is false, the loop ends and a ParseException
    // is thrown.
    boolean hasToken = false;
    do {
      jsonParser.nextToken();
      if (tokenName.equals(jsonParser.currentName())) {
        hasToken = true;
        jsonParser.nextToken();
        break;
      }
    } while (jsonParser.hasCurrentToken());

    if (!hasToken) {
      throw new ParserUtil.ParseException(String.format("Failed to find \"%s\" object", tokenName),
          new RuntimeException(String.format("Failed to find \"%s\" object", tokenName)));
    }
  }

  private void writeFeaturesToLayer(WriteEngine writeEngine, String layerName,
      List<Feature> features)
      throws ExecutionException, InterruptedException {
    // get() blocks until the engine finishes, so batches are uploaded one at a time and in input
    // order.
    Source<Feature, NotUsed> source = Source.from(features);
    writeEngine.uploadIMLFeaturesAsSource(layerName, source, OptionalInt.of(batchSize))
        .toCompletableFuture().get();
  }

  private boolean isJsonlFile(String file) {
    return file.endsWith(JSON_LINE_FORMAT);
  }

  private boolean isSingleFeatureFile(String file) throws IOException, ParserUtil.ParseException {
    // Because && short-circuits, the input is opened for the type check only when the name ends in
    // ".geojson".
    return file.endsWith(".geojson") && isGeoJsonType("Feature");
  }

  /**
   * Reads from the dataFilePath field, not from an argument. Only top-level members are examined:
   * nested objects and arrays are skipped through skipChildren, so a "type" inside the geometry is
   * never mistaken for the feature's own type. The result is a comparison with the first top-level
   * "type" value. A root that is not an object, or a missing "type", raises a ParseException.
   */
  private boolean isGeoJsonType(String geoJsonType) throws IOException, ParserUtil.ParseException {
    JsonFactory jsonFactory = new JsonFactory();
    try (JsonParser parser = jsonFactory.createParser(InputStreamHelper.open(dataFilePath))) {
      if (parser.nextToken() == JsonToken.START_OBJECT) {
        while (parser.nextToken() != JsonToken.END_OBJECT) {
          String fieldName = parser.getCurrentName();
          if ("type".equals(fieldName)) {
            parser.nextToken();
            String type = parser.getText();
            return geoJsonType.equals(type);
          } else {
            parser.skipChildren();
          }
        }
      } else {
        throw new ParserUtil.ParseException("Invalid GeoJSON file",
            new RuntimeException("Invalid GeoJSON file"));
      }
    }

    throw new ParserUtil.ParseException("Invalid GeoJSON file: 'type' field not found",
        new RuntimeException("Invalid GeoJSON file: 'type' field not found"));
  }
}
