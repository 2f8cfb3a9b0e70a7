/*
 * Holds the two lifecycle policies of a flow resource, activation and deletion, for Jackson to map
 * to and from JSON. A new instance starts with deletionPolicy set to DELETEONUNDEPLOY and
 * activationPolicy unset. When JSON is read through the no-argument constructor and setters,
 * leaving deletionPolicy out keeps that default. equals, hashCode and toString compare and print
 * both fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * This type contains settings that will help determine various service behaviors for the associated resource.
 */
@ApiModel(description = "This type contains settings that will help determine various service behaviors for the associated resource.")
@JsonPropertyOrder({
    FlowResourcePolicies.JSON_PROPERTY_ACTIVATION_POLICY,
    FlowResourcePolicies.JSON_PROPERTY_DELETION_POLICY
})
@JsonTypeName("FlowResourcePolicies")
public class FlowResourcePolicies {
  public static final String JSON_PROPERTY_ACTIVATION_POLICY = "activationPolicy";
  // Null until set; the getter's USE_DEFAULTS lets a mapper that omits nulls leave it out of the
  // JSON.
  private ActivationPolicy activationPolicy;

  public static final String JSON_PROPERTY_DELETION_POLICY = "deletionPolicy";
  // The default only applies to new instances. An explicit null in the JSON, or passing null to a
  // setter, replaces it, and the field then reads null.
  private DeletionPolicy deletionPolicy = DeletionPolicy.DELETEONUNDEPLOY;

  public FlowResourcePolicies activationPolicy(ActivationPolicy activationPolicy) {

    this.activationPolicy = activationPolicy;
    return this;
  }

   /**
   * Get activationPolicy
   * @return activationPolicy
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ACTIVATION_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ActivationPolicy getActivationPolicy() {
    return activationPolicy;
  }

  public void setActivationPolicy(ActivationPolicy activationPolicy) {
    this.activationPolicy = activationPolicy;
  }

  // Chaining setter that stores the value as given, null included, and returns this.
  public FlowResourcePolicies deletionPolicy(DeletionPolicy deletionPolicy) {

    this.deletionPolicy = deletionPolicy;
    return this;
  }

   /**
   * Get deletionPolicy
   * @return deletionPolicy
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DELETION_POLICY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public DeletionPolicy getDeletionPolicy() {
    return deletionPolicy;
  }

  public void setDeletionPolicy(DeletionPolicy deletionPolicy) {
    this.deletionPolicy = deletionPolicy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowResourcePolicies flowResourcePolicies = (FlowResourcePolicies) o;
    // Two fresh instances are equal, since both hold null for activationPolicy and the same
    // DELETEONUNDEPLOY value for deletionPolicy.
    return Objects.equals(this.activationPolicy, flowResourcePolicies.activationPolicy) &&
        Objects.equals(this.deletionPolicy, flowResourcePolicies.deletionPolicy);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the equals and hashCode contract.
    return Objects.hash(activationPolicy, deletionPolicy);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowResourcePolicies {\n");
    sb.append("    activationPolicy: ").append(toIndentedString(activationPolicy)).append("\n");
    sb.append("    deletionPolicy: ").append(toIndentedString(deletionPolicy)).append("\n");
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
    // Adds four spaces after each newline so that nested text nests one level under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
