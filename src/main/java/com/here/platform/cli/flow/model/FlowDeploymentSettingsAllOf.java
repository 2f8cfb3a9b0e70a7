package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Serialized JSON lists ttl before deploymentEnvironment.
 */
@JsonPropertyOrder({FlowDeploymentSettingsAllOf.JSON_PROPERTY_TTL, FlowDeploymentSettingsAllOf.JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT})
@JsonTypeName("FlowDeploymentSettings_allOf")
public class FlowDeploymentSettingsAllOf {
  public static final String JSON_PROPERTY_TTL = "ttl";
  // The default is 86400 seconds (24 × 60 × 60), or one day. A new instance therefore carries ttl
  // = 86400 until it is changed. Passing null replaces the default, and whether a null ttl is then
  // written depends on the mapper's inclusion setting, because the getter uses USE_DEFAULTS.
  private Integer ttl = 86400;

  public static final String JSON_PROPERTY_DEPLOYMENT_ENVIRONMENT = "deploymentEnvironment";
  private String deploymentEnvironment;


  // Returns this so that calls can be chained. No range check is made here, so any Integer,
  // including values above 86400, is stored as given.
  public FlowDeploymentSettingsAllOf ttl(Integer ttl) {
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


  public FlowDeploymentSettingsAllOf deploymentEnvironment(String deploymentEnvironment) {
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


  // Only an exact class match can be equal, so subclass instances never equal this one. Two null
  // fields compare as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeploymentSettingsAllOf flowDeploymentSettingsAllOf = (FlowDeploymentSettingsAllOf) o;
    return Objects.equals(this.ttl, flowDeploymentSettingsAllOf.ttl) &&
        Objects.equals(this.deploymentEnvironment, flowDeploymentSettingsAllOf.deploymentEnvironment);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. Keep the two lists in step.
    return Objects.hash(ttl, deploymentEnvironment);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowDeploymentSettingsAllOf {\n");
    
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
    // Indents every line after the first by four spaces so nested values line up. For example,
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
