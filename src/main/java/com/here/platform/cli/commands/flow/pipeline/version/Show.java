/*
 * Fetches one flow pipeline version through the v3 pipeline API and returns it as JSON, with an
 * added flag that says whether any of its running or starting jobs uses high availability. Before
 * that, verbose output also looks up the latest version of the pipeline's template so that a
 * deprecation message can be printed. formatJson then turns the JSON into a console report:
 * properties come in a fixed order through formatPipelineProperty, and sections follow for
 * bindings, cluster settings, stream settings, schedule, loggers and runtime configuration. Quiet
 * output is just the state.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.Job;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.pipeline.v3.model.RuntimeConfigurationType;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfiguration;
import com.here.platform.cli.util.UUIDUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents the "show" command for the specified flow pipeline.
 */
@Parameters(
        separators = "=",
        commandDescription = "Shows the details of the flow pipeline version")
public class Show extends JsonScopedCommand {

    // space counts for property name left padding when printing out console table
    public static final int DEFAULT_PAD_FACTOR = 30;
    /**
     * Indexes into the two positional arguments: the pipeline HRN comes first and the version ID
     * second.
     */
    private static final int PIPELINE_HRN = 0;
    private static final int PIPELINE_VERSION_ID = 1;

    /**
     * With arity 2 and required set, JCommander accepts exactly two positional values, so both
     * index constants are in range once parsing succeeds.
     */
    @Parameter(
            description = "<pipeline HRN> <pipeline version ID>",
            arity = 2,
            required = true)
    private List<String> params;

    /**
     * Makes three remote calls in order: the pipeline version, then (verbose only) its template,
     * then the version's jobs. It then adds the computed highAvailability flag to the serialized
     * version.
     */
    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Parsing and re-serializing the HRN makes malformed input fail here, before any request
        // is sent.
        final String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
        // One factory builds every API client and later supplies the object mapper used by toJSON,
        // so all of them share the same execution context.
        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        final PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
        final JobsAndOperationsApi jobsAndOperationsApi =
                pipelineClientFactory.build(JobsAndOperationsApi.class);
        final PipelineTemplatesApi pipelineTemplatesApi =
                pipelineClientFactory.build(PipelineTemplatesApi.class);

        // get pipeline version
        PipelineVersion pipelineVersion =
                pipelinesApi.getPipelineVersion(
                        pipelineHrn, params.get(PIPELINE_VERSION_ID), UUIDUtil.randomUUID());

        // The template lookup runs only for verbose output, so other formats cost one request less
        // and never show the deprecation message.
        if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
            // Asking for the latest template version is what fills getLatestVersion; when the
            // service returns none, the null check skips the message.
            boolean withLatestVersion = true;
            PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
                    pipelineTemplatesApi.getPipelineTemplate(
                            pipelineVersion.getTemplateHrn(), UUIDUtil.randomUUID(), withLatestVersion);
            PipelineTemplateVersion pipelineTemplateLatestVersion =
                    pipelineTemplate.getLatestVersion();
            // The deprecation check uses the runtime environment of the template's latest version,
            // not of the pipeline version being shown.
            if (pipelineTemplateLatestVersion != null) {
                FlowPipelineCommandUtil.printDeprecationMessage(
                        pipelineClientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
            }
        }

        // The empty map passes no extra query options. A null results list aborts the command with
        // a RuntimeException, while an empty list simply gives a count of zero.
        final List<Job> jobs =
                Optional.ofNullable(
                                jobsAndOperationsApi
                                        .listJobs(
                                                pipelineHrn,
                                                pipelineVersion.getVersionId(),
                                                UUIDUtil.randomUUID(),
                                                Collections.emptyMap())
                                        .getResults())
                        .orElseThrow(() -> new RuntimeException("No pipeline versions jobs available"));

        // Counts jobs that are RUNNING or STARTING and whose highAvailability is Boolean true; a
        // null flag counts as false. Example: RUNNING/true, STOPPED/true and STARTING/null give a
        // count of 1.
        long runningHighAvailableJobCount =
                jobs.stream()
                        .filter(
                                it ->
                                        it.getState() == Job.StateEnum.RUNNING
                                                || it.getState() == Job.StateEnum.STARTING)
                        .filter(
                                job -> job.getHighAvailability() != null && job.getHighAvailability())
                        .count();

