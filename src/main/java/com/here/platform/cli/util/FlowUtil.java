package com.here.platform.cli.util;

import com.here.platform.cli.commands.catalog.Show;
import com.here.platform.cli.commands.flow.pattern.PatternProperties;
import com.here.platform.cli.flow.model.Category;
import com.here.platform.cli.flow.model.FlowDeploymentQueryResults;
import com.here.platform.cli.flow.model.FlowDeploymentSummary;
import com.here.platform.cli.flow.model.FlowPatternQueryResults;
import com.here.platform.cli.flow.model.FlowPatternSummary;
import com.here.platform.cli.flow.model.FlowPatternVersionQueryResults;
import com.here.platform.cli.flow.model.FlowPatternVersionSummary;
import com.here.platform.cli.flow.model.FlowQueryResults;
import com.here.platform.cli.flow.model.FlowSummary;
import com.here.platform.cli.flow.model.FlowUndeploymentQueryResults;
import com.here.platform.cli.flow.model.FlowUndeploymentSummary;
import com.here.platform.cli.flow.model.FlowVersionQueryResults;
import com.here.platform.cli.flow.model.FlowVersionSummary;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless helpers that page through flow listings and render flow pattern JSON as console text.
 */
public class FlowUtil {

    /**
     * Label column width used by most key-value rows below.
     */
    private static final int DEFAULT_PAD = 25;

    /**
     * counts all flows and returns a list of them
     *
     * @param  getFlowsFunction function to get all flow summaries using a limit
     * @return List of flow summary type record
     */
    public static List<FlowSummary> getAllFlowSummaries(
            Function<Map<String, Object>, FlowQueryResults> getFlowsFunction
    ) {
        // A null map of default parameters means only the offset is sent.
        return getAllFlowSummaries(getFlowsFunction, null);
    }

    public static List<FlowSummary> getAllFlowSummaries(
            Function<Map<String, Object>, FlowQueryResults> getFlowsFunction,
            Map<String, Object> defaultQueryParams
    ) {
        int flowSummariesOffset = 0;

        // The caller's defaults are copied into a new map, so the caller's own map is never
        // changed.
        Map<String, Object> queryParameters = new HashMap<>();
        if (defaultQueryParams != null) {
            queryParameters.putAll(defaultQueryParams);
        }

        // Written after the defaults, so any offset the caller supplied is overridden.
        queryParameters.put("offset", flowSummariesOffset);
        // The same map instance is passed on every request and changed between requests; a
        // function that keeps it sees later offsets.
        FlowQueryResults initialCall = getFlowsFunction.apply(queryParameters);

        List<FlowSummary> flowSummariesList = new ArrayList<>();
        flowSummariesList.addAll(initialCall.getItems());

        // A first page whose limit already covers the total holds every item. For example, limit
        // 100 and total 40 ends after a single request.
        if (initialCall.getLimit() >= initialCall.getTotal()) {
            return flowSummariesList;
        }

        int flowSummariesCount = initialCall.getCount();
        int flowSummariesTotalNumber = initialCall.getTotal();

        // Ends only when the summed page counts equal the reported total exactly.
        while (flowSummariesCount != flowSummariesTotalNumber) {
            // The offset grows by one per request, regardless of how many items a page held.
            flowSummariesOffset++;

            queryParameters.put("offset", flowSummariesOffset);
            FlowQueryResults currentCall = getFlowsFunction.apply(queryParameters);
            flowSummariesList.addAll(currentCall.getItems());
            flowSummariesCount += currentCall.getCount();
        }

        return flowSummariesList;
    }

