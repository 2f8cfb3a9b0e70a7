/*
 * Holds a project's status as a mutable bean that Jackson maps to and from a JSON object, using
 * the JSON_PROPERTY_* constants as keys. Each field has three setters: a fluent method that
 * returns this for chaining, a plain getter and setter pair that Jackson binds through
 * @JsonProperty, and, for the map and list fields, an add or put helper. The state, configuration,
 * projectHrn and resources properties use ALWAYS inclusion, so they are written even when null or
 * empty. The remaining properties follow the mapper's default rule. equals, hashCode and toString
 * all read the same sixteen fields, so they stay consistent with each other.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Status of project
 */
@JsonPropertyOrder({
  // This list fixes the order of keys when an instance is written. Reordering it changes the
  // output layout but does not change how input is parsed.
  ProjectStatus.JSON_PROPERTY_STATE,
  ProjectStatus.JSON_PROPERTY_SUPPORT_URL,
  ProjectStatus.JSON_PROPERTY_CONFIGURATION,
  ProjectStatus.JSON_PROPERTY_CREATED,
  ProjectStatus.JSON_PROPERTY_STATE_STARTED,
  ProjectStatus.JSON_PROPERTY_USER_ID,
  ProjectStatus.JSON_PROPERTY_CLIENT_ID,
  ProjectStatus.JSON_PROPERTY_PROGRESS,
  ProjectStatus.JSON_PROPERTY_PROJECT_HRN,
  ProjectStatus.JSON_PROPERTY_MAP_PROJECT_HRN,
  ProjectStatus.JSON_PROPERTY_ROOT_PROJECT_HRN,
  ProjectStatus.JSON_PROPERTY_BASE_MAP_HRN,
  ProjectStatus.JSON_PROPERTY_RESOURCES,
  ProjectStatus.JSON_PROPERTY_PROJECT_ID,
  ProjectStatus.JSON_PROPERTY_IS_ACTIVE,
  ProjectStatus.JSON_PROPERTY_IS_PROTECTED
})
@JsonTypeName("ProjectStatus")
public class ProjectStatus {
  public static final String JSON_PROPERTY_STATE = "state";
  // Marked required in the API model but starts as null. Because its getter uses ALWAYS inclusion,
  // an unset state is written as an explicit null key rather than being left out.
  private com.here.platform.cli.mapmaking.model.ProjectStateEnum state;

  public static final String JSON_PROPERTY_SUPPORT_URL = "supportUrl";
  private String supportUrl;

  public static final String JSON_PROPERTY_CONFIGURATION = "configuration";
  // Starts as an empty map so that putConfigurationItem works on a fresh instance without a null
  // check. The field is named _configuration, but the annotated getter and setter expose it under
  // the JSON key "configuration".
  private Map<String, Object> _configuration = new HashMap<>();

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_STATE_STARTED = "stateStarted";
  private OffsetDateTime stateStarted;

  public static final String JSON_PROPERTY_USER_ID = "userId";
  private String userId;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_PROGRESS = "progress";
  private ProgressBase progress;

  public static final String JSON_PROPERTY_PROJECT_HRN = "projectHrn";
  private String projectHrn;

  public static final String JSON_PROPERTY_MAP_PROJECT_HRN = "mapProjectHrn";
  private String mapProjectHrn;

  public static final String JSON_PROPERTY_ROOT_PROJECT_HRN = "rootProjectHrn";
  private String rootProjectHrn;

  public static final String JSON_PROPERTY_BASE_MAP_HRN = "baseMapHrn";
  private String baseMapHrn;

  public static final String JSON_PROPERTY_RESOURCES = "resources";
  // Starts as an empty list so that addResourcesItem can append on a fresh instance. With ALWAYS
  // inclusion, an instance with no resources is written with an empty array.
  private List<ProjectResource> resources = new ArrayList<>();

  public static final String JSON_PROPERTY_PROJECT_ID = "projectId";
  private String projectId;

  public static final String JSON_PROPERTY_IS_ACTIVE = "isActive";
  private Boolean isActive;

  public static final String JSON_PROPERTY_IS_PROTECTED = "isProtected";
  private Boolean isProtected;

