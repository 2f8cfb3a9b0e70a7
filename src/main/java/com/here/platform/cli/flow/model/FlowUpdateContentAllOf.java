/*
 * Holds the three parts of a flow update, namely a list of FlowResource entries, a FlowTopology
 * and a RuntimeConfiguration, as a mutable bean that Jackson maps to the JSON names in the
 * JSON_PROPERTY_* constants, in the order set by @JsonPropertyOrder. Each part has a fluent method
 * that returns this for chaining, plus a getter/setter pair, and none of them checks its argument.
 * The resources getter uses Include.ALWAYS, so that array is written even when empty or null;
 * topology and runtimeConfiguration follow the mapper's default inclusion.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Data type containing data to be used to update a flow. */
@JsonPropertyOrder({
  FlowUpdateContentAllOf.JSON_PROPERTY_RESOURCES,
  FlowUpdateContentAllOf.JSON_PROPERTY_TOPOLOGY,
  FlowUpdateContentAllOf.JSON_PROPERTY_RUNTIME_CONFIGURATION
})
@JsonTypeName("FlowUpdateContent_allOf")
public class FlowUpdateContentAllOf {

  public static final String JSON_PROPERTY_RESOURCES = "resources";
  // Starts as an empty, modifiable ArrayList, so addResourcesItem works on a fresh instance and
  // the required array serializes as [] rather than null.
  private List<FlowResource> resources = new ArrayList<>();

  public static final String JSON_PROPERTY_TOPOLOGY = "topology";
  private FlowTopology topology;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";
  private RuntimeConfiguration runtimeConfiguration;

  // Stores the caller's list reference itself, so later changes to that list show up here, and
  // equals and hashCode follow them.
  public FlowUpdateContentAllOf resources(List<FlowResource> resources) {
    this.resources = resources;
    return this;
  }

  // Appends to whatever list resources holds and does not check it first, so it needs a non-null,
  // modifiable list: after resources(null) the call throws NullPointerException, and after
  // resources(List.of()) it throws UnsupportedOperationException.
  public FlowUpdateContentAllOf addResourcesItem(FlowResource resourcesItem) {
    this.resources.add(resourcesItem);
    return this;
  }

  /**
   * This part of the data type contains information corresponding to the resources themselves
   * independent of how the Flow UI requires its rendered data be stored. This array must always be
   * present but can be empty.
   *
   * @return resources
   */
  @ApiModelProperty(
      required = true,
      value =
          "This part of the data type contains information corresponding to the resources themselves independent of how the Flow UI requires its rendered data be stored.  This array must always be present but can be empty.")
  @JsonProperty(JSON_PROPERTY_RESOURCES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<FlowResource> getResources() {
    return resources;
  }

  public void setResources(List<FlowResource> resources) {
    this.resources = resources;
  }

  public FlowUpdateContentAllOf topology(FlowTopology topology) {
    this.topology = topology;
    return this;
  }

  /**
   * Get topology
   *
   * @return topology
   */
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

  public FlowUpdateContentAllOf runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
    return this;
  }

  /**
   * Get runtimeConfiguration
   *
   * @return runtimeConfiguration
   */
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

  // Requires the exact same runtime class, so a subclass instance is never equal. Resources are
  // compared with List.equals, which goes element by element in order, so [a, b] and [b, a]
  // differ.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUpdateContentAllOf flowUpdateContentAllOf = (FlowUpdateContentAllOf) o;
    return Objects.equals(this.resources, flowUpdateContentAllOf.resources)
        && Objects.equals(this.topology, flowUpdateContentAllOf.topology)
        && Objects.equals(this.runtimeConfiguration, flowUpdateContentAllOf.runtimeConfiguration);
  }

  // Example: a fresh instance has resources = [] (hash 1) and two null fields (hash 0), which
  // gives 31*(31*(31*1+1)+0)+0 = 30752.
  @Override
  public int hashCode() {
    return Objects.hash(resources, topology, runtimeConfiguration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUpdateContentAllOf {\n");
    sb.append("    resources: ").append(toIndentedString(resources)).append("\n");
    sb.append("    topology: ").append(toIndentedString(topology)).append("\n");
    sb.append("    runtimeConfiguration: ")
        .append(toIndentedString(runtimeConfiguration))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Example: a nested value printing as "class X {\n  a: 1\n}" becomes "class X {\n      a: 1\n
    // }", which lines it up under this object's field lines.
    return o.toString().replace("\n", "\n    ");
  }
}
