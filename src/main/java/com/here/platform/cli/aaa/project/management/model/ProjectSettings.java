package com.here.platform.cli.aaa.project.management.model;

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

/**
 * Project Setting object containing the various configurable settings for a Project.
 */
@JsonPropertyOrder({
  ProjectSettings.JSON_PROPERTY_SCOPE_ACCESS,
  ProjectSettings.JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES
})
@JsonTypeName("ProjectSettings")
public class ProjectSettings  {
  /**
   * The scope of access that is allowed when operating within this project's scope (i.e. using a project scoped token). Available options include: - thisProjectOnly - Requests scoped to this project can only access resources and API calls available within this project's scope - thisProjectOrNoProject - Requests scoped to this project can access resources and API calls available within this project's                            scope in addition to resources and API calls associated with no project at all that the calling identity has access to. 
   */
  public enum ScopeAccessEnum {
    /**
     * The Java constant names are upper case, while the JSON carries the camelCase string passed
     * to each constructor.
     */
    THISPROJECTONLY("thisProjectOnly"),
    
    THISPROJECTORNOPROJECT("thisProjectOrNoProject");

    private String value;

    ScopeAccessEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the wire string instead of the constant name, for example
     * THISPROJECTORNOPROJECT becomes "thisProjectOrNoProject".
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
     * Matching is exact and case-sensitive. "ThisProjectOnly" or any unknown string throws
     * IllegalArgumentException, so such input fails deserialization instead of becoming null.
     */
    @JsonCreator
    public static ScopeAccessEnum fromValue(String value) {
      // For a null argument no constant matches, because b.value.equals(null) is false, so null
      // also ends in the exception below.
      for (ScopeAccessEnum b : ScopeAccessEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_SCOPE_ACCESS = "scopeAccess";
  // Every new instance starts as THISPROJECTONLY. A JSON body without "scopeAccess" keeps that
  // value, while an explicit setter call with null replaces it.
  private ScopeAccessEnum scopeAccess = ScopeAccessEnum.THISPROJECTONLY;

  public static final String JSON_PROPERTY_DEFAULT_NEW_MEMBER_PROJECT_POLICIES = "defaultNewMemberProjectPolicies";
  // Null until it is set or the first item is added, so null and an empty list stay distinct here
  // and in equals.
  private List<String> defaultNewMemberProjectPolicies = null;


  public ProjectSettings scopeAccess(ScopeAccessEnum scopeAccess) {
    this.scopeAccess = scopeAccess;
    return this;
  }

   /**
   * The scope of access that is allowed when operating within this project's scope (i.e. using a project scoped token). Available options include: - thisProjectOnly - Requests scoped to this project can only access resources and API calls available within this project's scope - thisProjectOrNoProject - Requests scoped to this project can access resources and API calls available within this project's                            scope in addition to resources and API calls associated with no project at all that the calling identity has access to. 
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

  // Keeps the caller's list itself, not a copy, so later adds through this object also change the
  // caller's list.
  public ProjectSettings defaultNewMemberProjectPolicies(List<String> defaultNewMemberProjectPolicies) {
    this.defaultNewMemberProjectPolicies = defaultNewMemberProjectPolicies;
    return this;
  }

  public ProjectSettings addDefaultNewMemberProjectPoliciesItem(String defaultNewMemberProjectPoliciesItem) {
    // Creates the list on the first add, so item-wise building works from the null default.
    if (this.defaultNewMemberProjectPolicies == null) {
      this.defaultNewMemberProjectPolicies = new ArrayList<>();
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
    // getClass is used instead of instanceof, so an instance never equals an instance of a
    // subclass.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectSettings projectSettings = (ProjectSettings) o;
    // The policy list comparison is order-sensitive, so the same two policies in swapped order are
    // not equal.
    return Objects.equals(this.scopeAccess, projectSettings.scopeAccess) &&
        Objects.equals(this.defaultNewMemberProjectPolicies, projectSettings.defaultNewMemberProjectPolicies);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals. Mutating either one after the object is put in a
    // hash set changes its bucket.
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
    // Indents continuation lines by four spaces, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
