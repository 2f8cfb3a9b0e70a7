/*
 * Groups a name, a description, a list of FlowResource entries, a FlowTopology and a
 * RuntimeConfiguration into one mutable object that Jackson writes and reads under the keys held
 * in the constants. It is filled through setters or chained fluent methods that return the same
 * instance, and all fields start null. equals, hashCode and toString reach into the nested objects
 * through their own equals, hashCode and toString.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

/**
 * Fixes the order of keys when writing JSON; each getter's USE_DEFAULTS inclusion leaves null
 * handling to the class or mapper setting, and under Jackson's default inclusion every null field
 * is written as JSON null.
 */
@JsonPropertyOrder({
  FlowUpdateContent.JSON_PROPERTY_NAME,
  FlowUpdateContent.JSON_PROPERTY_DESCRIPTION,
  FlowUpdateContent.JSON_PROPERTY_RESOURCES,
  FlowUpdateContent.JSON_PROPERTY_TOPOLOGY,
  FlowUpdateContent.JSON_PROPERTY_RUNTIME_CONFIGURATION
})
@JsonTypeName("FlowUpdateContent")
public class FlowUpdateContent {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_RESOURCES = "resources";
  // Null until set, so getResources may return null rather than an empty list when input has no
  // resources key.
  private List<FlowResource> resources = null;

  public static final String JSON_PROPERTY_TOPOLOGY = "topology";
  private FlowTopology topology;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";
  // Nested object: its own JSON mapping and equality come from RuntimeConfiguration, not from this
  // class.
  private RuntimeConfiguration runtimeConfiguration;

  public FlowUpdateContent() {
  }

  public FlowUpdateContent name(String name) {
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


  public FlowUpdateContent description(String description) {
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


  // Stores the given list reference, so the caller and this object share it; edits through either
  // show in the other.
  public FlowUpdateContent resources(List<FlowResource> resources) {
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
    return resources;
  }


  public void setResources(List<FlowResource> resources) {
    this.resources = resources;
  }


  public FlowUpdateContent topology(FlowTopology topology) {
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


  public FlowUpdateContent runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUpdateContent flowUpdateContent = (FlowUpdateContent) o;
    // topology and runtimeConfiguration compare through their own equals, so two contents match
    // only as far as those classes define equality; resources compare element by element in list
    // order.
    return Objects.equals(this.name, flowUpdateContent.name) &&
        Objects.equals(this.description, flowUpdateContent.description) &&
        Objects.equals(this.resources, flowUpdateContent.resources) &&
        Objects.equals(this.topology, flowUpdateContent.topology) &&
        Objects.equals(this.runtimeConfiguration, flowUpdateContent.runtimeConfiguration);
  }

  @Override
  public int hashCode() {
    // Combines the nested objects' hash codes over the same fields as equals, keeping equal
    // contents at equal hashes provided those classes keep the same rule.
    return Objects.hash(name, description, resources, topology, runtimeConfiguration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUpdateContent {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // A multi-line nested dump gets its inner lines shifted four spaces by toIndentedString,
    // keeping it inside this block.
    sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
    sb.append("    topology: ").append(toIndentedString(topology)).append("\n");
    sb.append("    runtimeConfiguration: ").append(toIndentedString(runtimeConfiguration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as null instead of failing on o.toString().
    if (o == null) {
      return "null";
    }
    // For a nested value printing "class T {\n    x: 1\n}", this yields "class T {\n        x: 1\n
    // }".
    return o.toString().replace("\n", "\n    ");
  }

}
