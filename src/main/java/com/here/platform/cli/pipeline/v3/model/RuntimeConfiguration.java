/*
 * Jackson base model for a polymorphic value whose "type" property selects the concrete class when
 * JSON is read. With @JsonTypeInfo set to EXISTING_PROPERTY, the type id comes from the class's
 * own "type" field rather than an added wrapper, and visible=true also passes that id into
 * setType. The type name "json" maps to RuntimeConfigurationJson and "properties" maps to
 * RuntimeConfigurationProperties. This class itself carries only the RuntimeConfigurationType
 * field, plus the usual getter, setter, chaining method, equals, hashCode and toString.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Runtime configuration of a pipeline version; type selects how its value is written.
 */
@ApiModel(description = "Runtime configuration of a pipeline version; type selects how its value is written.")
@JsonPropertyOrder({
  RuntimeConfiguration.JSON_PROPERTY_TYPE
})
@JsonTypeName("RuntimeConfiguration")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true)
@JsonSubTypes({
  // Each name here must match the "type" string in the JSON for Jackson to pick that subclass; a
  // new variant needs a new entry in this list.
  @JsonSubTypes.Type(value = RuntimeConfigurationJson.class, name = "json"),
  @JsonSubTypes.Type(value = RuntimeConfigurationProperties.class, name = "properties"),
})
public class RuntimeConfiguration {
  public static final String JSON_PROPERTY_TYPE = "type";
  // Holds the same discriminator that chose the subclass, because visible=true lets Jackson set it
  // as an ordinary property as well.
  private RuntimeConfigurationType type;

  public RuntimeConfiguration() {
  }

  public RuntimeConfiguration type(RuntimeConfigurationType type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RuntimeConfigurationType getType() {
    return type;
  }


  public void setType(RuntimeConfigurationType type) {
    this.type = type;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because of the getClass() check, a RuntimeConfigurationJson and a plain RuntimeConfiguration
    // with the same type are never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RuntimeConfiguration runtimeConfiguration = (RuntimeConfiguration) o;
    // Compares only the type field, so any fields that subclasses add are not seen by this method.
    return Objects.equals(this.type, runtimeConfiguration.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RuntimeConfiguration {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
    // The type value's text gets four spaces after each newline, so "a\nb" prints as "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