  // Jackson uses this no-argument constructor to create the instance before calling the annotated
  // setters.
  public ProjectStatus() {
  }

  // Sets state and returns the same instance, so calls can be chained, for example new
  // ProjectStatus().state(s).projectHrn(h).
  public ProjectStatus state(com.here.platform.cli.mapmaking.model.ProjectStateEnum state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
  */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public com.here.platform.cli.mapmaking.model.ProjectStateEnum getState() {
    return state;
  }


  // Jackson binds this setter to the "state" key named on getState when it reads JSON into the
  // object.
  public void setState(com.here.platform.cli.mapmaking.model.ProjectStateEnum state) {
    this.state = state;
  }


  public ProjectStatus supportUrl(String supportUrl) {
    this.supportUrl = supportUrl;
    return this;
  }

  /**
   * Support webpage for current state, required for failed state. Ideally a self-service support page, minimally an UI to open a support ticket
   * @return supportUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://support.example/csm", value = "Support webpage for current state, required for failed state. Ideally a self-service support page, minimally an UI to open a support ticket")
  @JsonProperty(JSON_PROPERTY_SUPPORT_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSupportUrl() {
    return supportUrl;
  }


  public void setSupportUrl(String supportUrl) {
    this.supportUrl = supportUrl;
  }


  // Stores the caller's map reference as given, without copying it. Later putConfigurationItem
  // calls therefore write into that same map. If null is passed, a later putConfigurationItem call
  // throws NullPointerException.
  public ProjectStatus _configuration(Map<String, Object> _configuration) {
    this._configuration = _configuration;
    return this;
  }

  // Adds the entry to the current map. Under the Map.put contract, a repeated key replaces the
  // earlier value rather than adding a second entry.
  public ProjectStatus putConfigurationItem(String key, Object _configurationItem) {
    this._configuration.put(key, _configurationItem);
    return this;
  }

  /**
   * Get _configuration
   * @return _configuration
  */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS, content = JsonInclude.Include.ALWAYS)

  public Map<String, Object> getConfiguration() {
    // Returns the live map, not a copy, so a caller who changes it changes this object and its
    // equals and hashCode results.
    return _configuration;
  }


  // Jackson calls this setter with the map it builds from the "configuration" object, replacing
  // the initial empty map.
  public void setConfiguration(Map<String, Object> _configuration) {
    this._configuration = _configuration;
  }


  public ProjectStatus created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Timestamp of the project creation
   * @return created
  */
  @Nullable
  @ApiModelProperty(example = "2024-12-01T12:30:40Z", value = "Timestamp of the project creation")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  public ProjectStatus stateStarted(OffsetDateTime stateStarted) {
    this.stateStarted = stateStarted;
    return this;
  }

