/*
 * Holds the reply to a cleanup call as four JSON properties that Jackson maps by name. Two of them
 * are typed Object, so Jackson fills them with generic values such as maps, lists, strings or
 * numbers, and callers must inspect them at runtime. One is a list of catalogs that stayed marked
 * in the config service, and one is a numeric task id used for polling. Each property has a fluent
 * method that returns this and a plain setter, and equals, hashCode and toString all cover the
 * same four fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CleanUpResponse {
  @JsonProperty("marketplaceDataCleaned")
  private Object marketplaceDataCleaned = null;

  @JsonProperty("marketplaceRecordsDeleted")
  private Object marketplaceRecordsDeleted = null;

  @JsonProperty("notUnmarkedCatalogsInConfigService")
  private List<String> notUnmarkedCatalogsInConfigService = new ArrayList<>();

  @JsonProperty("taskId")
  private BigDecimal taskId = null;

  public CleanUpResponse marketplaceDataCleaned(Object marketplaceDataCleaned) {
    this.marketplaceDataCleaned = marketplaceDataCleaned;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public Object getMarketplaceDataCleaned() {
    return marketplaceDataCleaned;
  }

  public void setMarketplaceDataCleaned(Object marketplaceDataCleaned) {
    this.marketplaceDataCleaned = marketplaceDataCleaned;
  }

  public CleanUpResponse marketplaceRecordsDeleted(Object marketplaceRecordsDeleted) {
    this.marketplaceRecordsDeleted = marketplaceRecordsDeleted;
    return this;
  }

  @ApiModelProperty(
      value = "")
  public Object getMarketplaceRecordsDeleted() {
    return marketplaceRecordsDeleted;
  }

  public void setMarketplaceRecordsDeleted(Object marketplaceRecordsDeleted) {
    this.marketplaceRecordsDeleted = marketplaceRecordsDeleted;
  }

  public CleanUpResponse notUnmarkedCatalogsInConfigService(List<String> notUnmarkedCatalogsInConfigService) {
    this.notUnmarkedCatalogsInConfigService = notUnmarkedCatalogsInConfigService;
    return this;
  }

  public CleanUpResponse addNotUnmarkedCatalogsInConfigServiceItem(String notUnmarkedCatalogsInConfigServiceItem) {
    // Recreates the list after a null was stored, so repeated adds keep working after a null from
    // JSON or from a setter.
    if (notUnmarkedCatalogsInConfigService == null) {
      notUnmarkedCatalogsInConfigService = new ArrayList<String>();
    }
    notUnmarkedCatalogsInConfigService.add(notUnmarkedCatalogsInConfigServiceItem);
    return this;
  }

  @ApiModelProperty(
      value = "List of not unmarked catalogs")
  public List<String> getNotUnmarkedCatalogsInConfigService() {
    return notUnmarkedCatalogsInConfigService;
  }

  public void setNotUnmarkedCatalogsInConfigService(List<String> notUnmarkedCatalogsInConfigService) {
    this.notUnmarkedCatalogsInConfigService = notUnmarkedCatalogsInConfigService;
  }

  public CleanUpResponse taskId(BigDecimal taskId) {
    this.taskId = taskId;
    return this;
  }

  @ApiModelProperty(
      value = "Polling Task ID")
  public BigDecimal getTaskId() {
    return taskId;
  }

  public void setTaskId(BigDecimal taskId) {
    this.taskId = taskId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CleanUpResponse cleanUpResponse = (CleanUpResponse) o;
    // All four fields must match, and the two Object fields compare with the equals of whatever
    // type Jackson chose, so two maps with the same entries count as equal.
    return Objects.equals(this.marketplaceDataCleaned, cleanUpResponse.marketplaceDataCleaned) &&
        Objects.equals(this.marketplaceRecordsDeleted, cleanUpResponse.marketplaceRecordsDeleted) &&
        Objects.equals(this.notUnmarkedCatalogsInConfigService, cleanUpResponse.notUnmarkedCatalogsInConfigService) &&
        Objects.equals(this.taskId, cleanUpResponse.taskId);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal responses give equal hashes in
    // sets and maps.
    return Objects.hash(marketplaceDataCleaned, marketplaceRecordsDeleted, notUnmarkedCatalogsInConfigService, taskId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CleanUpResponse {\n");
    // A multi-line value from a nested toString is indented by toIndentedString so that it lines
    // up under its label.
    sb.append("    marketplaceDataCleaned: ").append(toIndentedString(marketplaceDataCleaned)).append("\n");
    sb.append("    marketplaceRecordsDeleted: ").append(toIndentedString(marketplaceRecordsDeleted)).append("\n");
    sb.append("    notUnmarkedCatalogsInConfigService: ").append(toIndentedString(notUnmarkedCatalogsInConfigService)).append("\n");
    sb.append("    taskId: ").append(toIndentedString(taskId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b", so every line after the first moves four spaces
    // right.
    return o.toString().replace("\n", "\n    ");
  }

}
