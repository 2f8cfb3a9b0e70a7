/*
 * JSON model of a flow deployment: the flow's hrn and versionId, a deploymentId, its settings, a
 * plan state, per-platform states, plans, creator, and the created and started times plus a
 * duration. Each of the eleven fields has a fluent method returning this, a getter carrying the
 * Jackson annotations and a plain setter. None is validated, so any field may be null. Lists and
 * nested models are stored and returned by reference. equals, hashCode and toString each walk all
 * eleven fields in the same order as the JSON output.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Pins the serialized order of all eleven properties, hrn first and duration last.
 */
@JsonPropertyOrder({
  FlowDeployment.JSON_PROPERTY_HRN,
  FlowDeployment.JSON_PROPERTY_VERSION_ID,
  FlowDeployment.JSON_PROPERTY_DEPLOYMENT_ID,
  FlowDeployment.JSON_PROPERTY_SETTINGS,
  FlowDeployment.JSON_PROPERTY_PLAN_STATE,
  FlowDeployment.JSON_PROPERTY_PLATFORM_STATES,
  FlowDeployment.JSON_PROPERTY_PLANS,
  FlowDeployment.JSON_PROPERTY_CREATOR,
  FlowDeployment.JSON_PROPERTY_CREATED,
  FlowDeployment.JSON_PROPERTY_STARTED,
  FlowDeployment.JSON_PROPERTY_DURATION
})
@JsonTypeName("FlowDeployment")
public class FlowDeployment {
  // Property-name constants feed both the order list above and each getter's @JsonProperty, so one
  // edit renames a property everywhere it is written.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_DEPLOYMENT_ID = "deploymentId";
  private String deploymentId;

  public static final String JSON_PROPERTY_SETTINGS = "settings";
  private FlowDeploymentSettings settings;

  public static final String JSON_PROPERTY_PLAN_STATE = "planState";
  // One PlanState value, unlike platformStates and plans, which are lists.
  private PlanState planState;

  public static final String JSON_PROPERTY_PLATFORM_STATES = "platformStates";
  // Both lists start null rather than empty; an empty list and null are unequal in equals and may
  // serialize differently.
  private List<FlowDeploymentPlatformState> platformStates = null;

  public static final String JSON_PROPERTY_PLANS = "plans";
  private List<FlowDeploymentPlan> plans = null;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_STARTED = "started";
  private OffsetDateTime started;

  public static final String JSON_PROPERTY_DURATION = "duration";
  // Boxed Long, so an absent duration stays null rather than defaulting to 0, and equals compares
  // it by value through Objects.equals.
  private Long duration;

  // Leaves all eleven fields null; used by Jackson and as the start of a fluent chain.
  public FlowDeployment() {
  }

  public FlowDeployment hrn(String hrn) {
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


  public FlowDeployment versionId(String versionId) {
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


  // deploymentId sits beside hrn and versionId; equals needs all three to match, not just this
  // identifier.
  public FlowDeployment deploymentId(String deploymentId) {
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


  // Stores the settings object itself, not a copy, and returns this.
  public FlowDeployment settings(FlowDeploymentSettings settings) {
    this.settings = settings;
    return this;
  }

  /**
   * Get settings
   * @return settings
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SETTINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FlowDeploymentSettings getSettings() {
    return settings;
  }


  public void setSettings(FlowDeploymentSettings settings) {
    this.settings = settings;
  }


  public FlowDeployment planState(PlanState planState) {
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


  // Keeps the caller's list; adding to it later changes this deployment, including its hash code.
  public FlowDeployment platformStates(List<FlowDeploymentPlatformState> platformStates) {
    this.platformStates = platformStates;
    return this;
  }

  /**
   * Get platformStates
   * @return platformStates
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLATFORM_STATES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowDeploymentPlatformState> getPlatformStates() {
    // Hands out the stored list, so edits made through it affect equals and hashCode of this
    // object.
    return platformStates;
  }


  public void setPlatformStates(List<FlowDeploymentPlatformState> platformStates) {
    this.platformStates = platformStates;
  }


  public FlowDeployment plans(List<FlowDeploymentPlan> plans) {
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

  public List<FlowDeploymentPlan> getPlans() {
    return plans;
  }


  public void setPlans(List<FlowDeploymentPlan> plans) {
    this.plans = plans;
  }


  // Plain string with no check; like every other fluent method in this class, it returns this.
  public FlowDeployment creator(String creator) {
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


  // created and started are OffsetDateTime, so two values naming the same instant with different
  // offsets compare unequal.
  public FlowDeployment created(OffsetDateTime created) {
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


  public FlowDeployment started(OffsetDateTime started) {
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


  // Accepts null, which clears the duration.
  public FlowDeployment duration(Long duration) {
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
    // getClass comparison rather than instanceof, so a subclass instance never compares equal to a
    // plain FlowDeployment.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeployment flowDeployment = (FlowDeployment) o;
    // All eleven fields must match by Objects.equals, where two nulls count as equal; lists
    // compare element by element, in order.
    return Objects.equals(this.hrn, flowDeployment.hrn) &&
        Objects.equals(this.versionId, flowDeployment.versionId) &&
        Objects.equals(this.deploymentId, flowDeployment.deploymentId) &&
        Objects.equals(this.settings, flowDeployment.settings) &&
        Objects.equals(this.planState, flowDeployment.planState) &&
        Objects.equals(this.platformStates, flowDeployment.platformStates) &&
        Objects.equals(this.plans, flowDeployment.plans) &&
        Objects.equals(this.creator, flowDeployment.creator) &&
        Objects.equals(this.created, flowDeployment.created) &&
        Objects.equals(this.started, flowDeployment.started) &&
        Objects.equals(this.duration, flowDeployment.duration);
  }

  @Override
  public int hashCode() {
    // Mirrors the eleven fields that equals uses; a new property must join both, or equal
    // deployments could hash apart.
    return Objects.hash(hrn, versionId, deploymentId, settings, planState, platformStates, plans, creator, created, started, duration);
  }

  @Override
  public String toString() {
    // Builds a debug dump of every field, one per line indented four spaces, inside class
    // FlowDeployment { ... }.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowDeployment {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    deploymentId: ").append(toIndentedString(deploymentId)).append("\n");
    // Nested settings go through toIndentedString so their own lines stay nested under the
    // settings label.
    sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
    sb.append("    planState: ").append(toIndentedString(planState)).append("\n");
    // Lists print through their own toString, with any line breaks in element output indented one
    // level.
    sb.append("    platformStates: ").append(toIndentedString(platformStates)).append("\n");
    sb.append("    plans: ").append(toIndentedString(plans)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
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
    // Null fields print as the word null instead of raising NullPointerException.
    if (o == null) {
      return "null";
    }
    // Example: an element output of a\nb turns into a\n    b, lining its later lines up with the
    // indentation of the field labels.
    return o.toString().replace("\n", "\n    ");
  }

}
