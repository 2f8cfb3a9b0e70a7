/*
 * Renders CLI results as terminal text: ANSI-styled message prefixes, HRNs with their leading
 * segments grayed, byte sizes, padded tables and indented key/value lists built from org.json
 * objects and arrays. Column widths come from the getFieldLength family, which takes the longest
 * rendered value in a column and adds a pad; the table and list writers pass those widths to
 * padRight. The deployment-plan writers append to a caller's StringBuilder and remove keys from
 * the input object as they print them, so that object is changed by the call. Message prefixes
 * depend on CommandExecutor.ANSI_CONSOLE and COMMAND_OUTPUT_FORMAT, which are read on each call.
 */
package com.here.platform.cli.parameters;

import com.here.hrn.HRN;
import com.here.platform.cli.CommandExecutor;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties;
import com.here.platform.cli.util.SafeMath;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;
import org.fusesource.jansi.Ansi;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is a helper to generate CLI responses' format based on their properties and struct
 */
public class ConsoleFormatHelper {

    /**
     * One table column: title is the header text, and propertyName is both the key used to size
     * the column and the second argument passed to valueFunction, which turns a row object into
     * the cell text; pad is added to the widest value.
     */
    public static class ColumnDefinition {
        public final String title;
        public final String propertyName;
        public final BiFunction<JSONObject, String, String> valueFunction;
        public final int pad;

        public ColumnDefinition(String title, String propertyName,
                                BiFunction<JSONObject, String, String> valueFunction) {
            // Uses DEFAULT_PAD, so the column is 5 characters wider than its longest title or
            // value.
            this(title, propertyName, valueFunction, DEFAULT_PAD);
        }

        public ColumnDefinition(String title, String propertyName,
                BiFunction<JSONObject, String, String> valueFunction, int pad) {
            this.title = title;
            this.propertyName = propertyName;
            this.valueFunction = valueFunction;
            this.pad = pad;
        }
    }

    private static final String ERROR = "ERROR: ";
    private static final String WARNING = "WARNING: ";
    private static final String NOTE = "NOTE: ";
    private static final String DEPRECATION = "DEPRECATION: ";
    public static final String QUIET_FIELD_SEPARATOR = ",";

    /**
     * Extra spaces added to the longest value when sizing a column; every width overload that
     * takes no pad argument uses it.
     */
    public static final int DEFAULT_PAD = 5;
    /**
     * PAD_RIGHT is the key column width in the deployment plan listings; PAD_LEFT is the indent in
     * front of each delta line.
     */
    public static final int PAD_RIGHT = 25;
    public static final int PAD_LEFT = 4;
    public static String red(String text) {
        return Ansi.ansi().fgBrightRed().a(text).reset().toString();
    }

    /**
     * Ends with boldOff rather than reset, so a foreground colour set before the call stays in
     * effect afterwards.
     */
    public static String bold(String text) {
        return Ansi.ansi().bold().a(text).boldOff().toString();
    }

    public static String gray(String text) {
        return Ansi.ansi().fgBrightBlack().a(text).reset().toString();
    }

    /**
     * Left-justifies value in a field of width characters; a longer value is returned unchanged,
     * not cut. width must be positive: 0 yields the pattern "%1$-0s", which String.format rejects
     * with an exception.
     */
    public static String padRight(String value, int width) {
        return String.format("%1$-" + width + "s", value);
    }

    /**
     * Right-justifies under the same width rule, so indent(0) throws rather than returning an
     * empty string.
     */
    public static String padLeft(String value, int width) {
        return String.format("%1$" + width + "s", value);
    }

    public static String indent(int count) {
        return padLeft("", count);
    }