    /**
     * counts all flow deployments and returns a list of them
     *
     * @param  getFlowDeploymentsFunction function to get all flow deployment summaries using a limit
     * @return List of flow deployment summary type record
     */
    public static List<FlowDeploymentSummary> getAllFlowDeploymentSummaries(
            Function<Map<String, Object>, FlowDeploymentQueryResults> getFlowDeploymentsFunction,
            Map<String, Object> defaultQueryParams
    ) {
        int flowDeploymentOffset = 0;

        // Copied so the caller's defaults stay untouched; "offset" below overrides any offset they
        // contain.
        Map<String, Object> queryParameters = new HashMap<>();
        if (defaultQueryParams != null) {
            queryParameters.putAll(defaultQueryParams);
        }

        queryParameters.put("offset", flowDeploymentOffset);
        FlowDeploymentQueryResults initialCall = getFlowDeploymentsFunction.apply(queryParameters);

        List<FlowDeploymentSummary> flowDeploymentSummaries = new ArrayList<>(initialCall.getItems());

        // One request is enough when the limit covers the total.
        if (initialCall.getLimit() >= initialCall.getTotal()) {
            return flowDeploymentSummaries;
        }

        int flowDeploymentSummariesCount = initialCall.getCount();
        int flowDeploymentSummariesTotalNumber = initialCall.getTotal();

        // Stops only when the summed counts equal the total exactly.
        while (flowDeploymentSummariesCount != flowDeploymentSummariesTotalNumber) {
            // The offset advances by one per request, not by page size.
            flowDeploymentOffset++;

            queryParameters.put("offset", flowDeploymentOffset);
            FlowDeploymentQueryResults currentCall = getFlowDeploymentsFunction.apply(queryParameters);
            flowDeploymentSummaries.addAll(currentCall.getItems());
            flowDeploymentSummariesCount += currentCall.getCount();
        }

        return flowDeploymentSummaries;
    }

    /**
     * counts all flow versions and returns a list of them
     *
     * @param  getFlowVersionsFunction function to get all flow version summaries using a limit
     * @return List of flow version summary type record
     */
    public static List<FlowVersionSummary> getAllFlowVersionSummaries(
            Function<Map<String, Object>, FlowVersionQueryResults> getFlowVersionsFunction,
            Map<String, Object> defaultQueryParams
    ) {
        int flowVersionOffset = 0;

        // Copied so the caller's defaults stay untouched; "offset" below overrides any offset they
        // contain.
        Map<String, Object> queryParameters = new HashMap<>();
        if (defaultQueryParams != null) {
            queryParameters.putAll(defaultQueryParams);
        }

        queryParameters.put("offset", flowVersionOffset);
        FlowVersionQueryResults initialCall = getFlowVersionsFunction.apply(queryParameters);

        List<FlowVersionSummary> flowVersionSummaries = new ArrayList<>(initialCall.getItems());

        // One request is enough when the limit covers the total.
        if (initialCall.getLimit() >= initialCall.getTotal()) {
            return flowVersionSummaries;
        }

        int flowVersionSummariesCount = initialCall.getCount();
        int flowVersionSummariesTotalNumber = initialCall.getTotal();

        // Stops only when the summed counts equal the total exactly.
        while (flowVersionSummariesCount != flowVersionSummariesTotalNumber) {
            // The offset advances by one per request, not by page size.
            flowVersionOffset++;

            queryParameters.put("offset", flowVersionOffset);
            FlowVersionQueryResults currentCall = getFlowVersionsFunction.apply(queryParameters);
            flowVersionSummaries.addAll(currentCall.getItems());
            flowVersionSummariesCount += currentCall.getCount();
        }

        return flowVersionSummaries;
    }

    /**
     * counts all flow patterns and returns a list of them
     *
     * @param  getFlowPatternsFunction function to get all flow pattern summaries using a limit
     * @return List of flow pattern summary type record
     */
    public static List<FlowPatternSummary> getAllFlowPatternSummaries(
            Function<Map<String, Object>, FlowPatternQueryResults> getFlowPatternsFunction,
            Map<String, Object> defaultQueryParams
    ) {
        int flowPatternOffset = 0;

        // Copied so the caller's defaults stay untouched; "offset" below overrides any offset they
        // contain.
        Map<String, Object> queryParameters = new HashMap<>();
        if (defaultQueryParams != null) {
            queryParameters.putAll(defaultQueryParams);
        }

        queryParameters.put("offset", flowPatternOffset);
        FlowPatternQueryResults initialCall = getFlowPatternsFunction.apply(queryParameters);

        List<FlowPatternSummary> flowPatternSummaries = new ArrayList<>(initialCall.getItems());

        // One request is enough when the limit covers the total.
        if (initialCall.getLimit() >= initialCall.getTotal()) {
            return flowPatternSummaries;
        }

        int flowPatternSummariesCount = initialCall.getCount();
        int flowPatternSummariesTotalNumber = initialCall.getTotal();

        // Stops only when the summed counts equal the total exactly.
        while (flowPatternSummariesCount != flowPatternSummariesTotalNumber) {
            // The offset advances by one per request, not by page size.
            flowPatternOffset++;

            queryParameters.put("offset", flowPatternOffset);
            FlowPatternQueryResults currentCall = getFlowPatternsFunction.apply(queryParameters);
            flowPatternSummaries.addAll(currentCall.getItems());
            flowPatternSummariesCount += currentCall.getCount();
        }

        return flowPatternSummaries;
    }

