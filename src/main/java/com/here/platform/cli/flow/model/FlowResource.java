/*
 * Holds one resource entry of a flow as a mutable object that Jackson reads and writes under the
 * names kept in its JSON_PROPERTY constants. Each of the seven properties can be set in two ways:
 * through a chaining method that returns the same instance, or through a plain setter. Each is
 * read back through a getter annotated with its JSON name and inclusion rule. equals, hashCode and
 * toString all walk the same seven fields, so two instances are equal exactly when every field
 * matches under Objects.equals.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * The flow resource.
 */
@ApiModel(description = "The flow resource.")
@JsonPropertyOrder({
    // Fixes the order in which the properties are written to JSON; a property left out of this
    // list is written after these seven.
    FlowResource.JSON_PROPERTY_RESOURCE_ID,
    FlowResource.JSON_PROPERTY_PHYSICAL_ID,
    FlowResource.JSON_PROPERTY_PHYSICAL_VERSION,
    FlowResource.JSON_PROPERTY_CREATOR,
    FlowResource.JSON_PROPERTY_CREATED,
    FlowResource.JSON_PROPERTY_RESOURCE_SETTINGS,
    FlowResource.JSON_PROPERTY_POLICIES
})
@JsonTypeName("FlowResource")
public class FlowResource {
  // Each JSON_PROPERTY constant is the one place the wire name is spelled. It feeds both
  // @JsonPropertyOrder and the getter's @JsonProperty, so changing it renames the property in
  // both.
  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_RESOURCE_SETTINGS = "resourceSettings";
  private FlowResourceSettings resourceSettings;

  public static final String JSON_PROPERTY_POLICIES = "policies";
  private FlowResourcePolicies policies;

  // Chaining setter: it stores the value unchecked, null included, and returns this. That allows
  // new FlowResource().resourceId("r1").physicalId("p1") to build an instance in one expression.
  public FlowResource resourceId(String resourceId) {

    this.resourceId = resourceId;
    return this;
  }

   /**
   * The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: &#x60;resources[].resourceId&#x60; from within in the Flow).  This allows the physical ID to be mapped back to the &#x60;flow&#x60; resources.
   * @return resourceId
  **/
  @ApiModelProperty(example = "resource-data-workflowdemo", required = true, value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getResourceId() {
    // Include.ALWAYS means a null resourceId is still written as "resourceId": null instead of
    // being dropped, unlike the USE_DEFAULTS getters below.
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public FlowResource physicalId(String physicalId) {

    this.physicalId = physicalId;
    return this;
  }

   /**
   * The physical id of the resource.  This can also contain the &#x60;HRN&#x60; of the resource if it is deployed on the platform.
   * @return physicalId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:data::olp-here:olp-traffic", value = "The physical id of the resource.  This can also contain the `HRN` of the resource if it is deployed on the platform.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalId() {
    // USE_DEFAULTS leaves inclusion to the mapper's configuration. Under a NON_NULL default a null
    // physicalId is left out of the JSON; under the stock default it is written as null.
    return physicalId;
  }

  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }

  public FlowResource physicalVersion(String physicalVersion) {

    this.physicalVersion = physicalVersion;
    return this;
  }

   /**
   * The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform
   * @return physicalVersion
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "1", value = "The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalVersion() {
    return physicalVersion;
  }

  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }

  public FlowResource creator(String creator) {

    this.creator = creator;
    return this;
  }

   /**
   * The HERE user ID of the user
   * @return creator
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "HERE-00000000-0000-0000-0000-000000000000", value = "The HERE user ID of the user")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCreator() {
    return creator;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public FlowResource created(OffsetDateTime created) {

    this.created = created;
    return this;
  }

   /**
   * Get created
   * @return created
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    // Stored as OffsetDateTime, so its JSON form depends on the date and time support registered
    // on the ObjectMapper; this class does no formatting of its own.
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  public FlowResource resourceSettings(FlowResourceSettings resourceSettings) {

    this.resourceSettings = resourceSettings;
    return this;
  }

   /**
   * Get resourceSettings
   * @return resourceSettings
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE_SETTINGS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public FlowResourceSettings getResourceSettings() {
    // Always written, even when null. The stored reference itself is returned, so changes made to
    // the returned settings object show up in this resource.
    return resourceSettings;
  }

  public void setResourceSettings(FlowResourceSettings resourceSettings) {
    this.resourceSettings = resourceSettings;
  }

  public FlowResource policies(FlowResourcePolicies policies) {

    this.policies = policies;
    return this;
  }

   /**
   * Get policies
   * @return policies
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_POLICIES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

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
    // Comparing getClass() instead of using instanceof means a subclass instance never equals a
    // plain FlowResource, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowResource flowResource = (FlowResource) o;
    // Objects.equals counts two nulls as equal, so two freshly built instances with nothing set
    // are equal. The nested settings and policies compare through their own equals.
    return Objects.equals(this.resourceId, flowResource.resourceId) &&
        Objects.equals(this.physicalId, flowResource.physicalId) &&
        Objects.equals(this.physicalVersion, flowResource.physicalVersion) &&
        Objects.equals(this.creator, flowResource.creator) &&
        Objects.equals(this.created, flowResource.created) &&
        Objects.equals(this.resourceSettings, flowResource.resourceSettings) &&
        Objects.equals(this.policies, flowResource.policies);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal instances get equal hash codes.
    // Changing a field after the instance is used as a HashMap key changes its hash.
    return Objects.hash(resourceId, physicalId, physicalVersion, creator, created, resourceSettings, policies);
  }

  @Override
  public String toString() {
    // Produces one field per line, each indented four spaces. Nested objects pass through
    // toIndentedString so that their own lines sit one level deeper.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowResource {\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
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
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline. Nested text with lines A, B and C therefore comes
    // out as A on the label's line, then B and C each shifted four spaces further right.
    return o.toString().replace("\n", "\n    ");
  }

}