    /**
     * With ANSI the prefix is bold bright red and reset before the message; without ANSI and with
     * JSON output the message is returned with no prefix at all, otherwise "ERROR: " is prepended
     * as plain text.
     */
    public static String formatErrorMessage(String message) {
        if (CommandExecutor.ANSI_CONSOLE) {
            return Ansi.ansi()
                    .bold()
                    .fgBrightRed()
                    .a(ConsoleFormatHelper.ERROR)
                    .reset()
                    .a(message)
                    .toString();
        } else {
            if (CommandExecutor.COMMAND_OUTPUT_FORMAT == OutputFormat.JSON) {
                return message;
            }
            return ConsoleFormatHelper.ERROR + message;
        }
    }

    /**
     * Unlike formatErrorMessage, the plain-text prefix here and in the deprecation and note
     * variants is kept in every output format.
     */
    public static String formatWarningMessage(String message) {
        if (CommandExecutor.ANSI_CONSOLE) {
            return Ansi.ansi()
                    .bold()
                    .fgBrightYellow()
                    .a(ConsoleFormatHelper.WARNING)
                    .reset()
                    .a(message)
                    .toString();
        } else {
            return ConsoleFormatHelper.WARNING + message;
        }
    }

    public static String formatDeprecationMessage(String message) {
        if (CommandExecutor.ANSI_CONSOLE) {
            return Ansi.ansi()
                    .bold()
                    .fgBrightYellow()
                    .a(ConsoleFormatHelper.DEPRECATION)
                    .reset()
                    .a(message)
                    .toString();
        } else {
            return ConsoleFormatHelper.DEPRECATION + message;
        }
    }

    public static String formatNoteMessage(String message) {
        if (CommandExecutor.ANSI_CONSOLE) {
            return Ansi.ansi()
                    .bold()
                    .fgBrightBlue()
                    .a(ConsoleFormatHelper.NOTE)
                    .reset()
                    .a(message)
                    .toString();
        } else {
            return ConsoleFormatHelper.NOTE + message;
        }
    }

    public static String formatHrn(HRN hrn) {
        return formatHrn(hrn.toString());
    }

    /**
     * Grays everything up to the last "/" of the final ":"-separated part and leaves only the
     * trailing piece in normal colour; e.g. "a:b:c:d/e" gives gray "a:b:c:" and "d/", then plain
     * "e". A string with no ":" or "/" comes back as itself wrapped in the colour codes.
     */
    public static String formatHrn(String hrn) {
        String[] parts = hrn.split(":");

        Ansi formatted = Ansi.ansi().fgBrightBlack();

        for (int i = 0; i < parts.length - 1; i++)
            formatted = formatted.a(parts[i]).a(":");

        String[] lastParts = parts[parts.length - 1].split("/");

        for (int i = 0; i < lastParts.length - 1; i++)
            formatted = formatted.a(lastParts[i]).a("/");

        // The first reset ends the gray before the last piece; the second closes the sequence
        // after it.
        formatted = formatted.reset().a(lastParts[lastParts.length - 1]).reset();

        return formatted.toString();
    }

    /**
     * Binary units: exp is the index of the highest set bit divided by 10, which picks both the
     * unit letter and the divisor 1024^exp. E.g. 1536 has its top bit at index 10, so exp is 1 and
     * the result is "1.5 KB". Values under 1024, negatives included, take the plain " B" branch;
     * Long.MAX_VALUE gives exp 6, the last letter 'E'.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int exp = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format("%.1f %sB", (double)bytes / (1L << (exp * 10)), " KMGTPE".charAt(exp));
    }

    /**
     * Joins items by their toString with ", "; "<empty>" is returned whenever nothing was
     * appended, which covers an empty array and also one whose items all render as empty text,
     * since the separator is only added after non-empty output.
     */
    public static String formatStringArray(JSONArray array) {
        StringBuilder result = new StringBuilder();

        for (Object item: array) {
            if (result.length() > 0)
                result.append(", ");
            result.append(item);
        }

        if (result.length() == 0)
            return "<empty>";

        return result.toString();
    }

