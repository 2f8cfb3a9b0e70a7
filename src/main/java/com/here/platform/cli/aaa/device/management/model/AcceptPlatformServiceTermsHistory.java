/*
 * Holds one acceptance record for the platform service terms: six strings and a Boolean that
 * Jackson maps to and from JSON. Each property has a chaining setter that returns this, a getter
 * that carries the JSON annotations, and a plain setter, none of which checks or converts its
 * value. Only the acceptedTime getter uses ALWAYS inclusion; the other getters use the mapper's
 * default. equals, hashCode and toString each cover all seven fields, so a new field has to be
 * added to each of them and to the property order.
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
 * Jackson writes the keys in the order of these seven constants, which here matches the order of
 * the fields.
 */
@JsonPropertyOrder({
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_ACCEPTED_BY_NAME,
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_ACCEPTED_BY_EMAIL,
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_ACCEPTED_TIME,
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_IP_ADDRESS,
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS,
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE,
  AcceptPlatformServiceTermsHistory.JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE
})
@JsonTypeName("AcceptPlatformServiceTermsHistory")
public class AcceptPlatformServiceTermsHistory {
  // The same constant names the key in @JsonProperty and in @JsonPropertyOrder, so renaming a JSON
  // key means changing one string.
  public static final String JSON_PROPERTY_ACCEPTED_BY_NAME = "acceptedByName";
  private String acceptedByName;

  public static final String JSON_PROPERTY_ACCEPTED_BY_EMAIL = "acceptedByEmail";
  private String acceptedByEmail;

  public static final String JSON_PROPERTY_ACCEPTED_TIME = "acceptedTime";
  private String acceptedTime;

  public static final String JSON_PROPERTY_IP_ADDRESS = "ipAddress";
  private String ipAddress;

  public static final String JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS = "linkToAcceptedTerms";
  private String linkToAcceptedTerms;

  public static final String JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE = "acceptedEffectiveDate";
  private String acceptedEffectiveDate;

  // The field is a Boolean rather than a boolean, so it stays null when the key is absent. A
  // caller that unboxes the getter result without checking for null gets a NullPointerException.
  public static final String JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE =
      "offlineContractAcceptance";
  private Boolean offlineContractAcceptance;

  // The no-argument constructor leaves every field null, and Jackson can use it to create the
  // instance before setting properties.
  public AcceptPlatformServiceTermsHistory() {}

