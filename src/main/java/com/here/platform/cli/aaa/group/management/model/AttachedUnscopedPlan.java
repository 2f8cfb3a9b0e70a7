/*
 * Holds a plan reference (hrn) and its list of external ids as a Jackson-mapped data object; the
 * fluent, setter and add-item methods all write the same two fields. equals, hashCode and toString
 * each cover both fields, so a new field must be added to all three and to the property order.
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

@JsonPropertyOrder({AttachedUnscopedPlan.JSON_PROPERTY_HRN, AttachedUnscopedPlan.JSON_PROPERTY_EXTERNAL_IDS})
@JsonTypeName("AttachedUnscopedPlan")
public class AttachedUnscopedPlan {
    public static final String JSON_PROPERTY_HRN = "hrn";
    private String hrn;

    public static final String JSON_PROPERTY_EXTERNAL_IDS = "externalIds";
    // Null means no external ids were supplied, and equals keeps that distinct from an empty list.
    private List<String> externalIds = null;


    public AttachedUnscopedPlan() {
    }

    public AttachedUnscopedPlan hrn(String hrn) {

        this.hrn = hrn;
        return this;
    }

    /**
     * The hrn of the plan
     *
     * @return hrn
     **/
    @Nullable
    @ApiModelProperty(
        example = "hrn:here:authorization::HERE:plan/PLAN-99b7c7d7-867a-4573-8730-4689be1718c9",
        value = "The hrn of the plan ")
    @JsonProperty(JSON_PROPERTY_HRN)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getHrn() {
        return hrn;
    }

    public void setHrn(final String hrn) {
        this.hrn = hrn;
    }


    // Keeps the caller's list itself rather than a copy, so the caller and this object share later
    // changes.
    public AttachedUnscopedPlan externalIds(List<String> externalIds) {

        this.externalIds = externalIds;
        return this;
    }

    // Creates an ArrayList on first use, then appends; for example
    // addExternalIdsItem("A-S0001234") on a new instance gives [A-S0001234]. Adding to an
    // unmodifiable list passed in earlier throws UnsupportedOperationException.
    public AttachedUnscopedPlan addExternalIdsItem(String externalIdsItem) {
        if (this.externalIds == null) {
            this.externalIds = new ArrayList<String>();
        }
        this.externalIds.add(externalIdsItem);
        return this;
    }

    /**
     * List of all external ids for this plan attachment. No external ids for the attachment if it is missing.
     *
     * @return externalIds
     **/
    @Nullable
    @ApiModelProperty(
        example = "[\"A-S0001234\",\"A-S0001235\"]",
        value = "List of all external ids for this plan attachment. No external ids for the attachment if it is missing. ")
    @JsonProperty(JSON_PROPERTY_EXTERNAL_IDS)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public List<String> getExternalIds() {
        // Returns the stored list itself, so edits through it change equals and hashCode.
        return externalIds;
    }

    public void setExternalIds(final List<String> externalIds) {
        this.externalIds = externalIds;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AttachedUnscopedPlan attachedUnscopedPlan = (AttachedUnscopedPlan) o;
        // Equal only when both hrn and externalIds match by Objects.equals; list order matters,
        // and null differs from an empty list.
        return Objects.equals(this.hrn, attachedUnscopedPlan.hrn)
               && Objects.equals(this.externalIds, attachedUnscopedPlan.externalIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hrn, externalIds);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AttachedUnscopedPlan {\n");

        sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
        // A null list prints as null, otherwise as the list's own bracketed form.
        sb.append("    externalIds: ").append(toIndentedString(externalIds)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
