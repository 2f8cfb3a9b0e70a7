/*
 * Wraps a list of policy strings in a JSON body with the single property policies. The list stays
 * null until policies, setPolicies or addPoliciesItem supplies one, and equals, hashCode and
 * toString depend on it alone.
 */
package com.here.platform.cli.aaa.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** The policies to attach to an app's authorization. */
@JsonPropertyOrder({
  PoliciesRequest.JSON_PROPERTY_POLICIES
})
@JsonTypeName("PoliciesRequest")
public class PoliciesRequest {
  public static final String JSON_PROPERTY_POLICIES = "policies";
  // Null by default, so getPolicies returns null, not an empty list, until a list is supplied.
  private List<String> policies = null;

  // Stores the caller's list itself, not a copy; addPoliciesItem later appends into that same
  // list.
  public PoliciesRequest policies(List<String> policies) {
    this.policies = policies;
    return this;
  }

  // Creates a mutable ArrayList only when no list is held yet; otherwise it appends to the list
  // set earlier, which throws if that list cannot be modified.
  public PoliciesRequest addPoliciesItem(String policiesItem) {
    if (this.policies == null) {
      this.policies = new ArrayList<>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * Get policies
   *
   * @return policies
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPolicies() {
    return policies;
  }

  public void setPolicies(List<String> policies) {
    this.policies = policies;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PoliciesRequest policiesRequest = (PoliciesRequest) o;
    // Lists are compared element by element in order, and a null list equals only another null
    // list, not an empty one.
    return Objects.equals(this.policies, policiesRequest.policies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(policies);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PoliciesRequest {\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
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
    // Indents the later lines of a multi-line value: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
