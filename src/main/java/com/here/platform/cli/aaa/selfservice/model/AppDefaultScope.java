package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  AppDefaultScope.JSON_PROPERTY_DEFAULT_SCOPE,
  AppDefaultScope.JSON_PROPERTY_IS_RESTRICTED,
  AppDefaultScope.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE
})
@JsonTypeName("AppDefaultScope")
public class AppDefaultScope {
  // The service requires this field, but nothing here checks that it is set.
  public static final String JSON_PROPERTY_DEFAULT_SCOPE = "defaultScope";
  private String defaultScope;

  public static final String JSON_PROPERTY_IS_RESTRICTED = "isRestricted";
  // Starts as false, not null. A newly built object writes "isRestricted": false unless it is
  // changed, and JSON that omits the field leaves it false. An explicit JSON null still sets it to
  // null, since the field is a Boolean.
  private Boolean isRestricted = false;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  // Also starts as false, for the same reasons as isRestricted. Per its description, true blocks
  // unscoped access tokens even when isRestricted is false.
  private Boolean alwaysProjectScope = false;

  public AppDefaultScope() {}

  public AppDefaultScope defaultScope(String defaultScope) {

    this.defaultScope = defaultScope;
    return this;
  }

  /**
   * The default requested scope for the given application.
   *
   * @return defaultScope
   */
  @ApiModelProperty(
      required = true,
      example = "hrn:here:authorization::myrealm:project/my-project-0000",
      value = "The default requested scope for the given application.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getDefaultScope() {
    // Include.ALWAYS makes this field appear even when it is null, as "defaultScope": null,
    // whatever the mapper's default inclusion is.
    return defaultScope;
  }

  public void setDefaultScope(String defaultScope) {
    this.defaultScope = defaultScope;
  }

  public AppDefaultScope isRestricted(Boolean isRestricted) {

    this.isRestricted = isRestricted;
    return this;
  }

  /**
   * Boolean value indicating whether or not the given application should be restricted from
   * requesting a client token with a different scope from the default value. Access tokens with NO
   * scope are allowed with this value set to true unless the &#39;alwaysProjectScope&#39; setting
   * is also true.  This value has no effect on the scope of API Keys which are assigned no scope
   * unless &#39;alwaysProjectScope&#39; is set to true.
   *
   * @return isRestricted
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Boolean value indicating whether or not the given application should be restricted from "
              + "requesting a client token with a different scope from the default value. "
              + "Access tokens with NO scope are allowed with this value set to true unless the "
              + "'alwaysProjectScope' setting is also true.  This value has no effect on the scope"
              + " of API Keys which are assigned no scope unless 'alwaysProjectScope' is set to "
              + "true. ")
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
   * project.  In addition, the given application cannot be added to any additional projects or
   * groups.  Any attempt to get an unscoped access token for the given application will fail. 
   * Any API Keys associated with the given application are assigned the default scope.
   *
   * @return alwaysProjectScope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Indicates whether or not the given application is locked to the default scope. "
              + "When this value is set to true, both API Keys and Access Tokens for this app are "
              + "always assigned the default project.  In addition, the given application cannot "
              + "be added to any additional projects or groups.  Any attempt to get an unscoped "
              + "access token for the given application will fail.  Any API Keys associated "
              + "with the given application are assigned the default scope. ")
  @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAlwaysProjectScope() {
    return alwaysProjectScope;
  }

  public void setAlwaysProjectScope(Boolean alwaysProjectScope) {
    this.alwaysProjectScope = alwaysProjectScope;
  }

  // false and null count as different values here. A default-constructed object therefore does not
  // equal one whose flags were set to null.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppDefaultScope appDefaultScope = (AppDefaultScope) o;
    return Objects.equals(this.defaultScope, appDefaultScope.defaultScope)
        && Objects.equals(this.isRestricted, appDefaultScope.isRestricted)
        && Objects.equals(this.alwaysProjectScope, appDefaultScope.alwaysProjectScope);
  }

  @Override
  public int hashCode() {
    return Objects.hash(defaultScope, isRestricted, alwaysProjectScope);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppDefaultScope {\n");
    sb.append("    defaultScope: ").append(toIndentedString(defaultScope)).append("\n");
    sb.append("    isRestricted: ").append(toIndentedString(isRestricted)).append("\n");
    sb.append("    alwaysProjectScope: ")
        .append(toIndentedString(alwaysProjectScope))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
