/*
 * Describes one identity provider as six nullable fields that Jackson maps to the JSON keys named
 * by the public constants, written in the order the property-order annotation lists. Each field
 * has a chaining method that sets it and returns this, so new IdentityProvider().id(a).name(b)
 * builds an instance in one expression. Each field also has a void setter that Jackson or bean
 * code can call. equals, hashCode and toString all use the same six fields, so two instances built
 * from identical JSON compare equal and hash alike.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** An identity provider of a realm. */
@JsonPropertyOrder({
  // The listed order fixes the key order when serializing: id, hrn, name, description, realm,
  // enabled.
  IdentityProvider.JSON_PROPERTY_ID,
  IdentityProvider.JSON_PROPERTY_HRN,
  IdentityProvider.JSON_PROPERTY_NAME,
  IdentityProvider.JSON_PROPERTY_DESCRIPTION,
  IdentityProvider.JSON_PROPERTY_REALM,
  IdentityProvider.JSON_PROPERTY_ENABLED
})
@JsonTypeName("IdentityProvider")
public class IdentityProvider {
  // The constants are the JSON key names used by the property annotations on the getters, so
  // renaming a key means changing only its constant.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // A nullable wrapper, so an absent "enabled" key stays null, and equals keeps null distinct from
  // false.
  private Boolean enabled;

  public IdentityProvider id(String id) {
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
    // Whether a null value is written out is left to the mapper's default inclusion setting,
    // because the getter's include annotation uses USE_DEFAULTS.
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public IdentityProvider hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public IdentityProvider name(String name) {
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

  public IdentityProvider description(String description) {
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

  public IdentityProvider realm(String realm) {
    this.realm = realm;
    return this;
  }

  /**
   * Get realm
   *
   * @return realm
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  public void setRealm(String realm) {
    this.realm = realm;
  }

  public IdentityProvider enabled(Boolean enabled) {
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
    // Comparing getClass() rather than using instanceof means a subclass instance never equals an
    // IdentityProvider, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentityProvider identityProvider = (IdentityProvider) o;
    // Objects.equals treats two nulls as equal, so two providers with every field unset are equal.
    return Objects.equals(this.id, identityProvider.id)
        && Objects.equals(this.hrn, identityProvider.hrn)
        && Objects.equals(this.name, identityProvider.name)
        && Objects.equals(this.description, identityProvider.description)
        && Objects.equals(this.realm, identityProvider.realm)
        && Objects.equals(this.enabled, identityProvider.enabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects hash alike. Changing a
    // field after the object is put in a HashSet, or used as a HashMap key, strands it under its
    // old hash.
    return Objects.hash(id, hrn, name, description, realm, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdentityProvider {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
