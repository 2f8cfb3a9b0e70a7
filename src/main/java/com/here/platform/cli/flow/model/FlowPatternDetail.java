/*
 * Carries just a name and a description string, mapped to the JSON keys name and description
 * through the getter annotations; either may be null and neither is checked. Fluent methods and
 * setters write the same two fields, and equals, hashCode and toString all cover both.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Output always puts name before description.
 */
@JsonPropertyOrder({
  FlowPatternDetail.JSON_PROPERTY_NAME,
  FlowPatternDetail.JSON_PROPERTY_DESCRIPTION
})
@JsonTypeName("FlowPatternDetail")
public class FlowPatternDetail {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public FlowPatternDetail() {
  }

  // Returns this so both fields can be set in one chained expression.
  public FlowPatternDetail name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public FlowPatternDetail description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Get description
   * @return description
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternDetail flowPatternDetail = (FlowPatternDetail) o;
    // Two details are equal only when both strings match exactly, case included; two null names
    // also count as a match.
    return Objects.equals(this.name, flowPatternDetail.name) &&
        Objects.equals(this.description, flowPatternDetail.description);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal details share a hash code.
    return Objects.hash(name, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternDetail {\n");
    // Each value goes through toIndentedString, so a description containing newlines keeps its
    // later lines indented under the label.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // A description "a\nb" prints as "a\n    b", moving its second line four spaces right.
    return o.toString().replace("\n", "\n    ");
  }

}
