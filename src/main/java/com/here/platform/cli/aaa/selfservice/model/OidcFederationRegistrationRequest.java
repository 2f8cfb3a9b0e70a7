/*
 * Carries the six settings of an OIDC federation registration as a Jackson-mapped bean. Callers
 * fill it through setters or through chained fluent methods that return this. Jackson writes each
 * field under the key held in its JSON_PROPERTY_* constant, in the order fixed by
 * @JsonPropertyOrder. The two list fields start null and are created only by a setter, a fluent
 * call or the first add...Item call. equals, hashCode and toString each read all six fields, so a
 * field added later must go into all three to keep them consistent.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Key order in the written JSON follows this list, not the order the fields are declared in. Each
 * entry is a constant, so changing a constant renames the key here and on its getter together.
 */
@JsonPropertyOrder({OidcFederationRegistrationRequest.JSON_PROPERTY_ISSUER, OidcFederationRegistrationRequest.JSON_PROPERTY_ACCOUNT_TYPE, OidcFederationRegistrationRequest.JSON_PROPERTY_ALLOWED_REALMS, OidcFederationRegistrationRequest.JSON_PROPERTY_TERMS_ACCEPTANCE_REQUIRED, OidcFederationRegistrationRequest.JSON_PROPERTY_USER_INFO_FROM_JWT, OidcFederationRegistrationRequest.JSON_PROPERTY_VALID_AUDS})  @JsonTypeName("OidcFederationRegistrationRequest")
public class OidcFederationRegistrationRequest {
  // Shared by @JsonPropertyOrder and by the @JsonProperty on the getter, so the wire name is
  // defined in one place.
  public static final String JSON_PROPERTY_ISSUER = "issuer";
  private String issuer;

  public static final String JSON_PROPERTY_ACCOUNT_TYPE = "accountType";
  private String accountType;

  public static final String JSON_PROPERTY_ALLOWED_REALMS = "allowedRealms";
  // Starts null rather than empty, so equals and toString can tell an untouched list from an
  // explicitly empty one.
  private List<String> allowedRealms = null;

  public static final String JSON_PROPERTY_TERMS_ACCEPTANCE_REQUIRED = "termsAcceptanceRequired";
  // Boolean wrapper rather than boolean, so null can mean unset; unboxing it into a boolean while
  // it is null throws NullPointerException.
  private Boolean termsAcceptanceRequired;

  public static final String JSON_PROPERTY_USER_INFO_FROM_JWT = "userInfoFromJwt";
  private Boolean userInfoFromJwt;

  public static final String JSON_PROPERTY_VALID_AUDS = "validAuds";
  private List<String> validAuds = null;

  public OidcFederationRegistrationRequest() {
  }

