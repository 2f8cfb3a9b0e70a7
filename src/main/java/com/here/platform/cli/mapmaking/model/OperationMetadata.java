/*
 * Holds the description of one processing operation and maps it to and from JSON through Jackson.
 * Each getter's annotations fix the property name and decide whether a null value is written, and
 * the class-level order list fixes the order of the output. Every field can be filled three ways:
 * a fluent method that assigns it and returns this for chaining, a plain setter, and, for
 * collections, an add or put helper that stores one element. equals, hashCode and toString all
 * walk the same nine fields. Adding a field means updating the order list, all three of those
 * methods, and a getter with its annotations.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Metadata for a single operation. */
@ApiModel(description = "Metadata for a single operation.")
@JsonPropertyOrder({
  OperationMetadata.JSON_PROPERTY_OPERATION,
  OperationMetadata.JSON_PROPERTY_NAME,
  OperationMetadata.JSON_PROPERTY_DESCRIPTION,
  OperationMetadata.JSON_PROPERTY_DOCUMENTATION_URL,
  OperationMetadata.JSON_PROPERTY_SUPPORTED_MODES,
  OperationMetadata.JSON_PROPERTY_PHASES,
  OperationMetadata.JSON_PROPERTY_INPUTS,
  OperationMetadata.JSON_PROPERTY_OUTPUTS,
  OperationMetadata.JSON_PROPERTY_ACTIVATE_CONFIGURATION_SCHEMA
})
@JsonTypeName("OperationMetadata")
public class OperationMetadata {
  // Each JSON_PROPERTY constant feeds both the class-level order list and the matching getter's
  // JsonProperty, so editing the constant changes the wire name in both places at once.
  public static final String JSON_PROPERTY_OPERATION = "operation";
  private String operation;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_DOCUMENTATION_URL = "documentationUrl";
  private String documentationUrl;

  public static final String JSON_PROPERTY_SUPPORTED_MODES = "supportedModes";
  // Starts as an empty list rather than null. That lets addSupportedModesItem append without a
  // null check, and a fresh instance serializes this required property as an empty array.
  private List<OperatingModeEnum> supportedModes = new ArrayList<>();

  public static final String JSON_PROPERTY_PHASES = "phases";
  // Starts as an empty list for the same reason as supportedModes, so addPhasesItem can append at
  // once.
  private List<MapJourneyPhaseEnum> phases = new ArrayList<>();

  public static final String JSON_PROPERTY_INPUTS = "inputs";
  // Left null until it is set or addInputsItem first runs. An unset list therefore stays distinct
  // from an empty one, both in equals and under the mapper's inclusion rules.
  private List<ResourceReferenceFormat> inputs = null;

  public static final String JSON_PROPERTY_OUTPUTS = "outputs";
  private List<ResourceReferenceFormat> outputs = null;

  public static final String JSON_PROPERTY_ACTIVATE_CONFIGURATION_SCHEMA =
      "activateConfigurationSchema";
  // Holds a JSON schema as a tree of generic maps, lists and scalar values. Null here is the state
  // in which the operation takes no extra configuration.
  private Map<String, Object> activateConfigurationSchema = null;

  public OperationMetadata() {}

  // Stores the argument as given and returns this, so calls chain, e.g. new
  // OperationMetadata().operation("a").name("b") sets both fields on one instance.
  public OperationMetadata operation(String operation) {
    this.operation = operation;
    return this;
  }

