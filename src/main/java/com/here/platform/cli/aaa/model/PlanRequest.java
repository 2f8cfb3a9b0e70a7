/*
 * Wraps a list of plan strings in a JSON body with the single property plans. The list is null
 * until plans, setPlans or addPlansItem supplies one, and equals, hashCode and toString depend on
 * it alone.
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

/** The plans to join to an app's authorization. */
@JsonPropertyOrder({
  PlanRequest.JSON_PROPERTY_PLANS
})
@JsonTypeName("PlanRequest")
public class PlanRequest {
  public static final String JSON_PROPERTY_PLANS = "plans";
  // Null by default, so getPlans returns null, not an empty list, until a list is supplied.
  private List<String> plans = null;

  // Stores the caller's list itself, not a copy; addPlansItem later appends into that same list.
  public PlanRequest plans(List<String> plans) {
    this.plans = plans;
    return this;
  }

  // Creates a mutable ArrayList only when no list is held yet; otherwise it appends to the earlier
  // list, which throws if that list cannot be modified.
  public PlanRequest addPlansItem(String plansItem) {
    if (this.plans == null) {
      this.plans = new ArrayList<>();
    }
    this.plans.add(plansItem);
    return this;
  }

  /**
   * Get plans
   *
   * @return plans
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLANS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPlans() {
    return plans;
  }

  public void setPlans(List<String> plans) {
    this.plans = plans;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlanRequest planRequest = (PlanRequest) o;
    // Lists are compared in order, and a null list equals only another null list, not an empty
    // one.
    return Objects.equals(this.plans, planRequest.plans);
  }

  @Override
  public int hashCode() {
    return Objects.hash(plans);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlanRequest {\n");
    sb.append("    plans: ").append(toIndentedString(plans)).append("\n");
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
