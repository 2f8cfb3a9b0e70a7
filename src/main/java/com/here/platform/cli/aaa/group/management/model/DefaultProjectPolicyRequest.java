/*
 * Builds the JSON request body that carries a single optional list of policy HRN strings under the
 * key defaultNewMemberProjectPolicies. The list can be replaced whole through the fluent method or
 * the setter, or grown one item at a time, and it is created on the first add. Equality, hashing
 * and toString all rest on that one list.
 */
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

@JsonPropertyOrder({
  DefaultProjectPolicyRequest.JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES
})
@JsonTypeName("DefaultProjectPolicyRequest")
public class DefaultProjectPolicyRequest {

  public static final String JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES = "defaultNewMemberProjectPolicies";
  // Null until set; the USE_DEFAULTS inclusion on the getter leaves it to the mapper whether a
  // null list is omitted or written.
  private List<String> defaultNewMemberProjectPolicies = null;

  public DefaultProjectPolicyRequest() {
  }

  // Stores the caller's list itself, not a copy, so both sides see later edits.
  public DefaultProjectPolicyRequest defaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
    return this;
  }

  public DefaultProjectPolicyRequest addDefaultNewMemberProjectPoliciesItem(String defaultNewMemberProjectPoliciesItem) {
    // On a fresh object, adding "a" and then "b" creates an ArrayList and yields ["a", "b"].
    if (this.defaultNewMemberProjectPolicies == null) {
      this.defaultNewMemberProjectPolicies = new ArrayList<>();
    }
    this.defaultNewMemberProjectPolicies.add(defaultNewMemberProjectPoliciesItem);
    return this;
  }

  /**
   * The default Project Policies to apply to new Members in the project.
   * @return defaultNewMemberProjectPolicies
  */
  @Nullable
  @ApiModelProperty(example = "[\"hrn:here:authorization::myrealm:project/my-project-0000:policy/all-access-catalog-1\"]", value = "The default Project Policies to apply to new Members in the project.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getDefaultNewMemberProjectPolicies() {
    // Returns the live list, not a copy.
    return defaultNewMemberProjectPolicies;
  }

  public void setDefaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A subclass instance is never equal, because the classes must match exactly.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DefaultProjectPolicyRequest defaultProjectPolicyRequest = (DefaultProjectPolicyRequest) o;
    // A null list and an empty list are unequal, and order matters: ["a","b"] differs from
    // ["b","a"].
    return Objects.equals(this.defaultNewMemberProjectPolicies, defaultProjectPolicyRequest.defaultNewMemberProjectPolicies);
  }

  @Override
  public int hashCode() {
    // For a single value Objects.hash gives 31 plus the list's hash code, so a null list hashes to
    // 31.
    return Objects.hash(defaultNewMemberProjectPolicies);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DefaultProjectPolicyRequest {\n");
    sb.append("    defaultNewMemberProjectPolicies: ").append(toIndentedString(defaultNewMemberProjectPolicies)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Puts four extra spaces after each newline so that a multi-line element nests under the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
