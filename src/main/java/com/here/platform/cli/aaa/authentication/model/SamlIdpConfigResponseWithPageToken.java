/*
 * Holds one page of SAML identity provider configuration entries together with a page token, bound
 * by Jackson to the JSON keys "items" and "pageToken". Entries are stored as SamlIdpConfigResponse
 * objects without inspection; this class only keeps, compares, hashes and prints them. Chaining
 * methods return this for building in one expression, while the void setters serve bean-style
 * callers.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A page of SAML identity providers. */
@JsonPropertyOrder({
  SamlIdpConfigResponseWithPageToken.JSON_PROPERTY_ITEMS,
  SamlIdpConfigResponseWithPageToken.JSON_PROPERTY_PAGE_TOKEN
})
@JsonTypeName("SamlIdpConfigResponseWithPageToken")
public class SamlIdpConfigResponseWithPageToken {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until assigned, so getItems() may return null, and callers must check before iterating.
  private List<SamlIdpConfigResponse> items = null;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public SamlIdpConfigResponseWithPageToken items(List<SamlIdpConfigResponse> items) {
    this.items = items;
    return this;
  }

  // Reuses the existing list when one is present and otherwise starts a new ArrayList, so an
  // instance built only through this method holds a non-null list after the first call.
  public SamlIdpConfigResponseWithPageToken addItemsItem(SamlIdpConfigResponse itemsItem) {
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
  public List<SamlIdpConfigResponse> getItems() {
    return items;
  }

  public void setItems(List<SamlIdpConfigResponse> items) {
    this.items = items;
  }

  public SamlIdpConfigResponseWithPageToken pageToken(String pageToken) {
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
      // Equality requires the exact same runtime class, so a subclass instance holding the same
      // fields is not equal.
      return false;
    }
    SamlIdpConfigResponseWithPageToken samlIdpConfigResponseWithPageToken = (SamlIdpConfigResponseWithPageToken) o;
    return Objects.equals(this.items, samlIdpConfigResponseWithPageToken.items)
        && Objects.equals(this.pageToken, samlIdpConfigResponseWithPageToken.pageToken);
  }

  @Override
  public int hashCode() {
    // Matches equals field for field. Changing the list changes the hash, so do not alter an
    // instance while it serves as a map key or set element.
    return Objects.hash(items, pageToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SamlIdpConfigResponseWithPageToken {\n");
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
    // Indents the continuation lines of nested values by four spaces; a null value has already
    // returned "null" through the check above.
    return o.toString().replace("\n", "\n    ");
  }
}
