/*
 * A mutable Jackson bean for a device account, with seven nullable fields written in the order id,
 * hrn, realm, project, identityProvider, externalId, enabled. Every field has a fluent method that
 * returns this for chaining, plus a getter and setter for Jackson. Nothing checks one field
 * against another or validates any of them. equals and hashCode read all seven fields, so two
 * devices match only when every field is equal, and toString prints each one on its own indented
 * line.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A device account. */
@JsonPropertyOrder({
  Device.JSON_PROPERTY_ID,
  Device.JSON_PROPERTY_HRN,
  Device.JSON_PROPERTY_REALM,
  Device.JSON_PROPERTY_PROJECT,
  Device.JSON_PROPERTY_IDENTITY_PROVIDER,
  Device.JSON_PROPERTY_EXTERNAL_ID,
  Device.JSON_PROPERTY_ENABLED
})
@JsonTypeName("Device")
public class Device {
  public static final String JSON_PROPERTY_ID = "id";
  // Nullable, and equality does not rest on it alone: two devices with the same id but a different
  // flag are unequal.
  private String id;

  public static final String JSON_PROPERTY_HRN = "hrn";
  // Kept as an opaque string that is never parsed here.
  private String hrn;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER = "identityProvider";
  // Stored as a plain string, with no link to any other model object.
  private String identityProvider;

  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
  // Nullable, and free of any uniqueness or format check here.
  private String externalId;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boxed, so it holds true, false or null, and null is kept apart from false in equals and in
  // toString.
  private Boolean enabled;

  // Sets id and returns this object, so a Device can be built in one chain such as new
  // Device().id(x).enabled(true).
  public Device id(String id) {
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

  public Device hrn(String hrn) {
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

  public Device realm(String realm) {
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

  public Device project(String project) {
    this.project = project;
    return this;
  }

  /**
   * Get project
   *
   * @return project
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public Device identityProvider(String identityProvider) {
    this.identityProvider = identityProvider;
    return this;
  }

  /**
   * Get identityProvider
   *
   * @return identityProvider
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIdentityProvider() {
    return identityProvider;
  }

  public void setIdentityProvider(String identityProvider) {
    this.identityProvider = identityProvider;
  }

  public Device externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  /**
   * Get externalId
   *
   * @return externalId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_EXTERNAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getExternalId() {
    // Returns the stored value unchanged, which is null when it was never set.
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public Device enabled(Boolean enabled) {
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
    if (o == null || getClass() != o.getClass()) {
      // The exact class check means a subclass instance with the same fields is still unequal to
      // this class.
      return false;
    }
    Device device = (Device) o;
    // Every field takes part, so changing any one of them, even enabled from null to false, makes
    // two devices unequal.
    return Objects.equals(this.id, device.id)
        && Objects.equals(this.hrn, device.hrn)
        && Objects.equals(this.realm, device.realm)
        && Objects.equals(this.project, device.project)
        && Objects.equals(this.identityProvider, device.identityProvider)
        && Objects.equals(this.externalId, device.externalId)
        && Objects.equals(this.enabled, device.enabled);
  }

  @Override
  public int hashCode() {
    // Built from the same seven fields in the same set as equals, so equal devices always hash
    // alike.
    return Objects.hash(id, hrn, realm, project, identityProvider, externalId, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Device {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    project: ").append(toIndentedString(project)).append("\n");
    sb.append("    identityProvider: ").append(toIndentedString(identityProvider)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    // A null flag prints as "null", which makes an unset flag visible in the output.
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
    // Adds four spaces after each newline so nested multi-line values line up, for example "d\ne"
    // becomes "d\n    e".
    return o.toString().replace("\n", "\n    ");
  }
}
