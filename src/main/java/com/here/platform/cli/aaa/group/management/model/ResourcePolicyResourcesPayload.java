package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Resources to add to a resource policy. */
@JsonPropertyOrder({
  ResourcePolicyResourcesPayload.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ResourcePolicyResourcesPayload")
public class ResourcePolicyResourcesPayload {
  public static final String JSON_PROPERTY_ITEMS = "items";
  private List<ResourcePolicyResource> items = null;

  public ResourcePolicyResourcesPayload() {}

  public ResourcePolicyResourcesPayload items(List<ResourcePolicyResource> items) {
    this.items = items;
    return this;
  }

  public ResourcePolicyResourcesPayload addItemsItem(ResourcePolicyResource itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The resources to add.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The resources to add.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourcePolicyResource> getItems() {
    return items;
  }

  public void setItems(List<ResourcePolicyResource> items) {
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
    ResourcePolicyResourcesPayload resourcePolicyResourcesPayload = (ResourcePolicyResourcesPayload) o;
    return Objects.equals(this.items, resourcePolicyResourcesPayload.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourcePolicyResourcesPayload {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
