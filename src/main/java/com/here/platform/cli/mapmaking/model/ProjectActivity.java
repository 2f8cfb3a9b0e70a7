package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * An activity on a project.
 */
@ApiModel(description = "Activity on a project.")
@JsonPropertyOrder({
    // Fixes the order in which Jackson writes the properties. The constants keep this list in step
    // with the names used on the getters.
    ProjectActivity.JSON_PROPERTY_ACTIVITY,
    ProjectActivity.JSON_PROPERTY_ACTIVITY_TARGET,
    ProjectActivity.JSON_PROPERTY_CONFIGURATION,
    ProjectActivity.JSON_PROPERTY_USER_ID,
    ProjectActivity.JSON_PROPERTY_CLIENT_ID,
    ProjectActivity.JSON_PROPERTY_TIMESTAMP,
    ProjectActivity.JSON_PROPERTY_RUN_ID
})
@JsonTypeName("ProjectActivity")
public class ProjectActivity {
  public static final String JSON_PROPERTY_ACTIVITY = "activity";
  private ProjectActivityTypeEnum activity;

  public static final String JSON_PROPERTY_ACTIVITY_TARGET = "activityTarget";
  private String activityTarget;

  public static final String JSON_PROPERTY_CONFIGURATION = "configuration";
  // Starts null rather than empty, so an activity with no configuration differs from one with an
  // empty map. putConfigurationItem creates the map on first use.
  private Map<String, Object> _configuration = null;

  public static final String JSON_PROPERTY_USER_ID = "userId";
  private String userId;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_TIMESTAMP = "timestamp";
  private OffsetDateTime timestamp;

  public static final String JSON_PROPERTY_RUN_ID = "runId";
  private String runId;

  // Leaves every field null, including activity, timestamp and runId, which the API marks as
  // required. Nothing in this class checks that they get set.
  public ProjectActivity() {}

  /**
   * The activity that took place.
   *
   * @param activity The activity that took place.
   * @return ProjectActivity
   */
  public ProjectActivity activity(ProjectActivityTypeEnum activity) {
    this.activity = activity;
    return this;
  }

  /**
   * The activity that took place.
   *
   * @return activity
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_ACTIVITY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public ProjectActivityTypeEnum getActivity() {
    // Include.ALWAYS writes "activity" even when it is null, while the USE_DEFAULTS properties
    // follow the mapper's default inclusion. The same holds for timestamp and runId.
    return activity;
  }

  public void setActivity(ProjectActivityTypeEnum activity) {
    this.activity = activity;
  }

  /**
   * The HRN or identifier of the entity where the activity is targeted. This field will be
   * populated with Member HRN for activities like &#x60;accessGranted&#x60;,&#x60;accessRevoked&#x60;, with
   * operation for activities like &#x60;operationActivated&#x60;, &#x60;operationUpgraded&#x60;,
   * &#x60;operationCanceled&#x60;, &#x60;operationCompleted&#x60;,&#x60;operationFailed&#x60; and with Branch
   * Project HRN for &#x60;projectBranched&#x60;.
   *
   * @param activityTarget The HRN or identifier of the entity where the activity is targeted. This
   *     field will be populated with Member HRN for activities like
   *     &#x60;accessGranted&#x60;,&#x60;accessRevoked&#x60;, with operation for activities like
   *     &#x60;operationActivated&#x60;, &#x60;operationUpgraded&#x60;,
   *     &#x60;operationCanceled&#x60;, &#x60;operationCompleted&#x60;,&#x60;operationFailed&#x60;
   *     and with Branch Project HRN for &#x60;projectBranched&#x60;.
   * @return ProjectActivity
   */
  public ProjectActivity activityTarget(String activityTarget) {
    this.activityTarget = activityTarget;
    return this;
  }

