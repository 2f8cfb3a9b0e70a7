/*
 * Holds one attachment of an identity provider to an app as a mutable bean that Jackson maps to
 * and from JSON, writing keys in the order listed in the annotation below. Each property has three
 * members that read or write the same private field: a fluent method that sets it and returns this
 * for chaining, a getter carrying the JSON name, and a plain setter. Because they share that
 * field, chained and setter calls can be mixed in any order. The account type starts as DEVICE and
 * enabled starts as true, while every other field starts null. Equality, hashing and the text form
 * all cover the same nine fields.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The order here fixes the key order in serialized output; a property added to the class but left
 * out of this list is written after the listed ones.
 */
@JsonPropertyOrder({
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ID,
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_HRN,
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_NAME,
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_DESCRIPTION,
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ACCOUNT_TYPE,
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_REALM,
  AppIdentityProviderAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS,
  AppIdentityProviderAttachment.JSON_PROPERTY_APP_HRN,
  AppIdentityProviderAttachment.JSON_PROPERTY_ENABLED
})
@JsonTypeName("AppIdentityProviderAttachment")
public class AppIdentityProviderAttachment {
  // Each JSON_PROPERTY_ constant is the single source of a wire name: both the order annotation
  // and the getter's @JsonProperty refer to it, so changing the constant's value renames the key
  // in both places at once.
  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ID = "identityProviderId";
  private String identityProviderId;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_HRN = "identityProviderHrn";
  private String identityProviderHrn;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_NAME = "identityProviderName";
  private String identityProviderName;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_DESCRIPTION = "identityProviderDescription";
  private String identityProviderDescription;

  /**
   * Always \&quot;device\&quot; for now.  Reserved for future use, new account types may be added in the future. 
   */
  public enum IdentityProviderAccountTypeEnum {
    /**
     * DEVICE is the only constant, so fromValue accepts exactly one string, "device", and every
     * other input fails.
     */
    DEVICE("device");

    /**
     * Wire text for the constant; getValue serializes it and fromValue matches input against it
     * with case-sensitive equals.
     */
    private String value;

    IdentityProviderAccountTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to turn JSON text back into a constant by scanning values() in order. A
     * case mismatch such as "DEVICE", or any unknown string, throws IllegalArgumentException. A
     * null argument ends in the same exception, because equals(null) returns false for the stored
     * text.
     */
    @JsonCreator
    public static IdentityProviderAccountTypeEnum fromValue(String value) {
      for (IdentityProviderAccountTypeEnum b : IdentityProviderAccountTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ACCOUNT_TYPE = "identityProviderAccountType";
  // Defaults to DEVICE, so a new object reports the account type without any call; passing null to
  // the setter or the fluent method clears it.
  private IdentityProviderAccountTypeEnum identityProviderAccountType = IdentityProviderAccountTypeEnum.DEVICE;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_REALM = "identityProviderRealm";
  private String identityProviderRealm;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS = "identityProviderIssuers";
  // Starts null rather than empty, so an unset list stays distinguishable from an empty one;
  // addIdentityProviderIssuersItem creates the list on first use.
  private List<IdentityProviderIssuers> identityProviderIssuers = null;

  public static final String JSON_PROPERTY_APP_HRN = "appHrn";
  private String appHrn;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Defaults to true, so an attachment counts as enabled unless the caller sets false or null.
  private Boolean enabled = true;


  // Fluent counterpart of setIdentityProviderId: it assigns the field and returns this so calls
  // can be chained, for example new
  // AppIdentityProviderAttachment().identityProviderId("a").enabled(false).
  public AppIdentityProviderAttachment identityProviderId(String identityProviderId) {
    this.identityProviderId = identityProviderId;
    return this;
  }

  /**
   * Unique identifier the OpenID Connect Provider within the Realm.
   * @return identityProviderId
   */
  @Nullable
  @ApiModelProperty(example = "example-op", value = "Unique identifier the OpenID Connect Provider within the Realm.")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ID)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getIdentityProviderId() {
    return identityProviderId;
  }


  public void setIdentityProviderId(String identityProviderId) {
    this.identityProviderId = identityProviderId;
  }


  public AppIdentityProviderAttachment identityProviderHrn(String identityProviderHrn) {
    this.identityProviderHrn = identityProviderHrn;
    return this;
  }

  /**
   * HRN for the Realm Provider
   * @return identityProviderHrn
   */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::org123456789:identityProviders/example-op", value = "HRN for the Realm Provider")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_HRN)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getIdentityProviderHrn() {
    return identityProviderHrn;
  }


