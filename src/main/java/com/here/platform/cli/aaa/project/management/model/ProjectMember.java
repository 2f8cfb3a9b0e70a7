/*
 * Describes one project member: its hrn, a free-form type string and the list of policy hrns
 * attached to it. Jackson maps it to and from a JSON object, writing the keys in the order hrn,
 * type, policies. Fields can be set through chainable methods or plain setters. equals, hashCode
 * and toString all depend on the same three fields.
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

/** A member of a project. */
@JsonPropertyOrder({
  // Sets the order in which the keys are written.
  ProjectMember.JSON_PROPERTY_HRN,
  ProjectMember.JSON_PROPERTY_TYPE,
  ProjectMember.JSON_PROPERTY_POLICIES
})
@JsonTypeName("ProjectMember")
public class ProjectMember {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_TYPE = "type";
  // Plain text with no set of allowed values, so any string read from JSON is kept unchanged.
  private String type;

  public static final String JSON_PROPERTY_POLICIES = "policies";
  // Starts as null, so a member whose policies were never set differs, under equals, from one
  // whose policies are an empty list.
  private List<String> policies = null;

  public ProjectMember() {}

  public ProjectMember hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the member.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the member.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ProjectMember type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the member.
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(value = "The type of the member.")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  // Stores the passed list itself, which is then shared between the caller and this member.
  public ProjectMember policies(List<String> policies) {
    this.policies = policies;
    return this;
  }

  // Creates the list if needed before appending; repeated calls with the same hrn store it more
  // than once, since nothing checks for duplicates.
  public ProjectMember addPoliciesItem(String policiesItem) {
    if (this.policies == null) {
      this.policies = new ArrayList<>();
    }
    this.policies.add(policiesItem);
    return this;
  }

  /**
   * The HRNs of the project policies attached to the member.
   *
   * @return policies
   */
  @Nullable
  @ApiModelProperty(value = "The HRNs of the project policies attached to the member.")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPolicies() {
    return policies;
  }

  public void setPolicies(List<String> policies) {
    this.policies = policies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // getClass equality means subclass instances never match.
      return false;
    }
    ProjectMember projectMember = (ProjectMember) o;
    // The policies lists must match element by element in order, so the same hrns in a different
    // order make two members unequal.
    return Objects.equals(this.hrn, projectMember.hrn)
        && Objects.equals(this.type, projectMember.type)
        && Objects.equals(this.policies, projectMember.policies);
  }

  @Override
  public int hashCode() {
    // Hashes the three compared fields, so equal members have equal hash codes.
    return Objects.hash(hrn, type, policies);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectMember {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts each line after the first four spaces right, so "a\nb" becomes "a\n    b" and
    // multi-line values stay aligned.
    return o.toString().replace("\n", "\n    ");
  }
}
