/*
 * Shows a pipeline version's details, adding a highAvailability flag derived from its live jobs.
 * executeJson fetches the version and, in verbose mode, prints a deprecation notice. It then lists
 * the version's jobs, counts the running or starting jobs with high availability on, and writes
 * the yes/no result into the version JSON. formatJson turns that JSON into a padded label/value
 * listing with optional catalog, stream and cluster sections. formatKeyValueParameters draws the
 * two-column tables, and quiet mode prints the state alone.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Job;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.UUID;

import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Shows the details of the pipeline version"
)
public class Show extends JsonScopedCommand {

    private static final int PIPELINE_ID = 0;
    private static final int PIPELINE_VERSION_ID = 1;
    @Parameter(description = "<pipeline ID> <pipeline version ID>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The version argument stays a string because getPipelineVersion takes the raw argument.
        // The pipeline ID is parsed and fails early with IllegalArgumentException if it is
        // malformed.
        String pipelineId = params.get(PIPELINE_ID);
        String pipelineVersionId = params.get(PIPELINE_VERSION_ID);
        UUID pipelineUuid = UUID.fromString(pipelineId);

        PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
        PipelineVersionsApi pipelineVersionsApi = pipelineClientFactory.build(PipelineVersionsApi.class);
        PipelineTemplatesApi pipelineTemplatesApi = pipelineClientFactory.build(PipelineTemplatesApi.class);

        // Later calls use pipelineVersion.getId() rather than the raw argument.
        PipelineVersion pipelineVersion = PipelineCommandUtil.getPipelineVersion(pipelineVersionsApi, pipelineUuid, pipelineVersionId);

        // The template is fetched only in verbose mode, to supply the runtime environment for the
        // deprecation notice.
        if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
            PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(pipelineVersion.getPipelineTemplateId().toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
            PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
        }

        // The jobs are fetched only to derive highAvailability, and the list itself is not added
        // to the output.
        java.util.List<Job> jobs = pipelineVersionsApi.listPipelineVersionJobs(pipelineUuid.toString(), pipelineVersion.getId().toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
        // This counts jobs that are RUNNING or STARTING and whose high-availability flag is true,
        // and the null check treats a missing flag as false. Example: jobs RUNNING/true,
        // FAILED/true and STARTING/null give a count of 1.
        long runningHighAvailableJobCount = jobs
                .stream()
                .filter(it -> it.getState() == Job.StateEnum.RUNNING || it.getState() == Job.StateEnum.STARTING)
                .filter(job -> {
                    return job.getHighAvailability() != null && job.getHighAvailability();
                })
                .count();

        JSONObject jsonObject = toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersion);
        // Only whether such a job exists is kept. A count of 1 or 5 both give true, and zero,
        // including an empty job list, gives false.
        boolean hasHighAvailability = runningHighAvailableJobCount >= 1;
        // put overwrites any highAvailability value already taken from the version, so the
        // displayed value comes from the live jobs.
        jsonObject.put("highAvailability", hasHighAvailability);
        return jsonObject;
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // Every label in the main listing is padded to this 40-character column.
        int padFactor = 40;
        // optString yields an empty string when the name is missing, so the heading still prints
        // instead of throwing.
        response.append("Details of the ").append(jsonObject.optString(PipelineProperties.NAME.toString()))
                .append(" pipeline:").append(System.lineSeparator());

        response.append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.ID.toString(), PipelineProperties.ID.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.VERSION.toString(), PipelineProperties.VERSION.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.PIPELINE_TEMPLATE_ID.toString(), PipelineProperties.PIPELINE_TEMPLATE_ID.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.OUTPUT_CATALOG_HRN.toString(), PipelineProperties.OUTPUT_CATALOG_HRN.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.STATE.toString(), PipelineProperties.STATE.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.CREATED.toString(), PipelineProperties.CREATED.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.UPDATED.toString(), PipelineProperties.UPDATED.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.HIGH_AVAILABILITY.toString(), PipelineProperties.HIGH_AVAILABILITY.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.MULTI_REGION_ENABLED.toString(), PipelineProperties.MULTI_REGION_ENABLED.getTitle(), padFactor, true));

        // isNull is true both when the key is absent and when it holds JSON null, so the section
        // is skipped in either case. getJSONObject throws if the value present is not an object.
        if (!jsonObject.isNull(PipelineProperties.INPUT_CATALOGS.toString())) {
            formatKeyValueParameters(response, jsonObject.getJSONObject(PipelineProperties.INPUT_CATALOGS.toString()),
                    PipelineProperties.INPUT_CATALOGS.getTitle(), PipelineProperties.ID.getTitle(), PipelineProperties.HRN.getTitle());
        }
        // The stream configuration uses the same table layout as input catalogs, with fixed
        // PARAMETER/VALUE headers.
        if (!jsonObject.isNull(PipelineProperties.STREAM_CONFIGURATION.toString())) {
            formatKeyValueParameters(response, jsonObject.getJSONObject(PipelineProperties.STREAM_CONFIGURATION.toString()),
                    PipelineProperties.STREAM_CONFIGURATION.getTitle(), "PARAMETER", "VALUE");
        }

        response.append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.LOGGING_URL.toString(), PipelineProperties.LOGGING_URL.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.PIPELINE_UI_URL.toString(), PipelineProperties.PIPELINE_UI_URL.getTitle(), padFactor, true))
                .append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.BILLING_TAG.toString(), PipelineProperties.BILLING_TAG.getTitle(), padFactor, true));

        // The schedule row is built by hand: a bold padded title followed by the value from the
        // List command's getScheduleValue, unlike the other rows.
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineProperties.SCHEDULE_CONFIGURATION.getTitle(), padFactor)))
                .append(List.getScheduleValue(jsonObject)).append(System.lineSeparator());
        response.append(ConsoleFormatHelper.formatOutputWithFront(jsonObject, PipelineProperties.NEXT_JOB_ATTEMPT.toString(),
                PipelineProperties.NEXT_JOB_ATTEMPT.getTitle(), padFactor, true));

        // optJSONObject returns null when the key is missing or not an object. A missing,
        // non-object or empty cluster configuration therefore prints none of the worker or
        // supervisor rows.
        if (jsonObject.optJSONObject(PipelineProperties.CLUSTER_CONFIGURATION.toString()) != null
                && !jsonObject.optJSONObject(PipelineProperties.CLUSTER_CONFIGURATION.toString()).isEmpty()) { //if cluster configuration is present
            // The cast cannot fail here, because the check above already found a JSONObject under
            // this key.
            JSONObject custerConfiguration = (JSONObject) jsonObject.get(PipelineProperties.CLUSTER_CONFIGURATION.toString());
            // These rows read their keys from the nested cluster object, not from the top-level
            // version JSON.
            response.append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.WORKERS.toString(),
                    PipelineProperties.WORKERS.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.WORKER_UNITS.toString(),
                    PipelineProperties.WORKER_UNITS.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.WORKER_PROFILE.toString(),
                            PipelineProperties.WORKER_PROFILE.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.WORKER_ADDITIONAL_OVERHEAD_MEMORY.toString(),
                            PipelineProperties.WORKER_ADDITIONAL_OVERHEAD_MEMORY.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.SUPERVISOR_UNITS.toString(),
                            PipelineProperties.SUPERVISOR_UNITS.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.SUPERVISOR_PROFILE.toString(),
                            PipelineProperties.SUPERVISOR_PROFILE.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY.toString(),
                            PipelineProperties.SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY.getTitle(), padFactor, true))
                    .append(ConsoleFormatHelper.formatOutputWithFront(custerConfiguration, PipelineProperties.GARBAGE_COLLECTOR_PROFILE.toString(),
                            PipelineProperties.GARBAGE_COLLECTOR_PROFILE.getTitle(), padFactor, true));
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Unlike the get used by Pause and Resume, optString returns an empty string when state is
        // absent, so quiet output does not throw.
        return result.optString(PipelineProperties.STATE.toString());
    }

    /**
     * Writes a bold title, an indented bold header row, then one indented row per entry, with keys
     * in a padded first column and values after it.
     */
    private static void formatKeyValueParameters(StringBuilder response, JSONObject jsonObject,
                                                 String paramName, String headerKey, String headerValue) {
        // The indent of 4 plus the padding of 36 makes 40, the same total as padFactor in
        // formatJson.
        int padFactor = 36;
        int indent = 4;
        response.append(ConsoleFormatHelper.bold(paramName)).append(System.lineSeparator())
                .append(ConsoleFormatHelper.indent(indent))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(headerKey, padFactor)))
                .append(ConsoleFormatHelper.bold(headerValue));
        // Each row starts with a line separator rather than ending with one, so the header line is
        // closed by the first entry, and an empty object prints only title and header. Rows follow
        // the iteration order of toMap's result, not a sorted order, and nested values are
        // appended through their string form.
        jsonObject.toMap().forEach((k, v) -> response.append(System.lineSeparator())
                .append(ConsoleFormatHelper.indent(indent))
                .append(ConsoleFormatHelper.padRight(k, padFactor)).append(v));
        // Closes the last row, or the header when there are no entries, so the next section starts
        // on its own line.
        response.append(System.lineSeparator());
    }

}
