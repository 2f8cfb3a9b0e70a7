/*
 * Describes one flow deployment in a listing and is the element type of FlowDeploymentQueryResults
 * items. It holds the deployment id, a PlanState, the creator, the created and started timestamps
 * and a duration. All fields may be null and are set through the chainable methods or the setters.
 * Jackson maps them to JSON under the constant names in the listed order, and equals, hashCode and
 * toString each use all six fields.
 */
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
  FlowDeploymentSummary.JSON_PROPERTY_STATE,
  FlowDeploymentSummary.JSON_PROPERTY_CREATOR,
  FlowDeploymentSummary.JSON_PROPERTY_CREATED,
  FlowDeploymentSummary.JSON_PROPERTY_STARTED,
  FlowDeploymentSummary.JSON_PROPERTY_DURATION
})
@JsonTypeName("FlowDeploymentSummary")
public class FlowDeploymentSummary {
  public static final String JSON_PROPERTY_DEPLOYMENT_ID = "deploymentId";
  private String deploymentId;

  public static final String JSON_PROPERTY_STATE = "state";
  // Uses PlanState, while FlowDeploymentPlanDelta and FlowDeploymentStatus use DeltaState, so
  // values of the two types cannot be passed between them.
  private PlanState state;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // OffsetDateTime keeps the UTC offset together with the local time. The Jackson mapper must
  // support java.time types to read or write this field and started.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_STARTED = "started";
  // Kept separate from created. Either may be null, and nothing here requires started to come
  // after created.
  private OffsetDateTime started;

  public static final String JSON_PROPERTY_DURATION = "duration";
  // A boxed Long, so a missing value stays null. This class does not fix its unit and does not
  // compute it from created or started.
  private Long duration;

  public FlowDeploymentSummary() {
  }

  // Each chainable method stores its value and returns this, for example new
  // FlowDeploymentSummary().deploymentId(id).state(s).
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


  public FlowDeploymentSummary state(PlanState state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PlanState getState() {
    return state;
  }


  public void setState(PlanState state) {
    this.state = state;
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


  public FlowDeploymentSummary started(OffsetDateTime started) {
    this.started = started;
    return this;
  }

  /**
   * Get started
   * @return started
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STARTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getStarted() {
    return started;
  }


  public void setStarted(OffsetDateTime started) {
    this.started = started;
  }


  public FlowDeploymentSummary duration(Long duration) {
    this.duration = duration;
    return this;
  }

  /**
   * Get duration
   * @return duration
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getDuration() {
    return duration;
  }


  public void setDuration(Long duration) {
    this.duration = duration;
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
    // OffsetDateTime.equals compares both the local date-time and the offset. So 10:00+01:00 and
    // 09:00Z, which are the same instant, make two summaries unequal; compare with isEqual when
    // only the instant matters.
    return Objects.equals(this.deploymentId, flowDeploymentSummary.deploymentId) &&
        Objects.equals(this.state, flowDeploymentSummary.state) &&
        Objects.equals(this.creator, flowDeploymentSummary.creator) &&
        Objects.equals(this.created, flowDeploymentSummary.created) &&
        Objects.equals(this.started, flowDeploymentSummary.started) &&
        Objects.equals(this.duration, flowDeploymentSummary.duration);
  }

  @Override
  public int hashCode() {
    // Built from the same six fields as equals. Changing a field after the object is stored in a
    // hash set or used as a map key changes its hash.
    return Objects.hash(deploymentId, state, creator, created, started, duration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowDeploymentSummary {\n");
    sb.append("    deploymentId: ").append(toIndentedString(deploymentId)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    // Timestamps print through OffsetDateTime.toString, in ISO-8601 form including the offset.
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    started: ").append(toIndentedString(started)).append("\n");
    sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the literal null for an unset field, and any of these fields can be unset.
    if (o == null) {
      return "null";
    }
    // Pushes the lines after the first four spaces to the right, so multi-line values nest under
    // their label.
    return o.toString().replace("\n", "\n    ");
  }

}
