package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The application default scope. When an application requests a token without explicitly specifying
 * a scope, the token is scoped as defined by this object.
 */
@JsonPropertyOrder(
    value = {
      AppDefaultScopeResponse.JSON_PROPERTY_DEFAULT_SCOPE,
      AppDefaultScopeResponse.JSON_PROPERTY_IS_RESTRICTED_SCOPE,
      AppDefaultScopeResponse.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE,
      AppDefaultScopeResponse.JSON_PROPERTY_SCOPE,
      AppDefaultScopeResponse.JSON_PROPERTY_IS_RESTRICTED
    })
@JsonTypeName("AppDefaultScopeResponse")
public class AppDefaultScopeResponse {
  // The class carries two sets of fields for overlapping data: defaultScope with
  // isRestrictedScope, and scope with isRestricted. Each has its own JSON key and field, and
  // nothing here copies a value from one set to the other.
  public static final String JSON_PROPERTY_DEFAULT_SCOPE = "defaultScope";
  private String defaultScope;

  // This defaults to false, so a JSON document that omits isRestrictedScope reads back as false,
  // not null.
  public static final String JSON_PROPERTY_IS_RESTRICTED_SCOPE = "isRestrictedScope";
  private Boolean isRestrictedScope = false;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  private Boolean alwaysProjectScope = false;

  public static final String JSON_PROPERTY_SCOPE = "scope";
  // Unlike the first set, scope and isRestricted start null. An omitted isRestricted can therefore
  // be told apart from false, while an omitted isRestrictedScope cannot.
  private String scope = null;

  public static final String JSON_PROPERTY_IS_RESTRICTED = "isRestricted";
  private Boolean isRestricted = null;

  public AppDefaultScopeResponse() {}

  public AppDefaultScopeResponse defaultScope(String defaultScope) {

    this.defaultScope = defaultScope;
    return this;
  }

  /**
   * The default requested scope for the given application.
   *
   * @return defaultScope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:authorization::myrealm:project/my-project-0000",
      value = "The default requested scope for the given application.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultScope() {
    return defaultScope;
  }

  public void setDefaultScope(String defaultScope) {
    this.defaultScope = defaultScope;
  }

  public AppDefaultScopeResponse isRestrictedScope(Boolean isRestrictedScope) {

    this.isRestrictedScope = isRestrictedScope;
    return this;
  }

  /**
   * Boolean value indicating whether or not the given application should be restricted from
   * requesting a client token with a different scope from the default value. Access tokens with NO
   * scope are allowed with this value set to true unless the &#39;alwaysProjectScope&#39; setting
   * is also true. This value has no effect on the scope of API Keys which are assigned no scope
   * unless &#39;alwaysProjectScope&#39; is set to true.
   *
   * @return isRestrictedScope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Boolean value indicating whether or not the given application should be restricted from requesting a client token with a different scope from the default value. Access tokens with NO scope are allowed with this value set to true unless the 'alwaysProjectScope' setting is also true.  This value has no effect on the scope of API Keys which are assigned no scope unless 'alwaysProjectScope' is set to true. ")
  @JsonProperty(JSON_PROPERTY_IS_RESTRICTED_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsRestrictedScope() {
    return isRestrictedScope;
  }

  public void setIsRestrictedScope(Boolean isRestrictedScope) {
    this.isRestrictedScope = isRestrictedScope;
  }

  public AppDefaultScopeResponse alwaysProjectScope(Boolean alwaysProjectScope) {

    this.alwaysProjectScope = alwaysProjectScope;
    return this;
  }

  /**
   * Indicates whether or not the given application is locked to the default scope. When this value
   * is set to true, both API Keys and Access Tokens for this app are always assigned the default
   * project. In addition, the given application cannot be added to any additional projects or
   * groups. Any attempt to get an unscoped access token for the given application will fail. Any
   * API Keys associated with the given application are assigned the default scope.
   *
   * @return alwaysProjectScope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Indicates whether or not the given application is locked to the default scope. When this value is set to true, both API Keys and Access Tokens for this app are always assigned the default project.  In addition, the given application cannot be added to any additional projects or groups.  Any attempt to get an unscoped access token for the given application will fail.  Any API Keys associated with the given application are assigned the default scope. ")
  @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAlwaysProjectScope() {
    return alwaysProjectScope;
  }

  public void setAlwaysProjectScope(Boolean alwaysProjectScope) {
    this.alwaysProjectScope = alwaysProjectScope;
  }

  public AppDefaultScopeResponse scope(String scope) {

    this.scope = scope;
    return this;
  }

  /**
   * Get scope
   *
   * @return scope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  public AppDefaultScopeResponse isRestricted(Boolean isRestricted) {

    this.isRestricted = isRestricted;
    return this;
  }

  /**
   * Get isRestricted
   *
   * @return isRestricted
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IS_RESTRICTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsRestricted() {
    return isRestricted;
  }

  public void setIsRestricted(Boolean isRestricted) {
    this.isRestricted = isRestricted;
  }

  // All five fields take part. Two responses with the same scope value, one stored under
  // defaultScope and the other under scope, are therefore not equal.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppDefaultScopeResponse appDefaultScopeResponse = (AppDefaultScopeResponse) o;
    return Objects.equals(this.defaultScope, appDefaultScopeResponse.defaultScope)
        && Objects.equals(this.isRestrictedScope, appDefaultScopeResponse.isRestrictedScope)
        && Objects.equals(this.alwaysProjectScope, appDefaultScopeResponse.alwaysProjectScope)
        && Objects.equals(this.scope, appDefaultScopeResponse.scope)
        && Objects.equals(this.isRestricted, appDefaultScopeResponse.isRestricted);
  }

  // This hashes the same five fields as equals, in the same order, so equal objects hash alike.
  @Override
  public int hashCode() {
    return Objects.hash(defaultScope, isRestrictedScope, alwaysProjectScope, scope, isRestricted);
  }

  // Both sets of fields are printed. A fresh instance shows isRestrictedScope and
  // alwaysProjectScope as false, and scope, isRestricted and defaultScope as null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppDefaultScopeResponse {\n");

    sb.append("    defaultScope: ").append(toIndentedString(defaultScope)).append("\n");
    sb.append("    isRestrictedScope: ").append(toIndentedString(isRestrictedScope)).append("\n");
    sb.append("    alwaysProjectScope: ").append(toIndentedString(alwaysProjectScope)).append("\n");
    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("    isRestricted: ").append(toIndentedString(isRestricted)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // This only affects string values that contain a newline, since every field is a String or a
    // Boolean.
    return o.toString().replace("\n", "\n    ");
  }
}
