package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

@JsonPropertyOrder({
  FlowDeploymentSummary.JSON_PROPERTY_DEPLOYMENT_ID,
  FlowDeploymentSummary.JSON_PROPERTY_PLAN_STATE,
  FlowDeploymentSummary.JSON_PROPERTY_CREATOR,
  FlowDeploymentSummary.JSON_PROPERTY_CREATED
})
@JsonTypeName("FlowDeploymentSummary")
public class FlowDeploymentSummary {
  public static final String JSON_PROPERTY_DEPLOYMENT_ID = "deploymentId";
  private String deploymentId;

  public static final String JSON_PROPERTY_PLAN_STATE = "planState";
  private PlanState planState;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public FlowDeploymentSummary() {
  }

  public FlowDeploymentSummary deploymentId(String deploymentId) {
    this.deploymentId = deploymentId;
    return this;
  }

  /**
   * Get deploymentId
   * @return deploymentId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DEPLOYMENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDeploymentId() {
    return deploymentId;
  }


  public void setDeploymentId(String deploymentId) {
    this.deploymentId = deploymentId;
  }


  public FlowDeploymentSummary planState(PlanState planState) {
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


  public FlowDeploymentSummary creator(String creator) {
    this.creator = creator;
    return this;
  }

  /**
   * Get creator
   * @return creator
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCreator() {
    return creator;
  }


  public void setCreator(String creator) {
    this.creator = creator;
  }


  public FlowDeploymentSummary created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   * @return created
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeploymentSummary flowDeploymentSummary = (FlowDeploymentSummary) o;
    return Objects.equals(this.deploymentId, flowDeploymentSummary.deploymentId) &&
        Objects.equals(this.planState, flowDeploymentSummary.planState) &&
        Objects.equals(this.creator, flowDeploymentSummary.creator) &&
        Objects.equals(this.created, flowDeploymentSummary.created);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deploymentId, planState, creator, created);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowDeploymentSummary {\n");
    sb.append("    deploymentId: ").append(toIndentedString(deploymentId)).append("\n");
    sb.append("    planState: ").append(toIndentedString(planState)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