  public void setIdentityProviderHrn(String identityProviderHrn) {
    this.identityProviderHrn = identityProviderHrn;
  }


  public AppIdentityProviderAttachment identityProviderName(String identityProviderName) {
    this.identityProviderName = identityProviderName;
    return this;
  }

  /**
   * User-friendly name for the OpenID Connect Provider
   * @return identityProviderName
   */
  @Nullable
  @ApiModelProperty(example = "Example OP", value = "User-friendly name for the OpenID Connect Provider")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_NAME)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getIdentityProviderName() {
    return identityProviderName;
  }


  public void setIdentityProviderName(String identityProviderName) {
    this.identityProviderName = identityProviderName;
  }


  public AppIdentityProviderAttachment identityProviderDescription(String identityProviderDescription) {
    this.identityProviderDescription = identityProviderDescription;
    return this;
  }

  /**
   * Detailed text description of the Identity Provider
   * @return identityProviderDescription
   */
  @Nullable
  @ApiModelProperty(example = "The Widgets Provider is used with vehicles shipped in the Whatzit market.", value = "Detailed text description of the Identity Provider")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_DESCRIPTION)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getIdentityProviderDescription() {
    return identityProviderDescription;
  }


  public void setIdentityProviderDescription(String identityProviderDescription) {
    this.identityProviderDescription = identityProviderDescription;
  }


  public AppIdentityProviderAttachment identityProviderAccountType(IdentityProviderAccountTypeEnum identityProviderAccountType) {
    this.identityProviderAccountType = identityProviderAccountType;
    return this;
  }

  /**
   * Always \&quot;device\&quot; for now.  Reserved for future use, new account types may be added in the future. 
   * @return identityProviderAccountType
   */
  @Nullable
  @ApiModelProperty(example = "device", value = "Always \"device\" for now.  Reserved for future use, new account types may be added in the future.")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ACCOUNT_TYPE)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public IdentityProviderAccountTypeEnum getIdentityProviderAccountType() {
    return identityProviderAccountType;
  }


  public void setIdentityProviderAccountType(IdentityProviderAccountTypeEnum identityProviderAccountType) {
    this.identityProviderAccountType = identityProviderAccountType;
  }


  public AppIdentityProviderAttachment identityProviderRealm(String identityProviderRealm) {
    this.identityProviderRealm = identityProviderRealm;
    return this;
  }

  /**
   * HRN of the Realm within which the OpenID Connect Provider is trusted.
   * @return identityProviderRealm
   */
  @Nullable
  @ApiModelProperty(value = "HRN of the Realm within which the OpenID Connect Provider is trusted.")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_REALM)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getIdentityProviderRealm() {
    return identityProviderRealm;
  }


  public void setIdentityProviderRealm(String identityProviderRealm) {
    this.identityProviderRealm = identityProviderRealm;
  }


  // Stores the caller's list reference itself, not a copy. Later changes to that list are
  // therefore seen by both sides, including items appended through addIdentityProviderIssuersItem.
  public AppIdentityProviderAttachment identityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
    this.identityProviderIssuers = identityProviderIssuers;
    return this;
  }

  public AppIdentityProviderAttachment addIdentityProviderIssuersItem(IdentityProviderIssuers identityProviderIssuersItem) {
    // Lazy creation keeps the field null until the first item arrives; after one call on a fresh
    // object, the list holds exactly that item.
    if (this.identityProviderIssuers == null) {
      this.identityProviderIssuers = new ArrayList<>();
    }
    // No check is made for duplicates or null items, so the same issuer added twice appears twice
    // in the list.
    this.identityProviderIssuers.add(identityProviderIssuersItem);
    return this;
  }

  /**
   * Get identityProviderIssuers
   * @return identityProviderIssuers
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public List<IdentityProviderIssuers> getIdentityProviderIssuers() {
    // Returns the stored list itself, so a caller that modifies it changes this object's state and
    // its equals and hashCode results.
    return identityProviderIssuers;
  }


  public void setIdentityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
    this.identityProviderIssuers = identityProviderIssuers;
  }


  public AppIdentityProviderAttachment appHrn(String appHrn) {
    this.appHrn = appHrn;
    return this;
  }

  /**
   * HRN for the App
   * @return appHrn
   */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::org123456789:app/uIkGzYShLKtQQAimXzvV", value = "HRN for the App")
  @JsonProperty(JSON_PROPERTY_APP_HRN)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public String getAppHrn() {
    return appHrn;
  }


  public void setAppHrn(String appHrn) {
    this.appHrn = appHrn;
  }


  public AppIdentityProviderAttachment enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Indicates whether or not this AppIdentityProviderAttachment is enabled.
   * @return enabled
   */
  @Nullable
  @ApiModelProperty(example = "true", value = "Indicates whether or not this AppIdentityProviderAttachment is enabled.")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)

  public Boolean getEnabled() {
    return enabled;
  }


  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }


  // Two attachments are equal only when they are the same runtime class and all nine fields match
  // under Objects.equals, which treats two nulls as equal. The issuer list is compared element by
  // element through List.equals.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppIdentityProviderAttachment appIdentityProviderAttachment = (AppIdentityProviderAttachment) o;
    return Objects.equals(this.identityProviderId, appIdentityProviderAttachment.identityProviderId) &&
        Objects.equals(this.identityProviderHrn, appIdentityProviderAttachment.identityProviderHrn) &&
        Objects.equals(this.identityProviderName, appIdentityProviderAttachment.identityProviderName) &&
        Objects.equals(this.identityProviderDescription, appIdentityProviderAttachment.identityProviderDescription) &&
        Objects.equals(this.identityProviderAccountType, appIdentityProviderAttachment.identityProviderAccountType) &&
        Objects.equals(this.identityProviderRealm, appIdentityProviderAttachment.identityProviderRealm) &&
        Objects.equals(this.identityProviderIssuers, appIdentityProviderAttachment.identityProviderIssuers) &&
        Objects.equals(this.appHrn, appIdentityProviderAttachment.appHrn) &&
        Objects.equals(this.enabled, appIdentityProviderAttachment.enabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal objects get equal hashes. Because
    // the fields are mutable, changing one after the object is stored in a HashSet, or used as a
    // HashMap key, leaves it in the wrong bucket.
    return Objects.hash(identityProviderId, identityProviderHrn, identityProviderName, identityProviderDescription, identityProviderAccountType, identityProviderRealm, identityProviderIssuers, appHrn, enabled);
  }

  @Override
  public String toString() {
    // Builds a multi-line debug form with one field per line, passing each value through
    // toIndentedString so that nested objects stay aligned.
    StringBuilder sb = new StringBuilder();
    sb.append("class AppIdentityProviderAttachment {\n");
    sb.append("    identityProviderId: ").append(toIndentedString(identityProviderId)).append("\n");
    sb.append("    identityProviderHrn: ").append(toIndentedString(identityProviderHrn)).append("\n");
    sb.append("    identityProviderName: ").append(toIndentedString(identityProviderName)).append("\n");
    sb.append("    identityProviderDescription: ").append(toIndentedString(identityProviderDescription)).append("\n");
    sb.append("    identityProviderAccountType: ").append(toIndentedString(identityProviderAccountType)).append("\n");
    sb.append("    identityProviderRealm: ").append(toIndentedString(identityProviderRealm)).append("\n");
    sb.append("    identityProviderIssuers: ").append(toIndentedString(identityProviderIssuers)).append("\n");
    sb.append("    appHrn: ").append(toIndentedString(appHrn)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a call on a missing object.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline, so a nested value whose text is "class X {\n    a:
    // 1\n}" becomes "class X {\n        a: 1\n    }", lining up under the enclosing field.
    return o.toString().replace("\n", "\n    ");
  }

}
