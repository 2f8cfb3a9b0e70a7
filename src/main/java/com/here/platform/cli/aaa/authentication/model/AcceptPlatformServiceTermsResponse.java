/*
 * Models the response to a service-terms acceptance as a mutable JSON data object that Jackson
 * maps to and from ten named properties. Each property has a constant holding its JSON name, a
 * private field, a fluent setter that returns this for chaining, a bean getter carrying the
 * Jackson mapping, and a plain setter; both setters write the same field. The constants feed both
 * @JsonPropertyOrder and the getters' @JsonProperty, so renaming one string changes the key and
 * keeps its place in the output. equals, hashCode and toString each read all ten fields, so a new
 * field must be added to all three to keep them consistent.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the order in which Jackson writes the properties; without it the mapper's default ordering
 * would decide the key order in the output.
 */
@JsonPropertyOrder({
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_ACCEPTED_BY_NAME,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_ACCEPTED_BY_EMAIL,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_ACCEPTED_BY_IDENTITY,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_ACCEPTED_TIME,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_IP_ADDRESS,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_TERMS_REACCEPTANCE_REQUIRED,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_ACCEPT_SERVICE_TERMS_ALLOWED,
  AcceptPlatformServiceTermsResponse.JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE
})
@JsonTypeName("AcceptPlatformServiceTermsResponse")
public class AcceptPlatformServiceTermsResponse {
  // Shared by the order list above and the getter's @JsonProperty, so changing this string changes
  // the JSON key in both places at once.
  public static final String JSON_PROPERTY_ACCEPTED_BY_NAME = "acceptedByName";
  // Null until set; its getter is @Nullable and uses the mapper's default inclusion, so a null
  // here may be left out of the serialized output.
  private String acceptedByName;

  public static final String JSON_PROPERTY_ACCEPTED_BY_EMAIL = "acceptedByEmail";
  private String acceptedByEmail;

  // acceptedByIdentity is one of four properties whose getters use Include.ALWAYS (with
  // acceptedTime, termsReacceptanceRequired and acceptServiceTermsAllowed), so a null in any of
  // them is still written as a JSON null rather than dropped.
  public static final String JSON_PROPERTY_ACCEPTED_BY_IDENTITY = "acceptedByIdentity";
  private String acceptedByIdentity;

  public static final String JSON_PROPERTY_ACCEPTED_TIME = "acceptedTime";
  // Kept as the raw string from the payload; nothing here parses or checks the timestamp format,
  // so a caller that needs a time value must parse it itself.
  private String acceptedTime;

  public static final String JSON_PROPERTY_IP_ADDRESS = "ipAddress";
  private String ipAddress;

  // Optional text field; no format check is made on the stored value.
  public static final String JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS = "linkToAcceptedTerms";
  private String linkToAcceptedTerms;

  public static final String JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE = "acceptedEffectiveDate";
  // Also a plain string rather than a parsed date, so comparisons on it are string comparisons.
  private String acceptedEffectiveDate;

  public static final String JSON_PROPERTY_TERMS_REACCEPTANCE_REQUIRED = "termsReacceptanceRequired";
  // Boolean wrapper rather than boolean so an absent value stays null; unboxing it directly, as in
  // an if condition, throws NullPointerException when it was never set.
  private Boolean termsReacceptanceRequired;

  public static final String JSON_PROPERTY_ACCEPT_SERVICE_TERMS_ALLOWED = "acceptServiceTermsAllowed";
  // Nullable wrapper like the one above; its getter always serializes, so a missing value appears
  // as JSON null.
  private Boolean acceptServiceTermsAllowed;

  public static final String JSON_PROPERTY_OFFLINE_CONTRACT_ACCEPTANCE = "offlineContractAcceptance";
  // Optional flag, unlike the two Booleans above: its getter uses default inclusion, so a null may
  // be omitted from output.
  private Boolean offlineContractAcceptance;

