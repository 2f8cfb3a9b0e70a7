package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Report metrics
 */

public class ReportMetrics {
  /**
   * Byte metrics are kept as display text, such as "3.45 GB" in the annotation example, so nothing
   * here parses or sums them. The counts below are numeric wrappers.
   */
  @JsonProperty("bytesIn")
  private String bytesIn = null;

  @JsonProperty("bytesOut")
  private String bytesOut = null;

  /**
   * Counts use Long and Integer rather than primitives, so an absent value stays null instead of
   * becoming 0. Null still compares and prints as its own value.
   */
  @JsonProperty("messagesIn")
  private Long messagesIn = null;

  @JsonProperty("messagesOut")
  private Long messagesOut = null;

  @JsonProperty("apiCallsIn")
  private Long apiCallsIn = null;

  @JsonProperty("apiCallsOut")
  private Long apiCallsOut = null;

  /**
   * vidCount is an Integer while the other counts are Long, so it holds at most 2,147,483,647.
   */
  @JsonProperty("vidCount")
  private Integer vidCount = null;

  /**
   * Fluent setters return this for chaining, as in new
   * ReportMetrics().apiCallsIn(634L).apiCallsOut(634L).
   */
  public ReportMetrics bytesIn(String bytesIn) {
    this.bytesIn = bytesIn;
    return this;
  }

  /**
   * Metric value which is the bytes received by the consumer from the provider.
   * @return bytesIn
   **/
  @ApiModelProperty(example = "3.45 GB", value = "Metric value which is the bytes received by the consumer from the provider.")
  public String getBytesIn() {
    return bytesIn;
  }

  public void setBytesIn(String bytesIn) {
    this.bytesIn = bytesIn;
  }

  public ReportMetrics bytesOut(String bytesOut) {
    this.bytesOut = bytesOut;
    return this;
  }

  /**
   * Metric value which is the bytes sent by the provider to the consumer.
   * @return bytesOut
   **/
  @ApiModelProperty(example = "3.45 GB", value = "Metric value which is the bytes sent by the provider to the consumer.")
  public String getBytesOut() {
    return bytesOut;
  }

  public void setBytesOut(String bytesOut) {
    this.bytesOut = bytesOut;
  }

  public ReportMetrics messagesIn(Long messagesIn) {
    this.messagesIn = messagesIn;
    return this;
  }

  /**
   * Metric value which is the bytes received through the api calls made by the consumer to the provider.
   * @return messagesIn
   **/
  @ApiModelProperty(example = "200", value = "Metric value which is the bytes received through the api calls made by the consumer to the provider.")
  public Long getMessagesIn() {
    return messagesIn;
  }

  public void setMessagesIn(Long messagesIn) {
    this.messagesIn = messagesIn;
  }

  public ReportMetrics messagesOut(Long messagesOut) {
    this.messagesOut = messagesOut;
    return this;
  }

  /**
   * Metric value which is the bytes sent by the provider to the consumer through the api calls made by the consumer.
   * @return messagesOut
   **/
  @ApiModelProperty(example = "0", value = "Metric value which is the bytes sent by the provider to the consumer through the api calls made by the consumer.")
  public Long getMessagesOut() {
    return messagesOut;
  }

  public void setMessagesOut(Long messagesOut) {
    this.messagesOut = messagesOut;
  }

  public ReportMetrics apiCallsIn(Long apiCallsIn) {
    this.apiCallsIn = apiCallsIn;
    return this;
  }

  /**
   * Metric value which is number of api calls made by the consumer.
   * @return apiCallsIn
   **/
  @ApiModelProperty(example = "634", value = "Metric value which is number of api calls made by the consumer.")
  public Long getApiCallsIn() {
    return apiCallsIn;
  }

  public void setApiCallsIn(Long apiCallsIn) {
    this.apiCallsIn = apiCallsIn;
  }

  public ReportMetrics apiCallsOut(Long apiCallsOut) {
    this.apiCallsOut = apiCallsOut;
    return this;
  }

  /**
   * Metric value which is number of api calls received by the provider.
   * @return apiCallsOut
   **/
  @ApiModelProperty(example = "634", value = "Metric value which is number of api calls received by the provider.")
  public Long getApiCallsOut() {
    return apiCallsOut;
  }

  public void setApiCallsOut(Long apiCallsOut) {
    this.apiCallsOut = apiCallsOut;
  }

  public ReportMetrics vidCount(Integer vidCount) {
    this.vidCount = vidCount;
    return this;
  }

  /**
   * Metric value which is number of uniqueue VINs.
   * @return vidCount
   **/
  @ApiModelProperty(example = "10", value = "Metric value which is number of uniqueue VINs.")
  public Integer getVidCount() {
    return vidCount;
  }

  public void setVidCount(Integer vidCount) {
    this.vidCount = vidCount;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so a subclass instance is never equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportMetrics reportMetrics = (ReportMetrics) o;
    // String metrics compare by exact text, so "3.45 GB" and "3.45GB" are different. Long and
    // Integer compare by value within their own type, and each field here has one fixed type.
    return Objects.equals(this.bytesIn, reportMetrics.bytesIn) &&
        Objects.equals(this.bytesOut, reportMetrics.bytesOut) &&
        Objects.equals(this.messagesIn, reportMetrics.messagesIn) &&
        Objects.equals(this.messagesOut, reportMetrics.messagesOut) &&
        Objects.equals(this.apiCallsIn, reportMetrics.apiCallsIn) &&
        Objects.equals(this.apiCallsOut, reportMetrics.apiCallsOut) &&
        Objects.equals(this.vidCount, reportMetrics.vidCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(bytesIn, bytesOut, messagesIn, messagesOut, apiCallsIn, apiCallsOut, vidCount);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportMetrics {\n");
    
    sb.append("    bytesIn: ").append(toIndentedString(bytesIn)).append("\n");
    sb.append("    bytesOut: ").append(toIndentedString(bytesOut)).append("\n");
    sb.append("    messagesIn: ").append(toIndentedString(messagesIn)).append("\n");
    sb.append("    messagesOut: ").append(toIndentedString(messagesOut)).append("\n");
    sb.append("    apiCallsIn: ").append(toIndentedString(apiCallsIn)).append("\n");
    sb.append("    apiCallsOut: ").append(toIndentedString(apiCallsOut)).append("\n");
    sb.append("    vidCount: ").append(toIndentedString(vidCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as "null", so a missing metric still shows its label.
    if (o == null) {
      return "null";
    }
    // Only multi-line values change: each newline gains four spaces of indent. Single-line values
    // such as numbers pass through as they are.
    return o.toString().replace("\n", "\n    ");
  }
}