    /**
     * Each item must be a JSONObject or the cast throws; items lacking the field are skipped, so
     * the result can be shorter than the input and its positions need not line up with it.
     */
    public static JSONArray extractFieldsFromArrayItems(JSONArray array, String field) {
        JSONArray extractedFields = new JSONArray();
        array.forEach(item -> {
            JSONObject itemObj = (JSONObject)item;
            if (itemObj.has(field)) {
                extractedFields.put(itemObj.get(field));
            }
        });
        return extractedFields;
    }

    /**
     * @return Maximum length of the field + padding
     */
    public static <T> int getFieldLength(List<T> list,
                                         Function<T, Integer> lengthFunction,
                                         int defaultPad) {
        // An empty list falls back to 0, so the result is just defaultPad; e.g. lengths 3 and 8
        // with pad 5 give 13.
        int minLength = 0;
        return SafeMath.addExact(list.stream()
                .map(lengthFunction)
                .max(Comparator.naturalOrder())
                .orElse(minLength),
                defaultPad);
    }

    public static <T> int getFieldLength(List<T> list, Function<T, String> toStringFunction) {
        return getFieldLength(list, toStringFunction.andThen(String::length), DEFAULT_PAD);
    }

    /**
     * Copies the array into a list first; getJSONObject throws a JSONException if any element is
     * not an object.
     */
    private static int getFieldLength(JSONArray jsonArray, Function<JSONObject, Integer> lengthFunction, int defaultPad) {
        List<JSONObject> fieldValues = IntStream
                .range(0, jsonArray.length())
                .mapToObj(jsonArray::getJSONObject)
                .collect(Collectors.toList());
        return getFieldLength(fieldValues, lengthFunction, defaultPad);
    }

    public static int getFieldLength(JSONArray jsonArray, Function<JSONObject, Integer> lengthFunction) {
        return getFieldLength(jsonArray, lengthFunction, DEFAULT_PAD);
    }

    /**
     * Missing keys and JSON null count as length 0 because optString returns "" for them;
     * non-string values are measured by their string form.
     */
    public static int getFieldLength(JSONArray jsonArray, String fieldName, int defaultPad) {
        return getFieldLength(jsonArray,
                jsonObject -> jsonObject.optString(fieldName).length(), defaultPad);
    }

    public static int getFieldLength(JSONArray jsonArray, String fieldName) {
        return getFieldLength(jsonArray, fieldName, DEFAULT_PAD);
    }

    /**
     * join quotes string elements, and replace then removes every double quote, including any
     * inside the values themselves; e.g. ["a","b"] becomes a, b, and null gives "".
     */
    public static String formatJsonArray(JSONArray jsonArray) {
        return jsonArray == null ? "" : jsonArray.join(", ").replace("\"", "");
    }

    public static int getArrayFieldLength(JSONArray jsonArray, String fieldName) {
        return getArrayFieldLength(jsonArray, fieldName, DEFAULT_PAD);
    }

    /**
     * Measures each object's array field as rendered by formatJsonArray, so a missing or non-array
     * field counts as 0 before the pad is added.
     */
    public static int getArrayFieldLength(JSONArray jsonArray, String fieldName, int defaultPad) {
        List<JSONObject> jsonObjects = IntStream
                .range(0, jsonArray.length())
                .mapToObj(jsonArray::getJSONObject)
                .collect(Collectors.toList());

        return getFieldLength(jsonObjects,
                resourceObj -> formatJsonArray(resourceObj.optJSONArray(fieldName)).length(),
                defaultPad);
    }

    public static int getFieldLengthWithOptional(JSONArray jsonArray, String fieldName) {
        return getFieldLengthWithOptional(jsonArray, fieldName, "", DEFAULT_PAD);
    }

    public static int getFieldLengthWithOptional(JSONArray jsonArray, String fieldName, String defaultValue) {
        int defaultPad = DEFAULT_PAD;
        return getFieldLengthWithOptional(jsonArray, fieldName, defaultValue, defaultPad);
    }

