/*
 * Holds three string identifiers as a Jackson-mapped model: the link's own id, the policy's id and
 * the contract's id. Each field can be set through a fluent method that returns the same instance
 * for chaining, or through a plain setter. The getters carry the JSON property names, so Jackson
 * reads and writes the fields under the constants declared beside them, in the order the class
 * annotation lists. equals, hashCode and toString all cover the same three fields.
 */
package com.here.platform.cli.share.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A policy of the authorization, with its contract. */
@JsonPropertyOrder({
  // This order fixes the sequence of keys in written JSON: id first, then policyId, then
  // contractId.
  PolicyLink.JSON_PROPERTY_ID,
  PolicyLink.JSON_PROPERTY_POLICY_ID,
  PolicyLink.JSON_PROPERTY_CONTRACT_ID
})
@JsonTypeName("PolicyLink")
public class PolicyLink {
  // Used both by the property order and by the getter's JsonProperty, so the key text is defined
  // in one place.
  public static final String JSON_PROPERTY_ID = "id";
  // Null until set; because the getter uses USE_DEFAULTS inclusion, whether a null id is written
  // depends on how the ObjectMapper is configured.
  private String id;

  public static final String JSON_PROPERTY_POLICY_ID = "policyId";
  private String policyId;

  public static final String JSON_PROPERTY_CONTRACT_ID = "contractId";
  private String contractId;

  // Leaves all three fields null, giving Jackson an instance to fill.
  public PolicyLink() {}

  // Mutates this instance and returns it, so new PolicyLink().id("a").policyId("b") yields one
  // object holding both values.
  public PolicyLink id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the policy link.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the policy link.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public PolicyLink policyId(String policyId) {
    this.policyId = policyId;
    return this;
  }

  /**
   * The identifier of the policy.
   *
   * @return policyId
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the policy.")
  @JsonProperty(JSON_PROPERTY_POLICY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPolicyId() {
    return policyId;
  }

  public void setPolicyId(String policyId) {
    this.policyId = policyId;
  }

  public PolicyLink contractId(String contractId) {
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
    // Using getClass rather than instanceof means a subclass instance never equals a plain
    // PolicyLink, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyLink policyLink = (PolicyLink) o;
    // Objects.equals treats two nulls as equal, so two fresh instances with no fields set compare
    // equal.
    return Objects.equals(this.id, policyLink.id)
        && Objects.equals(this.policyId, policyLink.policyId)
        && Objects.equals(this.contractId, policyLink.contractId);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal links always share a hash code.
    return Objects.hash(id, policyId, contractId);
  }

  @Override
  public String toString() {
    // With id "a" and the other fields unset, the result is "class PolicyLink {" and then the
    // lines "    id: a", "    policyId: null" and "    contractId: null", each ending in a
    // newline, followed by "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyLink {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    policyId: ").append(toIndentedString(policyId)).append("\n");
    sb.append("    contractId: ").append(toIndentedString(contractId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines so a multi-line value stays nested under its label; for
    // example, "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
