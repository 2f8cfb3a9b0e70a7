/*
 * Holds the record of who accepted the platform pricing terms, as five string properties that
 * Jackson maps to and from JSON. Each property has a chaining setter that returns this, a getter
 * that carries the JSON annotations, and a plain setter; no value is checked or converted. equals,
 * hashCode and toString each read all five fields, so a new field must be added to all three and
 * to the property order. toString passes each value through toIndentedString so that multi-line
 * values stay nested.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Sets the order in which Jackson writes the keys, following these constants rather than the order
 * in which the fields are declared.
 */
@JsonPropertyOrder({
  AcceptPlatformPricingTermsResponse.JSON_PROPERTY_ACCEPTED_BY_NAME,
  AcceptPlatformPricingTermsResponse.JSON_PROPERTY_ACCEPTED_BY_EMAIL,
  AcceptPlatformPricingTermsResponse.JSON_PROPERTY_ACCEPTED_BY_IDENTITY,
  AcceptPlatformPricingTermsResponse.JSON_PROPERTY_ACCEPTED_TIME,
  AcceptPlatformPricingTermsResponse.JSON_PROPERTY_IP_ADDRESS
})
@JsonTypeName("AcceptPlatformPricingTermsResponse")
public class AcceptPlatformPricingTermsResponse {
  // Each key constant is used by both @JsonProperty and @JsonPropertyOrder, so each JSON name is
  // defined in one place.
  public static final String JSON_PROPERTY_ACCEPTED_BY_NAME = "acceptedByName";
  private String acceptedByName;

  public static final String JSON_PROPERTY_ACCEPTED_BY_EMAIL = "acceptedByEmail";
  private String acceptedByEmail;

  public static final String JSON_PROPERTY_ACCEPTED_BY_IDENTITY = "acceptedByIdentity";
  private String acceptedByIdentity;

  public static final String JSON_PROPERTY_ACCEPTED_TIME = "acceptedTime";
  private String acceptedTime;

  public static final String JSON_PROPERTY_IP_ADDRESS = "ipAddress";
  private String ipAddress;

  public AcceptPlatformPricingTermsResponse() {}

  // Assigns the field and returns this so that calls chain, for example new
  // AcceptPlatformPricingTermsResponse().acceptedByName(n).ipAddress(ip).
  public AcceptPlatformPricingTermsResponse acceptedByName(String acceptedByName) {

    this.acceptedByName = acceptedByName;
    return this;
  }

  /**
   * User's name.
   *
   * @return acceptedByName
   */
  @Nullable
  @ApiModelProperty(example = "Jack Sparrow", value = "User's name.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_BY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAcceptedByName() {
    return acceptedByName;
  }

  public void setAcceptedByName(String acceptedByName) {
    this.acceptedByName = acceptedByName;
  }

  public AcceptPlatformPricingTermsResponse acceptedByEmail(String acceptedByEmail) {

    this.acceptedByEmail = acceptedByEmail;
    return this;
  }

  /**
   * User's email.
   *
   * @return acceptedByEmail
   */
  @Nullable
  @ApiModelProperty(example = "jsparrow@example.com", value = "User's email.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_BY_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAcceptedByEmail() {
    return acceptedByEmail;
  }

  public void setAcceptedByEmail(String acceptedByEmail) {
    this.acceptedByEmail = acceptedByEmail;
  }

  public AcceptPlatformPricingTermsResponse acceptedByIdentity(String acceptedByIdentity) {

    this.acceptedByIdentity = acceptedByIdentity;
    return this;
  }

  /**
   * The principal (user or app) who accepted the platform pricing terms for this realm.
   *
   * @return acceptedByIdentity
   */
  @ApiModelProperty(
      example =
          "hrn:here:account::myrealm:user/HERE-e1e824d6-f3ba-4a8f-b1d6-6991ccd89b62",
      required = true,
      value =
          "The principal (user or app) who accepted the platform pricing terms for this realm.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_BY_IDENTITY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getAcceptedByIdentity() {
    // Unlike the nullable name, email and IP getters, this getter and the acceptedTime getter use
    // ALWAYS, so their keys are written even when the value is null.
    return acceptedByIdentity;
  }

  public void setAcceptedByIdentity(String acceptedByIdentity) {
    this.acceptedByIdentity = acceptedByIdentity;
  }

  public AcceptPlatformPricingTermsResponse acceptedTime(String acceptedTime) {

    this.acceptedTime = acceptedTime;
    return this;
  }

  /**
   * Time of acceptance.
   *
   * @return acceptedTime
   */
  @ApiModelProperty(
      example = "2021-05-17T02:24:00.000Z",
      required = true,
      value = "Time of acceptance.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_TIME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getAcceptedTime() {
    return acceptedTime;
  }

  public void setAcceptedTime(String acceptedTime) {
    this.acceptedTime = acceptedTime;
  }

  public AcceptPlatformPricingTermsResponse ipAddress(String ipAddress) {

    this.ipAddress = ipAddress;
    return this;
  }

  /**
   * IP address
   *
   * @return ipAddress
   */
  @Nullable
  @ApiModelProperty(example = "192.168.0.2", value = "IP address")
  @JsonProperty(JSON_PROPERTY_IP_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass never equals
    // an instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AcceptPlatformPricingTermsResponse acceptPlatformPricingTermsResponse =
        (AcceptPlatformPricingTermsResponse) o;
    // Objects.equals treats two null fields as equal, so two freshly constructed instances compare
    // equal.
    return Objects.equals(this.acceptedByName, acceptPlatformPricingTermsResponse.acceptedByName)
        && Objects.equals(this.acceptedByEmail, acceptPlatformPricingTermsResponse.acceptedByEmail)
        && Objects.equals(
            this.acceptedByIdentity, acceptPlatformPricingTermsResponse.acceptedByIdentity)
        && Objects.equals(this.acceptedTime, acceptPlatformPricingTermsResponse.acceptedTime)
        && Objects.equals(this.ipAddress, acceptPlatformPricingTermsResponse.ipAddress);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal objects get equal hash codes;
    // null fields hash without throwing.
    return Objects.hash(acceptedByName, acceptedByEmail, acceptedByIdentity, acceptedTime, ipAddress);
  }

  @Override
  public String toString() {
    // Writes one field per line between the class header and the closing brace. With only
    // acceptedByName set to A, it gives a line "    acceptedByName: A", and the other four lines
    // end in null.
    StringBuilder sb = new StringBuilder();
    sb.append("class AcceptPlatformPricingTermsResponse {\n");
    sb.append("    acceptedByName: ").append(toIndentedString(acceptedByName)).append("\n");
    sb.append("    acceptedByEmail: ").append(toIndentedString(acceptedByEmail)).append("\n");
    sb.append("    acceptedByIdentity: ")
        .append(toIndentedString(acceptedByIdentity))
        .append("\n");
    sb.append("    acceptedTime: ").append(toIndentedString(acceptedTime)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so a multi-line value stays inside this block. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