    /**
     * Missing or null fields are measured as defaultValue, so an absent field still reserves that
     * many characters; e.g. default "none" against a single value "ab" gives 4 plus the pad.
     */
    public static int getFieldLengthWithOptional(JSONArray jsonArray, String fieldName, String defaultValue, int defaultPad) {
        List<String> fieldValues = IntStream
                .range(0, jsonArray.length())
                .mapToObj(jsonArray::getJSONObject)
                .map(pipelineTemplate -> pipelineTemplate.optString(fieldName, defaultValue))
                .collect(Collectors.toList());
        return getFieldLength(fieldValues, String::length, defaultPad);
    }

    /**
     * Splits before each capital letter, lower-cases the first letter of every piece, joins with
     * spaces and capitalizes the result: "planState" becomes "Plan state", while runs of capitals
     * split letter by letter, so "resourceID" becomes "Resource i d".
     */
    public static String formatHeaders(String header) {
        return StringUtils.capitalize(Arrays.stream(header.split("(?=[A-Z])"))
                .map(StringUtils::uncapitalize).collect(Collectors.joining(" ")));
    }

    /**
     * Header names come from the first object only, while each width is measured over the whole
     * array; an empty array, or a first element that is not an object, gives "".
     */
    public static String generateTableHeaders(JSONArray jsonArray, int defaultPad) {
        StringBuilder resultOutput = new StringBuilder();
        JSONObject jsonObject = jsonArray.optJSONObject(0);
        if (jsonObject != null) {
            jsonObject.toMap().keySet().stream().distinct().forEach(field -> {
                int maxLengthOfField = getFieldLength(jsonArray, field, defaultPad);
                resultOutput.append(bold(ConsoleFormatHelper.padRight(field, maxLengthOfField)));
            });
        }
        return resultOutput.toString();
    }

    public static String generateContent(JSONArray jsonArray, int defaultPad) {
        boolean withEmptyFields = true;
        return generateContent(jsonArray, defaultPad, withEmptyFields);
    }

    /**
     * For each object, every key (or, when withEmptyFields is false, only keys whose value is
     * non-empty text) becomes a cell padded to that key's width across the whole array, rescanned
     * for every cell, and a line break ends the row. A space is appended to the value before
     * padding, so a value as long as the width still keeps a gap before the next cell.
     */
    public static String generateContent(JSONArray jsonArray, int defaultPad, boolean withEmptyFields) {
        StringBuilder resultOutput = new StringBuilder();
        jsonArray.forEach(obj -> {
            JSONObject object = (JSONObject) obj;
            object.toMap().keySet().stream().distinct()
                    .filter(key -> (withEmptyFields || !object.optString(key).isEmpty())).forEach(field -> {
                int maxLengthOfField = getFieldLength(jsonArray, field, defaultPad);
                resultOutput.append(ConsoleFormatHelper.padRight(formatValue(object.optString(field)) + " ", maxLengthOfField));
            });
            resultOutput.append(System.lineSeparator());
        });
        return resultOutput.toString();
    }

