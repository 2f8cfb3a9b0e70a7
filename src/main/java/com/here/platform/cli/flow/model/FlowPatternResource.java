/*
 * Describes one resource inside a flow pattern: a resourceId string, a Category value, a
 * FlowResourceSettings object and a FlowResourcePolicies object, bound to JSON keys through
 * annotations on the getters. Each field can be written through a setter or a chaining fluent
 * method, and none is required or validated. equals, hashCode and toString cover all four fields
 * and call into the nested types' own methods, so changes in those types' equality or printing
 * carry through here.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Output keys always appear as resourceId, category, resourceSettings, policies.
 */
@JsonPropertyOrder({
  FlowPatternResource.JSON_PROPERTY_RESOURCE_ID,
  FlowPatternResource.JSON_PROPERTY_CATEGORY,
  FlowPatternResource.JSON_PROPERTY_RESOURCE_SETTINGS,
  FlowPatternResource.JSON_PROPERTY_POLICIES
})
@JsonTypeName("FlowPatternResource")
public class FlowPatternResource {
  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  // Plain string compared exactly, case included; this class does nothing to keep it unique across
  // a pattern's resource list.
  private String resourceId;

  public static final String JSON_PROPERTY_CATEGORY = "category";
  // Equality and printing of this field rest on Category's own equals and toString.
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_SETTINGS = "resourceSettings";
  // Held by reference, so changes made through the object passed in also appear here.
  private FlowResourceSettings resourceSettings;

  public static final String JSON_PROPERTY_POLICIES = "policies";
  // Stored independently of resourceSettings; either may be null while the other is set.
  private FlowResourcePolicies policies;

  public FlowPatternResource() {
  }

  // Returns this so a resource can be built in one chained expression, as in new
  // FlowPatternResource().resourceId(id).category(c).
  public FlowPatternResource resourceId(String resourceId) {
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


  // Replaces the category outright; no check against the settings or policies already stored.
  public FlowPatternResource category(Category category) {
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


  // Replaces the whole settings reference instead of merging fields into an earlier value.
  public FlowPatternResource resourceSettings(FlowResourceSettings resourceSettings) {
    this.resourceSettings = resourceSettings;
    return this;
  }

  /**
   * Get resourceSettings
   * @return resourceSettings
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE_SETTINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FlowResourceSettings getResourceSettings() {
    return resourceSettings;
  }


  public void setResourceSettings(FlowResourceSettings resourceSettings) {
    this.resourceSettings = resourceSettings;
  }


  // Replaces the whole policies reference; an earlier value is dropped.
  public FlowPatternResource policies(FlowResourcePolicies policies) {
    this.policies = policies;
    return this;
  }

  /**
   * Get policies
   * @return policies
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FlowResourcePolicies getPolicies() {
    return policies;
  }


  public void setPolicies(FlowResourcePolicies policies) {
    this.policies = policies;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match is required, so a subclass instance never compares equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternResource flowPatternResource = (FlowPatternResource) o;
    // Two resources with the same resourceId but different settings or policies are unequal, since
    // every field takes part.
    return Objects.equals(this.resourceId, flowPatternResource.resourceId) &&
        Objects.equals(this.category, flowPatternResource.category) &&
        Objects.equals(this.resourceSettings, flowPatternResource.resourceSettings) &&
        Objects.equals(this.policies, flowPatternResource.policies);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields in the same order as equals, so equal resources share a hash
    // code.
    return Objects.hash(resourceId, category, resourceSettings, policies);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one labeled line per field.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternResource {\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    // Nested settings and policies print through their own toString, indented under their labels
    // by toIndentedString.
    sb.append("    resourceSettings: ").append(toIndentedString(resourceSettings)).append("\n");
    sb.append("    policies: ").append(toIndentedString(policies)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null, so a partly filled resource still prints.
    if (o == null) {
      return "null";
    }
    // Every line after the first moves four spaces right, which is what keeps nested blocks
    // aligned at each level of nesting.
    return o.toString().replace("\n", "\n    ");
  }

}