        // Serializes the model with the factory's mapper. The put below overwrites any
        // highAvailability key that serialization produced.
        JSONObject jsonObject = toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersion);
        // One qualifying job is enough for the flag to be true.
        boolean hasHighAvailability = runningHighAvailableJobCount >= 1;
        jsonObject.put("highAvailability", hasHighAvailability);

        return jsonObject;
    }

    /**
     * Builds the report by appending sections in a fixed order. Each property helper returns an
     * empty string when its value is missing or JSON null, so absent fields leave no line.
     */
    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        response
                .append("Details of the ")
                .append(jsonObject.optString(PipelineV3Properties.NAME.toString()))
                .append(" pipeline:")
                .append(System.lineSeparator());
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.HRN));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.VERSION));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.TEMPLATE_HRN));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.TEMPLATE_VERSION));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.STATE));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.CREATED));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.MODIFIED));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.BINDINGS));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.RUN_AS_ID));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.CLUSTER_CONFIGURATION));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.HIGH_AVAILABILITY));
        response.append(
                formatPipelineProperty(jsonObject, PipelineV3Properties.MULTI_REGION_ENABLED));
        // The stream section is written only when the key holds a non-null value, because
        // getJSONObject would throw otherwise.
        if (!jsonObject.isNull(PipelineV3Properties.STREAM_CONFIGURATION.toString())) {
            response.append(
                    formatStreamConfiguration(
                            jsonObject.getJSONObject(PipelineV3Properties.STREAM_CONFIGURATION.toString()),
                            PipelineV3Properties.STREAM_CONFIGURATION.getTitle(),
                            "parameter",
                            "value"));
        }
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.LOGGING_URL));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.PIPELINE_UI_URL));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.BILLING_TAG));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.SCHEDULER_CONFIGURATION));
        response.append(formatPipelineProperty(jsonObject, PipelineV3Properties.NEXT_JOB_ATTEMPT));

        // runtime configuration: dump logging levels for all runtime configuration types
        response.append(formatLogging(jsonObject, 4));
        // Both runtime sections return an empty string when their key is missing, so pipelines
        // without them print nothing extra.
        response.append(formatRuntimeConfig(jsonObject, 4));
        response.append(formatCustomRuntimeConfig(jsonObject, 4));

        // Removes the trailing line separator left by the last section, and any leading
        // whitespace.
        return StringUtils.stripToEmpty(response.toString());
    }

    /**
     * Gives an empty string when the JSON has no state.
     */
    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return result.optString("state");
    }

    /**
     * Reads property.catalogBindings, where each key maps to a list of catalog maps that carry an
     * "hrn" entry. It writes one line per key: the key padded to the longest key length, then " =
     * ", then that key's HRNs joined by commas. Example: keys "in" and "output" give a pad of 6.
     * An empty or absent bindings object writes "none".
     */
    private static String formatBindingsProperty(
            JSONObject json, PipelineV3Properties property) {
        StringBuilder response = new StringBuilder();
        int indent = 4;
        Map<String, Object> catalogsMap =
                Optional.ofNullable(json.optJSONObject(property.toString()))
                        .map(it -> it.optJSONObject("catalogBindings"))
                        .map(JSONObject::toMap)
                        .orElseGet(Collections::emptyMap);
        // "none" and the loop below never both produce output, because an empty map has no entries
        // to iterate.
        if (catalogsMap.isEmpty()) {
            response.append("none");
        }
        // orElse(0) covers the empty map, where max() has no value.
        int pad = catalogsMap.keySet().stream().mapToInt(String::length).max().orElse(0);
        catalogsMap.forEach(
                (key, value) -> {
                    response.append(System.lineSeparator());
                    response.append(ConsoleFormatHelper.indent(indent)).append(ConsoleFormatHelper.padRight(key, pad));
                    response.append(" = ");

                    // Each value must be a list of string maps, since the raw toMap result is cast
                    // directly.
                    final List<Map<String, String>> catalogs = (List<Map<String, String>>) value;
                    response.append(
                            catalogs.stream()
                                    .map(it -> ConsoleFormatHelper.formatHrn(it.get("hrn")))
                                    .collect(Collectors.joining(",")));
                });
        return response.toString();
    }

    /**
     * Writes each key of the cluster configuration object on its own indented line as "key =
     * value", with keys padded to the longest key. A missing object writes nothing after the
     * title.
     */
    private static String formatClusterConfiguration(
            JSONObject json, PipelineV3Properties property) {
        StringBuilder response = new StringBuilder();
        int indent = 4;
        Map<String, Object> configMap =
                Optional.ofNullable(json.optJSONObject(property.toString()))
                        .map(JSONObject::toMap)
                        .orElseGet(Collections::emptyMap);
        int pad = configMap.keySet().stream().mapToInt(String::length).max().orElse(0);
        configMap.forEach(
                (key, value) -> {
                    // Starting every entry with a line separator puts the first entry on the line
                    // below the bold title.
                    response.append(System.lineSeparator());
                    response.append(ConsoleFormatHelper.indent(indent)).append(ConsoleFormatHelper.padRight(key, pad));
                    response.append(" = ");
                    response.append(value);
                });
        return response.toString();
    }

    /**
     * Convenience overload with zero indent, used for the top-level properties in formatJson.
     */
    public static String formatPipelineProperty(
            JSONObject pipeline, PipelineV3Properties pipelineProperty) {
        return formatPipelineProperty(pipeline, pipelineProperty, 0);
    }

    /**
     * Writes one line: the title in bold, padded to DEFAULT_PAD_FACTOR minus the indent, then the
     * value. Subtracting the indent keeps all values in the same column; with indent 4, the title
     * is padded to 26 after 4 spaces and the value still starts at column 30.
     */
    public static String formatPipelineProperty(
            JSONObject pipeline, PipelineV3Properties pipelineProperty, int indent) {
        // Missing or JSON-null properties are skipped, except the scheduler configuration, which
        // is still printed so that the absence of a schedule shows as the "none" schedule type.
        if (pipeline.isNull(pipelineProperty.toString())
                && pipelineProperty != PipelineV3Properties.SCHEDULER_CONFIGURATION) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        // if indent is present, then subtract it from original pad factor value
        int padFactor = DEFAULT_PAD_FACTOR;
        // Zero or negative indents add no spaces and keep the full pad of 30.
        if (indent > 0) {
            result.append(ConsoleFormatHelper.indent(indent));
            padFactor -= indent;
        }
        result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(pipelineProperty.getTitle(), padFactor)));

        // Structured properties get their own renderers. Bindings and cluster settings produce
        // several lines that begin below the title.
        switch (pipelineProperty) {
            case SCHEDULER_CONFIGURATION:
                result.append(getScheduleValue(pipeline));
                break;
            case BINDINGS:
                result.append(formatBindingsProperty(pipeline, pipelineProperty));
                break;
            case CLUSTER_CONFIGURATION:
                result.append(formatClusterConfiguration(pipeline, pipelineProperty));
                break;
            // HRN values pass through formatHrn, while plain properties are printed as stored.
            case HRN:
                result.append(ConsoleFormatHelper.formatHrn(pipeline.optString(pipelineProperty.toString())));
                break;
            case TEMPLATE_HRN:
                result.append(ConsoleFormatHelper.formatHrn(pipeline.optString(pipelineProperty.toString())));
                break;
            default:
                // optString gives an empty string for missing keys and the string form of
                // non-string values.
                result.append(pipeline.optString(pipelineProperty.toString()));
                break;
        }

        // Every property line ends with a separator, so the caller can concatenate the results
        // directly.
        result.append(System.lineSeparator());
        return result.toString();
    }

    /**
     * Prints a logger table read from loggingConfiguration.configuration.loggers: a bold title, a
     * bold header row, one row per named logger and then a bold root row. It requires
     * loggers.root.level to be present, since getJSONObject and getString throw a JSONException
     * when it is missing.
     */
    private static String formatLogging(JSONObject json, final int indent) {
        if (json.isNull("loggingConfiguration")) {
            return "";
        }

        String loggersTitle = "loggers configuration";
        String loggerHeaderName = "logger";
        String loggerHeaderValue = "levels";

        StringBuilder response = new StringBuilder();

        // Any missing level on the path to loggers becomes an empty object, so the named-logger
        // list is simply empty.
        JSONObject loggersConfiguration =
                Optional.ofNullable(
                                json.optJSONObject("loggingConfiguration"))
                        .map(it -> it.optJSONObject("configuration"))
                        .map(it -> it.optJSONObject("loggers"))
                        .orElseGet(JSONObject::new);

        // A TreeMap sorts loggers by name. If a name appears twice, the level of its last entry
        // wins.
        Map<String, String> loggers = new TreeMap<>();
        Optional.ofNullable(loggersConfiguration.optJSONArray("loggers"))
                .orElseGet(JSONArray::new)
                .forEach(
                        item -> {
                            // Each array element must be a JSON object, because of the direct
                            // cast.
                            JSONObject jsonObject = (JSONObject) item;
                            loggers.put(
                                    jsonObject.optString("name"),
                                    jsonObject.optString("level"));
                        });

        // The name column is at least 11 wide ("logger" plus 5), and widens with the logger names
        // as computed by getFieldLength with a margin of 5.
        final int padFactor =
                Math.max(
                        ConsoleFormatHelper.getFieldLength(new ArrayList<>(loggers.keySet()), String::length, 5),
                        loggerHeaderName.length() + 5);

        // append header with column names
        response
                .append(ConsoleFormatHelper.bold(loggersTitle))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.indent(indent))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(loggerHeaderName, padFactor)))
                .append(ConsoleFormatHelper.bold(loggerHeaderValue));

        // append the data itself
        loggers.forEach(
                (name, level) -> response
                        .append(System.lineSeparator())
                        .append(ConsoleFormatHelper.indent(indent))
                        .append(ConsoleFormatHelper.padRight(name, padFactor))
                        .append(level));

        // the root logger may be set, but does not appear in the list above
        response
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.indent(indent))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("root", padFactor)))
                .append(loggersConfiguration.getJSONObject("root").getString("level"))
                .append(System.lineSeparator());

        return response.toString();
    }

    /**
     * Prints the runtime configuration section when both the object and its type are present. A
     * JSON-typed value is printed raw on one indented line; any other type is parsed as key-value
     * properties.
     */
    private static String formatRuntimeConfig(
            JSONObject jsonObject, final int indent) {

        if (jsonObject.isNull("runtimeConfiguration")) {
            return "";
        }

        JSONObject runtimeConfig =
                jsonObject.getJSONObject("runtimeConfiguration");

        // A missing or null type skips the section entirely, even when a value exists.
        if (runtimeConfig.isNull("type")) {
            return "";
        }

        StringBuilder response =
                new StringBuilder(
                        ConsoleFormatHelper.bold("runtime configuration"));

        String configType = runtimeConfig.getString("type");

        // Only an exact match with the JSON type's value takes this branch. Any other type string,
        // including unknown ones, goes to the properties branch.
        if (RuntimeConfigurationType.JSON.getValue().equals(configType)) {
            String value = runtimeConfig.optString("value");
            response
                    .append(System.lineSeparator())
                    .append(ConsoleFormatHelper.indent(indent))
                    .append(value)
                    .append(System.lineSeparator());
            return response.toString();
        } else {
            String valueString = runtimeConfig.optString("value");
            response.append(formatKeyValueConfigs(valueString, indent));
            return response.append(System.lineSeparator()).toString();
        }
    }

    /**
     * Prints a custom runtime configuration string as a properties table under a bold title. An
     * empty string prints nothing, and neither does a missing or null key.
     */
    private static String formatCustomRuntimeConfig(JSONObject jsonObject, final int indent) {
        if (jsonObject.isNull("customRuntimeConfiguration")) {
            return "";
        }

        StringBuilder response = new StringBuilder();
        String customRuntimeConfig =
                jsonObject.optString("customRuntimeConfiguration");

        if (!customRuntimeConfig.isEmpty()) {
            response.append(
                    ConsoleFormatHelper.bold("custom runtime configuration"));
            response.append(formatKeyValueConfigs(customRuntimeConfig, indent));
            response.append(System.lineSeparator());
        }
        return response.toString();
    }

    /**
     * Parses the text with Properties.load, so "=" and ":" both work as separators, "#" and "!"
     * lines are comments, and a repeated key keeps its last value. Each entry goes on its own
     * indented line as "key = value", with keys padded to the width from getFieldLength. Blank
     * input loads nothing and returns an empty string.
     */
    private static String formatKeyValueConfigs(String keyValueStr, Integer indent) {
        StringBuilder response = new StringBuilder();
        final Properties properties = new Properties();
        if (StringUtils.isNotBlank(keyValueStr)) {
            try (StringReader reader = new StringReader(keyValueStr)) {
                properties.load(reader);
            } catch (IOException e) {
                // StringReader does not fail on I/O in practice, so this rethrow only converts the
                // checked exception that load declares.
                throw new RuntimeException(e);
            }
        }
        List<String> propertyNames = new ArrayList<>(properties.stringPropertyNames());
        final int padFactor = ConsoleFormatHelper.getFieldLength(propertyNames, String::length, 0);
        propertyNames.forEach(
                property ->
                        response
                                .append(System.lineSeparator())
                                .append(ConsoleFormatHelper.indent(indent))
                                .append(ConsoleFormatHelper.padRight(property, padFactor))
                                .append(" = ")
                                .append(properties.getProperty(property)));
        return response.toString();
    }

    /**
     * Prints a bold title, a bold header row made of headerKey and headerValue, and then each
     * top-level key with its value. The key column is at least as wide as the header key, which is
     * 9 for "parameter".
     */
    private static String formatStreamConfiguration(
            JSONObject jsonObject, String paramName, String headerKey, String headerValue) {
        final StringBuilder response = new StringBuilder();

        final List<String> properties = new ArrayList<>(jsonObject.toMap().keySet());
        final int indent = 4;
        final int defaultPad = headerKey.length();
        final int padFactor = ConsoleFormatHelper.getFieldLength(properties, String::length, defaultPad);

        response
                .append(ConsoleFormatHelper.bold(paramName))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.indent(indent))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(headerKey, padFactor)))
                .append(ConsoleFormatHelper.bold(headerValue));

        jsonObject
                .toMap()
                .forEach(
                        (k, v) ->
                                response
                                        .append(System.lineSeparator())
                                        .append(ConsoleFormatHelper.indent(indent))
                                        .append(ConsoleFormatHelper.padRight(k, padFactor))
                                        .append(v));

        response.append(System.lineSeparator());

        return response.toString();
    }

    /**
     * Turns the scheduler configuration into one display value, in this order: no configuration
     * gives SCHEDULE_NONE; time trigger options give their cron expression; otherwise catalog
     * trigger options decide. No catalog trigger gives SCHEDULE_NONE, the version resolver value
     * gives SCHEDULE_DATA_CHANGE, and any other value is shown raw.
     */
    private static String getScheduleValue(JSONObject pipelineVersionJson) {

        String schedulerConfigurationParam = PipelineV3Properties.SCHEDULER_CONFIGURATION.toString();
        if (pipelineVersionJson.isNull(schedulerConfigurationParam)) {
            return ScheduleType.SCHEDULE_NONE.toString();
        }

        String timeTriggerOptionsParam = PipelineV3Properties.TIME_TRIGGER_OPTIONS.toString();
        JSONObject schedulerConfiguration = pipelineVersionJson.getJSONObject(schedulerConfigurationParam);
        // Time triggers take priority: when both trigger kinds are set, only the cron expression
        // is shown.
        if (schedulerConfiguration.isNull(timeTriggerOptionsParam)) {

            String catalogTriggerOptionsParam =
                    PipelineV3Properties.CATALOG_TRIGGER_OPTIONS.toString();
            if (schedulerConfiguration.isNull(catalogTriggerOptionsParam)) {
                return ScheduleType.SCHEDULE_NONE.toString();
            } else {
                if (schedulerConfiguration
                        .optString(catalogTriggerOptionsParam)
                        .equals(
                                SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSIONRESOLVER.getValue())) {
                    return ScheduleType.SCHEDULE_DATA_CHANGE.toString();
                } else {
                    return schedulerConfiguration.optString(catalogTriggerOptionsParam);
                }
            }
        } else {
            JSONObject timeTriggerOptions = schedulerConfiguration.getJSONObject(timeTriggerOptionsParam);
            // A time trigger with no cron expression gives an empty string.
            return timeTriggerOptions.optString(PipelineV3Properties.CRON_JOB_EXPRESSION.toString());
        }
    }

    /**
     * Returns true, so the command is reported as hidden.
     */
    @Override
    public boolean hidden() {
        return true;
    }
}
