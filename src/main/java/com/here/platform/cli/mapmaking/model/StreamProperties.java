package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Properties that define the scale of the required streaming layer. */
@ApiModel(
    description =
        "Properties that define the scale of the required streaming layer. It is recommended to"
            + " provide all 3 properties when creating a streaming layer. Either combination of"
            + " `dataInThroughputKbps` and `dataOutThroughputKbps` or `parallelization` is"
            + " required. `dataInThroughputKbps` and `dataOutThroughputKbps` can only be values"
            + " multiple of 100. For instance, the value 33200 is valid while 32250 is not."
            + " Default values for missing field(s) will be calculated according to the following"
            + " formulas `1 parallelization = 1 dataInThroughputMbps`, `1 parallelization = 2"
            + " dataOutThroughputMbps`.")
@JsonPropertyOrder({
  // Fixes the order of fields in the JSON output. A new property must also be listed here, or
  // Jackson writes it after the listed ones.
  StreamProperties.JSON_PROPERTY_DATA_IN_THROUGHPUT_KBPS,
  StreamProperties.JSON_PROPERTY_DATA_IN_THROUGHPUT_MBPS,
  StreamProperties.JSON_PROPERTY_DATA_OUT_THROUGHPUT_KBPS,
  StreamProperties.JSON_PROPERTY_DATA_OUT_THROUGHPUT_MBPS,
  StreamProperties.JSON_PROPERTY_PARALLELIZATION
})
@JsonTypeName("StreamProperties")
public class StreamProperties {
  // The constant is both the JSON key and the @JsonProperty name on the getter, so changing it
  // changes the wire name.
  public static final String JSON_PROPERTY_DATA_IN_THROUGHPUT_KBPS = "dataInThroughputKbps";
  private Long dataInThroughputKbps;

  public static final String JSON_PROPERTY_DATA_IN_THROUGHPUT_MBPS = "dataInThroughputMbps";
  private Long dataInThroughputMbps;

  public static final String JSON_PROPERTY_DATA_OUT_THROUGHPUT_KBPS = "dataOutThroughputKbps";
  private Long dataOutThroughputKbps;

  public static final String JSON_PROPERTY_DATA_OUT_THROUGHPUT_MBPS = "dataOutThroughputMbps";
  private Long dataOutThroughputMbps;

  public static final String JSON_PROPERTY_PARALLELIZATION = "parallelization";
  private Long parallelization;

  // Fluent setter: it changes this instance and returns it so calls can be chained. It does not
  // make a copy.
  public StreamProperties dataInThroughputKbps(Long dataInThroughputKbps) {
    this.dataInThroughputKbps = dataInThroughputKbps;
    return this;
  }