    /**
     * counts all flow pattern versions and returns a list of them
     *
     * @param getPatternVersionsFunction function to get all flow pattern version summaries using a limit
     * @return List of flow pattern version summary type record
     */
    public static List<FlowPatternVersionSummary> getAllFlowPatternVersionSummaries(
            Function<Map<String, Object>, FlowPatternVersionQueryResults> getPatternVersionsFunction,
            Map<String, Object> defaultQueryParam
    ) {
        int patternVersionOffset = 0;

        // Copied so the caller's defaults stay untouched; "offset" below overrides any offset they
        // contain.
        Map<String, Object> queryParameters = new HashMap<>();
        if (defaultQueryParam != null) {
            queryParameters.putAll(defaultQueryParam);
        }

        queryParameters.put("offset", patternVersionOffset);

        final var initialCall = getPatternVersionsFunction.apply(queryParameters);

        final var patternVersionSummaries = new ArrayList<>(initialCall.getItems());

        // One request is enough when the limit covers the total; past this point the loop below
        // always makes at least one more request.
        if (initialCall.getLimit() >= initialCall.getTotal()) {
            return patternVersionSummaries;
        }

        int patternVersionSummariesCount = initialCall.getCount();
        int patternVersionSummariesTotalNumber = initialCall.getTotal();

        // keeps requesting pages until the collected count reaches the reported total
        while (patternVersionSummariesCount < patternVersionSummariesTotalNumber) {
            // The offset advances by one per request, not by page size.
            patternVersionOffset++;

            queryParameters.put("offset", patternVersionOffset);
            final var currentCall = getPatternVersionsFunction.apply(queryParameters);
            patternVersionSummaries.addAll(currentCall.getItems());
            patternVersionSummariesCount += currentCall.getCount();
        }

        return patternVersionSummaries;
    }

    /**
     * counts all flow undeployments and returns a list of them
     *
     * @param getUndeploymentsFunction function to get all flow undeployment summaries using a limit
     * @return List of flow undeployment summary type record
     */
    public static List<FlowUndeploymentSummary> getAllFlowUndeploymentSummaries(
            Function<Map<String, Object>, FlowUndeploymentQueryResults> getUndeploymentsFunction,
            Map<String, Object> defaultQueryParam
    ) {
        int flowUndeploymentOffset = 0;

        // Copied so the caller's defaults stay untouched; "offset" below overrides any offset they
        // contain.
        Map<String, Object> queryParameters = new HashMap<>();
        if (defaultQueryParam != null) {
            queryParameters.putAll(defaultQueryParam);
        }

        queryParameters.put("offset", flowUndeploymentOffset);

        final var initialCall = getUndeploymentsFunction.apply(queryParameters);

        final var flowUndeploymentSummaries = new ArrayList<>(initialCall.getItems());

        // One request is enough when the limit covers the total; past this point the loop below
        // always makes at least one more request.
        if (initialCall.getLimit() >= initialCall.getTotal()) {
            return flowUndeploymentSummaries;
        }

        int flowUndeploymentSummariesCount = initialCall.getCount();
        int flowUndeploymentSummariesTotalNumber = initialCall.getTotal();

        // keeps requesting pages until the collected count reaches the reported total
        while (flowUndeploymentSummariesCount < flowUndeploymentSummariesTotalNumber) {
            // The offset advances by one per request, not by page size.
            flowUndeploymentOffset++;

            queryParameters.put("offset", flowUndeploymentOffset);
            final var currentCall = getUndeploymentsFunction.apply(queryParameters);
            flowUndeploymentSummaries.addAll(currentCall.getItems());
            flowUndeploymentSummariesCount += currentCall.getCount();
        }

        return flowUndeploymentSummaries;
    }

