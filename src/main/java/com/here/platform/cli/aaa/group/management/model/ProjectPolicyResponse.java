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

/** A project policy. */
@JsonPropertyOrder({
  ProjectPolicyResponse.JSON_PROPERTY_HRN,
  ProjectPolicyResponse.JSON_PROPERTY_ID,
  ProjectPolicyResponse.JSON_PROPERTY_NAME,
  ProjectPolicyResponse.JSON_PROPERTY_DESCRIPTION,
  ProjectPolicyResponse.JSON_PROPERTY_TYPE,
  ProjectPolicyResponse.JSON_PROPERTY_PERMISSIONS
})
@JsonTypeName("ProjectPolicyResponse")
public class ProjectPolicyResponse {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_TYPE = "type";
  private String type;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  private List<ProjectPolicyRequestBodyPermissions> permissions = null;

  public ProjectPolicyResponse() {}

  public ProjectPolicyResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the policy.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the policy.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ProjectPolicyResponse id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the policy.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the policy.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ProjectPolicyResponse name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the policy.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the policy.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ProjectPolicyResponse description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The description of the policy.
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(value = "The description of the policy.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ProjectPolicyResponse type(String type) {
    this.type = type;
    return this;
  }

  /**
   * The type of the policy.
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(value = "The type of the policy.")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ProjectPolicyResponse permissions(List<ProjectPolicyRequestBodyPermissions> permissions) {
    this.permissions = permissions;
    return this;
  }

  public ProjectPolicyResponse addPermissionsItem(ProjectPolicyRequestBodyPermissions permissionsItem) {
    if (this.permissions == null) {
      this.permissions = new ArrayList<>();
    }
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * The resources and actions the policy allows.
   *
   * @return permissions
   */
  @Nullable
  @ApiModelProperty(value = "The resources and actions the policy allows.")
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ProjectPolicyRequestBodyPermissions> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<ProjectPolicyRequestBodyPermissions> permissions) {
    this.permissions = permissions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectPolicyResponse projectPolicyResponse = (ProjectPolicyResponse) o;
    return Objects.equals(this.hrn, projectPolicyResponse.hrn)
        && Objects.equals(this.id, projectPolicyResponse.id)
        && Objects.equals(this.name, projectPolicyResponse.name)
        && Objects.equals(this.description, projectPolicyResponse.description)
        && Objects.equals(this.type, projectPolicyResponse.type)
        && Objects.equals(this.permissions, projectPolicyResponse.permissions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrn, id, name, description, type, permissions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectPolicyResponse {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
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
