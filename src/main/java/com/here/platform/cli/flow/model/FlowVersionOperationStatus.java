/*
 * Reports the status of one operation on a flow version through an hrn, a version id, an operation
 * id, an overall PlanState and a list of FlowVersionOperationPlanStatus entries. It is a mutable
 * object that Jackson maps through annotated getters and plain setters, and the fluent methods set
 * a field and return this for chaining. equals, hashCode and toString cover all five fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  FlowVersionOperationStatus.JSON_PROPERTY_HRN,
  FlowVersionOperationStatus.JSON_PROPERTY_VERSION_ID,
  FlowVersionOperationStatus.JSON_PROPERTY_OPERATION_ID,
  FlowVersionOperationStatus.JSON_PROPERTY_PLAN_STATE,
  FlowVersionOperationStatus.JSON_PROPERTY_PLANS
})
@JsonTypeName("FlowVersionOperationStatus")
public class FlowVersionOperationStatus {
  // The hrn value is held as a plain string with no format check.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_OPERATION_ID = "operationId";
  private String operationId;

  public static final String JSON_PROPERTY_PLAN_STATE = "planState";
  // Kept apart from plans, so the overall state can be read without walking the list.
  private PlanState planState;

  public static final String JSON_PROPERTY_PLANS = "plans";
  // Explicitly null, not empty, so a status without a plans key returns null from getPlans;
  // callers iterating it must check first.
  private List<FlowVersionOperationPlanStatus> plans = null;

  public FlowVersionOperationStatus() {
  }

  // Returns this after the assignment, so hrn(...).versionId(...) fills one instance.
  public FlowVersionOperationStatus hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FlowVersionOperationStatus versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * Get versionId
   * @return versionId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    return versionId;
  }


  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }


  public FlowVersionOperationStatus operationId(String operationId) {
    this.operationId = operationId;
    return this;
  }

  /**
   * Get operationId
   * @return operationId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OPERATION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getOperationId() {
    return operationId;
  }


  public void setOperationId(String operationId) {
    this.operationId = operationId;
  }


  public FlowVersionOperationStatus planState(PlanState planState) {
    this.planState = planState;
    return this;
  }

  /**
   * Get planState
   * @return planState
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLAN_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PlanState getPlanState() {
    return planState;
  }


  public void setPlanState(PlanState planState) {
    this.planState = planState;
  }


  // Stores the caller's list reference, so adding to that list later also adds to this status.
  public FlowVersionOperationStatus plans(List<FlowVersionOperationPlanStatus> plans) {
    this.plans = plans;
    return this;
  }

  /**
   * Get plans
   * @return plans
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLANS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowVersionOperationPlanStatus> getPlans() {
    return plans;
  }


  public void setPlans(List<FlowVersionOperationPlanStatus> plans) {
    this.plans = plans;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowVersionOperationStatus flowVersionOperationStatus = (FlowVersionOperationStatus) o;
    // All five fields must match; plans compare element by element and in order, and two null
    // fields count as equal.
    return Objects.equals(this.hrn, flowVersionOperationStatus.hrn) &&
        Objects.equals(this.versionId, flowVersionOperationStatus.versionId) &&
        Objects.equals(this.operationId, flowVersionOperationStatus.operationId) &&
        Objects.equals(this.planState, flowVersionOperationStatus.planState) &&
        Objects.equals(this.plans, flowVersionOperationStatus.plans);
  }

  @Override
  public int hashCode() {
    // Built from the same five fields as equals, so equal statuses hash alike; changing plans or
    // any field while the object is a hash key loses it.
    return Objects.hash(hrn, versionId, operationId, planState, plans);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowVersionOperationStatus {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    operationId: ").append(toIndentedString(operationId)).append("\n");
    sb.append("    planState: ").append(toIndentedString(planState)).append("\n");
    // The plans list text is indented as a whole, so multi-line entries inside it stay nested
    // under the plans line.
    sb.append("    plans: ").append(toIndentedString(plans)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Unset fields print as the text null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break only, leaving the first line where the label put it;
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