  /**
   * The identifier of the processing operation.
   *
   * @return operation
   */
  @ApiModelProperty(
      example = "validateRepairOnDemand",
      required = true,
      value = "The identifier of the processing operation.")
  @JsonProperty(JSON_PROPERTY_OPERATION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOperation() {
    // Include.ALWAYS on this getter makes Jackson write "operation": null when the field is unset,
    // instead of dropping the property, whatever the mapper's default inclusion is.
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public OperationMetadata name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The localized name of the operation
   *
   * @return name
   */
  @ApiModelProperty(
      example = "Validate & Repair",
      required = true,
      value = "The localized name of the operation")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
    // Also marked ALWAYS, so a missing name is written as an explicit null.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public OperationMetadata description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The localized description of the operation.
   *
   * @return description
   */
  @ApiModelProperty(
      example = "Validates and optionally repairs the private map",
      required = true,
      value = "The localized description of the operation.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public OperationMetadata documentationUrl(String documentationUrl) {
    this.documentationUrl = documentationUrl;
    return this;
  }

  /**
   * The documentation link for the operation
   *
   * @return documentationUrl
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "The documentation link for the operation")
  @JsonProperty(JSON_PROPERTY_DOCUMENTATION_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDocumentationUrl() {
    // USE_DEFAULTS defers to the ObjectMapper's configured inclusion, so whether a null URL
    // appears in the output depends on how that mapper was built.
    return documentationUrl;
  }

  public void setDocumentationUrl(String documentationUrl) {
    this.documentationUrl = documentationUrl;
  }

  // Keeps a reference to the caller's list rather than a copy, so later addSupportedModesItem
  // calls change that same list. If an unmodifiable list is passed here, those calls throw
  // UnsupportedOperationException.
  public OperationMetadata supportedModes(List<OperatingModeEnum> supportedModes) {
    this.supportedModes = supportedModes;
    return this;
  }

  public OperationMetadata addSupportedModesItem(OperatingModeEnum supportedModesItem) {
    // Needs the field to hold a list. After supportedModes(null) or setSupportedModes(null), this
    // append throws NullPointerException.
    this.supportedModes.add(supportedModesItem);
    return this;
  }

  /**
   * The supported operation modes
   *
   * @return supportedModes
   */
  @ApiModelProperty(required = true, value = "The supported operation modes")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_MODES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<OperatingModeEnum> getSupportedModes() {
    return supportedModes;
  }

  public void setSupportedModes(List<OperatingModeEnum> supportedModes) {
    this.supportedModes = supportedModes;
  }

  public OperationMetadata phases(List<MapJourneyPhaseEnum> phases) {
    this.phases = phases;
    return this;
  }

  public OperationMetadata addPhasesItem(MapJourneyPhaseEnum phasesItem) {
    // Same rule as for supportedModes: phases starts as an empty list, and once it is set to null
    // this append throws NullPointerException.
    this.phases.add(phasesItem);
    return this;
  }

  /**
   * Phase where this resource will get used.
   *
   * @return phases
   */
  @ApiModelProperty(
      example = "[\"build\"]",
      required = true,
      value = "Phase where this resource will get used.")
  @JsonProperty(JSON_PROPERTY_PHASES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<MapJourneyPhaseEnum> getPhases() {
    return phases;
  }

  public void setPhases(List<MapJourneyPhaseEnum> phases) {
    this.phases = phases;
  }

  public OperationMetadata inputs(List<ResourceReferenceFormat> inputs) {
    this.inputs = inputs;
    return this;
  }

  public OperationMetadata addInputsItem(ResourceReferenceFormat inputsItem) {
    // Creates the list on first use, so two calls on a fresh instance leave a two-element
    // ArrayList. A list passed earlier through inputs() is appended to in place instead.
    if (this.inputs == null) {
      this.inputs = new ArrayList<>();
    }
    this.inputs.add(inputsItem);
    return this;
  }

  /**
   * The input resources used by the operation. Each operation determines the applicable values in
   * the current project context. The UI may allow inspection of these resources and customers may
   * access them from an application.
   *
   * @return inputs
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "The input resources used by the operation. Each operation determines the applicable values in the current project context. The UI may allow inspection of these resources and customers may access them from an application.")
  @JsonProperty(JSON_PROPERTY_INPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceReferenceFormat> getInputs() {
    return inputs;
  }

  public void setInputs(List<ResourceReferenceFormat> inputs) {
    this.inputs = inputs;
  }

  public OperationMetadata outputs(List<ResourceReferenceFormat> outputs) {
    this.outputs = outputs;
    return this;
  }

  public OperationMetadata addOutputsItem(ResourceReferenceFormat outputsItem) {
    // Creates the outputs list lazily, the same way as for inputs.
    if (this.outputs == null) {
      this.outputs = new ArrayList<>();
    }
    this.outputs.add(outputsItem);
    return this;
  }

  /**
   * The output resources produced by the operation. Each operation determines the applicable values
   * in the current project context. The UI may allow inspection of these resources and customers
   * may access them from an application.
   *
   * @return outputs
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "The output resources produced by the operation. Each operation determines the applicable values in the current project context. The UI may allow inspection of these resources and customers may access them from an application.")
  @JsonProperty(JSON_PROPERTY_OUTPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceReferenceFormat> getOutputs() {
    return outputs;
  }

  public void setOutputs(List<ResourceReferenceFormat> outputs) {
    this.outputs = outputs;
  }

  public OperationMetadata activateConfigurationSchema(
      Map<String, Object> activateConfigurationSchema) {
    this.activateConfigurationSchema = activateConfigurationSchema;
    return this;
  }

  public OperationMetadata putActivateConfigurationSchemaItem(
      String key, Object activateConfigurationSchemaItem) {
    // Creates a HashMap on first use, so its key order follows hashing, not insertion. A repeated
    // key replaces the earlier value. A map passed through the setter keeps its own type and
    // order.
    if (this.activateConfigurationSchema == null) {
      this.activateConfigurationSchema = new HashMap<>();
    }
    this.activateConfigurationSchema.put(key, activateConfigurationSchemaItem);
    return this;
  }

  /**
   * Optional JSON schema describing the operation `configuration` used in the `activate` request
   * body. if not specified, there is no additional configuration.
   *
   * @return activateConfigurationSchema
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "{\"$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Validate & Repair\",\"properties\":{\"autoRepairEnabled\":{\"description\":\"If possible, automatically repair violations\",\"title\":\"Enable automatic repair?\",\"type\":\"boolean\"}},\"type\":\"object\"}",
      value =
          "Optional JSON schema describing the operation `configuration` used in the `activate` request body. if not specified, there is no additional configuration.")
  @JsonProperty(JSON_PROPERTY_ACTIVATE_CONFIGURATION_SCHEMA)
  @JsonInclude(
      value = JsonInclude.Include.USE_DEFAULTS,
      content = JsonInclude.Include.ALWAYS)
  public Map<String, Object> getActivateConfigurationSchema() {
    // content = ALWAYS makes Jackson write entries whose value is null, while the map itself still
    // follows the mapper's default inclusion.
    return activateConfigurationSchema;
  }

  public void setActivateConfigurationSchema(Map<String, Object> activateConfigurationSchema) {
    this.activateConfigurationSchema = activateConfigurationSchema;
  }

  // The getClass test means a subclass instance never equals a base instance, even with equal
  // fields. Lists compare element by element in order, so [a, b] differs from [b, a], and null
  // inputs differ from an empty list.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationMetadata operationMetadata = (OperationMetadata) o;
    return Objects.equals(this.operation, operationMetadata.operation)
        && Objects.equals(this.name, operationMetadata.name)
        && Objects.equals(this.description, operationMetadata.description)
        && Objects.equals(this.documentationUrl, operationMetadata.documentationUrl)
        && Objects.equals(this.supportedModes, operationMetadata.supportedModes)
        && Objects.equals(this.phases, operationMetadata.phases)
        && Objects.equals(this.inputs, operationMetadata.inputs)
        && Objects.equals(this.outputs, operationMetadata.outputs)
        && Objects.equals(
            this.activateConfigurationSchema, operationMetadata.activateConfigurationSchema);
  }

  // Hashes the same nine fields that equals compares, keeping equal objects' hashes equal. The
  // lists and map are held by reference, so changing them after the object is placed in a HashSet
  // changes its hash.
  @Override
  public int hashCode() {
    return Objects.hash(
        operation,
        name,
        description,
        documentationUrl,
        supportedModes,
        phases,
        inputs,
        outputs,
        activateConfigurationSchema);
  }

  @Override
  public String toString() {
    // Builds one line per field in declaration order, passing each value through toIndentedString
    // so nested models stay readable.
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationMetadata {\n");
    sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    documentationUrl: ").append(toIndentedString(documentationUrl)).append("\n");
    sb.append("    supportedModes: ").append(toIndentedString(supportedModes)).append("\n");
    sb.append("    phases: ").append(toIndentedString(phases)).append("\n");
    sb.append("    inputs: ").append(toIndentedString(inputs)).append("\n");
    sb.append("    outputs: ").append(toIndentedString(outputs)).append("\n");
    sb.append("    activateConfigurationSchema: ")
        .append(toIndentedString(activateConfigurationSchema))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // Renders null as the text "null" rather than calling toString on it.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, e.g. "a\nb" becomes "a\n    b", so a nested model's
    // lines sit under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
