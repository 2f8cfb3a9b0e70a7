/*
 * Holds a project as mapped from JSON: its id, hrn, name and description, read through the Jackson
 * annotations on the getters. Instances can also be built with the chaining methods or setters.
 * equals, hashCode and toString all cover the same four fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A project. */
@JsonPropertyOrder({
  // JSON output writes id before hrn here, while ProjectPolicyResponse puts hrn first.
  ProjectResponse.JSON_PROPERTY_ID,
  ProjectResponse.JSON_PROPERTY_HRN,
  ProjectResponse.JSON_PROPERTY_NAME,
  ProjectResponse.JSON_PROPERTY_DESCRIPTION
})
@JsonTypeName("ProjectResponse")
public class ProjectResponse {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  // Jackson calls this no-argument constructor, then sets each property it finds.
  public ProjectResponse() {}

  public ProjectResponse id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The identifier of the project.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the project.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  // Returns this so calls can chain, for example new ProjectResponse().id(a).hrn(b).
  public ProjectResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The HRN of the project.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "The HRN of the project.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public ProjectResponse name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the project.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the project.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ProjectResponse description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The description of the project.
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(value = "The description of the project.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The class must match exactly, so a ProjectRequest with the same id, name and description is
    // never equal to a ProjectResponse.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectResponse projectResponse = (ProjectResponse) o;
    // All four fields must match, and a null field only matches another null.
    return Objects.equals(this.id, projectResponse.id)
        && Objects.equals(this.hrn, projectResponse.hrn)
        && Objects.equals(this.name, projectResponse.name)
        && Objects.equals(this.description, projectResponse.description);
  }

  @Override
  public int hashCode() {
    // When all four fields are null the hash works out to 31 to the fourth power, 923521, since
    // each null contributes 0.
    return Objects.hash(id, hrn, name, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectResponse {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // Each field is printed through the indenting helper, so a multi-line description stays
    // indented.
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A null field prints as the text null.
    if (o == null) {
      return "null";
    }
    // Each newline gets four spaces after it, which keeps nested lines one level in.
    return o.toString().replace("\n", "\n    ");
  }
}
