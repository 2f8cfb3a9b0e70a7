/*
 * Holds one entry of the history of accepted platform service terms, as a mutable bean that
 * Jackson maps to and from JSON. It has six string fields and one Boolean, each with a name
 * constant, a chaining setter, a getter that carries the JSON binding, and a plain setter. The
 * name constants feed both the property order and the getter annotations, so the key list has one
 * source. Only the time field is written even when null; the other six fall back to the mapper's
 * default inclusion. equals, hashCode and toString all cover the same seven fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the order of keys in serialized output to the order listed here, independent of how the
 * getters are declared.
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
  // Each constant is both the JSON key and an entry in the property order, so editing a value
  // changes the wire name in both places together.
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

  public static final String JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE = "offlineContractAcceptance";
  // A boxed Boolean, not a primitive, so the flag has three states: true, false, or null when the
  // payload leaves it out, and null stays distinct from false.
  private Boolean offlineContractAcceptance;

  // Chaining setter: it returns this, so a caller can set several fields in one expression.
  public AcceptPlatformServiceTermsHistory acceptedByName(String acceptedByName) {
    this.acceptedByName = acceptedByName;
    return this;
  }

   /**
   * User&#39;s name.
   * @return acceptedByName
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Jack Sparrow", value = "User's name.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_BY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAcceptedByName() {
    return acceptedByName;
  }


  // Bean-style setter with no return value, the form Jackson can use when reading JSON.
  public void setAcceptedByName(String acceptedByName) {
    this.acceptedByName = acceptedByName;
  }


  public AcceptPlatformServiceTermsHistory acceptedByEmail(String acceptedByEmail) {
    this.acceptedByEmail = acceptedByEmail;
    return this;
  }

   /**
   * User&#39;s email.
   * @return acceptedByEmail
  **/
  @javax.annotation.Nullable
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
   * @return acceptedTime
  **/
  @ApiModelProperty(example = "2021-05-17T02:24:00.000Z", required = true, value = "Time of acceptance.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_TIME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getAcceptedTime() {
    // Its getter is the only one with ALWAYS inclusion, so a null time is still written as an
    // explicit JSON null; every other field follows the mapper's default and may be left out when
    // null.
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
   * @return ipAddress
  **/
  @javax.annotation.Nullable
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
   * URL of Platform Service Terms. This will be unavailable if the realm has an offline contract signed.
   * @return linkToAcceptedTerms
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "https://legal.platform.example/en-gb/terms-2015", value = "URL of Platform Service Terms. This will be unavailable if the realm has an offline contract signed.")
  @JsonProperty(JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getLinkToAcceptedTerms() {
    // Per the getter's own note this can be null when the offline contract flag applies; nothing
    // here enforces any link between this field and that flag.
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
   * Platform Service Terms version at time of acceptance. This will be unavailable if the realm has an offline contract signed.
   * @return acceptedEffectiveDate
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "2021-05-10", value = "Platform Service Terms version at time of acceptance. This will be unavailable if the realm has an offline contract signed.")
  @JsonProperty(JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAcceptedEffectiveDate() {
    // Stored as a plain string; no date parsing or format check happens here.
    return acceptedEffectiveDate;
  }


  public void setAcceptedEffectiveDate(String acceptedEffectiveDate) {
    this.acceptedEffectiveDate = acceptedEffectiveDate;
  }


  public AcceptPlatformServiceTermsHistory offlineContractAcceptance(Boolean offlineContractAcceptance) {
    this.offlineContractAcceptance = offlineContractAcceptance;
    return this;
  }

   /**
   * Whether the realm has an offline contract signed.
   * @return offlineContractAcceptance
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "false", value = "Whether the realm has an offline contract signed.")
  @JsonProperty(JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getOfflineContractAcceptance() {
    // Returns the boxed value as-is, so unboxing it into a boolean throws NullPointerException
    // when the field was never set.
    return offlineContractAcceptance;
  }


  public void setOfflineContractAcceptance(Boolean offlineContractAcceptance) {
    this.offlineContractAcceptance = offlineContractAcceptance;
  }


  // Value equality over all seven fields, with Objects.equals treating two nulls as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance is never equal to this class even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AcceptPlatformServiceTermsHistory acceptPlatformServiceTermsHistory = (AcceptPlatformServiceTermsHistory) o;
    return Objects.equals(this.acceptedByName, acceptPlatformServiceTermsHistory.acceptedByName) &&
        Objects.equals(this.acceptedByEmail, acceptPlatformServiceTermsHistory.acceptedByEmail) &&
        Objects.equals(this.acceptedTime, acceptPlatformServiceTermsHistory.acceptedTime) &&
        Objects.equals(this.ipAddress, acceptPlatformServiceTermsHistory.ipAddress) &&
        Objects.equals(this.linkToAcceptedTerms, acceptPlatformServiceTermsHistory.linkToAcceptedTerms) &&
        Objects.equals(this.acceptedEffectiveDate, acceptPlatformServiceTermsHistory.acceptedEffectiveDate) &&
        Objects.equals(this.offlineContractAcceptance, acceptPlatformServiceTermsHistory.offlineContractAcceptance);
  }

  // Hashes the same seven fields that equals compares, which keeps equal objects on equal hashes
  // for use in sets and maps.
  @Override
  public int hashCode() {
    return Objects.hash(acceptedByName, acceptedByEmail, acceptedTime, ipAddress, linkToAcceptedTerms, acceptedEffectiveDate, offlineContractAcceptance);
  }


  // Produces a multi-line debug view with one indented line per field.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AcceptPlatformServiceTermsHistory {\n");
    sb.append("    acceptedByName: ").append(toIndentedString(acceptedByName)).append("\n");
    sb.append("    acceptedByEmail: ").append(toIndentedString(acceptedByEmail)).append("\n");
    sb.append("    acceptedTime: ").append(toIndentedString(acceptedTime)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    linkToAcceptedTerms: ").append(toIndentedString(linkToAcceptedTerms)).append("\n");
    sb.append("    acceptedEffectiveDate: ").append(toIndentedString(acceptedEffectiveDate)).append("\n");
    // A null flag prints as null, so it stays visibly different from false.
    sb.append("    offlineContractAcceptance: ").append(toIndentedString(offlineContractAcceptance)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Indents every continuation line by four spaces: "a\nb" becomes "a\n    b", keeping
    // multi-line values aligned under their field label.
    return o.toString().replace("\n", "\n    ");
  }

}
