package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Contains settings relevant to the flow version operation in the service.
 */
@ApiModel(description = "Contains settings relevant to the flow version operation in the service.")@JsonPropertyOrder({FlowOperationSettings.JSON_PROPERTY_OPERATION_TYPE, FlowOperationSettings.JSON_PROPERTY_TTL, FlowOperationSettings.JSON_PROPERTY_RUNTIME_CONFIGURATION})
@JsonTypeName("FlowOperationSettings")
public class FlowOperationSettings {
  // operationType is required. Its getter uses ALWAYS, so the key is written even when the value
  // is null.
  public static final String JSON_PROPERTY_OPERATION_TYPE = "operationType";
  private OperationType operationType;

  public static final String JSON_PROPERTY_TTL = "ttl";
  // The default is 86400 seconds (24 × 60 × 60), or one day. Setting null removes the default, and
  // whether null is then written follows the mapper's setting because the getter uses
  // USE_DEFAULTS.
  private Integer ttl = 86400;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";
  private RuntimeConfiguration runtimeConfiguration;


  // Returns this for chaining. No check is made for null, even though the field is required.
  public FlowOperationSettings operationType(OperationType operationType) {
    this.operationType = operationType;
    return this;
  }

   /**
   * Get operationType
   * @return operationType
  **/
  @ApiModelProperty(required = true, value = "")
 @JsonProperty(JSON_PROPERTY_OPERATION_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public OperationType getOperationType() {
    return operationType;
  }


  public void setOperationType(OperationType operationType) {
    this.operationType = operationType;
  }


  // The value is stored without a range check, so values above 86400 reach the serialized form
  // unchanged.
  public FlowOperationSettings ttl(Integer ttl) {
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


  public FlowOperationSettings runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
    return this;
  }

   /**
   * Get runtimeConfiguration
   * @return runtimeConfiguration
  **/
  @Nullable
  @ApiModelProperty(value = "")
 @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RuntimeConfiguration getRuntimeConfiguration() {
    return runtimeConfiguration;
  }


  public void setRuntimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
  }


  // Only an exact class match can be equal. Fields compare with Objects.equals, so two nulls
  // match.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowOperationSettings flowOperationSettings = (FlowOperationSettings) o;
    return Objects.equals(this.operationType, flowOperationSettings.operationType) &&
        Objects.equals(this.ttl, flowOperationSettings.ttl) &&
        Objects.equals(this.runtimeConfiguration, flowOperationSettings.runtimeConfiguration);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals. Both methods must change together.
    return Objects.hash(operationType, ttl, runtimeConfiguration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowOperationSettings {\n");
    
    sb.append("    operationType: ").append(toIndentedString(operationType)).append("\n");
    sb.append("    ttl: ").append(toIndentedString(ttl)).append("\n");
    sb.append("    runtimeConfiguration: ").append(toIndentedString(runtimeConfiguration)).append("\n");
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
    // Indents nested multi-line output by four spaces after each newline. For example, "x\ny"
    // becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
