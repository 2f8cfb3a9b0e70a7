/*
 * Holds one usage summary for a subscription: its id, a usage figure kept as text, and an API call
 * count, which Jackson maps to and from JSON by the @JsonProperty names. It follows the same
 * pattern as the other model classes: fluent methods that return this, Swagger-annotated getters,
 * and plain setters. equals and hashCode cover all three fields, and toString prints an indented
 * listing through toIndentedString.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SummarizedReportResponse {
  @JsonProperty("subscriptionId")
  private Long subscriptionId;

  /**
   * Kept as display text rather than a number, so nothing here parses it. Equality is textual,
   * which means "3.45 GB" and "3.450 GB" do not match.
   */
  @JsonProperty("usage")
  private String usage;

  /**
   * Boxed Integer, so it is null when the property is missing and cannot hold counts above
   * Integer.MAX_VALUE.
   */
  @JsonProperty("apiCalls")
  private Integer apiCalls;

  public SummarizedReportResponse subscriptionId(Long subscriptionId) {
    this.subscriptionId = subscriptionId;
    return this;
  }

  @ApiModelProperty(required = true, value = "Subscription id which the catalog belongs.")
  public Long getSubscriptionId() {
    return subscriptionId;
  }

  public void setSubscriptionId(Long subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public SummarizedReportResponse usage(String usage) {
    this.usage = usage;
    return this;
  }

  @ApiModelProperty(
      example = "3.45 GB",
      required = true,
      value =
          "The metric value, this value is the amount of sent bytes (in case of Provider) or received bytes (in case of Consumer) related to the catalog which is tied to the current subscription id.")
  public String getUsage() {
    return usage;
  }

  public void setUsage(String usage) {
    this.usage = usage;
  }

  public SummarizedReportResponse apiCalls(Integer apiCalls) {
    this.apiCalls = apiCalls;
    return this;
  }

  @ApiModelProperty(
      example = "6349",
      required = true,
      value =
          "The amount of api calls (api calls in and out) that the catalog which is tied to the current subscription id has received and sent.")
  public Integer getApiCalls() {
    return apiCalls;
  }

  public void setApiCalls(Integer apiCalls) {
    this.apiCalls = apiCalls;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummarizedReportResponse summarizedReportResponse = (SummarizedReportResponse) o;
    // Compares the three fields null-safely with Objects.equals, so two nulls match.
    return Objects.equals(this.subscriptionId, summarizedReportResponse.subscriptionId)
        && Objects.equals(this.usage, summarizedReportResponse.usage)
        && Objects.equals(this.apiCalls, summarizedReportResponse.apiCalls);
  }

  @Override
  public int hashCode() {
    return Objects.hash(subscriptionId, usage, apiCalls);
  }

  @Override
  public String toString() {

    String sb =
        "class SummarizedReportResponse {\n"
            + "    subscriptionId: "
            + toIndentedString(subscriptionId)
            + "\n"
            + "    usage: "
            + toIndentedString(usage)
            + "\n"
            + "    apiCalls: "
            + toIndentedString(apiCalls)
            + "\n"
            + "}";
    return sb;
  }

  /**
   * Prints null as "null" and indents every line after the first by four spaces, in the same way
   * as SubscriptionResponse.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