  public AcceptPlatformServiceTermsHistory acceptedByName(String acceptedByName) {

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

  public AcceptPlatformServiceTermsHistory acceptedByEmail(String acceptedByEmail) {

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

  public AcceptPlatformServiceTermsHistory acceptedTime(String acceptedTime) {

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
    // This getter alone uses ALWAYS, so an unset acceptedTime is written as null rather than
    // dropped; the other six getters follow the mapper's default inclusion.
    return acceptedTime;
  }

  public void setAcceptedTime(String acceptedTime) {
    this.acceptedTime = acceptedTime;
  }

  public AcceptPlatformServiceTermsHistory ipAddress(String ipAddress) {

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

  public AcceptPlatformServiceTermsHistory linkToAcceptedTerms(String linkToAcceptedTerms) {

    this.linkToAcceptedTerms = linkToAcceptedTerms;
    return this;
  }

  /**
   * URL of Platform Service Terms. This will be unavailable if the realm has an offline contract
   * signed.
   *
   * @return linkToAcceptedTerms
   */
  @Nullable
  @ApiModelProperty(
      example = "https://legal.vendor.example/en-gb/terms-2015",
      value =
          "URL of Platform Service Terms. This will be unavailable if the realm has an offline contract signed.")
  @JsonProperty(JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLinkToAcceptedTerms() {
    // The link and acceptedEffectiveDate are returned as stored. Nothing in this class ties
    // whether they are present to the value of offlineContractAcceptance.
    return linkToAcceptedTerms;
  }

  public void setLinkToAcceptedTerms(String linkToAcceptedTerms) {
    this.linkToAcceptedTerms = linkToAcceptedTerms;
  }

  public AcceptPlatformServiceTermsHistory acceptedEffectiveDate(String acceptedEffectiveDate) {

    this.acceptedEffectiveDate = acceptedEffectiveDate;
    return this;
  }

  /**
   * Platform Service Terms version at time of acceptance. This will be unavailable if the realm has
   * an offline contract signed.
   *
   * @return acceptedEffectiveDate
   */
  @Nullable
  @ApiModelProperty(
      example = "2021-05-10",
      value =
          "Platform Service Terms version at time of acceptance. This will be unavailable if the realm has an offline contract signed.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAcceptedEffectiveDate() {
    return acceptedEffectiveDate;
  }

  public void setAcceptedEffectiveDate(String acceptedEffectiveDate) {
    this.acceptedEffectiveDate = acceptedEffectiveDate;
  }

  // Accepts null as well as true or false, and returns this so that the call can be chained with
  // the other fluent setters.
  public AcceptPlatformServiceTermsHistory offlineContractAcceptance(
      Boolean offlineContractAcceptance) {

    this.offlineContractAcceptance = offlineContractAcceptance;
    return this;
  }

  /**
   * Whether the realm has an offline contract signed.
   *
   * @return offlineContractAcceptance
   */
  @Nullable
  @ApiModelProperty(example = "false", value = "Whether the realm has an offline contract signed.")
  @JsonProperty(JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getOfflineContractAcceptance() {
    return offlineContractAcceptance;
  }

  public void setOfflineContractAcceptance(Boolean offlineContractAcceptance) {
    this.offlineContractAcceptance = offlineContractAcceptance;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test makes equality symmetric: an instance of a subclass never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AcceptPlatformServiceTermsHistory acceptPlatformServiceTermsHistory =
        (AcceptPlatformServiceTermsHistory) o;
    // Objects.equals compares the Boolean by value, so Boolean.TRUE equals any other true, while
    // null equals only null and never false.
    return Objects.equals(this.acceptedByName, acceptPlatformServiceTermsHistory.acceptedByName)
        && Objects.equals(this.acceptedByEmail, acceptPlatformServiceTermsHistory.acceptedByEmail)
        && Objects.equals(this.acceptedTime, acceptPlatformServiceTermsHistory.acceptedTime)
        && Objects.equals(this.ipAddress, acceptPlatformServiceTermsHistory.ipAddress)
        && Objects.equals(
            this.linkToAcceptedTerms, acceptPlatformServiceTermsHistory.linkToAcceptedTerms)
        && Objects.equals(
            this.acceptedEffectiveDate, acceptPlatformServiceTermsHistory.acceptedEffectiveDate)
        && Objects.equals(
            this.offlineContractAcceptance,
            acceptPlatformServiceTermsHistory.offlineContractAcceptance);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, in the same order, so objects that are
    // equal get equal hash codes.
    return Objects.hash(
        acceptedByName,
        acceptedByEmail,
        acceptedTime,
        ipAddress,
        linkToAcceptedTerms,
        acceptedEffectiveDate,
        offlineContractAcceptance);
  }

  @Override
  public String toString() {
    // Builds one line per field. With only acceptedTime set to T, it gives "    acceptedTime: T",
    // and the six other lines end in null.
    StringBuilder sb = new StringBuilder();
    sb.append("class AcceptPlatformServiceTermsHistory {\n");
    sb.append("    acceptedByName: ").append(toIndentedString(acceptedByName)).append("\n");
    sb.append("    acceptedByEmail: ").append(toIndentedString(acceptedByEmail)).append("\n");
    sb.append("    acceptedTime: ").append(toIndentedString(acceptedTime)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    linkToAcceptedTerms: ")
        .append(toIndentedString(linkToAcceptedTerms))
        .append("\n");
    sb.append("    acceptedEffectiveDate: ")
        .append(toIndentedString(acceptedEffectiveDate))
        .append("\n");
    // A set Boolean prints as true or false through its toString, and an unset one prints as null.
    sb.append("    offlineContractAcceptance: ")
        .append(toIndentedString(offlineContractAcceptance))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the word null for an unset field, so toString never throws on an empty instance.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so "x\ny" prints as "x\n    y" and stays indented under
    // its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
