/*
 * Identifies a template by two nullable strings, id and name, mapped to the JSON keys "id" and
 * "name" in that order. Values arrive through chaining methods, plain setters or Jackson, and
 * equals, hashCode and toString all read both fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A template to create a SAML identity provider from. */
@JsonPropertyOrder({
  IdentityProviderTemplate.JSON_PROPERTY_ID,
  IdentityProviderTemplate.JSON_PROPERTY_NAME
})
@JsonTypeName("IdentityProviderTemplate")
public class IdentityProviderTemplate {
  public static final String JSON_PROPERTY_ID = "id";
  // Nothing checks the id's format or emptiness; any string, including null, is stored as given.
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public IdentityProviderTemplate id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public IdentityProviderTemplate name(String name) {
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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentityProviderTemplate identityProviderTemplate = (IdentityProviderTemplate) o;
    // Both fields must match, with null equal only to null, so two templates that share an id but
    // not a name are unequal.
    return Objects.equals(this.id, identityProviderTemplate.id)
        && Objects.equals(this.name, identityProviderTemplate.name);
  }

  @Override
  public int hashCode() {
    // Objects.hash(id, name) is 31 * (31 + hash(id)) + hash(name), with null counting as 0, so two
    // templates with both fields null hash to 961.
    return Objects.hash(id, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdentityProviderTemplate {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null", so an unset field prints instead of throwing when toString() is
    // called on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
