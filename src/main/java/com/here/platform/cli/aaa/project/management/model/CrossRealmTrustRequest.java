package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * CrossRealmTrustRequest allows specification of settings for a CrossRealmTrust resource. 
 */

@JsonPropertyOrder({CrossRealmTrustRequest.JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT})
@JsonTypeName("CrossRealmTrustRequest")

public class CrossRealmTrustRequest {
  public static final String JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT = "requiresLinkableResourceWithTargetProject";
  // No default here, unlike CrossRealmTrust: a new request holds null. Whether that null is
  // written to JSON depends on the mapper's inclusion setting, since USE_DEFAULTS defers to it.
  private Boolean requiresLinkableResourceWithTargetProject;

  public CrossRealmTrustRequest() {
  }

  // Fluent form of the setter, returning this for chaining; null is accepted.
  public CrossRealmTrustRequest requiresLinkableResourceWithTargetProject(Boolean requiresLinkableResourceWithTargetProject) {
    this.requiresLinkableResourceWithTargetProject = requiresLinkableResourceWithTargetProject;
    return this;
  }

  /**
   * Indicate whether or not an actor in the source Realm must always specify a project in the target Realm when offering
   * a LinkableResource. When this is set to true, the User or App in the source realm cannot offer the
   * LinkableResource broadly in the target Realm such that it could be added to any Project in the target Realm.
   * Defaults to false, which allows the User or App in the source Realm to create LinkableResources identifying the
   * target Realm, such that the ResourceLink can be added to any Project in the target Realm. 
   * @return requiresLinkableResourceWithTargetProject
   *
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
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CrossRealmTrustRequest crossRealmTrustRequest = (CrossRealmTrustRequest) o;
    // Only this one field decides equality, so a request holding null and one holding false
    // differ.
    return Objects.equals(this.requiresLinkableResourceWithTargetProject, crossRealmTrustRequest.requiresLinkableResourceWithTargetProject);
  }

  @Override
  public int hashCode() {
    // With a single field the hash is 31 plus the field's hash: 31 for null, 31 + 1231 = 1262 for
    // true, 31 + 1237 = 1268 for false.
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
  private String toIndentedString(Object o) {
    // Returns the text "null" for an unset value so toString works on a fresh request.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
