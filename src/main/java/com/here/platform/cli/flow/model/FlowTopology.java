package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * This part of the data type contains information dedicated for use by the Flow UI exclusively.
 * The keys assigned to each visibly rendered item in the Flow should correlate with the keys in the
 * `resources` field.  This construct captures the needed content to support Flow UI canvas content.
 * It should match as closely as possible to what the Flow UI code needs to render the flow.  This
 * content is optional (the two constituent arrays must be present but may be empty) when posting a
 * new flow.  The Flow UI will automatically generate the data for this section for flows that don't
 * have it when the flow is opened in the UI.
 */
@ApiModel(
    description = "This part of the data type contains information dedicated for use by the Flow UI "
        + "exclusively.  The keys "
        + "assigned to each visibly rendered item in the Flow should correlate with the keys in the `resources` field.  This "
        + "construct captures the "
        + "needed content to support Flow UI canvas content.  It should match as closely as possible to what the Flow UI code needs "
        + "to render "
        + "the flow.  This content is optional (the two constituent arrays must be present but may be empty) when posting a new "
        + "flow.  The Flow UI "
        + "will automatically generate the data for this section for flows that don't have it when the flow is opened in the UI.")
@JsonPropertyOrder({FlowTopology.JSON_PROPERTY_NODES, FlowTopology.JSON_PROPERTY_LINKS})
@JsonTypeName("FlowTopology")
public class FlowTopology {
  // Serialized order is nodes, then links.
  public static final String JSON_PROPERTY_NODES = "nodes";
  // Starts as null, not empty. getNodes returns null until a list is set or an item is added.
  private List<UINodeElement> nodes = null;

  public static final String JSON_PROPERTY_LINKS = "links";
  private List<UILinkElement> links = null;

  // Keeps the caller's list itself, not a copy. A later addNodesItem appends into that same list
  // and throws if the list does not support add.
  public FlowTopology nodes(List<UINodeElement> nodes) {
    this.nodes = nodes;
    return this;
  }

  // Creates the list on first use, so adding to a fresh instance works without calling nodes(...)
  // first.
  public FlowTopology addNodesItem(UINodeElement nodesItem) {
    if (this.nodes == null) {
      this.nodes = new ArrayList<>();
    }
    this.nodes.add(nodesItem);
    return this;
  }

  /**
   * Contains information needed for the Flow UI to properly render resources in the canvas.  This
   * array must always be present but can be empty.
   *
   * @return nodes
   */
  @Nullable
  @ApiModelProperty(
      value = "Contains information needed for the Flow UI to properly render resources in the canvas.  "
          + "This array must always be present but can be empty.")
  @JsonProperty(JSON_PROPERTY_NODES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<UINodeElement> getNodes() {
    // USE_DEFAULTS defers to the mapper, so a null list may be omitted or written as null.
    return nodes;
  }

  public void setNodes(List<UINodeElement> nodes) {
    this.nodes = nodes;
  }

  public FlowTopology links(List<UILinkElement> links) {
    this.links = links;
    return this;
  }

  // Same lazy creation as addNodesItem, applied to links.
  public FlowTopology addLinksItem(UILinkElement linksItem) {
    if (this.links == null) {
      this.links = new ArrayList<>();
    }
    this.links.add(linksItem);
    return this;
  }

  /**
   * Contains information needed for the Flow UI to properly render links between resources.  This
   * array must always be present but can be empty.
   *
   * @return links
   */
  @Nullable
  @ApiModelProperty(
      value = "Contains information needed for the Flow UI to properly render links between resources.  "
          + "This array must always be present but can be empty.")
  @JsonProperty(JSON_PROPERTY_LINKS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<UILinkElement> getLinks() {
    return links;
  }

  public void setLinks(List<UILinkElement> links) {
    this.links = links;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowTopology flowTopology = (FlowTopology) o;
    // List equality is order-sensitive, so the same elements in a different order are not equal. A
    // null list is also not equal to an empty one.
    return Objects.equals(this.nodes, flowTopology.nodes)
        && Objects.equals(this.links, flowTopology.links);
  }

  @Override
  public int hashCode() {
    return Objects.hash(nodes, links);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowTopology {\n");
    sb.append("    nodes: ").append(toIndentedString(nodes)).append("\n");
    sb.append("    links: ").append(toIndentedString(links)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Nested elements with multi-line toString output get each continuation line indented by four
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
