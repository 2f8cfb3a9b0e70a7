/*
 * Carries the fields of an app registration request and maps them to JSON through Jackson, writing
 * six optional fields in a fixed key order. Callers fill it by chaining the fluent methods, or
 * Jackson fills it through the setters. The two list fields can also be built one entry at a time
 * with the add methods, which create the list on first use. equals, hashCode and toString cover
 * all six fields, and the lists are compared element by element and in order.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Request to register an app. */
@JsonPropertyOrder({
  // Key order for written JSON, the same order toString prints the fields in.
  CreateBody.JSON_PROPERTY_NAME,
  CreateBody.JSON_PROPERTY_DESCRIPTION,
  CreateBody.JSON_PROPERTY_REDIRECT_URIS,
  CreateBody.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
  CreateBody.JSON_PROPERTY_TOKEN_DURATION,
  CreateBody.JSON_PROPERTY_REFERRERS
})
@JsonTypeName("CreateBody")
public class CreateBody {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // Starts as null rather than empty, so a body with no redirect URIs holds null until one is
  // added or a list is set.
  private List<String> redirectUris = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  // Boxed Integer, so an unset duration stays null and can be told apart from an explicit 0.
  private Integer tokenDuration;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  private List<String> referrers = null;

  public CreateBody name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public CreateBody description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Get description
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  // Stores the given list by reference, not a copy, so later changes to the caller's list show up
  // in this body, and addRedirectUrisItem adds to that same list.
  public CreateBody redirectUris(List<String> redirectUris) {
    this.redirectUris = redirectUris;
    return this;
  }

  // Creates an ArrayList only when the field is null, then appends; e.g. two calls with "a" and
  // "b" on a fresh body give [a, b]. If a list was set before, the item goes onto that list, which
  // must accept additions (one from List.of would throw UnsupportedOperationException).
  public CreateBody addRedirectUrisItem(String redirectUrisItem) {
    if (this.redirectUris == null) {
      this.redirectUris = new ArrayList<>();
    }
    this.redirectUris.add(redirectUrisItem);
    return this;
  }

  /**
   * Get redirectUris
   *
   * @return redirectUris
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRedirectUris() {
    // Returns the stored list itself, so changes made through the result change this body.
    return redirectUris;
  }

  public void setRedirectUris(List<String> redirectUris) {
    this.redirectUris = redirectUris;
  }

  public CreateBody tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    return this;
  }

  /**
   * Get tokenEndpointAuthMethod
   *
   * @return tokenEndpointAuthMethod
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TokenEndpointAuthMethod getTokenEndpointAuthMethod() {
    return tokenEndpointAuthMethod;
  }

  public void setTokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
  }

  public CreateBody tokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
    return this;
  }

  /**
   * Get tokenDuration
   *
   * @return tokenDuration
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TOKEN_DURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTokenDuration() {
    return tokenDuration;
  }

  public void setTokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
  }

  public CreateBody referrers(List<String> referrers) {
    this.referrers = referrers;
    return this;
  }

  // Same lazy creation as addRedirectUrisItem, applied to referrers.
  public CreateBody addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

  /**
   * Get referrers
   *
   * @return referrers
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getReferrers() {
    return referrers;
  }

  public void setReferrers(List<String> referrers) {
    this.referrers = referrers;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateBody createBody = (CreateBody) o;
    // Lists are compared with List.equals, so order counts and a null list does not equal an empty
    // one: a body with referrers null differs from one whose referrers were set to an empty list.
    return Objects.equals(this.name, createBody.name)
        && Objects.equals(this.description, createBody.description)
        && Objects.equals(this.redirectUris, createBody.redirectUris)
        && Objects.equals(this.tokenEndpointAuthMethod, createBody.tokenEndpointAuthMethod)
        && Objects.equals(this.tokenDuration, createBody.tokenDuration)
        && Objects.equals(this.referrers, createBody.referrers);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same six fields equals compares keeps equal bodies on the same hash;
    // changing a list inside a body that is used as a hash key changes its hash.
    return Objects.hash(name, description, redirectUris, tokenEndpointAuthMethod, tokenDuration, referrers);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateBody {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // A list prints through its own toString, e.g. [a, b] on one line after the label.
    sb.append("    redirectUris: ").append(toIndentedString(redirectUris)).append("\n");
    sb.append("    tokenEndpointAuthMethod: ").append(toIndentedString(tokenEndpointAuthMethod)).append("\n");
    sb.append("    tokenDuration: ").append(toIndentedString(tokenDuration)).append("\n");
    sb.append("    referrers: ").append(toIndentedString(referrers)).append("\n");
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
    // "x\ny" becomes "x\n    y", so the continuation line sits under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
