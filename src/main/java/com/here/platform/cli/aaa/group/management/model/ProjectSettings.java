package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({ ProjectSettings.JSON_PROPERTY_SCOPE_ACCESS, ProjectSettings.JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES })
@JsonTypeName("ProjectSettings")
public class ProjectSettings {
  /**
   * The scope of access that is allowed when operating within this project&#39;s scope (i.e. using a project scoped token). Available options include:   - thisProjectOnly - Requests scoped to this project can only access resources and API calls available within this project&#39;s scope   - thisProjectOrNoProject - Requests scoped to this project can access resources and API calls available within this project&#39;s                            scope in addition to resources and API calls associated with no project at all that the calling identity has access to. 
   */
  public enum ScopeAccessEnum {
    /**
     * The constructor argument is the value sent and read on the wire, not the constant name.
     * Changing that string changes the JSON form, while renaming the constant does not.
     */
    THISPROJECTONLY("thisProjectOnly"),
    
    THISPROJECTORNOPROJECT("thisProjectOrNoProject");

    private String value;

    ScopeAccessEnum(String value) {
      this.value = value;
    }

    /**
     * Serializes the constant as its wire string, e.g. "thisProjectOnly" rather than
     * THISPROJECTONLY.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Used by Jackson when reading the field. The match is exact and case-sensitive, so
     * "ThisProjectOnly" or any unknown value throws IllegalArgumentException and deserialization
     * fails.
     */
    @JsonCreator
    public static ScopeAccessEnum fromValue(String value) {
      for (ScopeAccessEnum b : ScopeAccessEnum.values()) {
        // Comparing from the constant's side means a null input finds no match and reaches the
        // throw instead of causing a NullPointerException here.
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_SCOPE_ACCESS = "scopeAccess";
  // A new instance carries THISPROJECTONLY even if never set, and only an explicit null through
  // the setter or scopeAccess clears it.
  private ScopeAccessEnum scopeAccess = ScopeAccessEnum.THISPROJECTONLY;

  public static final String JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES = "defaultNewMemberProjectPolicies";
  // Null until set or until the first addDefaultNewMemberProjectPoliciesItem, so no policies sent
  // and an empty list stay distinct.
  private List<String> defaultNewMemberProjectPolicies = null;

  public ProjectSettings() {
  }

  public ProjectSettings scopeAccess(ScopeAccessEnum scopeAccess) {
    this.scopeAccess = scopeAccess;
    return this;
  }

   /**
   * The scope of access that is allowed when operating within this project&#39;s scope (i.e. using a project scoped token). Available options include:   - thisProjectOnly - Requests scoped to this project can only access resources and API calls available within this project&#39;s scope   - thisProjectOrNoProject - Requests scoped to this project can access resources and API calls available within this project&#39;s                            scope in addition to resources and API calls associated with no project at all that the calling identity has access to. 
   * @return scopeAccess
  **/
  @Nullable
  @ApiModelProperty(example = "thisProjectOnly", value = "The scope of access that is allowed when operating within this project's scope (i.e. using a project scoped token). Available options include: - thisProjectOnly - Requests scoped to this project can only access resources and API calls available within this project's scope - thisProjectOrNoProject - Requests scoped to this project can access resources and API calls available within this project's                            scope in addition to resources and API calls associated with no project at all that the calling identity has access to. ")
  @JsonProperty(JSON_PROPERTY_SCOPE_ACCESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ScopeAccessEnum getScopeAccess() {
    return scopeAccess;
  }

  public void setScopeAccess(ScopeAccessEnum scopeAccess) {
    this.scopeAccess = scopeAccess;
  }

  public ProjectSettings defaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    // Stored as given, not copied, so later adds go into the caller's list and fail if that list
    // is unmodifiable.
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
    return this;
  }

  public ProjectSettings addDefaultNewMemberProjectPoliciesItem(String defaultNewMemberProjectPoliciesItem) {
    if (this.defaultNewMemberProjectPolicies == null) {
      this.defaultNewMemberProjectPolicies = new ArrayList<String>();
    }
    this.defaultNewMemberProjectPolicies.add(defaultNewMemberProjectPoliciesItem);
    return this;
  }

   /**
   * The default Project Policies to apply to new Members in the project.
   * @return defaultNewMemberProjectPolicies
  **/
  @Nullable
  @ApiModelProperty(example = "[\"hrn:here:authorization::myrealm:project/my-project-0000:policy/resource-creation-access-all-project-resources\",\"hrn:here:authorization::myrealm:project/my-project-0000:policy/all-access-all-project-resources\"]", value = "The default Project Policies to apply to new Members in the project.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getDefaultNewMemberProjectPolicies() {
    return defaultNewMemberProjectPolicies;
  }

  public void setDefaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectSettings projectSettings = (ProjectSettings) o;
    // The policy lists compare in order, and null differs from an empty list, so settings that
    // look alike can still be unequal.
    return Objects.equals(this.scopeAccess, projectSettings.scopeAccess) && Objects
            .equals(this.defaultNewMemberProjectPolicies, projectSettings.defaultNewMemberProjectPolicies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(scopeAccess, defaultNewMemberProjectPolicies);
  }


  @Override
  public String toString() {
    
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectSettings {\n");
    sb.append("    scopeAccess: ").append(toIndentedString(scopeAccess)).append("\n");
    sb.append("    defaultNewMemberProjectPolicies: ").append(toIndentedString(defaultNewMemberProjectPolicies)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Null prints as the text "null", and each newline in a nested value gains four spaces of
    // indent.
    return o.toString().replace("\n", "\n    ");
  }

}
