/*
 * Wraps a single status string as a JSON body under the key status, mapped by Jackson; unlike the
 * Status-typed body, any string is accepted. The chaining method and the setter both just store
 * it. equals, hashCode and toString use only that field.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to approve or deny a provisioning request. */
@JsonPropertyOrder({
  InlineObject1.JSON_PROPERTY_STATUS
})
@JsonTypeName("InlineObject1")
public class InlineObject1 {
  public static final String JSON_PROPERTY_STATUS = "status";
  // No check on the value here: empty, null or any other text is stored as given.
  private String status;

  public InlineObject1 status(String status) {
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
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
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
    InlineObject1 inlineObject1 = (InlineObject1) o;
    // Plain string equality, so case matters: status values that differ only in case are unequal.
    return Objects.equals(this.status, inlineObject1.status);
  }

  @Override
  public int hashCode() {
    // For status "x" this is 31 + "x".hashCode(), since Objects.hash works over a one-element
    // array.
    return Objects.hash(status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InlineObject1 {\n");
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