  // Fluent setter: assigns the field and returns this so calls chain, e.g. new
  // AcceptPlatformServiceTermsResponse().acceptedByIdentity(id).acceptedTime(t) sets two fields on
  // the same instance.
  public AcceptPlatformServiceTermsResponse acceptedByName(String acceptedByName) {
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

  // Plain bean setter writing the same field as the fluent method, for callers that use the set
  // prefix convention.
  public void setAcceptedByName(String acceptedByName) {
    this.acceptedByName = acceptedByName;
  }

  public AcceptPlatformServiceTermsResponse acceptedByEmail(String acceptedByEmail) {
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

  public AcceptPlatformServiceTermsResponse acceptedByIdentity(String acceptedByIdentity) {
    this.acceptedByIdentity = acceptedByIdentity;
    return this;
  }

  /**
   * The principal (user or app) who accepted the realm terms.
   *
   * @return acceptedByIdentity
   */
  @ApiModelProperty(
    example = "hrn:here:account::olp-here:app/jergfg2ejkvnvnkjfjh47i",
    required = true,
    value = "The principal (user or app) who accepted the realm terms."
  )
  @JsonProperty(JSON_PROPERTY_ACCEPTED_BY_IDENTITY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getAcceptedByIdentity() {
    // Returns whatever was stored, possibly null; the required flag on @ApiModelProperty only
    // documents the API model and nothing in this class enforces it.
    return acceptedByIdentity;
  }

  public void setAcceptedByIdentity(String acceptedByIdentity) {
    this.acceptedByIdentity = acceptedByIdentity;
  }

  public AcceptPlatformServiceTermsResponse acceptedTime(String acceptedTime) {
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
    value = "Time of acceptance."
  )
  @JsonProperty(JSON_PROPERTY_ACCEPTED_TIME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getAcceptedTime() {
    return acceptedTime;
  }

  public void setAcceptedTime(String acceptedTime) {
    this.acceptedTime = acceptedTime;
  }

  public AcceptPlatformServiceTermsResponse ipAddress(String ipAddress) {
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

  public AcceptPlatformServiceTermsResponse linkToAcceptedTerms(String linkToAcceptedTerms) {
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
    example = "https://legal.example/en-gb/terms-2015",
    value =
        "URL of Platform Service Terms. This will be unavailable if the realm has an offline contract signed."
  )
  @JsonProperty(JSON_PROPERTY_LINK_TO_ACCEPTED_TERMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLinkToAcceptedTerms() {
    return linkToAcceptedTerms;
  }

  public void setLinkToAcceptedTerms(String linkToAcceptedTerms) {
    this.linkToAcceptedTerms = linkToAcceptedTerms;
  }

  public AcceptPlatformServiceTermsResponse acceptedEffectiveDate(String acceptedEffectiveDate) {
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
        "Platform Service Terms version at time of acceptance. This will be unavailable if the realm has an offline contract signed."
  )
  @JsonProperty(JSON_PROPERTY_ACCEPTED_EFFECTIVE_DATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAcceptedEffectiveDate() {
    return acceptedEffectiveDate;
  }

  public void setAcceptedEffectiveDate(String acceptedEffectiveDate) {
    this.acceptedEffectiveDate = acceptedEffectiveDate;
  }

  // Accepts null as well as true or false, so passing null clears the flag back to the unset
  // state.
  public AcceptPlatformServiceTermsResponse termsReacceptanceRequired(
      Boolean termsReacceptanceRequired) {
    this.termsReacceptanceRequired = termsReacceptanceRequired;
    return this;
  }

  /**
   * Whether the termsAcceptanceRequired User Experience must be shown
   *
   * @return termsReacceptanceRequired
   */
  @ApiModelProperty(
    example = "false",
    required = true,
    value = "Whether the termsAcceptanceRequired User Experience must be shown"
  )
  @JsonProperty(JSON_PROPERTY_TERMS_REACCEPTANCE_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getTermsReacceptanceRequired() {
    // Can return null despite required = true, because no constructor or setter rejects null.
    return termsReacceptanceRequired;
  }

  public void setTermsReacceptanceRequired(Boolean termsReacceptanceRequired) {
    this.termsReacceptanceRequired = termsReacceptanceRequired;
  }

  public AcceptPlatformServiceTermsResponse acceptServiceTermsAllowed(
      Boolean acceptServiceTermsAllowed) {
    this.acceptServiceTermsAllowed = acceptServiceTermsAllowed;
    return this;
  }

  /**
   * Whether the principle has the necessary permission for the realm.
   *
   * @return acceptServiceTermsAllowed
   */
  @ApiModelProperty(
    example = "true",
    required = true,
    value = "Whether the principle has the necessary permission for the realm."
  )
  @JsonProperty(JSON_PROPERTY_ACCEPT_SERVICE_TERMS_ALLOWED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getAcceptServiceTermsAllowed() {
    return acceptServiceTermsAllowed;
  }

  public void setAcceptServiceTermsAllowed(Boolean acceptServiceTermsAllowed) {
    this.acceptServiceTermsAllowed = acceptServiceTermsAllowed;
  }

  public AcceptPlatformServiceTermsResponse offlineContractAcceptance(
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

  // Compares all ten fields by value, so two instances built from the same JSON are equal.
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut skips the field comparisons when both references point at the same object.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // an instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AcceptPlatformServiceTermsResponse acceptPlatformServiceTermsResponse =
        (AcceptPlatformServiceTermsResponse) o;
    // Objects.equals treats two nulls as equal, so two fresh instances with no fields set compare
    // equal.
    return Objects.equals(
            this.acceptedByName, acceptPlatformServiceTermsResponse.acceptedByName)
        && Objects.equals(
            this.acceptedByEmail, acceptPlatformServiceTermsResponse.acceptedByEmail)
        && Objects.equals(
            this.acceptedByIdentity, acceptPlatformServiceTermsResponse.acceptedByIdentity)
        && Objects.equals(this.acceptedTime, acceptPlatformServiceTermsResponse.acceptedTime)
        && Objects.equals(this.ipAddress, acceptPlatformServiceTermsResponse.ipAddress)
        && Objects.equals(
            this.linkToAcceptedTerms, acceptPlatformServiceTermsResponse.linkToAcceptedTerms)
        && Objects.equals(
            this.acceptedEffectiveDate, acceptPlatformServiceTermsResponse.acceptedEffectiveDate)
        && Objects.equals(
            this.termsReacceptanceRequired,
            acceptPlatformServiceTermsResponse.termsReacceptanceRequired)
        && Objects.equals(
            this.acceptServiceTermsAllowed,
            acceptPlatformServiceTermsResponse.acceptServiceTermsAllowed)
        && Objects.equals(
            this.offlineContractAcceptance,
            acceptPlatformServiceTermsResponse.offlineContractAcceptance);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal objects give equal hash codes;
    // changing a field after using the object as a HashMap key or HashSet element changes its hash
    // and makes it unfindable there.
    return Objects.hash(
        acceptedByName,
        acceptedByEmail,
        acceptedByIdentity,
        acceptedTime,
        ipAddress,
        linkToAcceptedTerms,
        acceptedEffectiveDate,
        termsReacceptanceRequired,
        acceptServiceTermsAllowed,
        offlineContractAcceptance);
  }

  @Override
  public String toString() {

    // Builds a multi-line dump with one field per line, each prefixed by four spaces, ending with
    // a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class AcceptPlatformServiceTermsResponse {\n");
    sb.append("    acceptedByName: ").append(toIndentedString(acceptedByName)).append("\n");
    sb.append("    acceptedByEmail: ").append(toIndentedString(acceptedByEmail)).append("\n");
    sb.append("    acceptedByIdentity: ").append(toIndentedString(acceptedByIdentity)).append("\n");
    sb.append("    acceptedTime: ").append(toIndentedString(acceptedTime)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    linkToAcceptedTerms: ").append(toIndentedString(linkToAcceptedTerms)).append("\n");
    sb.append("    acceptedEffectiveDate: ")
        .append(toIndentedString(acceptedEffectiveDate))
        .append("\n");
    sb.append("    termsReacceptanceRequired: ")
        .append(toIndentedString(termsReacceptanceRequired))
        .append("\n");
    sb.append("    acceptServiceTermsAllowed: ")
        .append(toIndentedString(acceptServiceTermsAllowed))
        .append("\n");
    sb.append("    offlineContractAcceptance: ")
        .append(toIndentedString(offlineContractAcceptance))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value: a value whose toString is "a\nb"
    // becomes "a\n    b", so it lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
