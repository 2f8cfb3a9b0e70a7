/*
 * Carries a runtime configuration whose value is a JSON object held as a string-keyed map. It is
 * one of two subtypes of RuntimeConfiguration that Jackson chooses between by the "type" property.
 * The value is set through the chaining value method or the setter, and getValue is the accessor
 * Jackson binds to "value". equals, hashCode and toString each combine this class's value with the
 * superclass's own result.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;
import java.util.Objects;

@JsonPropertyOrder({
  RuntimeConfigurationJson.JSON_PROPERTY_VALUE
})
@JsonTypeName("RuntimeConfigurationJson")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true)
@JsonSubTypes({
  // Jackson reads the existing "type" property to pick the class: "json" builds this class and
  // "properties" builds RuntimeConfigurationProperties. With visible set, the type value is also
  // passed on to be bound like any other property.
  @JsonSubTypes.Type(value = RuntimeConfigurationJson.class, name = "json"),
  @JsonSubTypes.Type(value = RuntimeConfigurationProperties.class, name = "properties"),
})
public class RuntimeConfigurationJson extends RuntimeConfiguration {
  public static final String JSON_PROPERTY_VALUE = "value";
  // Null until set, and a null map differs from an empty map in equals and hashCode. The map is
  // stored by reference, so later changes to the caller's map show here.
  private Map<String, Object> value = null;

  public RuntimeConfigurationJson() {
  }

  public RuntimeConfigurationJson value(Map<String, Object> value) {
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

  public Map<String, Object> getValue() {
    return value;
  }


  public void setValue(Map<String, Object> value) {
    this.value = value;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes exactly rather than with instanceof means a
    // RuntimeConfigurationProperties, or any subclass, never equals this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuntimeConfigurationJson runtimeConfigurationJson = (RuntimeConfigurationJson) o;
    return Objects.equals(this.value, runtimeConfigurationJson.value) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RuntimeConfigurationJson {\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
