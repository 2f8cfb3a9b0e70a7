/*
 * Holds one page of a listing as JSON: a list of federation entries and a page token, which
 * Jackson maps through the annotated getters under the property names in the constants. Builder
 * methods such as items and pageToken set a field and return the same object, so calls can be
 * chained. addItemsItem creates the list on first use. equals, hashCode and toString all read both
 * fields, so two pages compare equal only when both their lists and their tokens match.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A page of the OIDC federations of an app. */
@JsonPropertyOrder({
  OidcFederations.JSON_PROPERTY_ITEMS,
  OidcFederations.JSON_PROPERTY_PAGE_TOKEN
})
@JsonTypeName("OidcFederations")
public class OidcFederations {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Starts as null rather than empty, so a page built without items keeps items absent until
  // addItemsItem, items or setItems fills it.
  private List<OidcFederationResponse> items = null;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public OidcFederations items(List<OidcFederationResponse> items) {
    this.items = items;
    return this;
  }

  public OidcFederations addItemsItem(OidcFederationResponse itemsItem) {
    // Creates the list lazily so that the first add on a fresh object does not throw; a list
    // passed in earlier through items or setItems is stored by reference and added to directly.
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
  public List<OidcFederationResponse> getItems() {
    return items;
  }

  public void setItems(List<OidcFederationResponse> items) {
    this.items = items;
  }

  public OidcFederations pageToken(String pageToken) {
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
    OidcFederations oidcFederations = (OidcFederations) o;
    // Objects.equals treats two null fields as equal, so two pages with no items and no token
    // compare equal.
    return Objects.equals(this.items, oidcFederations.items)
        && Objects.equals(this.pageToken, oidcFederations.pageToken);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, which keeps the hash consistent with it.
    return Objects.hash(items, pageToken);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OidcFederations {\n");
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
    // Puts four spaces after each newline of a nested value's text, so a multi-line item list
    // stays indented under "items:" inside the outer block.
    return o.toString().replace("\n", "\n    ");
  }
}
