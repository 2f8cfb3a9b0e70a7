/*
 * JSON model of a flow: identity (hrn, versionId), descriptive text, its resources, topology and
 * runtime configuration, and creator metadata. Each field has a fluent method that returns this
 * for chaining, plus a getter carrying the Jackson annotations and a plain setter. Property names
 * and output order both come from the JSON_PROPERTY constants. Nothing is validated or copied, so
 * every field may be null and collections are held by reference. equals, hashCode and toString all
 * cover the same ten fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Fixes the order in which the ten properties are written, independent of declaration or getter
 * order.
 */
@JsonPropertyOrder({
  Flow.JSON_PROPERTY_HRN,
  Flow.JSON_PROPERTY_VERSION_ID,
  Flow.JSON_PROPERTY_NAME,
  Flow.JSON_PROPERTY_DESCRIPTION,
  Flow.JSON_PROPERTY_COMMENTS,
  Flow.JSON_PROPERTY_RESOURCES,
  Flow.JSON_PROPERTY_TOPOLOGY,
  Flow.JSON_PROPERTY_RUNTIME_CONFIGURATION,
  Flow.JSON_PROPERTY_CREATOR,
  Flow.JSON_PROPERTY_CREATED
})
@JsonTypeName("Flow")
public class Flow {
  // Each constant names the JSON property and is reused by the order list and the getter
  // annotation, so changing one string renames the property in both places.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_COMMENTS = "comments";
  private String comments;

  public static final String JSON_PROPERTY_RESOURCES = "resources";
  // Null by default rather than an empty list, so an unset list stays distinct from an empty one
  // in equals and, depending on the mapper's inclusion default, in the JSON.
  private List<FlowResource> resources = null;

  public static final String JSON_PROPERTY_TOPOLOGY = "topology";
  private FlowTopology topology;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";
  private RuntimeConfiguration runtimeConfiguration;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // Held as an OffsetDateTime, so the offset is kept and takes part in equals: two values for the
  // same instant with different offsets are unequal.
  private OffsetDateTime created;

  // No-argument constructor leaves every field null, for Jackson and for fluent building such as
  // new Flow().name(n).topology(t).
  public Flow() {
  }

  // Fluent variant of setHrn: assigns the value and returns this so further calls chain.
  public Flow hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public Flow versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * Get versionId
   * @return versionId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    return versionId;
  }


  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }


  public Flow name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public Flow description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Get description
   * @return description
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  public Flow comments(String comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Get comments
   * @return comments
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_COMMENTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getComments() {
    return comments;
  }


  public void setComments(String comments) {
    this.comments = comments;
  }


  // Keeps the caller's list itself, so later changes to that list show up in this flow.
  public Flow resources(List<FlowResource> resources) {
    this.resources = resources;
    return this;
  }

  /**
   * Get resources
   * @return resources
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowResource> getResources() {
    // Returns the stored list, not a copy; changes made through it alter this flow and its hash
    // code.
    return resources;
  }


  public void setResources(List<FlowResource> resources) {
    this.resources = resources;
  }


  public Flow topology(FlowTopology topology) {
    this.topology = topology;
    return this;
  }

  /**
   * Get topology
   * @return topology
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TOPOLOGY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FlowTopology getTopology() {
    return topology;
  }


  public void setTopology(FlowTopology topology) {
    this.topology = topology;
  }


  // Fluent form for the runtime configuration; like the other fluent methods here, it stores the
  // reference passed in.
  public Flow runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
    return this;
  }

  /**
   * Get runtimeConfiguration
   * @return runtimeConfiguration
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RuntimeConfiguration getRuntimeConfiguration() {
    return runtimeConfiguration;
  }


  public void setRuntimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
  }


  public Flow creator(String creator) {
    this.creator = creator;
    return this;
  }

  /**
   * Get creator
   * @return creator
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCreator() {
    return creator;
  }


  public void setCreator(String creator) {
    this.creator = creator;
  }


  public Flow created(OffsetDateTime created) {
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
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof: a subclass instance never equals a plain Flow, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Flow flow = (Flow) o;
    // Objects.equals treats two nulls as equal; list fields compare element by element, in order.
    return Objects.equals(this.hrn, flow.hrn) &&
        Objects.equals(this.versionId, flow.versionId) &&
        Objects.equals(this.name, flow.name) &&
        Objects.equals(this.description, flow.description) &&
        Objects.equals(this.comments, flow.comments) &&
        Objects.equals(this.resources, flow.resources) &&
        Objects.equals(this.topology, flow.topology) &&
        Objects.equals(this.runtimeConfiguration, flow.runtimeConfiguration) &&
        Objects.equals(this.creator, flow.creator) &&
        Objects.equals(this.created, flow.created);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares; a field added to one must be added to the
    // other, or equal flows could hash differently.
    return Objects.hash(hrn, versionId, name, description, comments, resources, topology, runtimeConfiguration, creator, created);
  }

  @Override
  public String toString() {
    // Builds a multi-line debug dump, one field per line indented four spaces, between class Flow
    // { and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class Flow {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    comments: ").append(toIndentedString(comments)).append("\n");
    // Nested values pass through toIndentedString so their own line breaks stay indented under
    // this field.
    sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
    sb.append("    topology: ").append(toIndentedString(topology)).append("\n");
    sb.append("    runtimeConfiguration: ").append(toIndentedString(runtimeConfiguration)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Guards the null case, which is printed as the text null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Example: a value printing as x\ny is appended as x\n    y, one level deeper than its label.
    return o.toString().replace("\n", "\n    ");
  }

}
