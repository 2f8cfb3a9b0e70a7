/*
 * Holds a single status string for JSON exchange through Jackson. The mapper builds it with the
 * no-argument constructor and the setter, while callers can use the fluent status method to build
 * and fill it in one chain. Equality, hashing and the text form all rest on that one field.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  HealthStatus.JSON_PROPERTY_STATUS
})
@JsonTypeName("HealthStatus")
public class HealthStatus {
  public static final String JSON_PROPERTY_STATUS = "status";
  private String status;

  public HealthStatus() {
  }

  // Sets the field and returns this same instance, so new HealthStatus().status(s) both creates
  // and fills the object.
  public HealthStatus status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   **/
  @javax.annotation.Nullable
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
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check, rather than instanceof, means a subclass instance never equals a
    // HealthStatus even when the status strings match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HealthStatus healthStatus = (HealthStatus) o;
    return Objects.equals(this.status, healthStatus.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HealthStatus {\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
    // Line breaks inside a nested value gain four spaces, so a multi-line value stays under its
    // key; null prints as the word null instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
