/*
 * Carries a runtime configuration whose value is a single string: the "properties" subtype of
 * RuntimeConfiguration that Jackson builds when "type" reads "properties". The string is kept as
 * given, and nothing here parses or checks its contents. equals, hashCode and toString each fold
 * the superclass's result in with the value, so two instances match only when both the value and
 * the inherited state match.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  RuntimeConfigurationProperties.JSON_PROPERTY_VALUE
})
@JsonTypeName("RuntimeConfigurationProperties")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true)
@JsonSubTypes({
  // Same mapping as on RuntimeConfigurationJson, so either class resolves "json" and "properties"
  // to the same two subtypes.
  @JsonSubTypes.Type(value = RuntimeConfigurationJson.class, name = "json"),
  @JsonSubTypes.Type(value = RuntimeConfigurationProperties.class, name = "properties"),
})
public class RuntimeConfigurationProperties extends RuntimeConfiguration {
  public static final String JSON_PROPERTY_VALUE = "value";
  private String value;

  public RuntimeConfigurationProperties() {
  }

  public RuntimeConfigurationProperties value(String value) {
    this.value = value;
    return this;
  }

  /**
   * Get value
   * @return value
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getValue() {
    return value;
  }


  public void setValue(String value) {
    this.value = value;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class check means a RuntimeConfigurationJson never equals this, even if both
    // values printed alike.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuntimeConfigurationProperties runtimeConfigurationProperties = (RuntimeConfigurationProperties) o;
    return Objects.equals(this.value, runtimeConfigurationProperties.value) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RuntimeConfigurationProperties {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
    // A null argument prints as the text null rather than throwing; otherwise "a\nb" becomes "a\n
    // b", which keeps the superclass's multi-line output nested.
    return o.toString().replace("\n", "\n    ");
  }

}
