/*
 * Holds two integer throughput figures, one for data in and one for data out, as a data object
 * that Jackson maps to and from JSON by the names in the @JsonProperty annotations. Each value can
 * be set through a fluent method that returns this for chaining, or through a plain setter.
 * equals, hashCode and toString all cover both fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * StreamProperties
 */
public class StreamProperties {
  @JsonProperty("dataInThroughputMbps")
  private Integer dataInThroughputMbps = null;

  @JsonProperty("dataOutThroughputMbps")
  private Integer dataOutThroughputMbps = null;

  /**
   * Returns this so calls can chain, e.g. new
   * StreamProperties().dataInThroughputMbps(10).dataOutThroughputMbps(5) sets both values in one
   * expression.
   */
  public StreamProperties dataInThroughputMbps(Integer dataInThroughputMbps) {
    this.dataInThroughputMbps = dataInThroughputMbps;
    return this;
  }

   /**
   * Get dataInThroughputMbps
   * @return dataInThroughputMbps
  **/
  @ApiModelProperty(required = true, value = "")
  public Integer getDataInThroughputMbps() {
    return dataInThroughputMbps;
  }

  public void setDataInThroughputMbps(Integer dataInThroughputMbps) {
    this.dataInThroughputMbps = dataInThroughputMbps;
  }

  public StreamProperties dataOutThroughputMbps(Integer dataOutThroughputMbps) {
    this.dataOutThroughputMbps = dataOutThroughputMbps;
    return this;
  }

   /**
   * Get dataOutThroughputMbps
   * @return dataOutThroughputMbps
  **/
  @ApiModelProperty(required = true, value = "")
  public Integer getDataOutThroughputMbps() {
    return dataOutThroughputMbps;
  }

  public void setDataOutThroughputMbps(Integer dataOutThroughputMbps) {
    this.dataOutThroughputMbps = dataOutThroughputMbps;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // a StreamProperties, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StreamProperties streamProperties = (StreamProperties) o;
    return Objects.equals(this.dataInThroughputMbps, streamProperties.dataInThroughputMbps)
    && Objects.equals(this.dataOutThroughputMbps, streamProperties.dataOutThroughputMbps);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects share a hash code; null
    // fields hash without error.
    return Objects.hash(dataInThroughputMbps, dataOutThroughputMbps);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StreamProperties {\n");
    
    sb.append("    dataInThroughputMbps: ").append(toIndentedString(dataInThroughputMbps)).append("\n");
    sb.append("    dataOutThroughputMbps: ").append(toIndentedString(dataOutThroughputMbps)).append("\n");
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
    // Indents every line after the first by four spaces, so a value printed as a, newline, b
    // becomes a, newline, four spaces, b, and nested output lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }

}
