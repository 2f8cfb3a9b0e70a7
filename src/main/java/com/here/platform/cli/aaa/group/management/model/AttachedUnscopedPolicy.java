package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A policy attached to a realm, a plan, a group or an entity. */
@JsonPropertyOrder({
  AttachedUnscopedPolicy.JSON_PROPERTY_HRN
})
@JsonTypeName("AttachedUnscopedPolicy")
public class AttachedUnscopedPolicy {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public AttachedUnscopedPolicy() {}

  public AttachedUnscopedPolicy hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the policy.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the policy.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AttachedUnscopedPolicy attachedUnscopedPolicy = (AttachedUnscopedPolicy) o;
    return Objects.equals(this.hrn, attachedUnscopedPolicy.hrn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttachedUnscopedPolicy {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
