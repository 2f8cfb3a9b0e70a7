/*
 * Carries two optional strings, apiVersion and serviceVersion, which Jackson maps to and from the
 * JSON keys of the same names. An instance starts empty from the no-argument constructor and is
 * filled through setters or through fluent methods that return this for chaining. The annotated
 * getters feed serialization. equals and hashCode use exactly these two fields, and toString
 * prints them one per line.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Written JSON lists apiVersion before serviceVersion.
 */
@JsonPropertyOrder({
  VersionInfo.JSON_PROPERTY_API_VERSION,
  VersionInfo.JSON_PROPERTY_SERVICE_VERSION
})
@JsonTypeName("VersionInfo")
public class VersionInfo {
  public static final String JSON_PROPERTY_API_VERSION = "apiVersion";
  private String apiVersion;

  public static final String JSON_PROPERTY_SERVICE_VERSION = "serviceVersion";
  private String serviceVersion;

  public VersionInfo() {
  }

  public VersionInfo apiVersion(String apiVersion) {
    this.apiVersion = apiVersion;
    return this;
  }

  /**
   * Get apiVersion
   * @return apiVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_API_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getApiVersion() {
    return apiVersion;
  }


  public void setApiVersion(String apiVersion) {
    this.apiVersion = apiVersion;
  }


  public VersionInfo serviceVersion(String serviceVersion) {
    this.serviceVersion = serviceVersion;
    return this;
  }

  /**
   * Get serviceVersion
   * @return serviceVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SERVICE_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getServiceVersion() {
    return serviceVersion;
  }


  public void setServiceVersion(String serviceVersion) {
    this.serviceVersion = serviceVersion;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison, rather than instanceof, means an instance of any subclass never
    // equals a plain VersionInfo, even with the same two values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VersionInfo versionInfo = (VersionInfo) o;
    return Objects.equals(this.apiVersion, versionInfo.apiVersion) &&
        Objects.equals(this.serviceVersion, versionInfo.serviceVersion);
  }

  @Override
  public int hashCode() {
    return Objects.hash(apiVersion, serviceVersion);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // For apiVersion "1" and serviceVersion null, the output is class VersionInfo {, then
    // apiVersion: 1, then serviceVersion: null, then }, each on its own line.
    sb.append("class VersionInfo {\n");
    sb.append("    apiVersion: ").append(toIndentedString(apiVersion)).append("\n");
    sb.append("    serviceVersion: ").append(toIndentedString(serviceVersion)).append("\n");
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
    // Replacing each line break with a break plus four spaces indents every line after the first,
    // so a multi-line value sits under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