  // Fluent setter that returns this so calls chain, e.g. new
  // OidcFederationRegistrationRequest().issuer(i).accountType(t).
  public OidcFederationRegistrationRequest issuer(String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * issuer URL of the OIDC compliant IdP.
   * @return issuer
  **/
  @ApiModelProperty(example = "https://www.oem.com", required = true, value = "issuer URL of the OIDC compliant IdP.")
  @JsonProperty(JSON_PROPERTY_ISSUER)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getIssuer() {
    // The ALWAYS inclusion on this getter makes Jackson write the issuer key even when it is null.
    // The USE_DEFAULTS getters below defer to the class or mapper default instead.
    return issuer;
  }

  public void setIssuer(String issuer) {
    this.issuer = issuer;
  }


  public OidcFederationRegistrationRequest accountType(String accountType) {
    this.accountType = accountType;
    return this;
  }

  /**
   * Type of the account to be created. This will be either &#39;audi&#39; (for backward compatibility) or the OEM issuer.
   * @return accountType
  **/
  @ApiModelProperty(example = "https://www.oem.com", required = true, value = "Type of the account to be created. This will be either 'audi' (for backward compatibility) or the OEM issuer.")
  @JsonProperty(JSON_PROPERTY_ACCOUNT_TYPE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getAccountType() {
    // Same ALWAYS inclusion as issuer, so accountType is emitted even when null.
    return accountType;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }


  public OidcFederationRegistrationRequest allowedRealms(List<String> allowedRealms) {
    // Keeps the caller's list reference, not a copy, so later changes to that list show up here
    // and addAllowedRealmsItem appends into it. An unmodifiable list such as List.of(...) makes
    // that append throw UnsupportedOperationException.
    this.allowedRealms = allowedRealms;
    return this;
  }

  public OidcFederationRegistrationRequest addAllowedRealmsItem(String allowedRealmsItem) {
    // Creates the list on first use; two calls with a then b give [a, b], and duplicates are kept
    // because ArrayList does not filter them.
    if (this.allowedRealms == null) {
      this.allowedRealms = new ArrayList<String>();
    }
    this.allowedRealms.add(allowedRealmsItem);
    return this;
  }

  /**
   * list of realms supported for this client, federation combination.
   * @return allowedRealms
  **/
  @Nullable
  @ApiModelProperty(example = "[\"olp-here\",\"olp-spc\"]", value = "list of realms supported for this client, federation combination.")
  @JsonProperty(JSON_PROPERTY_ALLOWED_REALMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedRealms() {
    return allowedRealms;
  }

  // Replaces the whole list; passing null returns it to the unset state.
  public void setAllowedRealms(List<String> allowedRealms) {
    this.allowedRealms = allowedRealms;
  }


  public OidcFederationRegistrationRequest termsAcceptanceRequired(Boolean termsAcceptanceRequired) {
    this.termsAcceptanceRequired = termsAcceptanceRequired;
    return this;
  }

  /**
   * Enable or disable Terms Acceptance check. True by default.
   * @return termsAcceptanceRequired
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "Enable or disable Terms Acceptance check. True by default.")
  @JsonProperty(JSON_PROPERTY_TERMS_ACCEPTANCE_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getTermsAcceptanceRequired() {
    return termsAcceptanceRequired;
  }

  public void setTermsAcceptanceRequired(Boolean termsAcceptanceRequired) {
    this.termsAcceptanceRequired = termsAcceptanceRequired;
  }


  public OidcFederationRegistrationRequest userInfoFromJwt(Boolean userInfoFromJwt) {
    this.userInfoFromJwt = userInfoFromJwt;
    return this;
  }

  /**
   * Indicates get user information from the JWT token, not the OIDC openid/userinfo endpoint. False by default.
   * @return userInfoFromJwt
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "Indicates get user information from the JWT token, not the OIDC openid/userinfo endpoint. False by default.")
  @JsonProperty(JSON_PROPERTY_USER_INFO_FROM_JWT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getUserInfoFromJwt() {
    return userInfoFromJwt;
  }

  public void setUserInfoFromJwt(Boolean userInfoFromJwt) {
    this.userInfoFromJwt = userInfoFromJwt;
  }


  public OidcFederationRegistrationRequest validAuds(List<String> validAuds) {
    this.validAuds = validAuds;
    return this;
  }

  // Same lazy creation as addAllowedRealmsItem: starting from null, adding x gives a new
  // single-item list [x].
  public OidcFederationRegistrationRequest addValidAudsItem(String validAudsItem) {
    if (this.validAuds == null) {
      this.validAuds = new ArrayList<String>();
    }
    this.validAuds.add(validAudsItem);
    return this;
  }

  /**
   * list of JWT \&quot;aud\&quot; claim values supported by this federation
   * @return validAuds
  **/
  @Nullable
  @ApiModelProperty(example = "[\"foo.sample.signin\",\"www.mywebapp.com\"]", value = "list of JWT \"aud\" claim values supported by this federation")
  @JsonProperty(JSON_PROPERTY_VALID_AUDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getValidAuds() {
    return validAuds;
  }

  public void setValidAuds(List<String> validAuds) {
    this.validAuds = validAuds;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass() rather than instanceof, so an instance of a subclass never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OidcFederationRegistrationRequest oidcFederationRegistrationRequest = (OidcFederationRegistrationRequest) o;
    // Lists compare element by element in order, so [a, b] and [b, a] differ, and a null list
    // differs from an empty one.
    return Objects.equals(this.issuer, oidcFederationRegistrationRequest.issuer) &&
        Objects.equals(this.accountType, oidcFederationRegistrationRequest.accountType) &&
        Objects.equals(this.allowedRealms, oidcFederationRegistrationRequest.allowedRealms) &&
        Objects.equals(this.termsAcceptanceRequired, oidcFederationRegistrationRequest.termsAcceptanceRequired) &&
        Objects.equals(this.userInfoFromJwt, oidcFederationRegistrationRequest.userInfoFromJwt) &&
        Objects.equals(this.validAuds, oidcFederationRegistrationRequest.validAuds);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects hash alike. Changing a
    // field after storing the object in a hash-based collection leaves it in the wrong bucket.
    return Objects.hash(issuer, accountType, allowedRealms, termsAcceptanceRequired, userInfoFromJwt, validAuds);
  }


  // Builds one labelled line per field inside class OidcFederationRegistrationRequest { ... },
  // with lists printed through List.toString, e.g. allowedRealms: [a, b].
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OidcFederationRegistrationRequest {\n");
    sb.append("    issuer: ").append(toIndentedString(issuer)).append("\n");
    sb.append("    accountType: ").append(toIndentedString(accountType)).append("\n");
    sb.append("    allowedRealms: ").append(toIndentedString(allowedRealms)).append("\n");
    sb.append("    termsAcceptanceRequired: ").append(toIndentedString(termsAcceptanceRequired)).append("\n");
    sb.append("    userInfoFromJwt: ").append(toIndentedString(userInfoFromJwt)).append("\n");
    sb.append("    validAuds: ").append(toIndentedString(validAuds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first right by four spaces, so a multi-line value stays aligned
    // under its label: a\nb becomes a\n    b.
    return o.toString().replace("\n", "\n    ");
  }

}
