/*
 * Looks up one job of a pipeline version by its ID and prints its details. executeJson lists all
 * jobs of the version and picks the one whose ID equals the argument, throwing when the list is
 * null or has no such job. formatJson writes a heading, eight fixed properties and the execution
 * mode, then the input and output catalogs when the job has a configuration. The two catalog
 * sections share one buffer, which lets the output section see whether the input section wrote
 * anything. Quiet mode prints only the job state.
 */
package com.here.platform.cli.commands.flow.pipeline.version.job;

import static com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil.getScheduleValue;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.ACTUAL_REGION_ID;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.CREATED;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.EXECUTION_MODE;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.HIGH_AVAILABILITY;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.JOB_CONFIGURATION;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.LOGGING_URL;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.MODIFIED;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.PIPELINE_UI_URL;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.RUN_AS_ID;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.STATE;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.generateContentInListFormat;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;
import static java.lang.System.lineSeparator;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.model.Job;
import com.here.platform.cli.pipeline.v3.model.JobsList;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Arrays;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the flow pipeline version job")
public class Show extends JsonScopedCommand {

    private static final int PIPELINE_HRN = 0;
    private static final int PIPELINE_VERSION_ID = 1;
    private static final int PIPELINE_VERSION_JOB_ID = 2;
    /**
     * Column width passed to padRight and generateContentInListFormat, so property names line up
     * across all sections.
     */
    private static final int PAD_RIGHT = 35;
    /**
     * Extra indent for the fields under each input catalog name.
     */
    private static final int PAD_LEFT = 4;

    @Parameter(
            description = "<pipeline HRN> <pipeline version ID> <pipeline version job ID>",
            arity = 3,
            required = true)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
        String pipelineVersionId = params.get(PIPELINE_VERSION_ID);
        String pipelineVersionJobId = params.get(PIPELINE_VERSION_JOB_ID);

        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        JobsAndOperationsApi jobsAndOperationsApi =
                pipelineClientFactory.build(JobsAndOperationsApi.class);

        // Every job is listed and the ID is then matched as an exact, case-sensitive string.
        JobsList jobsList = jobsAndOperationsApi.listJobs(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID(), Collections.emptyMap());
        // A null result list and a list without the ID fail with different messages; an empty list
        // gives the not-found message.
        if (jobsList.getResults() != null) {
            Job pipelineVersionJob = jobsList.getResults().stream()
                    .filter(job -> job.getId().equals(pipelineVersionJobId))
                    .findFirst().orElseThrow(() -> new RuntimeException("No job for version was found for ID " + pipelineVersionJobId));

            return toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersionJob);
        } else {
            throw new RuntimeException("Pipeline version has no jobs");
        }
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // optString gives an empty string for a missing ID, so the heading is still printed.
        response.append(String.format("Details of the %s job:",
                jsonObject.optString(PipelineV3Properties.ID.toString())))
                .append(System.lineSeparator());

        response.append(formatJobProperties(jsonObject));

        response.append(formatCatalogsData(jsonObject));

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Prints only the state, or an empty string when it is missing.
        return result.optString(PipelineV3Properties.STATE.toString());
    }

    private static String formatJobProperties(JSONObject jsonObject) {
        StringBuilder properties = new StringBuilder();

        // Fixed display order; missing properties show empty values because optString returns an
        // empty string for them.
        java.util.List<PipelineV3Properties> propertiesList = Arrays.asList(CREATED, MODIFIED, STATE, RUN_AS_ID,
                HIGH_AVAILABILITY, ACTUAL_REGION_ID, LOGGING_URL, PIPELINE_UI_URL);
        JSONArray propertiesJsonArray = new JSONArray();
        // Each property gets its own single-key object, so each generateContentInListFormat call
        // emits one entry in list order; one object holding all keys would not keep that order.
        propertiesList.forEach(property -> propertiesJsonArray.put(new JSONObject().put(property.toString(), jsonObject.optString(property.toString()))));
        propertiesJsonArray.forEach(property -> {
            JSONObject propertyObject = (JSONObject) property;
            generateContentInListFormat(propertyObject, PAD_RIGHT, properties, false);
        });

        // Execution mode is written last, with its title padded to the same width.
        properties
                .append(padRight(EXECUTION_MODE.getTitle(), PAD_RIGHT))
                .append(getScheduleValue(jsonObject));
        return properties.toString();
    }

    private static String formatCatalogsData(JSONObject jsonObject) {
        StringBuilder catalogsData = new StringBuilder();
        // Jobs without a configuration get no catalog sections.
        if (jsonObject.has(JOB_CONFIGURATION.toString())) {
            JSONObject jobConfigurationObject = jsonObject.getJSONObject(JOB_CONFIGURATION.toString());

            catalogsData.append(formatInputCatalogs(jobConfigurationObject));

            // The input text is already in catalogsData at this point, so formatOutputCatalog can
            // tell whether it is empty; swapping these two steps would change the spacing.
            catalogsData.append(formatOutputCatalog(jobConfigurationObject, catalogsData));

        }
        // stripEnd with null removes trailing whitespace, so the output ends on the last value
        // rather than on line breaks.
        return StringUtils.stripEnd(catalogsData.toString(), null);
    }

    private static String formatInputCatalogs(JSONObject jobConfigurationObject) {
        StringBuilder inputCatalogs = new StringBuilder();
        // A missing or empty inputCatalogs object produces no section at all.
        if (jobConfigurationObject.has(PipelineV3Properties.INPUT_CATALOGS.toString())
                && !jobConfigurationObject.getJSONObject(PipelineV3Properties.INPUT_CATALOGS.toString()).isEmpty()) {
            // Two line breaks leave a blank line between the properties and this heading.
            inputCatalogs.append(lineSeparator()).append(lineSeparator());
            inputCatalogs.append("Input catalogs:");

            // Each key is a catalog name printed on its own line, followed by that catalog's
            // fields indented by PAD_LEFT.
            jobConfigurationObject.getJSONObject(PipelineV3Properties.INPUT_CATALOGS.toString()).keySet().forEach(inputCatalog -> {
                inputCatalogs.append(lineSeparator()).append(inputCatalog).append(lineSeparator());
                generateContentInListFormat(jobConfigurationObject.getJSONObject(PipelineV3Properties.INPUT_CATALOGS.toString()).getJSONObject(inputCatalog), PAD_RIGHT, PAD_LEFT, inputCatalogs, false);
            });
        }
        return inputCatalogs.toString();
    }

    private static String formatOutputCatalog(JSONObject jobConfigurationObject, StringBuilder catalogsData) {
        StringBuilder outputCatalog = new StringBuilder();
        if (jobConfigurationObject.has(PipelineV3Properties.OUTPUT_CATALOG.toString())) {
            // When no input section was written, one extra line break keeps a blank line before
            // this heading, as the input heading has.
            if (catalogsData.toString().equals("")) {
                outputCatalog.append(lineSeparator());
            }
            outputCatalog.append(lineSeparator()).append("Output catalog:").append(lineSeparator());

            // Output catalog fields get no extra indent, unlike the input catalogs.
            generateContentInListFormat(jobConfigurationObject.getJSONObject(PipelineV3Properties.OUTPUT_CATALOG.toString()), PAD_RIGHT, outputCatalog, false);
        }
        return outputCatalog.toString();
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
