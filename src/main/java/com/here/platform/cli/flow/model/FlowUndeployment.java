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
 * Fixes the JSON key order for the eleven properties. Each entry must match a JSON_PROPERTY
 * constant, so a new field needs its constant added here as well.
 */
@JsonPropertyOrder({
  FlowUndeployment.JSON_PROPERTY_HRN,
  FlowUndeployment.JSON_PROPERTY_VERSION_ID,
  FlowUndeployment.JSON_PROPERTY_UNDEPLOYMENT_ID,
  FlowUndeployment.JSON_PROPERTY_SETTINGS,
  FlowUndeployment.JSON_PROPERTY_PLAN_STATE,
  FlowUndeployment.JSON_PROPERTY_PLATFORM_STATES,
  FlowUndeployment.JSON_PROPERTY_PLANS,
  FlowUndeployment.JSON_PROPERTY_CREATOR,
  FlowUndeployment.JSON_PROPERTY_CREATED,
  FlowUndeployment.JSON_PROPERTY_STARTED,
  FlowUndeployment.JSON_PROPERTY_DURATION
})
@JsonTypeName("FlowUndeployment")
public class FlowUndeployment {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_UNDEPLOYMENT_ID = "undeploymentId";
  private String undeploymentId;

  public static final String JSON_PROPERTY_SETTINGS = "settings";
  // A nested object held by reference. equals and hashCode here delegate to
  // FlowUndeploymentSettings' own equals and hashCode through Objects.equals and Objects.hash.
  private FlowUndeploymentSettings settings;

  public static final String JSON_PROPERTY_PLAN_STATE = "planState";
  // A single PlanState value, kept separately from the per-entry platformStates list. It is
  // compared through its own equals.
  private PlanState planState;

  public static final String JSON_PROPERTY_PLATFORM_STATES = "platformStates";
  // Null until set, not an empty list. A response without platformStates leaves getPlatformStates
  // returning null, and a null list never equals an empty one.
  private List<FlowUndeploymentPlatformState> platformStates = null;

  public static final String JSON_PROPERTY_PLANS = "plans";
  // Also null by default. Lists are compared in order, so the same plans listed differently make
  // two undeployments unequal.
  private List<FlowUndeploymentPlan> plans = null;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // created and started are separate timestamps. Both are compared with OffsetDateTime.equals,
  // which also checks the offset, so the same instant with a different offset counts as a
  // difference.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_STARTED = "started";
  private OffsetDateTime started;

  public static final String JSON_PROPERTY_DURATION = "duration";
  // Boxed Long, so a missing duration stays null rather than 0. Unboxing it into a long while null
  // throws NullPointerException. The class sets no unit and does not derive the value from created
  // or started.
  private Long duration;

  public FlowUndeployment() {
  }

  // Fluent setters like this one return this, so a value can be built in one chain, as in new
  // FlowUndeployment().hrn(h).versionId(v).settings(s). The setX forms assign the same field and
  // return nothing.
  public FlowUndeployment hrn(String hrn) {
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


  public FlowUndeployment versionId(String versionId) {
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


  public FlowUndeployment undeploymentId(String undeploymentId) {
    this.undeploymentId = undeploymentId;
    return this;
  }

  /**
   * Get undeploymentId
   * @return undeploymentId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_UNDEPLOYMENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUndeploymentId() {
    return undeploymentId;
  }


  public void setUndeploymentId(String undeploymentId) {
    this.undeploymentId = undeploymentId;
  }


  public FlowUndeployment settings(FlowUndeploymentSettings settings) {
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

  public FlowUndeploymentSettings getSettings() {
    return settings;
  }


  public void setSettings(FlowUndeploymentSettings settings) {
    this.settings = settings;
  }


  public FlowUndeployment planState(PlanState planState) {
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


  // Keeps the caller's list reference. Items later added to that list appear here without another
  // call and change equals and hashCode.
  public FlowUndeployment platformStates(List<FlowUndeploymentPlatformState> platformStates) {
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

  public List<FlowUndeploymentPlatformState> getPlatformStates() {
    return platformStates;
  }


  public void setPlatformStates(List<FlowUndeploymentPlatformState> platformStates) {
    this.platformStates = platformStates;
  }


  public FlowUndeployment plans(List<FlowUndeploymentPlan> plans) {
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

  public List<FlowUndeploymentPlan> getPlans() {
    return plans;
  }


  public void setPlans(List<FlowUndeploymentPlan> plans) {
    this.plans = plans;
  }


  public FlowUndeployment creator(String creator) {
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


  public FlowUndeployment created(OffsetDateTime created) {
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


  public FlowUndeployment started(OffsetDateTime started) {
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


  public FlowUndeployment duration(Long duration) {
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
    // Only an object of exactly this runtime class can be equal; a subclass or any other type
    // gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUndeployment flowUndeployment = (FlowUndeployment) o;
    // Checks the eleven properties in declaration order and stops at the first mismatch. Nested
    // objects and lists fall back on their own equals, and two nulls always match.
    return Objects.equals(this.hrn, flowUndeployment.hrn) &&
        Objects.equals(this.versionId, flowUndeployment.versionId) &&
        Objects.equals(this.undeploymentId, flowUndeployment.undeploymentId) &&
        Objects.equals(this.settings, flowUndeployment.settings) &&
        Objects.equals(this.planState, flowUndeployment.planState) &&
        Objects.equals(this.platformStates, flowUndeployment.platformStates) &&
        Objects.equals(this.plans, flowUndeployment.plans) &&
        Objects.equals(this.creator, flowUndeployment.creator) &&
        Objects.equals(this.created, flowUndeployment.created) &&
        Objects.equals(this.started, flowUndeployment.started) &&
        Objects.equals(this.duration, flowUndeployment.duration);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven properties that equals compares, so equal undeployments share a hash.
    // Mutating a shared list or nested object later changes this value.
    return Objects.hash(hrn, versionId, undeploymentId, settings, planState, platformStates, plans, creator, created, started, duration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeployment {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    undeploymentId: ").append(toIndentedString(undeploymentId)).append("\n");
    // settings, planState and both lists can print as multi-line blocks of their own. Routing them
    // through toIndentedString indents those inner lines four spaces so they nest under their
    // labels.
    sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
    sb.append("    planState: ").append(toIndentedString(planState)).append("\n");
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
    if (o == null) {
      return "null";
    }
    // Example: a nested block "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    // Every inner line moves four more spaces right, while the first line stays after the label.
    return o.toString().replace("\n", "\n    ");
  }

}