    /**
     * Formatted string which represents Json response from http call
     *
     * @param jsonObject json object
     * @return verbose description from http json response
     */
    public static String getFlowDetailsInVerboseMode(JSONObject jsonObject) {
        StringBuilder result = new StringBuilder();
        result.append(formatMainPatternParameters(jsonObject));

        // isNull is true both for a missing key and for an explicit JSON null, so either one skips
        // the section.
        if (!jsonObject.isNull(PatternProperties.TOPOLOGY.value())) {
            result.append(System.lineSeparator());
            result.append(ConsoleFormatHelper.formatResult(
                    "Topologies:",
                    formatTopology(jsonObject.getJSONObject(PatternProperties.TOPOLOGY.value()))
            ));
        }

        if (!jsonObject.isNull(PatternProperties.RESOURCES.value())) {
            result.append(System.lineSeparator());
            result.append(ConsoleFormatHelper.formatResult(
                    "Resources:",
                    formatResources(jsonObject.getJSONArray(PatternProperties.RESOURCES.value()))
            ));
        }

        // Trims the leading line separator and any trailing whitespace, so output with no optional
        // sections ends cleanly.
        return StringUtils.stripToEmpty(result.toString());
    }

    /**
     * Formatted string in key-value pair which represents main attributes from http json response
     *
     * @param rootObject json object
     * @return formatted string in key-value pair parameters
     */
    public static String formatMainPatternParameters(JSONObject rootObject) {
        StringBuilder result = new StringBuilder("");
        // Only the ID and HRN labels are upper-cased; the other rows use the property value itself
        // as the label.
        result.append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.ID.value(), PatternProperties.ID.value().toUpperCase(), DEFAULT_PAD))
              .append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.HRN.value(), PatternProperties.HRN.value().toUpperCase(), DEFAULT_PAD))
              .append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.NAME.value(), PatternProperties.NAME.value(), DEFAULT_PAD))
              .append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.CREATED.value(), PatternProperties.CREATED.value(), DEFAULT_PAD))
              .append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.CREATOR.value(), PatternProperties.CREATOR.value(), DEFAULT_PAD))
              .append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.COMMENTS.value(), PatternProperties.COMMENTS.value(), DEFAULT_PAD))
              .append(ConsoleFormatHelper.formatOutput(rootObject, PatternProperties.VERSION.value(), PatternProperties.VERSION.value(), DEFAULT_PAD));
        return result.toString();
    }

    /**
     * Formatted string which represents Json response from http call
     *
     * @param topologyObject json object
     * @return verbose description from http json response
     */
    public static String formatTopology(JSONObject topologyObject) {
        StringBuilder resultOutput = new StringBuilder("");
        // Keys follow the order of the map returned by toMap, not the order in the JSON text.
        topologyObject.toMap().keySet().forEach(topologyName -> {
            // A separator is written for every key, including keys whose arrays are empty and
            // print nothing else.
            resultOutput.append(System.lineSeparator());
            // Each topology value must be a JSON array; getJSONArray throws on any other type.
            if (topologyObject.has(topologyName)
                    && topologyObject.getJSONArray(topologyName).length() > 0) {
                JSONArray topologyItems = topologyObject.getJSONArray(topologyName);
                resultOutput.append(ConsoleFormatHelper.bold(String.format("%s:", ConsoleFormatHelper.formatHeaders(topologyName))))
                        .append(System.lineSeparator());
                resultOutput.append(ConsoleFormatHelper.generateTableHeaders(topologyItems, 5));
                resultOutput.append(System.lineSeparator());
                resultOutput.append(ConsoleFormatHelper.generateContent(topologyItems, 5));
            }
        });
        return resultOutput.toString();
    }

    /**
     * Formatted string which represents the "resourceSettings" Json field
     *
     * @param resourcesObject resources json array
     * @return formatted string in key-value pair parameters from http json response
     */
    public static String formatResources(JSONArray resourcesObject) {
        StringBuilder result = new StringBuilder("");
        // Every element must be a JSON object; anything else fails the cast.
        resourcesObject.forEach(resourceObj -> {
            JSONObject resource = (JSONObject) resourceObj;
            // Resources without settings are skipped entirely, including their separators.
            if (!resource.isNull(PatternProperties.RESOURCE_SETTING.value())) {
                result.append(System.lineSeparator());
                String category = resource
                        .getJSONObject(PatternProperties.RESOURCE_SETTING.value())  // NOSONAR
                        .optString(PatternProperties.CATEGORY.value());
                result.append(formatCategory(category, resource));
                result.append(System.lineSeparator());
            }
        });
        return result.toString();
    }

    /**
     * Formatted string which represents category value
     *
     * @param category category value
     * @param resource resource value
     * @return formatted string depending on category
     */
    public static String formatCategory(String category, JSONObject resource) {
        StringBuilder result = new StringBuilder();
        // An empty category produces empty text; the settings object is read only after this
        // check.
        if (!category.isEmpty()) {
            result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("category ", 25)))
                    .append(category);
            JSONObject resourceSettings = resource.getJSONObject("resourceSettings");
            // All four formatters run; each checks the category itself and returns empty text when
            // it does not apply.
            result.append(ConsoleFormatHelper.formatResult("", formatCatalogInformation(resourceSettings)));
            result.append(ConsoleFormatHelper.formatResult("", formatPipelineInformation(resourceSettings)));
            result.append(ConsoleFormatHelper.formatResult("", formatServiceInformation(resourceSettings)));
            result.append(ConsoleFormatHelper.formatResult("", formatReferenceResourceInformation(resourceSettings)));
        }
        return result.toString();
    }

    /**
     * Formatted string which represents catalog information from http json response
     *
     * @param resourceSettings resourceSettings json value
     * @return formatted string depending on category
     */
    public static String formatCatalogInformation(JSONObject resourceSettings) {
        String result = "";
        // The null check comes first so getJSONObject never runs on a missing resource.
        if (!resourceSettings.isNull("resource")
                && resourceSettings.optString("category").equals(Category.CATALOG.getValue())) {
            result = Show.formatCatalog(resourceSettings.getJSONObject("resource"));
        }
        return result;
    }

    /**
     * Formatted string which represents pipeline information from http json response
     *
     * @param resourceSettings resourceSettings json value
     * @return formatted string depending on category
     */
    public static String formatPipelineInformation(JSONObject resourceSettings) {
        StringBuilder result = new StringBuilder();
        if (!resourceSettings.isNull("resource")
                && resourceSettings.optString(PatternProperties.CATEGORY.value()).equals(Category.PIPELINE.getValue())) {
            JSONObject pipelineVersion = resourceSettings.getJSONObject("resource");
            result.append(System.lineSeparator());
            result.append(ConsoleFormatHelper.formatOutput(
                    pipelineVersion, "name", "name ", DEFAULT_PAD));
            result.append(ConsoleFormatHelper.formatOutput(
                    pipelineVersion, "templateHrn", "template HRN ", DEFAULT_PAD));
            result.append(ConsoleFormatHelper.formatOutput(
                    pipelineVersion, "templateVersionId", "template version ID", DEFAULT_PAD));
            // getString throws if the configuration is present but is not a string.
            if (!pipelineVersion.isNull("customRuntimeConfiguration")
                    && !pipelineVersion.getString("customRuntimeConfiguration").isEmpty()) {
                String customRuntimeConfiguration = pipelineVersion.getString("customRuntimeConfiguration");
                String configs = formatRuntimeConfiguration(customRuntimeConfiguration);
                result.append(ConsoleFormatHelper.formatResult("Runtime configurations:", configs));
            }
            // The bindings and catalogBindings checks are the preconditions getInOutCatalogs
            // relies on, since it reads both with getJSONObject.
            if (!pipelineVersion.isNull("bindings")
                    && !pipelineVersion.getJSONObject("bindings").isNull("catalogBindings")) {
                // Input catalogs are printed before output catalogs, with a line break between
                // them.
                result.append(getInOutCatalogs(pipelineVersion, CatalogType.INPUT));
                result.append(System.lineSeparator());
                result.append(getInOutCatalogs(pipelineVersion, CatalogType.OUTPUT));
            }
        }
        return result.toString();
    }

    /**
     * Formatted string which represents service information from http json response
     *
     * @param resourceSettings resourceSettings json value
     * @return formatted string depending on category
     */
    public static String formatServiceInformation(JSONObject resourceSettings) {
        StringBuilder result = new StringBuilder();

        // The short-circuit order matters: serviceCustomization is read with getJSONObject, which
        // throws when it is missing. It is reached only for entries that have a resource and the
        // service category.
        if (!resourceSettings.isNull("resource")
                && resourceSettings.optString(PatternProperties.CATEGORY.value())
                .equals(Category.SERVICE.getValue())  // NOSONAR
                && !resourceSettings.getJSONObject("serviceCustomization").isNull("serviceReference")) {
            JSONObject serviceReference = resourceSettings
                    .getJSONObject("serviceCustomization")
                    .getJSONObject("serviceReference");
            result.append(System.lineSeparator());
            result.append(ConsoleFormatHelper.formatOutput(
                    serviceReference, "resourceId", "resource ID", DEFAULT_PAD));
            result.append(ConsoleFormatHelper.formatOutput(
                    serviceReference, "customizationType", "customization type", DEFAULT_PAD));
            result.append(ConsoleFormatHelper.formatOutput(
                    serviceReference, "endpointUrl", "endpoint URL", DEFAULT_PAD));
        }
        return result.toString();
    }

    /**
     * Formatted string which represents reference information from http json response
     *
     * @param resourceSettings resourceSettings json value
     * @return formatted string depending on category
     */
    public static String formatReferenceResourceInformation(JSONObject resourceSettings) {
        StringBuilder result = new StringBuilder();
        // A case-sensitive substring match, so any category containing "Reference" qualifies. The
        // resource is checked for null before its hrn is read.
        if (resourceSettings.optString("category").contains("Reference")
                && !resourceSettings.isNull("resource")
                && !resourceSettings.getJSONObject("resource").isNull("hrn")) {
            JSONObject reference = resourceSettings.getJSONObject("resource");
            result.append(System.lineSeparator())
                    .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN ", DEFAULT_PAD)))
                    .append(ConsoleFormatHelper.formatHrn(reference.optString("hrn")));
        }
        return result.toString();
    }

    /**
     * Formatted string in key-value pair which represents runtime configuration from http json response
     *
     * @param customRuntimeConfiguration custom runtime configuration json value
     * @return formatted string in key-value pair parameters
     */
    public static String formatRuntimeConfiguration(String customRuntimeConfiguration) {
        // Uses a gap of 5 columns and bold keys.
        return formatRuntimeConfiguration(customRuntimeConfiguration, 5, true);
    }

    /**
     * Formatted string in key-value pair which represents runtime configuration from http json response
     *
     * @param customRuntimeConfiguration custom runtime configuration json value
     * @param defaultPad field length
     * @param enableBold whether the keys are printed in bold
     * @return formatted string in key-value pair parameters
     */
    public static String formatRuntimeConfiguration(String customRuntimeConfiguration,
                                                    int defaultPad,
                                                    boolean enableBold) {
        StringBuilder result = new StringBuilder();

        // Lines may end in \n or \r\n. Only lines that split into exactly two parts are kept.
        // "a=b=c" yields three parts and "a=" yields one, because trailing empty parts are
        // dropped, so both are skipped. "=b" is kept, with an empty key.
        List<String> validConfigs = Arrays
                .stream(customRuntimeConfiguration.split("\\r?\\n"))
                .filter(conf -> conf.split("=").length == 2)
                .collect(Collectors.toList());

        // The widest key sets the column. The fallback to defaultPad applies only when no line is
        // valid, and then nothing is printed anyway.
        final int maxLength = validConfigs
                .stream()
                .mapToInt(conf -> conf.split("=")[0].length())
                .max()
                .orElse(defaultPad);

        validConfigs.forEach(conf -> {
                String[] keyValue = conf.split("=");
            if (enableBold) {
                // Keys are padded to maxLength + defaultPad. For example, keys "a" and
                // "parallelism" (11 characters) with a pad of 5 give a 16-column key field.
                result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(keyValue[0], maxLength + defaultPad)))
                        .append(ConsoleFormatHelper.formatValue(keyValue[1]))
                        .append(System.lineSeparator());
            } else {
                result.append(ConsoleFormatHelper.padRight(keyValue[0], maxLength + defaultPad))
                        .append(ConsoleFormatHelper.formatValue(keyValue[1]))
                        .append(System.lineSeparator());
            }
        });

        return result.toString();
    }

    /**
     * Formatted string which represents pipeline's input/output catalogs from http json response
     *
     * @param pipelineVersion pipelineVersion json value
     * @param catalogType is input or output catalogs value
     * @return formatted string in key-value pair parameters
     */
    public static String getInOutCatalogs(JSONObject pipelineVersion, CatalogType catalogType) {
        StringBuilder result = new StringBuilder();
        // Throws unless both bindings and catalogBindings are present; formatPipelineInformation
        // checks both before calling.
        JSONObject catalogBindings =
                pipelineVersion.getJSONObject("bindings").getJSONObject("catalogBindings");
        // The lower-cased enum name is the JSON key, "input" or "output", and also the heading
        // text, e.g. "Input catalogs:".
        String type = catalogType.toString().toLowerCase();
        if (!catalogBindings.isNull(type)) {
            JSONArray catalog = catalogBindings.getJSONArray(type);
            result.append(ConsoleFormatHelper.bold(String.format("%s catalogs:", StringUtils.capitalize(type))))
                    .append(System.lineSeparator());

            int maxLengthOfHrn = ConsoleFormatHelper.getFieldLength(catalog, "hrn", 5);

            // All HRNs go on a single line, each padded to the same width; no line break follows
            // the last one.
            catalog.forEach(givenCatalog -> {
                JSONObject catalogObj = (JSONObject) givenCatalog;
                result.append(ConsoleFormatHelper
                        .padRight(ConsoleFormatHelper.formatHrn(catalogObj.optString("hrn")) + " ", maxLengthOfHrn));
            });
        }
        return result.toString();
    }

    /**
     * Adds to StringBuilder {@code appender} input and output {@code pipelineVersion} ports
     * @param pipelineVersion json object of the pipeline version
     * @param appender builder the ports are appended to
     */
    public static void getPorts(JSONObject pipelineVersion, StringBuilder appender, int defaultPadFactor){
        // Nothing is appended without both ports and catalogPorts. Once they exist, both the
        // "inputs" and "outputs" arrays must be present, or getJSONArray throws.
        if (pipelineVersion.has("ports") && pipelineVersion.getJSONObject("ports").has("catalogPorts")) {
            final var catalogPorts = pipelineVersion.getJSONObject("ports").getJSONObject("catalogPorts");
            // Elements are rendered with toString and joined by ", ". An empty array prints an
            // empty value after its label.
            final var output = catalogPorts.getJSONArray("outputs").toList().stream()
                    .map(Object::toString)
                    .collect(Collectors.joining(", "));

            final var input = catalogPorts.getJSONArray("inputs").toList().stream()
                    .map(Object::toString)
                    .collect(Collectors.joining(", "));

            // Inputs are printed before outputs, and no line break follows the output row.
            appender.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("input ports ", defaultPadFactor)));
            appender.append(input);
            appender.append(System.lineSeparator());
            appender.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("output ports ", defaultPadFactor)));
            appender.append(output);
        }
    }

    /**
     * The lower-cased constant names are used as JSON keys and headings, so renaming a constant
     * changes what is looked up.
     */
    private enum CatalogType {
        INPUT,
        OUTPUT
    }

    /**
     * Formatting message output for different type and name
     * @param resourceName - type of resource
     * @param resourceValue - name of resource
     * @param isLineStart - should line start with capital letter or not
     * @return formatted output
     */
    public static String formatMessage(String resourceName, String resourceValue, boolean isLineStart) {
        // "latest" is matched without regard to case, and the keyword is then placed before the
        // resource name. For example, ("Version", "latest", true) gives "Latest version".
        if (resourceValue.equalsIgnoreCase("latest")) {
            String formattedLatestKeyword = isLineStart ? StringUtils.capitalize(resourceValue) : resourceValue.toLowerCase();
            return String.join(" ", formattedLatestKeyword, resourceName.toLowerCase());
        }
        // capitalize only raises the first letter, and the value is kept as given. For example,
        // ("Pipeline", "abc", false) gives "pipeline abc".
        String formattedResourceName = isLineStart ? StringUtils.capitalize(resourceName) : resourceName.toLowerCase();
        return String.join(" ", formattedResourceName, resourceValue);
    }
}
