/*
 * Pairs a resource id with a list of FlowResource entries in a Jackson bean. The mapper creates it
 * with the no-argument constructor and fills both fields through the setters, while code can use
 * the chained fluent methods instead. Equals, hashCode and toString each use the id and the whole
 * list.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  ResourceHistory.JSON_PROPERTY_RESOURCE_ID,
  ResourceHistory.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ResourceHistory")
public class ResourceHistory {
  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until set, so JSON without an items key leaves getItems returning null rather than an
  // empty list.
  private List<FlowResource> items = null;

  public ResourceHistory() {
  }

  public ResourceHistory resourceId(String resourceId) {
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


  // Stores the list reference passed in; later changes the caller makes to that list show through
  // getItems.
  public ResourceHistory items(List<FlowResource> items) {
    this.items = items;
    return this;
  }

  /**
   * Get items
   * @return items
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowResource> getItems() {
    return items;
  }


  public void setItems(List<FlowResource> items) {
    this.items = items;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceHistory resourceHistory = (ResourceHistory) o;
    // Item lists must hold equal FlowResource entries in the same order, and each entry's equality
    // rests on FlowResource's own equals.
    return Objects.equals(this.resourceId, resourceHistory.resourceId) &&
        Objects.equals(this.items, resourceHistory.items);
  }

  @Override
  public int hashCode() {
    // Combines the id and list hashes, so histories that compare equal also hash alike.
    return Objects.hash(resourceId, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceHistory {\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
    // Renders the list through its own toString and indents every line after the first by four
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
