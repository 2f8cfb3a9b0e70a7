/*
 * Summarizes an undeployment by an id, a PlanState, a creator, two OffsetDateTime timestamps and a
 * Long duration, in a mutable object that Jackson reads and writes through its annotated getters
 * and setters. Instances are built empty and filled by setters or by fluent methods that return
 * this for chaining. equals and hashCode agree on all six fields, and toString prints them in the
 * same order as the JSON property list.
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
  FlowUndeploymentSummary.JSON_PROPERTY_UNDEPLOYMENT_ID,
  FlowUndeploymentSummary.JSON_PROPERTY_STATE,
  FlowUndeploymentSummary.JSON_PROPERTY_CREATOR,
  FlowUndeploymentSummary.JSON_PROPERTY_CREATED,
  FlowUndeploymentSummary.JSON_PROPERTY_STARTED,
  FlowUndeploymentSummary.JSON_PROPERTY_DURATION
})
@JsonTypeName("FlowUndeploymentSummary")
public class FlowUndeploymentSummary {
  public static final String JSON_PROPERTY_UNDEPLOYMENT_ID = "undeploymentId";
  private String undeploymentId;

  public static final String JSON_PROPERTY_STATE = "state";
  private PlanState state;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // OffsetDateTime keeps the offset it was given, and its equals compares both local time and
  // offset, so 10:00Z and 12:00+02:00 name the same instant yet make two summaries unequal;
  // compare with isEqual when only the instant matters.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_STARTED = "started";
  private OffsetDateTime started;

  public static final String JSON_PROPERTY_DURATION = "duration";
  // Boxed Long so an absent duration stays null; the value is kept as given, with no range or sign
  // check.
  private Long duration;

  public FlowUndeploymentSummary() {
  }

  // Like every fluent method here it edits this instance and returns it, so chained calls share
  // one object.
  public FlowUndeploymentSummary undeploymentId(String undeploymentId) {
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


  public FlowUndeploymentSummary state(PlanState state) {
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


  public FlowUndeploymentSummary creator(String creator) {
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


  // Stores the reference given; OffsetDateTime is immutable, so the timestamp cannot change under
  // this object.
  public FlowUndeploymentSummary created(OffsetDateTime created) {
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


  public FlowUndeploymentSummary started(OffsetDateTime started) {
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


  public FlowUndeploymentSummary duration(Long duration) {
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
    FlowUndeploymentSummary flowUndeploymentSummary = (FlowUndeploymentSummary) o;
    // Compares all six fields with Objects.equals, so null matches null; the timestamps follow
    // OffsetDateTime's offset-sensitive equals described at the field.
    return Objects.equals(this.undeploymentId, flowUndeploymentSummary.undeploymentId) &&
        Objects.equals(this.state, flowUndeploymentSummary.state) &&
        Objects.equals(this.creator, flowUndeploymentSummary.creator) &&
        Objects.equals(this.created, flowUndeploymentSummary.created) &&
        Objects.equals(this.started, flowUndeploymentSummary.started) &&
        Objects.equals(this.duration, flowUndeploymentSummary.duration);
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals because OffsetDateTime's hash also depends on the offset;
    // mutating a field after using the object as a hash key hides it from lookups.
    return Objects.hash(undeploymentId, state, creator, created, started, duration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeploymentSummary {\n");
    sb.append("    undeploymentId: ").append(toIndentedString(undeploymentId)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    // OffsetDateTime prints in ISO-8601 form with its offset, so the two timestamps show exactly
    // as held, with Z for a UTC offset.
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
    // Null fields print as the text null; nothing here throws for unset values.
    if (o == null) {
      return "null";
    }
    // Only the first line keeps its place; every later line of a value's text gets four leading
    // spaces, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
