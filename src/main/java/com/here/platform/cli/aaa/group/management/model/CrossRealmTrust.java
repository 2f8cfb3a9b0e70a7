package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * CrossRealmTrust allows LinkableResources to be offered by the source realm HRN or project HRN
 * into the context of the target Realm or target Project in that Realm. CrossRealmTrust optionally
 * identifies both the source and the target Project. 
 */
@ApiModel(description = "CrossRealmTrust allows LinkableResources to be offered by the source realm HRN or project HRN into the context of the target Realm or target Project in that Realm. CrossRealmTrust optionally identifies both the source and the target Project. ")
@JsonPropertyOrder({
  // Fixes JSON key order: the two realm HRNs first, then the optional projects, then the flag.
  CrossRealmTrust.JSON_PROPERTY_SOURCE_REALM,
  CrossRealmTrust.JSON_PROPERTY_TARGET_REALM,
  CrossRealmTrust.JSON_PROPERTY_SOURCE_PROJECT,
  CrossRealmTrust.JSON_PROPERTY_TARGET_PROJECT,
  CrossRealmTrust.JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT
})
@JsonTypeName("CrossRealmTrust")
public class CrossRealmTrust {

  // sourceRealm and targetRealm are required, and their getters use Include.ALWAYS. A null is
  // therefore still written as an explicit JSON null rather than left out.
  public static final String JSON_PROPERTY_SOURCE_REALM = "sourceRealm";
  private String sourceRealm;

  public static final String JSON_PROPERTY_TARGET_REALM = "targetRealm";
  private String targetRealm;

  // The project HRNs are optional. Their getters use USE_DEFAULTS, so whether a null is written
  // depends on the mapper's inclusion setting.
  public static final String JSON_PROPERTY_SOURCE_PROJECT = "sourceProject";
  private String sourceProject;

  public static final String JSON_PROPERTY_TARGET_PROJECT = "targetProject";
  private String targetProject;

  public static final String JSON_PROPERTY_REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT = "requiresLinkableResourceWithTargetProject";
  // Starts as false, so a fresh instance, or JSON without this key, reads false instead of null.
  // An explicit null passed to the setter or fluent method still replaces it.
  private Boolean requiresLinkableResourceWithTargetProject = false;

  public CrossRealmTrust() {
  }

  // Fluent setters return this so calls can be chained, e.g. new
  // CrossRealmTrust().sourceRealm(a).targetRealm(b).
  public CrossRealmTrust sourceRealm(String sourceRealm) {
    this.sourceRealm = sourceRealm;
    return this;
  }

  /**
   * The hrn of the source realm 
   * @return sourceRealm
  */
  @ApiModelProperty(example = "hrn:here:account::rlm-a:realm/rlm-a", required = true, value = "The hrn of the source realm ")
  @JsonProperty(JSON_PROPERTY_SOURCE_REALM)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getSourceRealm() {
    return sourceRealm;
  }

  public void setSourceRealm(String sourceRealm) {
    this.sourceRealm = sourceRealm;
  }

  public CrossRealmTrust targetRealm(String targetRealm) {
    this.targetRealm = targetRealm;
    return this;
  }

  /**
   * The hrn of the target realm 
   * @return targetRealm
  */
  @ApiModelProperty(example = "hrn:here:account::rlm-b:realm/rlm-b", required = true, value = "The hrn of the target realm ")
  @JsonProperty(JSON_PROPERTY_TARGET_REALM)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getTargetRealm() {
    return targetRealm;
  }

  public void setTargetRealm(String targetRealm) {
    this.targetRealm = targetRealm;
  }

  public CrossRealmTrust sourceProject(String sourceProject) {
    this.sourceProject = sourceProject;
    return this;
  }

  /**
   * The hrn of the source project 
   * @return sourceProject
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::rlm-a:project/project-a", value = "The hrn of the source project ")
  @JsonProperty(JSON_PROPERTY_SOURCE_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSourceProject() {
    return sourceProject;
  }

  public void setSourceProject(String sourceProject) {
    this.sourceProject = sourceProject;
  }

  public CrossRealmTrust targetProject(String targetProject) {
    this.targetProject = targetProject;
    return this;
  }

  /**
   * The hrn of the target project 
   * @return targetProject
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::rlm-b:project/project-b", value = "The hrn of the target project ")
  @JsonProperty(JSON_PROPERTY_TARGET_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTargetProject() {
    return targetProject;
  }

  public void setTargetProject(String targetProject) {
    this.targetProject = targetProject;
  }

  public CrossRealmTrust requiresLinkableResourceWithTargetProject(Boolean requiresLinkableResourceWithTargetProject) {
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
    CrossRealmTrust crossRealmTrust = (CrossRealmTrust) o;
    // The flag takes part in equality. An instance left at the default false never equals one
    // whose flag was set to null.
    return Objects.equals(this.sourceRealm, crossRealmTrust.sourceRealm) &&
        Objects.equals(this.targetRealm, crossRealmTrust.targetRealm) &&
        Objects.equals(this.sourceProject, crossRealmTrust.sourceProject) &&
        Objects.equals(this.targetProject, crossRealmTrust.targetProject) &&
        Objects.equals(this.requiresLinkableResourceWithTargetProject, crossRealmTrust.requiresLinkableResourceWithTargetProject);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals. Mutating one after the object sits in a hash-based
    // collection makes it unreachable there.
    return Objects.hash(sourceRealm, targetRealm, sourceProject, targetProject, requiresLinkableResourceWithTargetProject);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CrossRealmTrust {\n");
    sb.append("    sourceRealm: ").append(toIndentedString(sourceRealm)).append("\n");
    sb.append("    targetRealm: ").append(toIndentedString(targetRealm)).append("\n");
    sb.append("    sourceProject: ").append(toIndentedString(sourceProject)).append("\n");
    sb.append("    targetProject: ").append(toIndentedString(targetProject)).append("\n");
    sb.append("    requiresLinkableResourceWithTargetProject: ").append(toIndentedString(requiresLinkableResourceWithTargetProject)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Unset values print as "null", and nested multi-line text gets four extra spaces after each
    // line break.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
