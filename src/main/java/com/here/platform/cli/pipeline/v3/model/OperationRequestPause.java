/*
 * Describes a pause request with no fields of its own, so its identity rests entirely on the
 * inherited OperationRequest state. Its toString nests the parent's text inside a block labelled
 * with this class.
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

/**
 * Jackson reads the "requestType" property of incoming JSON and uses the subtype table below to
 * decide which class to build, and "pause" yields this one.
 */
@JsonTypeName("OperationRequestPause")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "requestType",
    visible = true)
@JsonSubTypes({
  @JsonSubTypes.Type(value = OperationRequestActivate.class, name = "activate"),
  @JsonSubTypes.Type(value = OperationRequestCancel.class, name = "cancel"),
  @JsonSubTypes.Type(value = OperationRequestDeactivate.class, name = "deactivate"),
  @JsonSubTypes.Type(value = OperationRequestPause.class, name = "pause"),
  @JsonSubTypes.Type(value = OperationRequestResume.class, name = "resume"),
  @JsonSubTypes.Type(value = OperationRequestUpgrade.class, name = "upgrade"),
})
public class OperationRequestPause extends OperationRequest {
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Matching exact classes keeps equals symmetric with sibling subtypes that share the same
    // parent fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationRequestPause {\n");
    // The parent's string may span several lines, so each line break in it is followed by four
    // extra spaces and the text stays nested under this label.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null argument prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
