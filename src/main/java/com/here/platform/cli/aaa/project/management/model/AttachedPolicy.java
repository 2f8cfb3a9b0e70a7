/*
 * Holds the HRN of one attached policy as the string property "policy", the element type of the
 * list in AttachedPolicies. The fluent method and setter store the string as given, and equals,
 * hashCode and toString depend only on it.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A project policy attached to a member or to the project. */
@JsonPropertyOrder({
  AttachedPolicy.JSON_PROPERTY_POLICY
})
@JsonTypeName("AttachedPolicy")
public class AttachedPolicy {
  public static final String JSON_PROPERTY_POLICY = "policy";
  private String policy;

  public AttachedPolicy() {}

  // No format check: any string, including an empty one or null, is stored and later sent.
  public AttachedPolicy policy(String policy) {
    this.policy = policy;
    return this;
  }

  /**
   * The HRN of the policy.
   *
   * @return policy
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the policy.")
  @JsonProperty(JSON_PROPERTY_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPolicy() {
    return policy;
  }

  public void setPolicy(String policy) {
    this.policy = policy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two entries are equal exactly when their HRN strings match case-sensitively or both are
    // null, which the List.equals comparison in AttachedPolicies relies on.
    AttachedPolicy attachedPolicy = (AttachedPolicy) o;
    return Objects.equals(this.policy, attachedPolicy.policy);
  }

  @Override
  public int hashCode() {
    return Objects.hash(policy);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttachedPolicy {\n");
    sb.append("    policy: ").append(toIndentedString(policy)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Multi-line values keep later lines indented four spaces so they nest under the policy label.
    return o.toString().replace("\n", "\n    ");
  }
}
