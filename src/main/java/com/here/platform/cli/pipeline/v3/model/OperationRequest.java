/*
 * Serves as the base type for requests that change a pipeline version's state, and Jackson reads
 * its requestType property to pick one of six subclasses. The type id is an existing property that
 * stays visible, so the same requestType field both selects the subclass and arrives as a normal
 * value. To build a request, callers create the matching subclass and set requestType to agree
 * with it, or the JSON will be read back as a different subclass.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * A request to change the state of a pipeline version; requestType selects the subtype.
 */
@ApiModel(description = "A request to change the state of a pipeline version; requestType selects the subtype.")
@JsonPropertyOrder({
  OperationRequest.JSON_PROPERTY_REQUEST_TYPE
})
@JsonTypeName("OperationRequest")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "requestType",
    visible = true)
@JsonSubTypes({
  // Maps each requestType text to a subclass; for example, JSON with "requestType":"pause" is read
  // as OperationRequestPause. Text that matches none of these names makes Jackson fail by default.
  @JsonSubTypes.Type(value = OperationRequestActivate.class, name = "activate"),
  @JsonSubTypes.Type(value = OperationRequestCancel.class, name = "cancel"),
  @JsonSubTypes.Type(value = OperationRequestDeactivate.class, name = "deactivate"),
  @JsonSubTypes.Type(value = OperationRequestPause.class, name = "pause"),
  @JsonSubTypes.Type(value = OperationRequestResume.class, name = "resume"),
  @JsonSubTypes.Type(value = OperationRequestUpgrade.class, name = "upgrade"),
})
public class OperationRequest {
  public static final String JSON_PROPERTY_REQUEST_TYPE = "requestType";
  // Because visible is true, Jackson also fills this field from the JSON after using it to choose
  // the subclass. When writing, Jackson adds no separate type id, so this value is the only type
  // information in the output.
  private OperationType requestType;

  public OperationRequest() {
  }

  public OperationRequest requestType(OperationType requestType) {
    this.requestType = requestType;
    return this;
  }

  /**
   * Get requestType
   * @return requestType
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REQUEST_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OperationType getRequestType() {
    return requestType;
  }


  public void setRequestType(OperationType requestType) {
    this.requestType = requestType;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Subclass instances compare by class first, so an OperationRequestPause never equals a
      // plain OperationRequest, even when both have the same requestType.
      return false;
    }
    OperationRequest operationRequest = (OperationRequest) o;
    return Objects.equals(this.requestType, operationRequest.requestType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(requestType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationRequest {\n");
    sb.append("    requestType: ").append(toIndentedString(requestType)).append("\n");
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
