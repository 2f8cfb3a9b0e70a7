/*
 * Reply carrying two string properties, clientId and tier, serialized in that order. Each has a
 * chaining builder, a Jackson-mapped getter and a setter, and nothing checks the values, so either
 * may be null. equals, hashCode and toString use both fields together, so changing either field
 * changes both equality and the hash.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Account data of an app. */
@JsonPropertyOrder({
  UpdateApplicationAccountDataResponse.JSON_PROPERTY_CLIENT_ID,
  UpdateApplicationAccountDataResponse.JSON_PROPERTY_TIER
})
@JsonTypeName("UpdateApplicationAccountDataResponse")
public class UpdateApplicationAccountDataResponse {
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  // Null until a builder, setter or deserialization sets it.
  private String clientId;

  public static final String JSON_PROPERTY_TIER = "tier";
  private String tier;

  public UpdateApplicationAccountDataResponse clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Get clientId
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public UpdateApplicationAccountDataResponse tier(String tier) {
    this.tier = tier;
    return this;
  }

  /**
   * Get tier
   *
   * @return tier
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTier() {
    return tier;
  }

  public void setTier(String tier) {
    this.tier = tier;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateApplicationAccountDataResponse updateApplicationAccountDataResponse = (UpdateApplicationAccountDataResponse) o;
    // Both fields must match, so two responses with the same tier but different client ids are
    // unequal.
    return Objects.equals(this.clientId, updateApplicationAccountDataResponse.clientId)
        && Objects.equals(this.tier, updateApplicationAccountDataResponse.tier);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals, in the same order; Objects.hash accepts null values.
    return Objects.hash(clientId, tier);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateApplicationAccountDataResponse {\n");
    // Each field goes on its own line, indented four spaces under the class header.
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    tier: ").append(toIndentedString(tier)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Multi-line values get four spaces after each newline, so they stay aligned inside the block.
    return o.toString().replace("\n", "\n    ");
  }
}
