/*
 * Holds one page of snapshots from a list response: a results list and a next string. It has the
 * same shape and behavior as RuntimeEnvironmentList, but with Snapshot elements. Both fields start
 * null and are set by chaining methods or setters that keep the given references.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  SnapshotList.JSON_PROPERTY_RESULTS,
  SnapshotList.JSON_PROPERTY_NEXT
})
@JsonTypeName("SnapshotList")
public class SnapshotList {
  public static final String JSON_PROPERTY_RESULTS = "results";
  // Null when absent, which equals and hashCode treat as different from an empty list; list
  // comparison follows element order.
  private List<Snapshot> results = null;

  public static final String JSON_PROPERTY_NEXT = "next";
  // Opaque string that nothing here reads. It takes part in equals, so two pages with the same
  // results but different next values differ.
  private String next;

  public SnapshotList() {
  }

  public SnapshotList results(List<Snapshot> results) {
    this.results = results;
    return this;
  }

  /**
   * Get results
   * @return results
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESULTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<Snapshot> getResults() {
    return results;
  }


  public void setResults(List<Snapshot> results) {
    this.results = results;
  }


  public SnapshotList next(String next) {
    this.next = next;
    return this;
  }

  /**
   * Get next
   * @return next
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NEXT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getNext() {
    return next;
  }


  public void setNext(String next) {
    this.next = next;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SnapshotList snapshotList = (SnapshotList) o;
    return Objects.equals(this.results, snapshotList.results) &&
        Objects.equals(this.next, snapshotList.next);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal pages always share a hash.
    return Objects.hash(results, next);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SnapshotList {\n");
    sb.append("    results: ").append(toIndentedString(results)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as null instead of throwing; other values have every newline followed by four
    // spaces, so "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