    /**
     * Removes the ID keys and the plan state from jsonObject as they are printed, so they are not
     * listed a second time and the caller's object is left without them.
     */
    public static void formatDeploymentPlanDetails(JSONObject jsonObject, StringBuilder result) {
        String planName = DeploymentPlanProperties.DEPLOYMENT.getValue();
        if (jsonObject.has(DeploymentPlanProperties.ID.getValue())) {
            String deploymentHeader = "Details of the flow deployment plan:";
            formatPlanId(jsonObject, result, deploymentHeader, DeploymentPlanProperties.ID);
        }
        // When an undeployment ID is present the later plan heading uses the undeployment name; if
        // both IDs exist both headers are printed.
        if (jsonObject.has(DeploymentPlanProperties.UNDEPLOYMENT_ID.getValue())) {
            planName = DeploymentPlanProperties.UNDEPLOYMENT.getValue();
            String undeploymentHeader = "Details of the flow undeployment plan:";
            formatPlanId(jsonObject, result, undeploymentHeader, DeploymentPlanProperties.UNDEPLOYMENT_ID);
        }
        // planState is moved into its own object so it prints right after the IDs; a missing state
        // becomes "" and the list writer then skips it.
        JSONObject stateObject = new JSONObject();
        stateObject.put(DeploymentPlanProperties.PLAN_STATE.getValue(),
                jsonObject.optString(DeploymentPlanProperties.PLAN_STATE.getValue()));
        jsonObject.remove(DeploymentPlanProperties.PLAN_STATE.getValue());
        generateContentInListFormat(stateObject, PAD_RIGHT, result, false);
        // withObjects is false, so nested objects such as settings and arrays such as plans are
        // left out of this pass and handled by the steps below.
        generateContentInListFormat(jsonObject, PAD_RIGHT, result, false);
        // Settings is printed only if present and not JSON null; getJSONObject throws if it holds
        // any other non-object value.
        if (jsonObject.has(DeploymentPlanProperties.SETTINGS.getValue()) &&
                !jsonObject.opt(DeploymentPlanProperties.SETTINGS.getValue()).equals(JSONObject.NULL)) {
            generateContentInListFormat(jsonObject.getJSONObject(DeploymentPlanProperties.SETTINGS.getValue()),
                    PAD_RIGHT, result, true);
        }
        formatPlatformState(jsonObject, result);
        formatDeploymentPlan(jsonObject, result, planName);
        // The strip applies to the whole builder, including whatever the caller had appended
        // earlier.
        trimStringBuilder(result);
    }

    public static void generateAndTrimOutput(JSONObject jsonObject, int defaultPad, StringBuilder builder, boolean withObjects) {
        generateContentInListFormat(jsonObject, defaultPad, builder, withObjects);
        trimStringBuilder(builder);
    }

    public static String generateContentInListFormat(JSONObject jsonObject,
                                                     int defaultPad, StringBuilder builder, boolean withObjects) {
        return generateContentInListFormat(jsonObject, defaultPad, 0, builder, withObjects);
    }

    public static String generateContentInListFormat(JSONObject jsonObject, int defaultPad,
                                                     StringBuilder builder, boolean withObjects, boolean boldProperties) {
        return generateContentInListFormat(jsonObject, defaultPad, 0, builder, withObjects, boldProperties);
    }

    public static String generateContentInListFormat(JSONObject jsonObject, int padRight, int padLeft,
                                                     StringBuilder builder, boolean withObjects) {
        return generateContentInListFormat(jsonObject, padRight, padLeft, builder, withObjects, false);
    }

    /**
     * Each key is either recursed into (a nested object, when withObjects is true) or printed as
     * one line of optional left indent, key padded to padRight and formatted value; arrays, JSON
     * null, empty strings, and nested objects when withObjects is false print nothing. Nested
     * levels write straight into builder with the same padding and without bold. All text goes to
     * builder: objectContent only gathers what nested calls return, and since nothing else is
     * appended to it, the returned string is empty.
     */
    public static String generateContentInListFormat(JSONObject jsonObject, int padRight, int padLeft,
                                                     StringBuilder builder, boolean withObjects, boolean boldProperties) {
        StringBuilder objectContent = new StringBuilder();
        jsonObject.keySet().forEach(key -> {
            if (jsonObject.optJSONObject(key) != null && withObjects) {
                objectContent.append(generateContentInListFormat(jsonObject.getJSONObject(key),
                        padRight, padLeft, builder, true));
            } else if (jsonObject.optJSONObject(key) == null && jsonObject.optJSONArray(key) == null &&
                    !jsonObject.isNull(key) && !jsonObject.opt(key).equals("")) {
                // Guarded because padLeft with a width of 0 would throw.
                if (padLeft > 0)
                    builder.append(padLeft("", padLeft));
                if (boldProperties)
                    builder.append(bold(padRight(key, padRight)));
                else
                    builder.append(padRight(key, padRight));
                builder.append(formatValue(jsonObject, key));
                builder.append(System.lineSeparator());
            }
        });
        return objectContent.toString();
    }

