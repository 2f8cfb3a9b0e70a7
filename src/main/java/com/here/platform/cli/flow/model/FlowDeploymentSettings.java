package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Contains settings relevant to the deployment plan management in the service.
 */
@ApiModel(
    description =
        "Contains settings relevant to the deployment plan management in the service.")
@JsonPropertyOrder({
  "conversionOptions",
  "conversionStrategy",
  "ttl",
  "deploymentEnvironment"
})
@JsonTypeName("FlowDeploymentSettings")
public class FlowDeploymentSettings {

  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // Null until set or until the first putConversionOptionsItem call, so an unset map stays
  // distinct from an empty one when serialized and compared.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;

  public static final String JSON_PROPERTY_TTL = "ttl";
  // The default of 86400 seconds is 24 × 60 × 60, one day. No range check is made here; any
  // Integer, including null, zero or a negative value, is stored as given.
  private Integer ttl = 86400;

  public static final String JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT = "deploymentEnvironment";
  // Free text; the value is not checked against the listed environment names.
  private String deploymentEnvironment;

  public FlowDeploymentSettings() {}

  public FlowDeploymentSettings conversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
    return this;
  }

  // Creates a HashMap on first use, and a repeated key replaces the earlier value. If a map was
  // given through conversionOptions(...), entries go into that caller's map, and an unmodifiable
  // one makes this throw.
  public FlowDeploymentSettings putConversionOptionsItem(String key, String conversionOptionsItem) {
    if (this.conversionOptions == null) {
      this.conversionOptions = new HashMap<>();
    }
    this.conversionOptions.put(key, conversionOptionsItem);
    return this;
  }

  /**
   * Get conversionOptions
   *
   * @return conversionOptions
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "{\"conversionOptions\":{\"resourceKey\":\"real-local-00001\"}}",
      value =
          "The conversion options defines the properties that can be used during conversion.")
  @JsonProperty(JSON_PROPERTY_CONVERSION_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, String> getConversionOptions() {
    return conversionOptions;
  }

  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }

  public FlowDeploymentSettings conversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
    return this;
  }

  /**
   * Get conversionStrategy
   *
   * @return conversionStrategy
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONVERSION_STRATEGY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ConversionStrategy getConversionStrategy() {
    return conversionStrategy;
  }

  public void setConversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
  }

  public FlowDeploymentSettings ttl(Integer ttl) {
    // ttl(null) replaces the one-day default with null. equals then treats this instance as
    // different from an untouched one.
    this.ttl = ttl;
    return this;
  }

  /**
   * The length of time the calculated plan is retained in the service store.  The expiry timer
   * should start at the point of the last update to the plan which includes the point in time when
   * HERE platform object IDs are updated.  If not provided then the default value is used (86400
   * seconds or 1 day).  The value set by the user should be limited to a maximum of 1 day.
   *
   * @return ttl
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "86400",
      value =
          "The length of time the calculated plan is retained in the service store.  The expiry timer should start"
              + " at the point of the last update to the plan which includes the point in time when HERE platform"
              + " object IDs are updated.  If not provided then the default value is used (86400 seconds or 1 day). "
              + " The value set by the user should be limited to a maximum of 1 day.")
  @JsonProperty(JSON_PROPERTY_TTL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTtl() {
    return ttl;
  }

  public void setTtl(Integer ttl) {
    this.ttl = ttl;
  }

  public FlowDeploymentSettings deploymentEnvironment(String deploymentEnvironment) {
    this.deploymentEnvironment = deploymentEnvironment;
    return this;
  }

  /**
   * The environment into which the planned deployment should occur.  This value may also be used to
   * calculate resource names/IDs deployed into the system.  The below values can be used *
   * dev - Development environment * int - Integration environment * sit - SIT environment * cit
   * - CIT environment * prd - Production environment
   *
   * @return deploymentEnvironment
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "prd",
      value =
          "The environment into which the planned deployment should occur.  This value may also be used to calculate"
              + " resource names/IDs deployed into the system.  The below values can be used * dev - Development"
              + " environment * int - Integration environment * sit - SIT environment * cit - CIT environment * prd -"
              + " Production environment")
  @JsonProperty(JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDeploymentEnvironment() {
    return deploymentEnvironment;
  }

  public void setDeploymentEnvironment(String deploymentEnvironment) {
    this.deploymentEnvironment = deploymentEnvironment;
  }

  @java.lang.Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeploymentSettings flowDeploymentSettings = (FlowDeploymentSettings) o;
    // A fresh instance has ttl 86400, so it equals another only if that one also kept or set
    // 86400. A null map and an empty map are not equal.
    return Objects.equals(this.conversionOptions, flowDeploymentSettings.conversionOptions)
        && Objects.equals(this.conversionStrategy, flowDeploymentSettings.conversionStrategy)
        && Objects.equals(this.ttl, flowDeploymentSettings.ttl)
        && Objects.equals(
            this.deploymentEnvironment, flowDeploymentSettings.deploymentEnvironment);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same four fields as equals so equal settings hash alike.
    return Objects.hash(conversionOptions, conversionStrategy, ttl, deploymentEnvironment);
  }

  @java.lang.Override
  public java.lang.String toString() {

    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class FlowDeploymentSettings {\n");
    sb.append("    conversionOptions: ").append(toIndentedString(conversionOptions)).append("\n");
    sb.append("    conversionStrategy: ")
        .append(toIndentedString(conversionStrategy))
        .append("\n");
    sb.append("    ttl: ").append(toIndentedString(ttl)).append("\n");
    sb.append("    deploymentEnvironment: ")
        .append(toIndentedString(deploymentEnvironment))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested lines by four spaces; a null value prints as null.
    return o.toString().replace("\n", "\n    ");
  }
}
