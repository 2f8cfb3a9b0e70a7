/*
 * Holds the paging metadata of a list request: record and page totals, plus links to the previous
 * and next pages. Jackson maps it from JSON, and the fluent methods return this for chaining;
 * equals, hashCode and toString work over the same four fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class FlexeraHeader {
  /**
   * Boxed Integer, so a missing count stays null rather than 0; nothing here checks it against
   * totalPages.
   */
  @JsonProperty("recordCount")
  private Integer recordCount;

  @JsonProperty("totalPages")
  private Integer totalPages;

  /**
   * Page links are plain strings kept as received; this class never follows them, and a null stays
   * null.
   */
  @JsonProperty("previousPageURL")
  private String previousPageURL;

  @JsonProperty("nextPageURL")
  private String nextPageURL;

  public FlexeraHeader recordCount(Integer recordCount) {
    this.recordCount = recordCount;
    return this;
  }

  /**
   * Total records count for this request.
   *
   * @return recordCount
   */
  @ApiModelProperty(example = "100", value = "Total records count for this request.")
  public Integer getRecordCount() {
    return recordCount;
  }

  public void setRecordCount(Integer recordCount) {
    this.recordCount = recordCount;
  }

  public FlexeraHeader totalPages(Integer totalPages) {
    this.totalPages = totalPages;
    return this;
  }

  /**
   * Total pages count for this request.
   *
   * @return totalPages
   */
  @ApiModelProperty(example = "10", value = "Total pages count for this request.")
  public Integer getTotalPages() {
    return totalPages;
  }

  public void setTotalPages(Integer totalPages) {
    this.totalPages = totalPages;
  }

  public FlexeraHeader previousPageURL(String previousPageURL) {
    this.previousPageURL = previousPageURL;
    return this;
  }

  /**
   * previous page url.
   *
   * @return previousPageURL
   */
  @ApiModelProperty(example = "https://previous.page.url/previous", value = "previous page url.")
  public String getPreviousPageURL() {
    return previousPageURL;
  }

  public void setPreviousPageURL(String previousPageURL) {
    this.previousPageURL = previousPageURL;
  }

  /**
   * Sets the next-page link and returns this, e.g. new
   * FlexeraHeader().totalPages(10).nextPageURL(link).
   */
  public FlexeraHeader nextPageURL(String nextPageURL) {
    this.nextPageURL = nextPageURL;
    return this;
  }

  /**
   * Next page url.
   *
   * @return nextPageURL
   */
  @ApiModelProperty(example = "https://next.page.url/next", value = "Next page url.")
  public String getNextPageURL() {
    return nextPageURL;
  }

  public void setNextPageURL(String nextPageURL) {
    this.nextPageURL = nextPageURL;
  }

  /**
   * Both links take part in the comparison, so two headers with the same totals but different page
   * links are unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    FlexeraHeader flexeraHeader = (FlexeraHeader) o;
    return Objects.equals(this.recordCount, flexeraHeader.recordCount)
            && Objects.equals(this.totalPages, flexeraHeader.totalPages)
            && Objects.equals(this.previousPageURL, flexeraHeader.previousPageURL)
            && Objects.equals(this.nextPageURL, flexeraHeader.nextPageURL);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares.
    return Objects.hash(recordCount, totalPages, previousPageURL, nextPageURL);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlexeraHeader {\n");

    sb.append("    recordCount: ").append(toIndentedString(recordCount)).append("\n");
    sb.append("    totalPages: ").append(toIndentedString(totalPages)).append("\n");
    sb.append("    previousPageURL: ").append(toIndentedString(previousPageURL)).append("\n");
    sb.append("    nextPageURL: ").append(toIndentedString(nextPageURL)).append("\n");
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
    // Indents inner lines of a multi-line value by four spaces; a single-line value passes through
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
