/*
 * Holds one operation's reported status as Jackson reads or writes it. The @JsonPropertyOrder list
 * fixes the key order on output, and each getter's @JsonProperty names the key that the setter of
 * the same property fills on input. All twelve fields start as null after the no-arg constructor
 * and stay null for any key the JSON leaves out, so every getter may return null. Each field has a
 * fluent method that returns this and a plain setter, and neither one validates or copies. equals,
 * hashCode and toString all cover the same twelve fields, so equal objects always hash alike.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Status of a map processing operation of a project.
 */
@JsonPropertyOrder({
  // Keys are written in this order whatever the field order below, while reading accepts them in
  // any order.
  OperationStatus.JSON_PROPERTY_OPERATION,
  OperationStatus.JSON_PROPERTY_MODE,
  OperationStatus.JSON_PROPERTY_STATE,
  OperationStatus.JSON_PROPERTY_STATE_STARTED,
  OperationStatus.JSON_PROPERTY_NEXT_ACTIONS,
  OperationStatus.JSON_PROPERTY_EXCLUSIVE,
  OperationStatus.JSON_PROPERTY_DASHBOARD_URL,
  OperationStatus.JSON_PROPERTY_SUPPORT_URL,
  OperationStatus.JSON_PROPERTY_PROGRESS,
  OperationStatus.JSON_PROPERTY_INPUTS,
  OperationStatus.JSON_PROPERTY_OUTPUTS,
  OperationStatus.JSON_PROPERTY_CONFIGURATION
})
@JsonTypeName("OperationStatus")
public class OperationStatus {
  // Each JSON_PROPERTY_ constant is the key for the field after it and is shared by the order list
  // and the getter annotation, so renaming a key means changing only the constant.
  public static final String JSON_PROPERTY_OPERATION = "operation";
  private String operation;

  public static final String JSON_PROPERTY_MODE = "mode";
  // mode and state are written as their enum strings, such as onDemand or running, through the
  // enums' @JsonValue getters. A string that the enum does not list makes its fromValue throw, and
  // that fails reading the whole status.
  private OperatingModeEnum mode;

  public static final String JSON_PROPERTY_STATE = "state";
  private OperationStateEnum state;

  public static final String JSON_PROPERTY_STATE_STARTED = "stateStarted";
  // Keeps the offset as received, and equals compares the offset too, so 10:00Z and 11:00+01:00
  // name the same instant but make two statuses unequal.
  private OffsetDateTime stateStarted;

  public static final String JSON_PROPERTY_NEXT_ACTIONS = "nextActions";
  // Plain strings rather than an enum, so any action name is kept as it is, with no check against
  // a known set.
  private List<String> nextActions;

  public static final String JSON_PROPERTY_EXCLUSIVE = "exclusive";
  // A boxed Boolean, so an absent key reads as null rather than false;
  // Boolean.TRUE.equals(getExclusive()) treats null as false without unboxing.
  private Boolean exclusive;

  public static final String JSON_PROPERTY_DASHBOARD_URL = "dashboardUrl";
  private String dashboardUrl;

  public static final String JSON_PROPERTY_SUPPORT_URL = "supportUrl";
  private String supportUrl;

  public static final String JSON_PROPERTY_PROGRESS = "progress";
  // Nests a ProgressBase, whose own six keys are read into that object.
  private ProgressBase progress;

  public static final String JSON_PROPERTY_INPUTS = "inputs";
  // inputs and outputs keep their JSON order. An empty array gives an empty list and a missing key
  // leaves null, so callers must tell the two cases apart.
  private List<ResourceReferenceFormatWithVersionAndValue> inputs;

  public static final String JSON_PROPERTY_OUTPUTS = "outputs";
  private List<ResourceReferenceFormatWithVersionAndValue> outputs;

  public static final String JSON_PROPERTY_CONFIGURATION = "configuration";
  // Stored as _configuration but exposed under the key configuration through getConfiguration and
  // setConfiguration. Its values are whatever Jackson builds from untyped JSON: maps, lists,
  // strings, numbers and booleans.
  private Map<String, Object> _configuration;

  public OperationStatus() {
  }

  // Fluent setters return this, so a status can be built in one expression, for example new
  // OperationStatus().operation("x").state(OperationStateEnum.RUNNING).
  public OperationStatus operation(String operation) {
    this.operation = operation;
    return this;
  }

