/*
 * Holds the optional name, description and enabled flag sent to change an identity provider, and
 * maps them to and from JSON through Jackson. Callers build an instance either with the chained
 * methods, which set a field and return the same object, or with the plain setters. The getters
 * carry the JSON names, and @JsonPropertyOrder fixes the written order as name, description,
 * enabled. equals, hashCode and toString read the same three fields, so a new field has to be
 * added to all three and to the property order.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to change an identity provider of a realm. */
@JsonPropertyOrder({
  UpdateIdentityProviderRequest.JSON_PROPERTY_NAME,
  UpdateIdentityProviderRequest.JSON_PROPERTY_DESCRIPTION,
  UpdateIdentityProviderRequest.JSON_PROPERTY_ENABLED
})
@JsonTypeName("UpdateIdentityProviderRequest")
public class UpdateIdentityProviderRequest {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // A Boolean rather than boolean, so an unset flag stays null instead of defaulting to false.
  private Boolean enabled;

  // Returns this so calls chain, e.g. new UpdateIdentityProviderRequest().name("a").enabled(true).
  public UpdateIdentityProviderRequest name(String name) {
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

  public UpdateIdentityProviderRequest description(String description) {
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

  public UpdateIdentityProviderRequest enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Get enabled
   *
   * @return enabled
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means an instance of a subclass, such as the device
    // management model that extends this one, is never equal to a plain instance, even with the
    // same three fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateIdentityProviderRequest updateIdentityProviderRequest = (UpdateIdentityProviderRequest) o;
    return Objects.equals(this.name, updateIdentityProviderRequest.name)
        && Objects.equals(this.description, updateIdentityProviderRequest.description)
        && Objects.equals(this.enabled, updateIdentityProviderRequest.enabled);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, description, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateIdentityProviderRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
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
    // Indents every line after the first by four spaces so a multi-line value nests under its
    // label: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