    /**
     * Returns early when the platform states key is missing or its array is empty; getJSONArray
     * throws if the key holds any other type.
     */
    public static void formatPlatformState(JSONObject jsonObject, StringBuilder appender) {
        if (!jsonObject.has(DeploymentPlanProperties.PLATFORM_STATES.getValue()) ||
                jsonObject.getJSONArray(DeploymentPlanProperties.PLATFORM_STATES.getValue()).length() == 0) {
            return;
        }

        appender.append(System.lineSeparator());
        JSONArray platformState = jsonObject.getJSONArray(DeploymentPlanProperties.PLATFORM_STATES.getValue());
        appender.append("Platform state:").append(System.lineSeparator());
        // This table uses a pad of 10; only the resource ID column is sized, and the physical ID
        // header is the unpadded last column. Rows are written with withEmptyFields false, so
        // empty values drop out of their row.
        int padFactor = 10;
        appender.append(bold(padRight(DeploymentPlanProperties.RESOURCE_ID.getValue(),
                getFieldLength(platformState, DeploymentPlanProperties.RESOURCE_ID.getValue(), padFactor)))).
                append(bold(DeploymentPlanProperties.PHYSICAL_ID.getValue()));
        appender.append(System.lineSeparator());
        appender.append(generateContent(platformState, padFactor, false));
        appender.append(System.lineSeparator());
    }

    /**
     * Prints nothing unless the plans key holds a non-empty array. Each plan gets its scalar
     * fields, then every entry of its deltas array under a "Delta:" label indented by PAD_LEFT,
     * then a blank line; plan and delta elements must be JSONObjects or the casts throw.
     */
    public static void formatDeploymentPlan(JSONObject jsonObject, StringBuilder appender, String planName) {
        if (jsonObject.has(DeploymentPlanProperties.PLANS.getValue()) &&
                jsonObject.getJSONArray(DeploymentPlanProperties.PLANS.getValue()).length() != 0) {
            JSONArray plans = jsonObject.getJSONArray(DeploymentPlanProperties.PLANS.getValue());
            // capitalize only upper-cases the first letter of planName.
            appender.append(StringUtils.capitalize(planName)).append(" plan: ")
                    .append(System.lineSeparator())
                    .append(System.lineSeparator());
            plans.forEach(planObj -> {
                JSONObject plan = (JSONObject) planObj;
                generateContentInListFormat(plan, PAD_RIGHT, appender, false);
                if (plan.has(DeploymentPlanProperties.DELTAS.getValue())) {
                    plan.getJSONArray(DeploymentPlanProperties.DELTAS.getValue())
                            .forEach(deltas -> {
                                appender.
                                        append("Delta:").append(System.lineSeparator());
                                generateContentInListFormat((JSONObject) deltas, PAD_RIGHT, PAD_LEFT,
                                        appender, false);
                            });
                }
                appender.append(System.lineSeparator());
            });
        }
    }

    /**
     * Passing failedPlan on removes its ID and state keys, and the final trim also strips leading
     * whitespace from message.
     */
    public static String formatExtendedErrorMessage(JSONObject failedPlan, String message) {
        StringBuilder result = new StringBuilder();
        result.append(message);
        result.append(System.lineSeparator());
        result.append(System.lineSeparator());
        formatDeploymentPlanDetails(failedPlan, result);
        return result.toString();

    }

    public static String formatOutput(JSONObject data, String key, String text, int padFactor) {
        return formatOutputWithFront(data, key, text, padFactor, true);
    }

    public static String formatPlainOutput(JSONObject data, String key, String text, int padFactor) {
        return formatOutputWithFront(data, key, text, padFactor, false);
    }

