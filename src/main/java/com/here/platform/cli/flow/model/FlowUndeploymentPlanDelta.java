/*
 * Holds one delta record made of a category, a resource id, a physical id and version, a state and
 * an error message, as a mutable object that Jackson turns to and from JSON. Fields start null and
 * are filled either by the setters or by chaining the fluent methods, which assign a field and
 * return the same instance. The JSON keys come from the constants, which feed both the property
 * order list and the getter annotations. equals, hashCode and toString each read all six fields,
 * so a new field has to be added to each of them and to the order list.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Sets the key order of written JSON to this list, category first and errorMessage last; reading
 * JSON accepts the keys in any order.
 */
@JsonPropertyOrder({
  FlowUndeploymentPlanDelta.JSON_PROPERTY_CATEGORY,
  FlowUndeploymentPlanDelta.JSON_PROPERTY_RESOURCE_ID,
  FlowUndeploymentPlanDelta.JSON_PROPERTY_PHYSICAL_ID,
  FlowUndeploymentPlanDelta.JSON_PROPERTY_PHYSICAL_VERSION,
  FlowUndeploymentPlanDelta.JSON_PROPERTY_STATE,
  FlowUndeploymentPlanDelta.JSON_PROPERTY_ERROR_MESSAGE
})
@JsonTypeName("FlowUndeploymentPlanDelta")
public class FlowUndeploymentPlanDelta {
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public static final String JSON_PROPERTY_STATE = "state";
  private DeltaState state;

  public static final String JSON_PROPERTY_ERROR_MESSAGE = "errorMessage";
  private String errorMessage;

  // Jackson creates instances through this no-argument constructor and then calls the setters;
  // every field stays null until set.
  public FlowUndeploymentPlanDelta() {
  }

  // Changes this object in place and returns it, so new
  // FlowUndeploymentPlanDelta().category(c).state(s) fills one instance; the fluent methods and
  // the setters write the same field.
  public FlowUndeploymentPlanDelta category(Category category) {
    this.category = category;
    return this;
  }

  /**
   * Get category
   * @return category
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CATEGORY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Category getCategory() {
    return category;
  }


  public void setCategory(Category category) {
    this.category = category;
  }


  public FlowUndeploymentPlanDelta resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * Get resourceId
   * @return resourceId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getResourceId() {
    return resourceId;
  }


  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }


  public FlowUndeploymentPlanDelta physicalId(String physicalId) {
    this.physicalId = physicalId;
    return this;
  }

  /**
   * Get physicalId
   * @return physicalId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalId() {
    return physicalId;
  }


  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }


  public FlowUndeploymentPlanDelta physicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
    return this;
  }

  /**
   * Get physicalVersion
   * @return physicalVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalVersion() {
    return physicalVersion;
  }


  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }


  public FlowUndeploymentPlanDelta state(DeltaState state) {
    this.state = state;
    return this;
  }

  /**
   * Get state
   * @return state
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public DeltaState getState() {
    return state;
  }


  public void setState(DeltaState state) {
    this.state = state;
  }


  public FlowUndeploymentPlanDelta errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  /**
   * Get errorMessage
   * @return errorMessage
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getErrorMessage() {
    return errorMessage;
  }


  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }


  // Uses getClass rather than instanceof, so a subclass instance never equals a plain one;
  // Objects.equals makes two null fields count as equal instead of throwing.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUndeploymentPlanDelta flowUndeploymentPlanDelta = (FlowUndeploymentPlanDelta) o;
    return Objects.equals(this.category, flowUndeploymentPlanDelta.category) &&
        Objects.equals(this.resourceId, flowUndeploymentPlanDelta.resourceId) &&
        Objects.equals(this.physicalId, flowUndeploymentPlanDelta.physicalId) &&
        Objects.equals(this.physicalVersion, flowUndeploymentPlanDelta.physicalVersion) &&
        Objects.equals(this.state, flowUndeploymentPlanDelta.state) &&
        Objects.equals(this.errorMessage, flowUndeploymentPlanDelta.errorMessage);
  }

  // Hashes exactly the fields equals compares, so equal objects share a hash code; since the
  // fields are mutable, changing one after storing the object in a hash-based set or as a map key
  // strands it under its old hash.
  @Override
  public int hashCode() {
    return Objects.hash(category, resourceId, physicalId, physicalVersion, state, errorMessage);
  }

  // Each value passes through toIndentedString, so a value whose own text spans several lines
  // stays nested under its field label.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeploymentPlanDelta {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a NullPointerException from
    // o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces: a value printing "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }", so its body and closing brace sit one level deeper
    // than the outer lines.
    return o.toString().replace("\n", "\n    ");
  }

}
