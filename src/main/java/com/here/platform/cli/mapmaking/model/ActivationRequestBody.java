/*
 * Builds the JSON body that names an operation, an OperatingModeEnum mode and a free-form
 * configuration map, written under the keys operation, mode and configuration in that order. The
 * configuration field and its chaining method _configuration carry a leading underscore. The
 * getter and setter are getConfiguration and setConfiguration, so Jackson still sees the property
 * as configuration. Callers fill the fields through setters or chaining and hand the object to
 * Jackson. equals, hashCode and toString cover all three fields.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Activates a map processing operation in a mode, with its configuration.
 */
@JsonPropertyOrder({
  ActivationRequestBody.JSON_PROPERTY_OPERATION,
  ActivationRequestBody.JSON_PROPERTY_MODE,
  ActivationRequestBody.JSON_PROPERTY_CONFIGURATION
})
@JsonTypeName("ActivationRequestBody")
public class ActivationRequestBody {
  public static final String JSON_PROPERTY_OPERATION = "operation";
  private String operation;

  public static final String JSON_PROPERTY_MODE = "mode";
  // How the enum turns into JSON text is decided by OperatingModeEnum and the mapper; this class
  // sets no rule for it.
  private OperatingModeEnum mode;

  public static final String JSON_PROPERTY_CONFIGURATION = "configuration";
  // Object values let the configuration hold nested maps, lists, numbers and strings side by side,
  // as Jackson reads them.
  private Map<String, Object> _configuration;

  public ActivationRequestBody() {
  }

  public ActivationRequestBody operation(String operation) {
    this.operation = operation;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_OPERATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public ActivationRequestBody mode(OperatingModeEnum mode) {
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

  // Chaining setter named after the field rather than the JSON key: new
  // ActivationRequestBody().operation("op")._configuration(cfg) sets two fields.
  public ActivationRequestBody _configuration(Map<String, Object> _configuration) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ActivationRequestBody activationRequestBody = (ActivationRequestBody) o;
    // Enum constants compare by identity under Objects.equals. The configuration maps compare
    // entry by entry, so the same settings added in a different order still match.
    return Objects.equals(this.operation, activationRequestBody.operation) &&
        Objects.equals(this.mode, activationRequestBody.mode) &&
        Objects.equals(this._configuration, activationRequestBody._configuration);
  }

  @Override
  public int hashCode() {
    return Objects.hash(operation, mode, _configuration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ActivationRequestBody {\n");
    sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
    sb.append("    mode: ").append(toIndentedString(mode)).append("\n");
    // Labels the value by its JSON key, configuration, not by the underscored field name.
    sb.append("    configuration: ").append(toIndentedString(_configuration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
