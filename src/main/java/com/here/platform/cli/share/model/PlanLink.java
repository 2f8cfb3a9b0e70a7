/*
 * Carries three string identifiers as a JSON-mapped value object: its own id, a plan id and a
 * contract id. Jackson maps them through the annotated getters and setters and writes id, planId
 * and contractId in that order. The fluent methods set one field and return this, so a link can be
 * built in one chained expression. equals, hashCode and toString each use all three fields.
 */
package com.here.platform.cli.share.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A plan of the authorization, with its contract. */
@JsonPropertyOrder({
  // The listed order controls JSON output only; when reading, Jackson accepts the properties in
  // any order.
  PlanLink.JSON_PROPERTY_ID,
  PlanLink.JSON_PROPERTY_PLAN_ID,
  PlanLink.JSON_PROPERTY_CONTRACT_ID
})
@JsonTypeName("PlanLink")
public class PlanLink {
  public static final String JSON_PROPERTY_ID = "id";
  // The link's own identifier, separate from planId. Two links naming the same plan and contract
  // but with different ids are unequal.
  private String id;

  public static final String JSON_PROPERTY_PLAN_ID = "planId";
  private String planId;

  public static final String JSON_PROPERTY_CONTRACT_ID = "contractId";
  private String contractId;

  public PlanLink() {}

  // For example, new PlanLink().id(a).planId(p).contractId(c) fills every field. The instance
  // stays mutable, and each call overwrites the previous value.
  public PlanLink id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the plan link.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the plan link.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public PlanLink planId(String planId) {
    this.planId = planId;
    return this;
  }

  /**
   * The identifier of the plan.
   *
   * @return planId
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the plan.")
  @JsonProperty(JSON_PROPERTY_PLAN_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPlanId() {
    return planId;
  }

  public void setPlanId(String planId) {
    this.planId = planId;
  }

  public PlanLink contractId(String contractId) {
    this.contractId = contractId;
    return this;
  }

  /**
   * The identifier of the contract.
   *
   * @return contractId
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the contract.")
  @JsonProperty(JSON_PROPERTY_CONTRACT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getContractId() {
    return contractId;
  }

  public void setContractId(String contractId) {
    this.contractId = contractId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because this is an exact class match, this equals never accepts a subclass instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlanLink planLink = (PlanLink) o;
    return Objects.equals(this.id, planLink.id)
        && Objects.equals(this.planId, planLink.planId)
        && Objects.equals(this.contractId, planLink.contractId);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields as equals, so equal links always produce equal hashes.
    return Objects.hash(id, planId, contractId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlanLink {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    planId: ").append(toIndentedString(planId)).append("\n");
    sb.append("    contractId: ").append(toIndentedString(contractId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // An unset id prints as null, for example planId: null, instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