  // USE_DEFAULTS defers to the class or mapper inclusion setting, so the mapper, not this class,
  // decides whether a null field is written as null or left out.
  @Nullable
  @JsonProperty(JSON_PROPERTY_OPERATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public OperationStatus mode(OperatingModeEnum mode) {
    this.mode = mode;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_MODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OperatingModeEnum getMode() {
    return mode;
  }

  public void setMode(OperatingModeEnum mode) {
    this.mode = mode;
  }

  public OperationStatus state(OperationStateEnum state) {
    this.state = state;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OperationStateEnum getState() {
    return state;
  }

  public void setState(OperationStateEnum state) {
    this.state = state;
  }

  public OperationStatus stateStarted(OffsetDateTime stateStarted) {
    this.stateStarted = stateStarted;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_STATE_STARTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getStateStarted() {
    return stateStarted;
  }

  public void setStateStarted(OffsetDateTime stateStarted) {
    this.stateStarted = stateStarted;
  }

  // Stores the caller's list itself, so later changes to that list show up in this status and in
  // its equals and hashCode.
  public OperationStatus nextActions(List<String> nextActions) {
    this.nextActions = nextActions;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_NEXT_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getNextActions() {
    return nextActions;
  }

  public void setNextActions(List<String> nextActions) {
    this.nextActions = nextActions;
  }

  public OperationStatus exclusive(Boolean exclusive) {
    this.exclusive = exclusive;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_EXCLUSIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getExclusive() {
    return exclusive;
  }

  public void setExclusive(Boolean exclusive) {
    this.exclusive = exclusive;
  }

  public OperationStatus dashboardUrl(String dashboardUrl) {
    this.dashboardUrl = dashboardUrl;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_DASHBOARD_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDashboardUrl() {
    return dashboardUrl;
  }

  public void setDashboardUrl(String dashboardUrl) {
    this.dashboardUrl = dashboardUrl;
  }

  public OperationStatus supportUrl(String supportUrl) {
    this.supportUrl = supportUrl;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SUPPORT_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSupportUrl() {
    return supportUrl;
  }

  public void setSupportUrl(String supportUrl) {
    this.supportUrl = supportUrl;
  }

  public OperationStatus progress(ProgressBase progress) {
    this.progress = progress;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PROGRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ProgressBase getProgress() {
    return progress;
  }

  public void setProgress(ProgressBase progress) {
    this.progress = progress;
  }

  public OperationStatus inputs(List<ResourceReferenceFormatWithVersionAndValue> inputs) {
    this.inputs = inputs;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_INPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceReferenceFormatWithVersionAndValue> getInputs() {
    return inputs;
  }

  public void setInputs(List<ResourceReferenceFormatWithVersionAndValue> inputs) {
    this.inputs = inputs;
  }

  public OperationStatus outputs(List<ResourceReferenceFormatWithVersionAndValue> outputs) {
    this.outputs = outputs;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_OUTPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceReferenceFormatWithVersionAndValue> getOutputs() {
    return outputs;
  }

  public void setOutputs(List<ResourceReferenceFormatWithVersionAndValue> outputs) {
    this.outputs = outputs;
  }

  // Its name has no set prefix, so Jackson does not treat it as a setter; setConfiguration is the
  // method bound to the configuration key.
  public OperationStatus _configuration(Map<String, Object> _configuration) {
    this._configuration = _configuration;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getConfiguration() {
    return _configuration;
  }

  public void setConfiguration(Map<String, Object> _configuration) {
    this._configuration = _configuration;
  }

  // Requires exactly the same class, then compares all twelve fields with Objects.equals, which
  // counts two nulls as equal. Lists and maps compare by contents, and lists also by order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationStatus operationStatus = (OperationStatus) o;
    return Objects.equals(this.operation, operationStatus.operation) &&
        Objects.equals(this.mode, operationStatus.mode) &&
        Objects.equals(this.state, operationStatus.state) &&
        Objects.equals(this.stateStarted, operationStatus.stateStarted) &&
        Objects.equals(this.nextActions, operationStatus.nextActions) &&
        Objects.equals(this.exclusive, operationStatus.exclusive) &&
        Objects.equals(this.dashboardUrl, operationStatus.dashboardUrl) &&
        Objects.equals(this.supportUrl, operationStatus.supportUrl) &&
        Objects.equals(this.progress, operationStatus.progress) &&
        Objects.equals(this.inputs, operationStatus.inputs) &&
        Objects.equals(this.outputs, operationStatus.outputs) &&
        Objects.equals(this._configuration, operationStatus._configuration);
  }

  // Hashes the same fields that equals compares. Changing a stored list after the status has been
  // put into a HashSet changes its hash, so the set can no longer find it.
  @Override
  public int hashCode() {
    return Objects.hash(operation, mode, state, stateStarted, nextActions, exclusive, dashboardUrl, supportUrl, progress, inputs, outputs, _configuration);
  }

  // Prints one field per line, each indented by four spaces. A null field prints as the word null,
  // and a multi-line value such as progress has its inner lines shifted right so they sit under
  // its key.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationStatus {\n");
    sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
    sb.append("    mode: ").append(toIndentedString(mode)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    stateStarted: ").append(toIndentedString(stateStarted)).append("\n");
    sb.append("    nextActions: ").append(toIndentedString(nextActions)).append("\n");
    sb.append("    exclusive: ").append(toIndentedString(exclusive)).append("\n");
    sb.append("    dashboardUrl: ").append(toIndentedString(dashboardUrl)).append("\n");
    sb.append("    supportUrl: ").append(toIndentedString(supportUrl)).append("\n");
    sb.append("    progress: ").append(toIndentedString(progress)).append("\n");
    sb.append("    inputs: ").append(toIndentedString(inputs)).append("\n");
    sb.append("    outputs: ").append(toIndentedString(outputs)).append("\n");
    sb.append("    configuration: ").append(toIndentedString(_configuration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For example, text that prints as "a\nb" becomes "a\n    b". Returning "null" here keeps
    // toString from throwing on unset fields.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