  /**
   * Maximum throughput for incoming data expressed in kilobytes per second. Throttling occurs when
   * the inbound rate exceeds the maximum inbound throughput. The default is 1000 KBps. The minimum
   * is 100 KBps, the maximum is 32800 KBps. Can only be multiple of 100 KBps. Can be updated by the
   * user.
   *
   * @return dataInThroughputKbps
   */
  @Nullable
  @ApiModelProperty(
      example = "300",
      value =
          "Maximum throughput for incoming data expressed in kilobytes per second. Throttling"
              + " occurs when the inbound rate exceeds the maximum inbound throughput. The default"
              + " is 1000 KBps. The minimum is 100 KBps, the maximum is 32800 KBps. Can only be"
              + " multiple of 100 KBps. Can be updated by the user.")
  @JsonProperty(JSON_PROPERTY_DATA_IN_THROUGHPUT_KBPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getDataInThroughputKbps() {
    // USE_DEFAULTS above leaves null handling to the mapper's inclusion setting, so a null here
    // may be written as null or left out, depending on that configuration.
    return dataInThroughputKbps;
  }

  public void setDataInThroughputKbps(Long dataInThroughputKbps) {
    this.dataInThroughputKbps = dataInThroughputKbps;
  }

  public StreamProperties dataInThroughputMbps(Long dataInThroughputMbps) {
    this.dataInThroughputMbps = dataInThroughputMbps;
    return this;
  }

  /**
   * Maximum throughput for incoming data expressed in megabytes per second. Throttling occurs when
   * the inbound rate exceeds the maximum inbound throughput. The default is 4 MBps. The minimum is
   * 1 MBps, the maximum is 32 MBps. Can be updated by the user.
   *
   * @return dataInThroughputMbps
   */
  @Nullable
  @ApiModelProperty(
      example = "10",
      value =
          "Maximum throughput for incoming data expressed in megabytes per second. Throttling"
              + " occurs when the inbound rate exceeds the maximum inbound throughput. The default"
              + " is 4 MBps. The minimum is 1 MBps, the maximum is 32 MBps. Can be updated by the"
              + " user.")
  @JsonProperty(JSON_PROPERTY_DATA_IN_THROUGHPUT_MBPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getDataInThroughputMbps() {
    // Stored separately from the KBps field. Setting one does not update the other, and nothing
    // here converts between them.
    return dataInThroughputMbps;
  }

  public void setDataInThroughputMbps(Long dataInThroughputMbps) {
    this.dataInThroughputMbps = dataInThroughputMbps;
  }

  public StreamProperties dataOutThroughputKbps(Long dataOutThroughputKbps) {
    this.dataOutThroughputKbps = dataOutThroughputKbps;
    return this;
  }

  /**
   * Maximum throughput for outgoing data expressed in kilobytes per second. Throttling occurs when
   * the total outbound rate to all consumers exceeds the maximum outbound throughput. The default
   * is 4000 KBps. The minimum is 100 KBps, the maximum is 65500 KBps. Can only be multiple of 100
   * KBps. Can be updated by the user.
   *
   * @return dataOutThroughputKbps
   */
  @Nullable
  @ApiModelProperty(
      example = "36500",
      value =
          "Maximum throughput for outgoing data expressed in kilobytes per second. Throttling"
              + " occurs when the total outbound rate to all consumers exceeds the maximum"
              + " outbound throughput. The default is 4000 KBps. The minimum is 100 KBps, the"
              + " maximum is 65500 KBps. Can only be multiple of 100 KBps. Can be updated by the"
              + " user.")
  @JsonProperty(JSON_PROPERTY_DATA_OUT_THROUGHPUT_KBPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getDataOutThroughputKbps() {
    // The example 36500 is a multiple of 100 and below the 65500 maximum, so it is a valid value.
    return dataOutThroughputKbps;
  }

  public void setDataOutThroughputKbps(Long dataOutThroughputKbps) {
    this.dataOutThroughputKbps = dataOutThroughputKbps;
  }

  public StreamProperties dataOutThroughputMbps(Long dataOutThroughputMbps) {
    this.dataOutThroughputMbps = dataOutThroughputMbps;
    return this;
  }

  /**
   * Maximum throughput for outgoing data expressed in megabytes per second. Throttling occurs when
   * the total outbound rate to all consumers exceeds the maximum outbound throughput. The default
   * is 8 MBps. The minimum is 1 MBps, the maximum is 64 MBps. Can be updated by the user.
   *
   * @return dataOutThroughputMbps
   */
  @Nullable
  @ApiModelProperty(
      example = "10",
      value =
          "Maximum throughput for outgoing data expressed in megabytes per second. Throttling"
              + " occurs when the total outbound rate to all consumers exceeds the maximum outbound"
              + " throughput. The default is 8 MBps. The minimum is 1 MBps, the maximum is 64 MBps."
              + " Can be updated by the user.")
  @JsonProperty(JSON_PROPERTY_DATA_OUT_THROUGHPUT_MBPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getDataOutThroughputMbps() {
    return dataOutThroughputMbps;
  }

  public void setDataOutThroughputMbps(Long dataOutThroughputMbps) {
    this.dataOutThroughputMbps = dataOutThroughputMbps;
  }

  public StreamProperties parallelization(Long parallelization) {
    this.parallelization = parallelization;
    return this;
  }

  /**
   * Number of stream partitions that maps to a Kafka topic partition. The maximum parallelism at
   * which your application may run is determined by the maximum number of stream partitions of the
   * input stream layer the application is reading from in its processing topology. The default is
   * 4. The maximum is 32.
   *
   * @return parallelization
   */
  @Nullable
  @ApiModelProperty(
      example = "4",
      value =
          "Number of stream partitions that maps to a Kafka topic partition. The maximum"
              + " parallelism at which your application may run is determined by the maximum"
              + " number of stream partitions of the input stream layer the application is reading"
              + " from in its processing topology. The default is 4. The maximum is 32.")
  @JsonProperty(JSON_PROPERTY_PARALLELIZATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getParallelization() {
    // The maximum is 32. Under the stated formulas, 32 partitions map to 32 MBps in and 64 MBps
    // out, which are the documented MBps maximums.
    return parallelization;
  }

  public void setParallelization(Long parallelization) {
    this.parallelization = parallelization;
  }

  // Uses getClass, so a subclass instance never equals a plain StreamProperties. Fields are
  // compared one by one, and two nulls count as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StreamProperties streamProperties = (StreamProperties) o;
    return Objects.equals(this.dataInThroughputKbps, streamProperties.dataInThroughputKbps)
        && Objects.equals(this.dataInThroughputMbps, streamProperties.dataInThroughputMbps)
        && Objects.equals(this.dataOutThroughputKbps, streamProperties.dataOutThroughputKbps)
        && Objects.equals(this.dataOutThroughputMbps, streamProperties.dataOutThroughputMbps)
        && Objects.equals(this.parallelization, streamProperties.parallelization);
  }

  // Hashes the same five fields that equals compares. Keep the two lists in step.
  @Override
  public int hashCode() {
    return Objects.hash(
        dataInThroughputKbps,
        dataInThroughputMbps,
        dataOutThroughputKbps,
        dataOutThroughputMbps,
        parallelization);
  }

  // Debug text only, not JSON. Null fields print as the word null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class StreamProperties {\n");
    sb.append("    dataInThroughputKbps: ")
        .append(toIndentedString(dataInThroughputKbps))
        .append("\n");
    sb.append("    dataInThroughputMbps: ")
        .append(toIndentedString(dataInThroughputMbps))
        .append("\n");
    sb.append("    dataOutThroughputKbps: ")
        .append(toIndentedString(dataOutThroughputKbps))
        .append("\n");
    sb.append("    dataOutThroughputMbps: ")
        .append(toIndentedString(dataOutThroughputMbps))
        .append("\n");
    sb.append("    parallelization: ").append(toIndentedString(parallelization)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Lets toString show an absent field instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a multi-line nested value lines up
    // under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
