/*
 * Holds the paging header of a product list response: a record total, the current page, a page
 * total, a flag for an incomplete list and an account id. Jackson fills it from JSON keys, the
 * fluent methods allow chained construction in code, and equals, hashCode and toString use all
 * five fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class EDDProductPageHeaderResponse {
  /**
   * Uses the wrapper types Integer and Boolean rather than int and boolean, so a key missing from
   * the JSON stays null instead of becoming 0 or false; a caller that unboxes these must check for
   * null first.
   */
  @JsonProperty("recordCount")
  private Integer recordCount;

  /**
   * Nothing here relates page to totalPages or checks ranges, and this class does not settle
   * whether pages count from 0 or 1.
   */
  @JsonProperty("page")
  private Integer page;

  @JsonProperty("totalPages")
  private Integer totalPages;

  @JsonProperty("incompleteList")
  private Boolean incompleteList;

  @JsonProperty("accountId")
  private String accountId;

  /**
   * Sets the value and returns this for chaining, e.g. new
   * EDDProductPageHeaderResponse().page(0).totalPages(3).
   */
  public EDDProductPageHeaderResponse recordCount(Integer recordCount) {
    this.recordCount = recordCount;
    return this;
  }

  /**
   * Total number of records available in Flexera.
   *
   * @return recordCount
   */
  @ApiModelProperty(required = true, value = "Total number of records available in Flexera.")
  public Integer getRecordCount() {
    return recordCount;
  }

  /**
   * The required flag on the getter's annotation only documents the API; this setter and the
   * others accept null without any check.
   */
  public void setRecordCount(Integer recordCount) {
    this.recordCount = recordCount;
  }

  public EDDProductPageHeaderResponse page(Integer page) {
    this.page = page;
    return this;
  }

  /**
   * Page index
   *
   * @return page
   */
  @ApiModelProperty(required = true, value = "Page index")
  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public EDDProductPageHeaderResponse totalPages(Integer totalPages) {
    this.totalPages = totalPages;
    return this;
  }

  /**
   * Total number of pages available to query.
   *
   * @return totalPages
   */
  @ApiModelProperty(required = true, value = "Total number of pages available to query.")
  public Integer getTotalPages() {
    return totalPages;
  }

  public void setTotalPages(Integer totalPages) {
    this.totalPages = totalPages;
  }

  /**
   * A null here is kept as null and is not read as false.
   */
  public EDDProductPageHeaderResponse incompleteList(Boolean incompleteList) {
    this.incompleteList = incompleteList;
    return this;
  }

  /**
   * true, if number of products available to request via Marketplace is less than number of items available in
   * Flexera.
   *
   * @return incompleteList
   */
  @ApiModelProperty(required = true, value = "true, if number of products available to request via Marketplace is less than number of items available in Flexera.")
  public Boolean getIncompleteList() {
    return incompleteList;
  }

  public void setIncompleteList(Boolean incompleteList) {
    this.incompleteList = incompleteList;
  }

  public EDDProductPageHeaderResponse accountId(String accountId) {
    this.accountId = accountId;
    return this;
  }

  /**
   * Flexera account id
   *
   * @return accountId
   */
  @ApiModelProperty(required = true, value = "Flexera account id")
  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  /**
   * Boxed values compare by value through Objects.equals, so two separately boxed equal Integers
   * match, while null never equals false or 0.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    EDDProductPageHeaderResponse edDProductPageHeaderResponse = (EDDProductPageHeaderResponse) o;
    return Objects.equals(this.recordCount, edDProductPageHeaderResponse.recordCount)
            && Objects.equals(this.page, edDProductPageHeaderResponse.page)
            && Objects.equals(this.totalPages, edDProductPageHeaderResponse.totalPages)
            && Objects.equals(this.incompleteList, edDProductPageHeaderResponse.incompleteList)
            && Objects.equals(this.accountId, edDProductPageHeaderResponse.accountId);
  }

  @Override
  public int hashCode() {
    // Covers the same five fields as equals, so equal headers hash alike.
    return Objects.hash(recordCount, page, totalPages, incompleteList, accountId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EDDProductPageHeaderResponse {\n");

    sb.append("    recordCount: ").append(toIndentedString(recordCount)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("    totalPages: ").append(toIndentedString(totalPages)).append("\n");
    sb.append("    incompleteList: ").append(toIndentedString(incompleteList)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first
   * line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so multi-line values nest inside the
    // block that toString builds.
    return o.toString().replace("\n", "\n    ");
  }
}