    /**
     * An absent or JSON-null key yields "" with no line break; otherwise one line of label padded
     * to padFactor, bolded when isBold, followed by the value through formatValue.
     */
    public static String formatOutputWithFront(JSONObject data, String key, String text, int padFactor, boolean isBold) {
        String resultOutput = "";
        if (data.has(key) && !data.isNull(key)) {
            if (isBold) {
                resultOutput = bold(ConsoleFormatHelper.padRight(text, padFactor))
                        + formatValue(data, key) + System.lineSeparator();
            } else {
                resultOutput = ConsoleFormatHelper.padRight(text, padFactor)
                        + formatValue(data, key) + System.lineSeparator();
            }
        }
        return resultOutput;
    }

    /**
     * Writes the raw value with no HRN styling; an absent or null key still returns padFactor
     * spaces so the column keeps its width.
     */
    public static String formatOutput(JSONObject data, String key, int padFactor) {
        if (data.has(key) && !data.isNull(key)) {
            return padRight(data.get(key).toString(), padFactor);
        }
        return padRight("", padFactor);
    }

    /**
     * Returns "" when content is blank, so an empty section prints neither header nor content; a
     * non-empty header goes on its own bold line.
     */
    public static String formatResult(String header, String content) {
        StringBuilder result = new StringBuilder("");
        if(!content.trim().isEmpty()){
            if (!header.isEmpty()) {
                result.append(ConsoleFormatHelper.bold(header)).append(System.lineSeparator());
            }
            result.append(content);
        }
        return result.toString();
    }

    /**
     * Lists keys padded to the longest key and bolded, then a tab and the value, recursing one
     * level (four spaces) deeper for nested objects. Entries that are Java null, empty strings,
     * the string "null", or empty objects or arrays are skipped. Arrays with more than one element
     * list each element on its own deeper-indented line and end with a line holding only the
     * current indentation; one-element arrays print inline in their JSON form.
     */
    public static String getVerboseOutputFromUndefinedJsonObject(JSONObject jsonObject, int indentLevel) {
        StringBuilder result = new StringBuilder();
        int maxKeyLength = getMaxKeyLength(jsonObject);

        for (String key : jsonObject.keySet()) {
            Object value = jsonObject.get(key);

            if (value != null && !(value instanceof String && ((String) value).isEmpty()) && !value.equals("null")
                    && !(value instanceof JSONObject && ((JSONObject) value).isEmpty())
                    && !(value instanceof JSONArray && ((JSONArray) value).isEmpty())) {

                result.append(getIndentation(indentLevel)).append(bold(String.format("%-" + maxKeyLength + "s", key))).append("\t");

                if (value instanceof JSONObject) {
                    result.append(System.lineSeparator()).append(getVerboseOutputFromUndefinedJsonObject((JSONObject) value, indentLevel + 1));
                } else if (value instanceof JSONArray && ((JSONArray) value).length() > 1) {
                    result.append(System.lineSeparator()).append(formatJsonArray((JSONArray) value, indentLevel + 1)).append(getIndentation(indentLevel));
                } else {
                    result.append(value);
                }

                result.append(System.lineSeparator());
            }
        }

        return result.toString();
    }

    /**
     * Counts every key, including ones whose entries are later skipped, so the key column can be
     * wider than the printed keys need.
     */
    private static int getMaxKeyLength(JSONObject jsonObject) {
        int maxKeyLength = 0;
        for (String key : jsonObject.keySet()) {
            maxKeyLength = Math.max(maxKeyLength, key.length());
        }
        return maxKeyLength;
    }

