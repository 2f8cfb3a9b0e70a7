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
      AppDefaultScope.JSON_PROPERTY_SCOPE,
      AppDefaultScope.JSON_PROPERTY_IS_RESTRICTED,
      AppDefaultScope.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE
    })
@JsonTypeName("AppDefaultScope")
public class AppDefaultScope {
  // scope is the only required field, and it uses Include.ALWAYS. It is written even when null, as
  // "scope": null, whatever the mapper's default inclusion is.
  public static final String JSON_PROPERTY_SCOPE = "scope";
  private String scope;

  // This starts as false rather than null, so a fresh instance reports false. So does one read
  // from JSON that omits the key. A null passed to the setter or fluent method is still stored,
  // and equals then treats it as different from false.
  public static final String JSON_PROPERTY_IS_RESTRICTED = "isRestricted";
  private Boolean isRestricted = false;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  // This has the same false default and null handling as isRestricted.
  private Boolean alwaysProjectScope = false;

  public AppDefaultScope() {}

  public AppDefaultScope scope(String scope) {

    this.scope = scope;
    return this;
  }

  /**
   * The default requested scope for the given application.
   *
   * @return scope
   */
  @ApiModelProperty(
      example = "hrn:here:authorization::myrealm:project/my-project-0000",
      required = true,
      value = "The default requested scope for the given application.")
  @JsonProperty(JSON_PROPERTY_SCOPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  public AppDefaultScope isRestricted(Boolean isRestricted) {

    this.isRestricted = isRestricted;
    return this;
  }

  /**
   * Boolean value indicating whether or not the given application should be restricted from
   * requesting a client token with a different scope from the default value. Access tokens with NO
   * scope are allowed with this value set to true unless the &#39;alwaysProjectScope&#39; setting
   * is also true. This value has no effect on the scope of API Keys which are assigned no scope
   * unless &#39;alwaysProjectScope&#39; is set to true.
   *
   * @return isRestricted
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Boolean value indicating whether or not the given application should be restricted from requesting a client token with a different scope from the default value. Access tokens with NO scope are allowed with this value set to true unless the 'alwaysProjectScope' setting is also true.  This value has no effect on the scope of API Keys which are assigned no scope unless 'alwaysProjectScope' is set to true. ")
  @JsonProperty(JSON_PROPERTY_IS_RESTRICTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsRestricted() {
    return isRestricted;
  }

  public void setIsRestricted(Boolean isRestricted) {
    this.isRestricted = isRestricted;
  }

  public AppDefaultScope alwaysProjectScope(Boolean alwaysProjectScope) {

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

  // Two freshly constructed instances are equal because both flags start false and scope starts
  // null in each.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppDefaultScope appDefaultScope = (AppDefaultScope) o;
    return Objects.equals(this.scope, appDefaultScope.scope)
        && Objects.equals(this.isRestricted, appDefaultScope.isRestricted)
        && Objects.equals(this.alwaysProjectScope, appDefaultScope.alwaysProjectScope);
  }

  @Override
  public int hashCode() {
    return Objects.hash(scope, isRestricted, alwaysProjectScope);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppDefaultScope {\n");

    sb.append("    scope: ").append(toIndentedString(scope)).append("\n");
    sb.append("    isRestricted: ").append(toIndentedString(isRestricted)).append("\n");
    sb.append("    alwaysProjectScope: ").append(toIndentedString(alwaysProjectScope)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
