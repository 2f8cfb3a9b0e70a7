/*
 * Base for commands whose result is a JSONObject, rendered as indented JSON, quiet text or default
 * text. execute sets the client configuration mode and delegates to executeVerbose. executeVerbose
 * resolves the output format, calls executeJson once and picks the renderer. The static toJSON
 * turns a Jackson-serializable value into a JSONObject for use inside executeJson.
 */
package com.here.platform.cli.parameters;

import com.beust.jcommander.Parameter;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;

import java.util.List;

import org.json.JSONObject;

/**
 * Adds an optional parameter '--json' to print in json format.
 */
public abstract class JsonCommand extends Command {
  /**
   * Spaces per nesting level in printed JSON.
   */
  private static final int JSON_INDENT_FACTOR = 4;

  @Parameter(
      names = "--json",
      description = "Displays the result of the command in JSON format")
  boolean json;

  /**
   * Execution of a command returning JSONObject.
   */
  protected abstract JSONObject executeJson(ExecutionContext executionContext)
      throws RuntimeException;

  /**
   * Execution of a command returning formatted json string.
   */
  protected String formatJson(final JSONObject jsonResponse) {
    // Default rendering; subclasses may override it to change the non-JSON, non-quiet output.
    return jsonResponse.toString(JSON_INDENT_FACTOR);
  }

  /**
   * Formats the JSON response as quiet output.
   */
  protected abstract String formatJsonAsQuiet(final JSONObject jsonResponse);

  @Override
  public String executeVerbose(ExecutionContext executionContext) throws RuntimeException {
    final OutputFormat outputFormat = getCommandOutputFormat(executionContext.getDefaultOutputFormat());
    JSONObject jsonResponse = executeJson(executionContext);
    // JSON output prints with the indent directly and skips formatJson, so overriding formatJson
    // only affects the default branch.
    if (OutputFormat.JSON.equals(outputFormat)) {
      return jsonResponse.toString(JSON_INDENT_FACTOR);
    } else if (OutputFormat.QUIET.equals(outputFormat)) {
      return formatJsonAsQuiet(jsonResponse);
    }
    return formatJson(jsonResponse);
  }

  /** Execution of a command command. */
  @Override
  public String execute(ExecutionContext executionContext) throws RuntimeException {
    executionContext.setClientConfigurationMode(getClientConfigurationMode());
    return executeVerbose(executionContext);
  }

  /**
   * Json serialization helper method.
   */
  public static <T> JSONObject toJSON(ObjectMapper objectMapper, T value) {
    // The type comes from the runtime class of value, so a subtype is written with its own
    // properties, and a null value throws NullPointerException here.
    final JavaType type = objectMapper.getTypeFactory().constructType(value.getClass());
    final ObjectWriter writer = objectMapper.writerFor(type);
    String s;
    try {
      s = writer.writeValueAsString(value);
    } catch (JsonProcessingException e) {
      // Rethrows as unchecked, naming the value's class in the message.
      throw new RuntimeException("Failed to serialize JSON object "
              + value.getClass().getCanonicalName());
    }
    // Parses the Jackson text back into org.json form; a value that serializes to an array or
    // scalar makes this constructor throw.
    return new JSONObject(s);
  }

  @Override
  protected void collectOutputFormatParameters(final List<OutputFormatParameter> parameters) {
    super.collectOutputFormatParameters(parameters);
    // Adds the --json flag state after the superclass's flags.
    parameters.add(OutputFormatParameter.json(json));
  }
}
