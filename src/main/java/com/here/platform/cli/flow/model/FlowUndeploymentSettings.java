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

import javax.annotation.Nullable;

/**
 * Contains settings relevant to the undeployment plan management in the service.
 */
@ApiModel(description = "Contains settings relevant to the undeployment plan management in the service.")
@JsonPropertyOrder({
  // This list fixes the order of fields in the JSON output. Each entry is the constant declared
  // below.
  FlowUndeploymentSettings.JSON_PROPERTY_CONVERSION_OPTIONS,
  FlowUndeploymentSettings.JSON_PROPERTY_CONVERSION_STRATEGY,
  FlowUndeploymentSettings.JSON_PROPERTY_TTL,
  FlowUndeploymentSettings.JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT
})
@JsonTypeName("FlowUndeploymentSettings")
public class FlowUndeploymentSettings {
  public static final String JSON_PROPERTY_CONVERSION_OPTIONS = "conversionOptions";
  // The map starts as null, not empty, so the getter returns null until a map is set or an item is
  // put. equals treats a null map and an empty map as different.
  private Map<String, String> conversionOptions = null;

  public static final String JSON_PROPERTY_CONVERSION_STRATEGY = "conversionStrategy";
  private ConversionStrategy conversionStrategy;

  public static final String JSON_PROPERTY_TTL = "ttl";
  // The default is 86400 seconds (24 × 60 × 60, one day), so it is serialized even if the caller
  // never sets ttl. Values are stored as given with no range check: ttl(172800) keeps 172800.
  private Integer ttl = 86400;

  public static final String JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT = "deploymentEnvironment";
  private String deploymentEnvironment;

  public FlowUndeploymentSettings() {}

  public FlowUndeploymentSettings conversionOptions(Map<String, String> conversionOptions) {

    // The caller's map is stored by reference, not copied. Later putConversionOptionsItem calls
    // write into that same map, so a map that rejects put, such as one from Map.of, makes them
    // throw.
    this.conversionOptions = conversionOptions;
    return this;
  }

  public FlowUndeploymentSettings putConversionOptionsItem(String key, String conversionOptionsItem) {
    // The HashMap is created on the first put, so the method works when no map was set. In that
    // created map a repeated key replaces the earlier value, and null keys and values are
    // accepted.
    if (this.conversionOptions == null) {
      this.conversionOptions = new HashMap<>();
    }
    this.conversionOptions.put(key, conversionOptionsItem);
    return this;
  }

  /**
   * The conversion options defines the properties that can be used during conversion.
   * @return conversionOptions
   **/
  @Nullable
  @ApiModelProperty(example = "{\"conversionOptions\":{\"resourceKey\":\"real-local-00001\"}}", value = "The conversion options defines the properties that can be used during conversion.")
  @JsonProperty(JSON_PROPERTY_CONVERSION_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, String> getConversionOptions() {
    return conversionOptions;
  }

  public void setConversionOptions(Map<String, String> conversionOptions) {
    this.conversionOptions = conversionOptions;
  }

  public FlowUndeploymentSettings conversionStrategy(ConversionStrategy conversionStrategy) {

    this.conversionStrategy = conversionStrategy;
    return this;
  }

  /**
   * Get conversionStrategy
   * @return conversionStrategy
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONVERSION_STRATEGY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ConversionStrategy getConversionStrategy() {
    return conversionStrategy;
  }

  public void setConversionStrategy(ConversionStrategy conversionStrategy) {
    this.conversionStrategy = conversionStrategy;
  }

  public FlowUndeploymentSettings ttl(Integer ttl) {

    // Passing null replaces the 86400 default. Whether a null ttl then appears in JSON depends on
    // the mapper's default inclusion, because the getter uses USE_DEFAULTS.
    this.ttl = ttl;
    return this;
  }

  /**
   * The length of time the calculated plan is retained in the service store.  The expiry timer should start at the point of the last update to the plan which includes the point in time when HERE platform object IDs are updated.  If not provided then the default value is used (86400 seconds or 1 day).  The value set by the user should be limited to a maximum of 1 day.
   * @return ttl
   **/
  @Nullable
  @ApiModelProperty(example = "86400", value = "The length of time the calculated plan is retained in the service store.  The expiry timer should start at the point of the last update to the plan which includes the point in time when HERE platform object IDs are updated.  If not provided then the default value is used (86400 seconds or 1 day).  The value set by the user should be limited to a maximum of 1 day.")
  @JsonProperty(JSON_PROPERTY_TTL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getTtl() {
    return ttl;
  }

  public void setTtl(Integer ttl) {
    this.ttl = ttl;
  }

  public FlowUndeploymentSettings deploymentEnvironment(String deploymentEnvironment) {

    this.deploymentEnvironment = deploymentEnvironment;
    return this;
  }

  /**
   * The environment into which the planned deployment should occur.  This value may also be used to calculate resource names/IDs deployed into the system.  The below values can be used * dev - Development environment * int - Integration environment * sit - SIT environment * cit - CIT environment * prd - Production environment
   * @return deploymentEnvironment
   **/
  @Nullable
  @ApiModelProperty(example = "prd", value = "The environment into which the planned deployment should occur.  This value may also be used to calculate resource names/IDs deployed into the system.  The below values can be used * dev - Development environment * int - Integration environment * sit - SIT environment * cit - CIT environment * prd - Production environment")
  @JsonProperty(JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDeploymentEnvironment() {
    return deploymentEnvironment;
  }

  public void setDeploymentEnvironment(String deploymentEnvironment) {
    this.deploymentEnvironment = deploymentEnvironment;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass means a subclass instance never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUndeploymentSettings flowUndeploymentSettings = (FlowUndeploymentSettings) o;
    return Objects.equals(this.conversionOptions, flowUndeploymentSettings.conversionOptions) &&
        Objects.equals(this.conversionStrategy, flowUndeploymentSettings.conversionStrategy) &&
        Objects.equals(this.ttl, flowUndeploymentSettings.ttl) &&
        Objects.equals(this.deploymentEnvironment, flowUndeploymentSettings.deploymentEnvironment);
  }

  @Override
  public int hashCode() {
    // This hashes the same fields equals compares, including the map's contents. Changing the
    // settings or putting an option after using the object as a hash key breaks lookup.
    return Objects.hash(conversionOptions, conversionStrategy, ttl, deploymentEnvironment);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeploymentSettings {\n");
    sb.append("    conversionOptions: ").append(toIndentedString(conversionOptions)).append("\n");
    sb.append("    conversionStrategy: ").append(toIndentedString(conversionStrategy)).append("\n");
    sb.append("    ttl: ").append(toIndentedString(ttl)).append("\n");
    sb.append("    deploymentEnvironment: ").append(toIndentedString(deploymentEnvironment)).append("\n");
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
    // Multi-line values such as nested objects get their following lines indented four spaces. A
    // null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
