/*
 * Pairs a plan HRN with the external ids of one plan attachment, as a Jackson-mapped value object.
 * Both properties can be set through setters or chainable methods, and the id list can also grow
 * one item at a time starting from null. equals, hashCode and toString read only hrn and
 * externalIds.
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

@JsonPropertyOrder({
  AttachedUnscopedPlan.JSON_PROPERTY_HRN,
  AttachedUnscopedPlan.JSON_PROPERTY_EXTERNAL_IDS
})
@JsonTypeName("AttachedUnscopedPlan")
public class AttachedUnscopedPlan {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_EXTERNAL_IDS = "externalIds";
  // Null until it is set or first appended to, and under equals a null list is not equal to an
  // empty one, even though neither holds any external id.
  private List<String> externalIds = null;

  public AttachedUnscopedPlan hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

   /**
   * The hrn of the plan 
   * @return hrn
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:authorization::HERE:plan/PLAN-99b7c7d7-867a-4573-8730-4689be1718c9", value = "The hrn of the plan ")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  // Keeps the caller's list reference, not a copy, so addExternalIdsItem later appends into that
  // same list and the caller sees the addition.
  public AttachedUnscopedPlan externalIds(List<String> externalIds) {
    this.externalIds = externalIds;
    return this;
  }

  // Creates the ArrayList lazily, so the first call on a fresh object yields a one-element list
  // such as ["A-S0001234"]. Calls add in the order they are made, and duplicates are kept. If the
  // stored list came from externalIds or setExternalIds and does not support add, this call
  // throws.
  public AttachedUnscopedPlan addExternalIdsItem(String externalIdsItem) {
    if (this.externalIds == null) {
      this.externalIds = new ArrayList<>();
    }

    this.externalIds.add(externalIdsItem);
    return this;
  }

   /**
   * List of all external ids for this plan attachment. No external ids for the attachment if it is missing. 
   * @return externalIds
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "[\"A-S0001234\",\"A-S0001235\"]", value = "List of all external ids for this plan attachment. No external ids for the attachment if it is missing. ")
  @JsonProperty(JSON_PROPERTY_EXTERNAL_IDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getExternalIds() {
    return externalIds;
  }


  public void setExternalIds(List<String> externalIds) {
    this.externalIds = externalIds;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals an
    // AttachedUnscopedPlan.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AttachedUnscopedPlan attachedUnscopedPlan = (AttachedUnscopedPlan) o;
    // List equality depends on order, so ["A-S0001234","A-S0001235"] and the same two ids in
    // reverse make the objects unequal.
    return Objects.equals(this.hrn, attachedUnscopedPlan.hrn) &&
        Objects.equals(this.externalIds, attachedUnscopedPlan.externalIds);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(hrn, externalIds);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttachedUnscopedPlan {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    externalIds: ").append(toIndentedString(externalIds)).append("\n");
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
    // Indents each continuation line by four spaces so that nested values line up under their key;
    // a null field prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}
