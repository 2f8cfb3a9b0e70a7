/*
 * Wraps a single Status value as a JSON body under the key status, mapped by Jackson. It can be
 * filled by the chaining status method or by the setter. equals, hashCode and toString look only
 * at that one field.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to change the status of an app. */
@JsonPropertyOrder({
  InlineObject.JSON_PROPERTY_STATUS
})
@JsonTypeName("InlineObject")
public class InlineObject {
  public static final String JSON_PROPERTY_STATUS = "status";
  // Null until set; a body built with new InlineObject() alone carries no status.
  private Status status;

  public InlineObject status(Status status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InlineObject inlineObject = (InlineObject) o;
    // Two bodies are equal exactly when their status values are equal or both null.
    return Objects.equals(this.status, inlineObject.status);
  }

  @Override
  public int hashCode() {
    // Objects.hash of one field still wraps it in an array, so the result differs from
    // status.hashCode() but stays consistent with equals.
    return Objects.hash(status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InlineObject {\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
