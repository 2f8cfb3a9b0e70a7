/*
 * Holds one optional Long, baseVersion, for output catalog options as a Jackson-bound model. The
 * fluent setter and the bean setter work on the same field, and equality, hashing and toString are
 * all based on it.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  OperationOptionsOutputCatalog.JSON_PROPERTY_BASE_VERSION
})
@JsonTypeName("OperationOptionsOutputCatalog")
public class OperationOptionsOutputCatalog {
  public static final String JSON_PROPERTY_BASE_VERSION = "baseVersion";
  // A boxed Long, so leaving it unset keeps null rather than 0, which keeps "unset" distinct from
  // version 0.
  private Long baseVersion;

  public OperationOptionsOutputCatalog() {
  }

  public OperationOptionsOutputCatalog baseVersion(Long baseVersion) {
    this.baseVersion = baseVersion;
    return this;
  }

  /**
   * Get baseVersion
   * @return baseVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_BASE_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getBaseVersion() {
    return baseVersion;
  }


  public void setBaseVersion(Long baseVersion) {
    this.baseVersion = baseVersion;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationOptionsOutputCatalog operationOptionsOutputCatalog = (OperationOptionsOutputCatalog) o;
    // Objects.equals compares the Long values themselves, so two objects with baseVersion 5 are
    // equal even when they hold different Long instances, and two nulls are equal too.
    return Objects.equals(this.baseVersion, operationOptionsOutputCatalog.baseVersion);
  }

  @Override
  public int hashCode() {
    // Objects.hash still wraps the single field in an array, so the result is 31 plus the Long's
    // hash code, or 31 when the field is null.
    return Objects.hash(baseVersion);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationOptionsOutputCatalog {\n");
    sb.append("    baseVersion: ").append(toIndentedString(baseVersion)).append("\n");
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
