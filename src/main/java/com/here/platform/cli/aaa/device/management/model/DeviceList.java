/*
 * Models one page of device accounts: the list of items plus a pageToken, both read and written by
 * Jackson in that order. Items can be replaced wholesale with items or setItems, or appended one
 * at a time with addItemsItem, which creates the list on first use. equals, hashCode and toString
 * cover both fields.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A page of device accounts. */
@JsonPropertyOrder({
  DeviceList.JSON_PROPERTY_ITEMS,
  DeviceList.JSON_PROPERTY_PAGE_TOKEN
})
@JsonTypeName("DeviceList")
public class DeviceList {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Starts null, not empty, so a page with no items field stays distinct from one with an empty
  // list; Objects.equals treats null and an empty list as different.
  private List<Device> items = null;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public DeviceList items(List<Device> items) {
    this.items = items;
    return this;
  }

  // Creates an ArrayList only when items is still null; otherwise it adds to whatever list was
  // last set, so that list must accept add.
  public DeviceList addItemsItem(Device itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * Get items
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Device> getItems() {
    // Returns the stored list itself, so changes a caller makes to it change this page.
    return items;
  }

  public void setItems(List<Device> items) {
    this.items = items;
  }

  public DeviceList pageToken(String pageToken) {
    this.pageToken = pageToken;
    return this;
  }

  /**
   * Get pageToken
   *
   * @return pageToken
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PAGE_TOKEN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPageToken() {
    return pageToken;
  }

  public void setPageToken(String pageToken) {
    this.pageToken = pageToken;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceList deviceList = (DeviceList) o;
    // List equality is element by element in order, so the same devices in another order make two
    // pages unequal.
    return Objects.equals(this.items, deviceList.items)
        && Objects.equals(this.pageToken, deviceList.pageToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, pageToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceList {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
