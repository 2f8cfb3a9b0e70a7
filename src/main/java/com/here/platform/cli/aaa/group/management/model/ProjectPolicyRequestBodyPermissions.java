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

/** The actions a project policy allows on resources. */
@JsonPropertyOrder({
  ProjectPolicyRequestBodyPermissions.JSON_PROPERTY_RESOURCE,
  ProjectPolicyRequestBodyPermissions.JSON_PROPERTY_RESOURCE_TYPE,
  ProjectPolicyRequestBodyPermissions.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("ProjectPolicyRequestBodyPermissions")
public class ProjectPolicyRequestBodyPermissions {
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_RESOURCE_TYPE = "resourceType";
  private String resourceType;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  private List<String> allowedActions = null;

  public ProjectPolicyRequestBodyPermissions() {}

  public ProjectPolicyRequestBodyPermissions resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The resource HRN, or a pattern of them.
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(value = "The resource HRN, or a pattern of them.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public ProjectPolicyRequestBodyPermissions resourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  /**
   * The type of the resource.
   *
   * @return resourceType
   */
  @Nullable
  @ApiModelProperty(value = "The type of the resource.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResourceType() {
    return resourceType;
  }

  public void setResourceType(String resourceType) {
    this.resourceType = resourceType;
  }

  public ProjectPolicyRequestBodyPermissions allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  public ProjectPolicyRequestBodyPermissions addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The actions allowed on the resource.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(value = "The actions allowed on the resource.")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectPolicyRequestBodyPermissions projectPolicyRequestBodyPermissions = (ProjectPolicyRequestBodyPermissions) o;
    return Objects.equals(this.resource, projectPolicyRequestBodyPermissions.resource)
        && Objects.equals(this.resourceType, projectPolicyRequestBodyPermissions.resourceType)
        && Objects.equals(this.allowedActions, projectPolicyRequestBodyPermissions.allowedActions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resource, resourceType, allowedActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectPolicyRequestBodyPermissions {\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
