package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** The project policies attached to a member or to the project. */
@JsonPropertyOrder({
  AttachedPolicies.JSON_PROPERTY_POLICIES
})
@JsonTypeName("AttachedPolicies")
public class AttachedPolicies {
  public static final String JSON_PROPERTY_POLICIES = "policies";
  private List<AttachedPolicy> policies = null;

  public AttachedPolicies() {}

  public AttachedPolicies policies(List<AttachedPolicy> policies) {
    this.policies = policies;
    return this;
  }

  public AttachedPolicies addPoliciesItem(AttachedPolicy policiesItem) {
    if (this.policies == null) {
      this.policies = new ArrayList<>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * The attached policies.
   *
   * @return policies
   */
  @Nullable
  @ApiModelProperty(value = "The attached policies.")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<AttachedPolicy> getPolicies() {
    return policies;
  }

  public void setPolicies(List<AttachedPolicy> policies) {
    this.policies = policies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AttachedPolicies attachedPolicies = (AttachedPolicies) o;
    return Objects.equals(this.policies, attachedPolicies.policies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(policies);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttachedPolicies {\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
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