  /**
   * The HRN or identifier of the entity where the activity is targeted. This field will be
   * populated with Member HRN for activities like &#x60;accessGranted&#x60;,&#x60;accessRevoked&#x60;, with
   * operation for activities like &#x60;operationActivated&#x60;, &#x60;operationUpgraded&#x60;,
   * &#x60;operationCanceled&#x60;, &#x60;operationCompleted&#x60;,&#x60;operationFailed&#x60; and with Branch
   * Project HRN for &#x60;projectBranched&#x60;.
   *
   * @return activityTarget
   */
  @Nullable
  @ApiModelProperty(
      example = "conflateOnDemand",
      value =
          "The HRN or identifier of the entity where the activity is targeted. This field will be populated with Member HRN for activities like `accessGranted`,`accessRevoked`, with operation for activities like `operationActivated`, `operationUpgraded`, `operationCanceled`, `operationCompleted`,`operationFailed` and with Branch Project HRN for `projectBranched`.")
  @JsonProperty(JSON_PROPERTY_ACTIVITY_TARGET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getActivityTarget() {
    return activityTarget;
  }

  public void setActivityTarget(String activityTarget) {
    this.activityTarget = activityTarget;
  }

  // Stores the given map itself, not a copy. Later changes by the caller show up here, and
  // putConfigurationItem writes into that same map, so an unmodifiable map makes that put fail.
  public ProjectActivity _configuration(Map<String, Object> _configuration) {
    this._configuration = _configuration;
    return this;
  }

  // Creates a HashMap only when no map is set yet. A repeated key replaces the earlier value, and
  // a null value is kept as an entry.
  public ProjectActivity putConfigurationItem(String key, Object _configurationItem) {
    if (this._configuration == null) {
      this._configuration = new HashMap<>();
    }
    this._configuration.put(key, _configurationItem);
    return this;
  }

  /**
   * The configuration used for the activity.
   *
   * @return _configuration
   */
  @Nullable
  @ApiModelProperty(example = "{}", value = "The configuration used for the activity.")
  @JsonProperty(JSON_PROPERTY_CONFIGURATION)
  @JsonInclude(
      value = JsonInclude.Include.USE_DEFAULTS,
      content = JsonInclude.Include.ALWAYS
  )
  public Map<String, Object> getConfiguration() {
    // Returns the live map, not a copy. The content setting ALWAYS writes entries whose value is
    // null, while a null map itself follows the mapper's default inclusion.
    return _configuration;
  }

  public void setConfiguration(Map<String, Object> _configuration) {
    this._configuration = _configuration;
  }

  /**
   * HERE identifier for the user that initiated this activity.
   *
   * @param userId HERE identifier for the user that initiated this activity.
   * @return ProjectActivity
   */
  public ProjectActivity userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * HERE identifier for the user that initiated this activity.
   *
   * @return userId
   */
  @Nullable
  @ApiModelProperty(
      example = "HERE-e6b0d0ee-cf88-344f-a75d-26c678161234",
      value = "HERE identifier for the user that initiated this activity.")
  @JsonProperty(JSON_PROPERTY_USER_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * HERE identifier for the app that initiated this activity.
   *
   * @param clientId HERE identifier for the app that initiated this activity.
   * @return ProjectActivity
   */
  public ProjectActivity clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * HERE identifier for the app that initiated this activity.
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(
      example = "344fa75d81sdffsfg",
      value = "HERE identifier for the app that initiated this activity.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  /**
   * When the activity was triggered or reached an end state.
   *
   * @param timestamp When the activity was triggered or reached an end state.
   * @return ProjectActivity
   */
  public ProjectActivity timestamp(OffsetDateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /**
   * When the activity was triggered or reached an end state.
   *
   * @return timestamp
   */
  @ApiModelProperty(
      example = "2023-12-17T02:00Z",
      required = true,
      value = "When the activity was triggered or reached an end state.")
  @JsonProperty(JSON_PROPERTY_TIMESTAMP)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public OffsetDateTime getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(OffsetDateTime timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Run Id (Correlation Id) of the activity. For operation related activities, use this runId to
   * call GET `/operations/{operation}/runDetails` to obtain more details of the activity.
   *
   * @param runId Run Id (Correlation Id) of the activity. For operation related activities, use
   *     this runId to call GET `/operations/{operation}/runDetails` to obtain more details of the
   *     activity.
   * @return ProjectActivity
   */
  public ProjectActivity runId(String runId) {
    this.runId = runId;
    return this;
  }

  /**
   * Run Id (Correlation Id) of the activity. For operation related activities, use this runId to
   * call GET `/operations/{operation}/runDetails` to obtain more details of the activity.
   *
   * @return runId
   */
  @ApiModelProperty(
      example = "68ecc2cd-884b-495c-8f56-5dbfbc80a92a",
      required = true,
      value =
          "Run Id (Correlation Id) of the activity. For operation related activities, use this runId to call GET `/operations/{operation}/runDetails` to obtain more details of the activity.")
  @JsonProperty(JSON_PROPERTY_RUN_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getRunId() {
    return runId;
  }

  public void setRunId(String runId) {
    this.runId = runId;
  }

  // Equal only to an instance of exactly this class (getClass, not instanceof) whose seven fields
  // are all equal. The configuration maps compare by content.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectActivity projectActivity = (ProjectActivity) o;
    return Objects.equals(this.activity, projectActivity.activity)
        && Objects.equals(this.activityTarget, projectActivity.activityTarget)
        && Objects.equals(this._configuration, projectActivity._configuration)
        && Objects.equals(this.userId, projectActivity.userId)
        && Objects.equals(this.clientId, projectActivity.clientId)
        && Objects.equals(this.timestamp, projectActivity.timestamp)
        && Objects.equals(this.runId, projectActivity.runId);
  }

  // Uses the same seven fields as equals, so equal objects hash alike. The fields are mutable, so
  // changing one after storing the object in a hash-based collection makes it unfindable there.
  @Override
  public int hashCode() {
    return Objects.hash(activity, activityTarget, _configuration, userId, clientId, timestamp, runId);
  }

  @Override
  public String toString() {
    // Labels the configuration field "_configuration" here, while JSON uses "configuration".
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectActivity {\n");
    sb.append("    activity: ").append(toIndentedString(activity)).append("\n");
    sb.append("    activityTarget: ").append(toIndentedString(activityTarget))
        .append("\n");
    sb.append("    _configuration: ").append(toIndentedString(_configuration))
        .append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    runId: ").append(toIndentedString(runId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null". Later lines of a multi-line value get four extra
    // spaces, so "a\nb" becomes "a\n    b" and stays indented under its label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
