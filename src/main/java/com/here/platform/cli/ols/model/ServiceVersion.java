/*
 * Holds three optional strings, version, updated and versionDescription, as read from or written
 * to JSON. Objects come from chaining the fluent methods or from Jackson via the no-arg
 * constructor and setters, with the JSON names on the annotated getters; equals, hashCode and
 * toString all read the three fields in the same order.
 */
package com.here.platform.cli.ols.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * One version of a service.
 */
@JsonPropertyOrder({
  ServiceVersion.JSON_PROPERTY_VERSION,
  ServiceVersion.JSON_PROPERTY_UPDATED,
  ServiceVersion.JSON_PROPERTY_VERSION_DESCRIPTION
})
@JsonTypeName("ServiceVersion")
public class ServiceVersion {
  public static final String JSON_PROPERTY_VERSION = "version";
  private String version;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  // updated is kept as raw text, not parsed into a date, so no date or time-zone handling applies
  // to it and values compare as exact strings.
  private String updated;

  public static final String JSON_PROPERTY_VERSION_DESCRIPTION = "versionDescription";
  private String versionDescription;

  public ServiceVersion() {
  }

  public ServiceVersion version(String version) {
    this.version = version;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public ServiceVersion updated(String updated) {
    this.updated = updated;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUpdated() {
    return updated;
  }

  public void setUpdated(String updated) {
    this.updated = updated;
  }

  public ServiceVersion versionDescription(String versionDescription) {
    this.versionDescription = versionDescription;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VERSION_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersionDescription() {
    return versionDescription;
  }

  public void setVersionDescription(String versionDescription) {
    this.versionDescription = versionDescription;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check means a subclass instance never equals a ServiceVersion, even with the
    // same three values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceVersion serviceVersion = (ServiceVersion) o;
    // Equal only when all three strings match, nulls matching nulls; the same version with a
    // different description counts as different.
    return Objects.equals(this.version, serviceVersion.version) &&
        Objects.equals(this.updated, serviceVersion.updated) &&
        Objects.equals(this.versionDescription, serviceVersion.versionDescription);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal objects hash alike.
    return Objects.hash(version, updated, versionDescription);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceVersion {\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
    // A description with line breaks gets its continuation lines indented by toIndentedString, so
    // they stay under the label.
    sb.append("    versionDescription: ").append(toIndentedString(versionDescription)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
