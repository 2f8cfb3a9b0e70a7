/*
 * Pairs a policy's HRN with the linkId of its attachment, as a two-field bean that Jackson maps
 * with linkId written first. Fluent methods return this for chaining, setters return nothing, and
 * equals, hashCode and toString all use both fields.
 */
package com.here.platform.cli.aaa.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A policy attached to an app's authorization, detached again by its linkId. */
@JsonPropertyOrder({
  PolicyLink.JSON_PROPERTY_LINK_ID,
  PolicyLink.JSON_PROPERTY_HRN
})
@JsonTypeName("PolicyLink")
public class PolicyLink {
  // JSON names are held in constants so that @JsonPropertyOrder and @JsonProperty stay in step.
  public static final String JSON_PROPERTY_LINK_ID = "linkId";
  private String linkId;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  // Fluent setter: assigns and returns this, e.g. new PolicyLink().linkId(l).hrn(h).
  public PolicyLink linkId(String linkId) {
    this.linkId = linkId;
    return this;
  }

  /**
   * Get linkId
   *
   * @return linkId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LINK_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLinkId() {
    return linkId;
  }

  public void setLinkId(String linkId) {
    this.linkId = linkId;
  }

  public PolicyLink hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Equal only when both linkId and hrn match, null matching null, so the same policy attached
    // under two links gives two unequal objects.
    PolicyLink policyLink = (PolicyLink) o;
    return Objects.equals(this.linkId, policyLink.linkId)
        && Objects.equals(this.hrn, policyLink.hrn);
  }

  @Override
  public int hashCode() {
    // Hashes both fields that equals compares.
    return Objects.hash(linkId, hrn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PolicyLink {\n");
    sb.append("    linkId: ").append(toIndentedString(linkId)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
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