  /**
   * When the project transitioned to the current state
   * @return stateStarted
  */
  @Nullable
  @ApiModelProperty(example = "2023-12-17T02:03Z", value = "When the project transitioned to the current state")
  @JsonProperty(JSON_PROPERTY_STATE_STARTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getStateStarted() {
    return stateStarted;
  }


  public void setStateStarted(OffsetDateTime stateStarted) {
    this.stateStarted = stateStarted;
  }


  public ProjectStatus userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * HERE identifier for the user that last modified the project.
   * @return userId
  */
  @Nullable
  @ApiModelProperty(example = "HERE-e6b0d0ee-cf88-344f-a75d-26c678161234", value = "HERE identifier for the user that last modified the project.")
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUserId() {
    return userId;
  }


  public void setUserId(String userId) {
    this.userId = userId;
  }


  public ProjectStatus clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * HERE identifier for the app used by the user that last modified the project.
   * @return clientId
  */
  @Nullable
  @ApiModelProperty(value = "HERE identifier for the app used by the user that last modified the project.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getClientId() {
    return clientId;
  }


  public void setClientId(String clientId) {
    this.clientId = clientId;
  }


  public ProjectStatus progress(ProgressBase progress) {
    this.progress = progress;
    return this;
  }

  /**
   * Get progress
   * @return progress
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROGRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ProgressBase getProgress() {
    return progress;
  }


  public void setProgress(ProgressBase progress) {
    this.progress = progress;
  }


  public ProjectStatus projectHrn(String projectHrn) {
    this.projectHrn = projectHrn;
    return this;
  }

  /**
   * Project HRN
   * @return projectHrn
  */
  @ApiModelProperty(example = "hrn:here:authorization::org2211234:project/my-map-wrease24", required = true, value = "Project HRN")
  @JsonProperty(JSON_PROPERTY_PROJECT_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getProjectHrn() {
    // With ALWAYS inclusion, a missing project HRN is still written, as "projectHrn": null.
    return projectHrn;
  }


  public void setProjectHrn(String projectHrn) {
    this.projectHrn = projectHrn;
  }


  public ProjectStatus mapProjectHrn(String mapProjectHrn) {
    this.mapProjectHrn = mapProjectHrn;
    return this;
  }

  /**
   * Map Project HRN
   * @return mapProjectHrn
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:map-project::org2211234:my-map-wrease24", value = "Map Project HRN")
  @JsonProperty(JSON_PROPERTY_MAP_PROJECT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMapProjectHrn() {
    return mapProjectHrn;
  }


  public void setMapProjectHrn(String mapProjectHrn) {
    this.mapProjectHrn = mapProjectHrn;
  }


  public ProjectStatus rootProjectHrn(String rootProjectHrn) {
    this.rootProjectHrn = rootProjectHrn;
    return this;
  }

  /**
   * Root Project's HRN, if this project is a branch project.
   * @return rootProjectHrn
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:authorization::org2211234:project/my-map-wrease24-root", value = "Root Project's HRN, if this project is a branch project.")
  @JsonProperty(JSON_PROPERTY_ROOT_PROJECT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRootProjectHrn() {
    return rootProjectHrn;
  }


  public void setRootProjectHrn(String rootProjectHrn) {
    this.rootProjectHrn = rootProjectHrn;
  }


  public ProjectStatus baseMapHrn(String baseMapHrn) {
    this.baseMapHrn = baseMapHrn;
    return this;
  }

  /**
   * Base map HRN
   * @return baseMapHrn
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:data::olp-here:here-stable-2301", value = "Base map HRN")
  @JsonProperty(JSON_PROPERTY_BASE_MAP_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getBaseMapHrn() {
    return baseMapHrn;
  }


  public void setBaseMapHrn(String baseMapHrn) {
    this.baseMapHrn = baseMapHrn;
  }


  // Stores the list as given. Passing null makes a later addResourcesItem call throw
  // NullPointerException, because that method does not recreate the list.
  public ProjectStatus resources(List<ProjectResource> resources) {
    this.resources = resources;
    return this;
  }

  // Appends to the current list. Duplicate items are kept, and the order of calls becomes the
  // order of the array in the output.
  public ProjectStatus addResourcesItem(ProjectResource resourcesItem) {
    this.resources.add(resourcesItem);
    return this;
  }

  /**
   * Resources under the project that user would require/care about.
   * @return resources
  */
  @ApiModelProperty(required = true, value = "Resources under the project that user would require/care about.")
  @JsonProperty(JSON_PROPERTY_RESOURCES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<ProjectResource> getResources() {
    // Returns the live list, so external changes show up in this object, in equals and in
    // serialization.
    return resources;
  }


  public void setResources(List<ProjectResource> resources) {
    this.resources = resources;
  }


  public ProjectStatus projectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

  /**
   * Id of project
   * @return projectId
  */
  @Nullable
  @ApiModelProperty(example = "my-map-release-wrease24", value = "Id of project")
  @JsonProperty(JSON_PROPERTY_PROJECT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getProjectId() {
    return projectId;
  }


  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }


  // Uses the Boolean wrapper rather than boolean, so null (never set) stays distinct from false.
  public ProjectStatus isActive(Boolean isActive) {
    this.isActive = isActive;
    return this;
  }

  /**
   * Indicates the project has active processes or services active which incur cost
   * @return isActive
  */
  @Nullable
  @ApiModelProperty(example = "true", value = "Indicates the project has active processes or services active which incur cost")
  @JsonProperty(JSON_PROPERTY_IS_ACTIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsActive() {
    // The explicit @JsonProperty keeps the key as "isActive". Without it, the getter name
    // getIsActive would be relied on to derive the property name.
    return isActive;
  }


  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }


  public ProjectStatus isProtected(Boolean isProtected) {
    this.isProtected = isProtected;
    return this;
  }

  /**
   * Indicates whether the project is safeguarded against deletion
   * @return isProtected
  */
  @Nullable
  @ApiModelProperty(example = "true", value = "Indicates whether the project is safeguarded against deletion")
  @JsonProperty(JSON_PROPERTY_IS_PROTECTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsProtected() {
    return isProtected;
  }


  public void setIsProtected(Boolean isProtected) {
    this.isProtected = isProtected;
  }


  @Override
  public boolean equals(Object o) {
    // A same-reference comparison returns true at once, skipping the field-by-field checks.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass never
    // equals a plain ProjectStatus, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectStatus projectStatus = (ProjectStatus) o;
    // Objects.equals lets null fields match each other. The map and the list are compared by
    // content, so two separately built instances with equal entries are equal.
    return Objects.equals(this.state, projectStatus.state) &&
        Objects.equals(this.supportUrl, projectStatus.supportUrl) &&
        Objects.equals(this._configuration, projectStatus._configuration) &&
        Objects.equals(this.created, projectStatus.created) &&
        Objects.equals(this.stateStarted, projectStatus.stateStarted) &&
        Objects.equals(this.userId, projectStatus.userId) &&
        Objects.equals(this.clientId, projectStatus.clientId) &&
        Objects.equals(this.progress, projectStatus.progress) &&
        Objects.equals(this.projectHrn, projectStatus.projectHrn) &&
        Objects.equals(this.mapProjectHrn, projectStatus.mapProjectHrn) &&
        Objects.equals(this.rootProjectHrn, projectStatus.rootProjectHrn) &&
        Objects.equals(this.baseMapHrn, projectStatus.baseMapHrn) &&
        Objects.equals(this.resources, projectStatus.resources) &&
        Objects.equals(this.projectId, projectStatus.projectId) &&
        Objects.equals(this.isActive, projectStatus.isActive) &&
        Objects.equals(this.isProtected, projectStatus.isProtected);
  }

  @Override
  public int hashCode() {
    // Hashes the same sixteen fields that equals compares, so equal objects get equal hashes.
    // Changing any field after the object is placed in a hash-based collection makes it unfindable
    // there.
    return Objects.hash(state, supportUrl, _configuration, created, stateStarted, userId, clientId, progress, projectHrn, mapProjectHrn, rootProjectHrn, baseMapHrn, resources, projectId, isActive, isProtected);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field. Each nested value is passed
    // through toIndentedString so its inner lines stay under its label.
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectStatus {\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    supportUrl: ").append(toIndentedString(supportUrl)).append("\n");
    // The label here is the Java field name "_configuration", not the JSON key "configuration".
    sb.append("    _configuration: ").append(toIndentedString(_configuration)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    stateStarted: ").append(toIndentedString(stateStarted)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    progress: ").append(toIndentedString(progress)).append("\n");
    sb.append("    projectHrn: ").append(toIndentedString(projectHrn)).append("\n");
    sb.append("    mapProjectHrn: ").append(toIndentedString(mapProjectHrn)).append("\n");
    sb.append("    rootProjectHrn: ").append(toIndentedString(rootProjectHrn)).append("\n");
    sb.append("    baseMapHrn: ").append(toIndentedString(baseMapHrn)).append("\n");
    sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
    sb.append("    projectId: ").append(toIndentedString(projectId)).append("\n");
    sb.append("    isActive: ").append(toIndentedString(isActive)).append("\n");
    sb.append("    isProtected: ").append(toIndentedString(isProtected)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field is printed as the word null rather than causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Puts four spaces after every newline in the nested value's text. For example, a nested
    // "class X {\n    a: 1\n}" has its inner lines pushed four columns further right, so they sit
    // under the field's label.
    return o.toString().replace("\n", "\n    ");
  }

}
