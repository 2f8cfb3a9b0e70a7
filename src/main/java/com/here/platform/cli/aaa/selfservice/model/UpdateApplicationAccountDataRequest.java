/*
 * Request body with one optional JSON property, tier, held as a plain string. tier sets it and
 * returns this for chaining, and setTier sets it without returning anything. equals, hashCode and
 * toString compare, hash and print only that field.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Account data of an app to change. */
@JsonPropertyOrder({
  UpdateApplicationAccountDataRequest.JSON_PROPERTY_TIER
})
@JsonTypeName("UpdateApplicationAccountDataRequest")
public class UpdateApplicationAccountDataRequest {
  public static final String JSON_PROPERTY_TIER = "tier";
  // Left null when not set, in which case getTier returns null and toString prints "tier: null".
  // Whether a null tier is written to JSON depends on the mapper's inclusion setting, because
  // USE_DEFAULTS defers to it.
  private String tier;

  public UpdateApplicationAccountDataRequest tier(String tier) {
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
    // Compares getClass rather than using instanceof, so a subclass instance is never equal to
    // this one, even with the same tier.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateApplicationAccountDataRequest updateApplicationAccountDataRequest = (UpdateApplicationAccountDataRequest) o;
    return Objects.equals(this.tier, updateApplicationAccountDataRequest.tier);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tier);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateApplicationAccountDataRequest {\n");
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
    // A tier string normally has no newline, so this returns it unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
