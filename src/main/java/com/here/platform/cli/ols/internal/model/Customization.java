package com.here.platform.cli.ols.internal.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
Contains details regarding the customization of a service
**/
@ApiModel(description = "Contains details regarding the customization of a service")
@JsonPropertyOrder({
  // Fixes the JSON field order as hrnPrefix, iamResourceType, serviceHrn, independent of field
  // declaration order.
  Customization.JSON_PROPERTY_HRN_PREFIX,
  Customization.JSON_PROPERTY_IAM_RESOURCE_TYPE,
  Customization.JSON_PROPERTY_SERVICE_HRN
})
@JsonTypeName("Customization")
public class Customization {
  public static final String JSON_PROPERTY_HRN_PREFIX = "hrnPrefix";
  private String hrnPrefix;

  public static final String JSON_PROPERTY_IAM_RESOURCE_TYPE = "iamResourceType";
  private String iamResourceType;

  public static final String JSON_PROPERTY_SERVICE_HRN = "serviceHrn";
  private String serviceHrn;

  public Customization() { 
  }

   /**
   * Prefix of the HERE Resource Name (HRN) for the service customization. It must be used together with iamResourceType
   * @return hrnPrefix
  **/
  @Nullable @ApiModelProperty(example = "hrn:here:routing", value = "Prefix of the HERE Resource Name (HRN) for the service customization. It must be used together with iamResourceType")
  @JsonProperty(JSON_PROPERTY_HRN_PREFIX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrnPrefix() {
    // USE_DEFAULTS defers to the class or ObjectMapper inclusion setting. Whether a null hrnPrefix
    // is written or omitted therefore depends on how the mapper is configured.
    return hrnPrefix;
  }

   /**
   * The HERE IAM Resource Type for the service customization. It must be used with hrnPrefix
   * @return iamResourceType
  **/
  @Nullable @ApiModelProperty(example = "routing-customization", value = "The HERE IAM Resource Type for the service customization. It must be used with hrnPrefix")
  @JsonProperty(JSON_PROPERTY_IAM_RESOURCE_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIamResourceType() {
    return iamResourceType;
  }

   /**
   * HRN of the service which implements the customization API used to customize this service
   * @return serviceHrn
  **/
  @Nullable @ApiModelProperty(example = "hrn:here:service::olp-here:routing-customization", value = "HRN of the service which implements the customization API used to customize this service")
  @JsonProperty(JSON_PROPERTY_SERVICE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getServiceHrn() {
    return serviceHrn;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Customization customization = (Customization) o;
    // All three fields take part, and two nulls compare equal through Objects.equals. hashCode
    // uses the same fields, so equal instances hash alike.
    return Objects.equals(this.hrnPrefix, customization.hrnPrefix) &&
        Objects.equals(this.iamResourceType, customization.iamResourceType) &&
        Objects.equals(this.serviceHrn, customization.serviceHrn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrnPrefix, iamResourceType, serviceHrn);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Customization {\n");
    sb.append("    hrnPrefix: ").append(toIndentedString(hrnPrefix)).append("\n");
    sb.append("    iamResourceType: ").append(toIndentedString(iamResourceType)).append("\n");
    sb.append("    serviceHrn: ").append(toIndentedString(serviceHrn)).append("\n");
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
    // Indents the continuation lines of a multi-line value so they stay under this class's fields.
    // A null value prints as "null" rather than throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
