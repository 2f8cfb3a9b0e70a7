/*
 * Carries one optional list of policy identifiers as a JSON request body under the key
 * defaultNewMemberProjectPolicies. The list starts null and is created lazily when the first item
 * is added, so a request built without touching it keeps the field null. Equality, hashing and the
 * printed form depend on that one list alone.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Request that sets the default project policies applied to new members of a project.
 */
@JsonPropertyOrder({DefaultProjectPolicyRequest.JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES})
@JsonTypeName("DefaultProjectPolicyRequest")
public class DefaultProjectPolicyRequest {
  public static final String JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES = "defaultNewMemberProjectPolicies";
  // The default is null rather than an empty list, so an untouched request can be told apart from
  // one carrying an empty list, and Objects.equals treats the two as different.
  private List<String> defaultNewMemberProjectPolicies = null;

  // Keeps the passed list reference rather than copying it, so later
  // addDefaultNewMemberProjectPoliciesItem calls write into the caller's list, and they throw if
  // that list is unmodifiable.
  public DefaultProjectPolicyRequest defaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
    return this;
  }

  public DefaultProjectPolicyRequest addDefaultNewMemberProjectPoliciesItem(String defaultNewMemberProjectPoliciesItem) {
    // Allocates the list on first use, so calling the add method twice on a new request yields a
    // two-element ArrayList in call order.
    if (this.defaultNewMemberProjectPolicies == null) {
      this.defaultNewMemberProjectPolicies = new ArrayList<>();
    }

    this.defaultNewMemberProjectPolicies.add(defaultNewMemberProjectPoliciesItem);
    return this;
  }

  /**
   * The default Project Policies to apply to new Members in the project.
   * @return defaultNewMemberProjectPolicies
   *
   */
  @Nullable
  @ApiModelProperty(example = "[\"hrn:here:authorization::myrealm:project/my-project-0000:policy/all-access-catalog-1\"]", value = "The default Project Policies to apply to new Members in the project.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getDefaultNewMemberProjectPolicies() {
    return defaultNewMemberProjectPolicies;
  }

  public void setDefaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses an exact class match, so an instance of a subclass never equals this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DefaultProjectPolicyRequest defaultProjectPolicyRequest = (DefaultProjectPolicyRequest) o;
    // Delegates to List.equals, so two requests match only when their lists hold equal strings in
    // the same order, or when both lists are null.
    return Objects.equals(this.defaultNewMemberProjectPolicies, defaultProjectPolicyRequest.defaultNewMemberProjectPolicies);
  }

  @Override
  public int hashCode() {
    // Hashes only the list, matching the single field that equals compares.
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
  private String toIndentedString(Object o) {
    // A null list prints as the text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
