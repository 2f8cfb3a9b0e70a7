package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
  CrossRealmTrustRequest.JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT
})
@JsonTypeName("CrossRealmTrustRequest")
public class CrossRealmTrustRequest {

  public static final String JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT = "requiresLinkableResourceWithTargetProject";
  // Unlike the same field in CrossRealmTrust, this one has no initializer, so unset means null,
  // not false. Under USE_DEFAULTS, whether that null is sent depends on the mapper's inclusion
  // setting.
  private Boolean requiresLinkableResourceWithTargetProject;

  public CrossRealmTrustRequest() {
  }

  // Returns this for chaining. A null argument is stored as given.
  public CrossRealmTrustRequest requiresLinkableResourceWithTargetProject(Boolean requiresLinkableResourceWithTargetProject) {
    this.requiresLinkableResourceWithTargetProject = requiresLinkableResourceWithTargetProject;
    return this;
  }

  /**
   * Indicate whether or not an actor in the source Realm must always specify a project in the target Realm when offering a LinkableResource. When this is set to true, the User or App in the source realm cannot offer the LinkableResource broadly in the target Realm such that it could be added to any Project in the target Realm. Defaults to false, which allows the User or App in the source Realm to create LinkableResources identifying the target Realm, such that the ResourceLink can be added to any Project in the target Realm. 
   * @return requiresLinkableResourceWithTargetProject
  */
  @Nullable
  @ApiModelProperty(example = "true", value = "Indicate whether or not an actor in the source Realm must always specify a project in the target Realm when offering a LinkableResource. When this is set to true, the User or App in the source realm cannot offer the LinkableResource broadly in the target Realm such that it could be added to any Project in the target Realm. Defaults to false, which allows the User or App in the source Realm to create LinkableResources identifying the target Realm, such that the ResourceLink can be added to any Project in the target Realm. ")
  @JsonProperty(JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getRequiresLinkableResourceWithTargetProject() {
    return requiresLinkableResourceWithTargetProject;
  }

  public void setRequiresLinkableResourceWithTargetProject(Boolean requiresLinkableResourceWithTargetProject) {
    this.requiresLinkableResourceWithTargetProject = requiresLinkableResourceWithTargetProject;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CrossRealmTrustRequest crossRealmTrustRequest = (CrossRealmTrustRequest) o;
    // Two requests are equal only when the flag matches exactly, so null, false and true are three
    // distinct values.
    return Objects.equals(this.requiresLinkableResourceWithTargetProject, crossRealmTrustRequest.requiresLinkableResourceWithTargetProject);
  }

  @Override
  public int hashCode() {
    return Objects.hash(requiresLinkableResourceWithTargetProject);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CrossRealmTrustRequest {\n");
    sb.append("    requiresLinkableResourceWithTargetProject: ").append(toIndentedString(requiresLinkableResourceWithTargetProject)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints "null" for an unset flag instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
