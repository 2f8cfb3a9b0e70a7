/*
 * Fetches one pipeline version operation from the pipeline v3 jobs-and-operations API and renders
 * it as readable text. executeJson reads the three positional arguments, sends the parsed form of
 * the pipeline HRN along with a freshly generated UUID, and converts the returned model to JSON
 * with the client factory's object mapper. formatJson then writes a header line and appends four
 * sections in a fixed order: the core properties, the input catalogs, the output catalog and the
 * message. Each section helper returns an empty string when its data is absent, so missing
 * sections simply drop out. Quiet output prints only the operation state.
 */
package com.here.platform.cli.commands.flow.pipeline.version.operation;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.generateContentInListFormat;
import static java.lang.System.lineSeparator;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Shows the flow pipeline version operation")
public class Show extends JsonScopedCommand {

  /**
   * Indexes into params; they must match the order given in the positional parameter description.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;
  private static final int PIPELINE_VERSION_OPERATION_ID = 2;
  /**
   * PAD_RIGHT is the padding passed to every generateContentInListFormat call here, while PAD_LEFT
   * is passed only for the entries listed under each input catalog.
   */
  private static final int PAD_RIGHT = 35;
  private static final int PAD_LEFT = 4;

  /**
   * With arity 3 and required set, the indexed reads in executeJson always find three entries.
   */
  @Parameter(
      description = "<pipeline HRN> <pipeline version ID> <pipeline version operation ID>",
      arity = 3,
      required = true)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The HRN goes through HRN.fromString, so the API receives the string form HRN produces rather
    // than the raw argument text.
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);
    String pipelineVersionOperationId = params.get(PIPELINE_VERSION_OPERATION_ID);

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    JobsAndOperationsApi jobsAndOperationsApi =
        pipelineClientFactory.build(JobsAndOperationsApi.class);
    PipelineOperation operation =
        jobsAndOperationsApi.getOperation(
            pipelineHrn, pipelineVersionId, pipelineVersionOperationId, UUIDUtil.randomUUID());
    // The factory's own object mapper is used, so the JSON keys follow its serialization, and the
    // PipelineV3Properties names below are looked up against those keys.
    return toJSON(pipelineClientFactory.getObjectMapper(), operation);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // optString gives an empty string when the id is missing, so the header still prints, with a
    // blank where the id would be.
    response
        .append(
            String.format(
                "Details of the %s operation:",
                jsonObject.optString(PipelineV3Properties.ID.toString())))
        .append(lineSeparator());
    response.append(formatOperationProperties(jsonObject));
    response.append(formatCatalogsData(jsonObject));
    response.append(formatOperationMessage(jsonObject));
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints only the state, or an empty string if the response has none.
    return result.optString(PipelineV3Properties.STATE.toString());
  }

  private static String formatOperationProperties(JSONObject jsonObject) {
    StringBuilder properties = new StringBuilder();
    // Each property goes into its own single-key JSONObject inside a JSONArray, so the printed
    // order follows this list; a single JSONObject would not keep insertion order.
    java.util.List<PipelineV3Properties> propertiesList =
        new ArrayList<>(
            Arrays.asList(
                PipelineV3Properties.REQUEST_TYPE,
                PipelineV3Properties.STATE,
                PipelineV3Properties.CREATED,
                PipelineV3Properties.RUN_AS_ID,
                PipelineV3Properties.USER_ID,
                PipelineV3Properties.CLIENT_ID));

    // required fields
    JSONArray propertiesJsonArray = new JSONArray();
    // optString means every listed property is printed even when the response lacks it, showing an
    // empty value.
    propertiesList.forEach(
        property ->
            propertiesJsonArray.put(
                new JSONObject().put(property.toString(), jsonObject.optString(property.toString()))));

    // additional fields under options
    addOptionsPropertiesToJsonArray(jsonObject, propertiesJsonArray);

    // The cast always holds, because both this method and addOptionsPropertiesToJsonArray put only
    // JSONObjects into the array.
    propertiesJsonArray.forEach(
        property -> {
          JSONObject propertyObject = (JSONObject) property;
          generateContentInListFormat(propertyObject, PAD_RIGHT, properties, false);
        });
    return properties.toString();
  }

  /**
   * Appends highAvailability and toVersionId from options only when present, using get so the
   * value keeps its JSON type rather than being turned into a string; if options is not an object,
   * getJSONObject throws.
   */
  private static void addOptionsPropertiesToJsonArray(
      JSONObject jsonObject, JSONArray propertiesJsonArray) {
    if (jsonObject.has(PipelineV3Properties.OPTIONS.toString())) {
      JSONObject optionsObject = jsonObject.getJSONObject(PipelineV3Properties.OPTIONS.toString());
      if (optionsObject.has(PipelineV3Properties.HIGH_AVAILABILITY.toString())) {
        propertiesJsonArray.put(
            new JSONObject()
                .put(
                    PipelineV3Properties.HIGH_AVAILABILITY.toString(),
                    optionsObject.get(PipelineV3Properties.HIGH_AVAILABILITY.toString())));
      }
      if (optionsObject.has(PipelineV3Properties.TO_VERSION_ID.toString())) {
        propertiesJsonArray.put(
            new JSONObject()
                .put(
                    PipelineV3Properties.TO_VERSION_ID.toString(),
                    optionsObject.get(PipelineV3Properties.TO_VERSION_ID.toString())));
      }
    }
  }

  /**
   * Both catalog sections come only from the options object; without options this returns an empty
   * string.
   */
  private static String formatCatalogsData(JSONObject jsonObject) {
    StringBuilder catalogsData = new StringBuilder();
    if (jsonObject.has(PipelineV3Properties.OPTIONS.toString())) {
      JSONObject optionsObject = jsonObject.getJSONObject(PipelineV3Properties.OPTIONS.toString());
      catalogsData.append(formatInputCatalogs(optionsObject));
      catalogsData.append(formatOutputCatalog(optionsObject));
    }
    return catalogsData.toString();
  }

  private static String formatInputCatalogs(JSONObject optionsObject) {
    StringBuilder inputCatalogs = new StringBuilder();
    // The section is skipped when inputCatalogs is missing or is an empty object; otherwise each
    // key is printed on its own line, followed by that key's object indented by PAD_LEFT, and
    // every value must itself be an object or getJSONObject throws.
    if (optionsObject.has(PipelineV3Properties.INPUT_CATALOGS.toString())
        && !optionsObject
            .getJSONObject(PipelineV3Properties.INPUT_CATALOGS.toString())
            .isEmpty()) {
      inputCatalogs.append(lineSeparator());
      inputCatalogs.append("Input catalogs:");
      optionsObject
          .getJSONObject(PipelineV3Properties.INPUT_CATALOGS.toString())
          .keySet()
          .forEach(
              inputCatalog -> {
                inputCatalogs.append(lineSeparator()).append(inputCatalog).append(lineSeparator());
                generateContentInListFormat(
                    optionsObject
                        .getJSONObject(PipelineV3Properties.INPUT_CATALOGS.toString())
                        .getJSONObject(inputCatalog),
                    PAD_RIGHT,
                    PAD_LEFT,
                    inputCatalogs,
                    false);
              });
    }
    return inputCatalogs.toString();
  }

  private static String formatOutputCatalog(JSONObject optionsObject) {
    StringBuilder outputCatalog = new StringBuilder();
    // Unlike the input catalogs, this prints its heading whenever the key exists, even if the
    // object is empty.
    if (optionsObject.has(PipelineV3Properties.OUTPUT_CATALOG.toString())) {
      outputCatalog.append(lineSeparator()).append("Output catalog:").append(lineSeparator());
      generateContentInListFormat(
          optionsObject.getJSONObject(PipelineV3Properties.OUTPUT_CATALOG.toString()),
          PAD_RIGHT,
          outputCatalog,
          false);
    }
    return outputCatalog.toString();
  }

  private static String formatOperationMessage(JSONObject jsonObject) {
    StringBuilder message = new StringBuilder();
    // The message is shown only when the key exists and its string value is non-empty, so an empty
    // message adds no heading.
    if (jsonObject.has(PipelineV3Properties.MESSAGE.toString())
        && !jsonObject.optString(PipelineV3Properties.MESSAGE.toString()).equals("")) {
      message.append(lineSeparator()).append("Message:").append(lineSeparator());
      message.append(jsonObject.optString(PipelineV3Properties.MESSAGE.toString()));
    }
    return message.toString();
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
