/*
 * Holds the fields a caller sends to create or update a project policy, and maps them to and from
 * JSON through the Jackson annotations on the getters. Each field can be set by a chaining method
 * that returns this, or by a plain setter. The permissions list can also be built one entry at a
 * time with addPermissionsItem. Each entry is a ProjectPolicyRequestBodyPermissions object, so the
 * JSON nests those objects under permissions. equals, hashCode and toString all cover the same
 * four fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** The content of a project policy to create or update. */
@JsonPropertyOrder({
  // Serialized JSON writes the properties in this order, whatever order the getters are declared
  // in.
  ProjectPolicyRequestBody.JSON_PROPERTY_ID,
  ProjectPolicyRequestBody.JSON_PROPERTY_NAME,
  ProjectPolicyRequestBody.JSON_PROPERTY_DESCRIPTION,
  ProjectPolicyRequestBody.JSON_PROPERTY_PERMISSIONS
})
@JsonTypeName("ProjectPolicyRequestBody")
public class ProjectPolicyRequestBody {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Starts as null rather than empty. A body that never sets permissions is not equal to one given
  // an empty list, and whether the null is written to JSON depends on the mapper's inclusion
  // settings.
  private List<ProjectPolicyRequestBodyPermissions> permissions = null;

  public ProjectPolicyRequestBody() {}

  public ProjectPolicyRequestBody id(String id) {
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

  public ProjectPolicyRequestBody name(String name) {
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

  public ProjectPolicyRequestBody description(String description) {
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

  // Keeps the caller's list itself and does not copy it. Later changes to that list, including
  // ones made through addPermissionsItem, show up on both sides.
  public ProjectPolicyRequestBody permissions(List<ProjectPolicyRequestBodyPermissions> permissions) {
    this.permissions = permissions;
    return this;
  }

  // Creates an ArrayList on the first add when permissions is null. If the list was passed in
  // through permissions or setPermissions and cannot be modified, add throws
  // UnsupportedOperationException.
  public ProjectPolicyRequestBody addPermissionsItem(ProjectPolicyRequestBodyPermissions permissionsItem) {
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
    // Comparing getClass instead of using instanceof means an instance of a subclass never equals
    // a ProjectPolicyRequestBody.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectPolicyRequestBody projectPolicyRequestBody = (ProjectPolicyRequestBody) o;
    // Objects.equals treats two nulls as equal. The lists compare element by element in order, so
    // the same permissions in a different order make two bodies unequal.
    return Objects.equals(this.id, projectPolicyRequestBody.id)
        && Objects.equals(this.name, projectPolicyRequestBody.name)
        && Objects.equals(this.description, projectPolicyRequestBody.description)
        && Objects.equals(this.permissions, projectPolicyRequestBody.permissions);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal bodies always get equal hash codes.
    return Objects.hash(id, name, description, permissions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectPolicyRequestBody {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A missing field prints as the text null, so toString works on a partly filled body.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so nested output lines up. A permissions entry printing
    // "{\n    resource: x\n}" comes out as "{\n        resource: x\n    }" inside this object's
    // text.
    return o.toString().replace("\n", "\n    ");
  }
}
