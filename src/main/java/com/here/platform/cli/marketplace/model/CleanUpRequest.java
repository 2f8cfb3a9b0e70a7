/*
 * Holds a cleanup request body whose one JSON property, resourcesToKeep, lists the Marketplace
 * catalogs to keep. Callers fill it through the fluent methods, which return this, or through the
 * setter, and equals, hashCode and toString all read only that list.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CleanUpRequest {
  @JsonProperty("resourcesToKeep")
  private List<String> resourcesToKeep = new ArrayList<>();

  public CleanUpRequest resourcesToKeep(List<String> resourcesToKeep) {
    this.resourcesToKeep = resourcesToKeep;
    return this;
  }

  public CleanUpRequest addResourcesToKeepItem(String resourcesToKeepItem) {
    // Rebuilds the list if a setter stored null, so appending never hits a null list.
    if (resourcesToKeep == null) {
      resourcesToKeep = new ArrayList<String>();
    }
    resourcesToKeep.add(resourcesToKeepItem);
    return this;
  }

  @ApiModelProperty(
      value = "List of Marketplace Catalogs to keep")
  public List<String> getResourcesToKeep() {
    return resourcesToKeep;
  }

  public void setResourcesToKeep(List<String> resourcesToKeep) {
    this.resourcesToKeep = resourcesToKeep;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CleanUpRequest cleanUpRequest = (CleanUpRequest) o;
    // List equality depends on order, so [a, b] and [b, a] are not equal.
    return Objects.equals(this.resourcesToKeep, cleanUpRequest.resourcesToKeep);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resourcesToKeep);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CleanUpRequest {\n");
    sb.append("    resourcesToKeep: ").append(toIndentedString(resourcesToKeep)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
