/*
 * Wraps one list of PublishPartition values as the JSON object with the key partitions. The list
 * is set through setPartitions or the chaining partitions method and read back through
 * getPartitions. It is stored and returned as passed in, so changes the caller makes to it after
 * setting show up in this object, in equals and in hashCode.
 */
package com.here.platform.cli.ingestion.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Partitions to ingest in one call.
 */
@JsonPropertyOrder({
  PublishPartitions.JSON_PROPERTY_PARTITIONS
})
@JsonTypeName("PublishPartitions")
public class PublishPartitions {
  public static final String JSON_PROPERTY_PARTITIONS = "partitions";
  // Null until set; a null list and an empty list are different values for equals.
  private List<PublishPartition> partitions;

  public PublishPartitions() {
  }

  public PublishPartitions partitions(List<PublishPartition> partitions) {
    this.partitions = partitions;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PARTITIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PublishPartition> getPartitions() {
    return partitions;
  }

  public void setPartitions(List<PublishPartition> partitions) {
    this.partitions = partitions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublishPartitions publishPartitions = (PublishPartitions) o;
    // List equality goes element by element in order, so the same partitions in another order make
    // two instances unequal.
    return Objects.equals(this.partitions, publishPartitions.partitions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(partitions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishPartitions {\n");
    // The list's own toString wraps its elements in brackets, and toIndentedString indents any
    // line breaks that come from an element's toString.
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