    /**
     * Elements are written by their toString with a comma after each printed element whose index
     * is not the last; Java null, empty strings, empty objects and empty arrays are skipped.
     */
    private static String formatJsonArray(JSONArray jsonArray, int indentLevel) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object element = jsonArray.get(i);
            if (element != null && !(element instanceof String && ((String) element).isEmpty()) &&
                    !(element instanceof JSONObject && ((JSONObject) element).isEmpty()) &&
                    !(element instanceof JSONArray && ((JSONArray) element).isEmpty())) {
                
                result.append(getIndentation(indentLevel)).append(element);
                if (i < jsonArray.length() - 1) {
                    result.append(",");
                }
                result.append(System.lineSeparator());
            }
        }
        return result.toString();
    }

    private static String getIndentation(int indentLevel) {
        StringBuilder indentation = new StringBuilder();
        for (int i = 0; i < indentLevel; i++) {
            indentation.append("    ");
        }
        return indentation.toString();
    }
    /**
     * Two passes: the first sizes each column to the larger of title length plus pad and longest
     * raw property value plus pad, then writes the bold titles; the second writes one row per
     * object, each preceded by a line break, so there is no trailing newline. E.g. title "Name"
     * with pad 5 gives 9, a longest value of 12 gives 17, so the column is 17. Width is measured
     * on the raw property, not on valueFunction's output, and a longer cell is not cut.
     */
    public static String formatJsonArray(List<ColumnDefinition> columnsDefinition, JSONArray data) {
        StringBuilder response = new StringBuilder();
        int[] columnsSize = new int[columnsDefinition.size()];
        for (int idx = 0; idx < columnsDefinition.size(); idx++) {
            ConsoleFormatHelper.ColumnDefinition definition = columnsDefinition.get(idx);
            String title = definition.title;
            int pad = definition.pad;
            int size = Math.max(title.length() + pad,
                    ConsoleFormatHelper.getFieldLength(data, definition.propertyName, pad));
            response.append(ConsoleFormatHelper
                    .bold(ConsoleFormatHelper.padRight(definition.title, size)));
            columnsSize[idx] = size;
        }
        data.forEach(jsonObject -> {
            response.append(System.lineSeparator());
            for (int idx = 0; idx < columnsDefinition.size(); idx++) {
                ConsoleFormatHelper.ColumnDefinition definition = columnsDefinition.get(idx);
                int size = columnsSize[idx];
                String column = definition.valueFunction
                        .apply(((JSONObject) jsonObject), definition.propertyName);
                response.append(ConsoleFormatHelper.padRight(column, size));
            }
        });
        return response.toString();
    }

    /**
     * Returns the value styled as an HRN when HRN.fromString accepts its string form, otherwise
     * the raw value object. key must be present: opt returns null for a missing key and calling
     * toString on it throws.
     */
    public static Object formatValue(JSONObject data, String key) {
        try {
            return formatHrn(HRN.fromString(data.opt(key).toString()));
        } catch (IllegalArgumentException exception) {
            return data.opt(key);
        }
    }

    /**
     * On an IllegalArgumentException from parsing, the text is returned unchanged.
     */
    public static String formatValue(String value) {
        try {
            return formatHrn(HRN.fromString(value));
        } catch (IllegalArgumentException exception) {
            return value;
        }
    }

    /**
     * Writes the header and a single ID line, removing the key from jsonObject so the later
     * general listing skips it; a missing ID becomes "" and is not printed.
     */
    private static void formatPlanId(JSONObject jsonObject, StringBuilder result, String header,
                                     DeploymentPlanProperties property) {
        result.append(header);
        result.append(System.lineSeparator());
        JSONObject idObject = new JSONObject();
        idObject.put(property.getValue(), jsonObject.optString(property.getValue()));
        jsonObject.remove(property.getValue());
        generateContentInListFormat(idObject, PAD_RIGHT, result, false);
    }
    /**
     * Replaces the contents in place so the caller's builder sees the stripped text.
     */
    private static void trimStringBuilder(StringBuilder builder) {
        String trimmedResult = StringUtils.stripToEmpty(builder.toString());
        builder.setLength(0);
        builder.append(trimmedResult);
    }
}
